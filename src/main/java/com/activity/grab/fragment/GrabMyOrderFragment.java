/*
 * Hosts the my-orders screen: a ViewPager of four GrabWaitGetFragment tabs with an indicator bar,
 * and a back button that opens the host activity's drawer. The fragment registers with EventBus in
 * initView and unregisters in onDestroyView. While registered it handles two scan events: one
 * switches to the third tab, and the other opens GrabRewardIncomeActivity for the scanned grab
 * number.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.CourseFragmentPagerAdapter;
import com.activity.grab.GrabMainActivity;
import com.activity.grab.GrabRewardIncomeActivity;
import com.base.MainBaseFragment;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.event.GrabScanGetEvent;
import com.model.grab.event.GrabScanWtEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import view.ViewPagerIndicator;

public class GrabMyOrderFragment extends MainBaseFragment {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.view_indicator)
    ViewPagerIndicator mViewIndicator;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_my_order;
    }

    @Override
    protected void initView(View mBaseView) {
        // This registration is paired with the unregister in onDestroyView. Without that, events
        // would reach a fragment whose bound views are gone.
        EventBus.getDefault().register(this);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.toolbar_menu);
        // The back button shows the menu icon on its left because its click opens the drawer
        // instead of going back.
        mBack.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTitle.setText("我的订单");
        initFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMainResume() {

    }

    /**
     * Index 2 is the third tab: the fragment built with State 3 and titled 待送达.
     */
    public void onEventMainThread(GrabScanGetEvent mGrabScanGetEvent) {
        mVpContent.setCurrentItem(2);
    }

    public void onEventMainThread(GrabScanWtEvent mGrabScanWtEvent) {
        startActivity(new Intent(mContext, GrabRewardIncomeActivity.class)
                .putExtra("GrabNumber", mGrabScanWtEvent.GrabNumber));
    }

    private void initFragment() {
        List<Fragment> mTabFragment = new ArrayList<>();
        // Tab i gets State i+1, so the four fragments use States 1 to 4 in the same order as the
        // four titles passed to the adapter.
        for (int i = 0; i < 4; i++) {
            GrabWaitGetFragment mGrabWaitGetFragment = new GrabWaitGetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("State", i + 1);
            mGrabWaitGetFragment.setArguments(bundle);
            mTabFragment.add(mGrabWaitGetFragment);
        }
        CourseFragmentPagerAdapter mFragmentPagerAdapter = new CourseFragmentPagerAdapter(
                getChildFragmentManager(), mTabFragment, "待付款", "待取单", "待送达", "已完成");
        mVpContent.setAdapter(mFragmentPagerAdapter);
        mViewIndicator.setViewPager(mVpContent);
    }

    @OnClick(R.id.back)
    public void onClick() {
        ((GrabMainActivity) mContext).showDrawerLayout();
    }
}
