/*
 * Top-up screen built around a two-page pager, with one page for online top-up and one for gift
 * card top-up. initView builds the pager first, then sets the title and a back handler that
 * finishes the activity. initViewPager puts both fragments and their page titles into one adapter,
 * then hands the pager to an indicator that is found by id rather than bound.
 */
package com.activity.center;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.center.adapter.CourseFragmentPagerAdapter;
import com.activity.center.fragment.TopUpFragment1;
import com.activity.center.fragment.TopUpFragment2;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import java.util.ArrayList;
import java.util.List;

import view.ViewPagerIndicator;

/**
 * 账户充值
 */
public class TopUpActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initView() {
        initViewPager();
        mTitle.setText("账户充值");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化充值页面
     */
    private void initViewPager() {
        TopUpFragment1 topUpFragment1 = new TopUpFragment1();
        TopUpFragment2 topUpFragment2 = new TopUpFragment2();

        List<Fragment> courseFragments = new ArrayList<>();

        courseFragments.add(topUpFragment1);
        courseFragments.add(topUpFragment2);

        // The fragment list and the two title arguments are given in the same order, with online
        // top-up at position 0 and gift card top-up at position 1, so reordering one requires
        // reordering the other.
        CourseFragmentPagerAdapter pagerAdapter = new CourseFragmentPagerAdapter(getSupportFragmentManager(),
                courseFragments, "在线充值", "礼品卡充值");
        mVpContent.setAdapter(pagerAdapter);
        // The cast assumes the layout declares view_indicator as a ViewPagerIndicator, and it is
        // linked to the pager only after the adapter has been set.
        ViewPagerIndicator mViewIndicator = ((ViewPagerIndicator) this.findViewById(R.id.view_indicator));
        mViewIndicator.setViewPager(mVpContent);
    }
}
