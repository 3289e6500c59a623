/*
 * Shows a three-page swipeable intro with a row of dot indicators, then leaves it for the main
 * screen. initView builds the dots and the adapter through setAdViewPager. A page listener then
 * keeps the dots and the open button in step with the current page. A tap on the open button or
 * the skip image records in shared preferences that the guide was seen, and replaces this screen
 * with MainActivity.
 */
package com.activity.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.main.adapter.GuideViewPagerAdapter;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import tools.AbAppUtil;
import tools.AbViewUtil;
import tools.SPUtils;

public class GuideActivity extends BaseActivity {


    //******************************************* 初次加载控件 *************************************************
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The bound fields are package-private so that GuideActivity$$ViewBinder, in the same package,
     * can assign them directly.
     */
    @Bind(R.id.lyt_guide_dot)
    LinearLayout mLytGuideDot;

    @Bind(R.id.btn_open)
    Button mBtnOpen;
    @Bind(R.id.img_jump)
    ImageView mImgJump;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    //*************************************** 控件加载 **********************************************
    @Override
    protected void initView() {
        setAdViewPager();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every dot: the dot at the selected position gets the filled shape and
                // all the others get the empty one.
                int count = mLytGuideDot.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = mLytGuideDot.getChildAt(i);
                    if (position == i)
                        view.setBackgroundResource(R.drawable.shape_is_1);
                    else
                        view.setBackgroundResource(R.drawable.shape_no);
                }
                // Index 2 is the last of the three images. There the dots give way to the open
                // button, and swiping back restores them.
                if (position == 2) {
                    mBtnOpen.setVisibility(View.VISIBLE);
                    mLytGuideDot.setVisibility(View.GONE);
                } else {
                    mBtnOpen.setVisibility(View.GONE);
                    mLytGuideDot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 轮播图片
     */
    private void setAdViewPager() {
        // Dots are 8dp squares with 10dp gaps, converted to pixels for the layout params.
        int dotSize = (int) AbViewUtil.dip2px(mContext, 8);
        int dotMargin = (int) AbViewUtil.dip2px(mContext, 10);
        int[] imgs = new int[]{R.drawable.welcome01, R.drawable.welcome02, R.drawable.welcome03};
        // There is one dot per image, so the dot count and the pager size both follow imgs.length.
        // The first dot starts selected and has no left margin, matching page 0.
        for (int i = 0; i < imgs.length; i++) {
            View view = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            if (i != 0) {
                view.setBackgroundResource(R.drawable.shape_no);
                params.leftMargin = dotMargin;
            } else
                view.setBackgroundResource(R.drawable.shape_is_1);
            mLytGuideDot.addView(view, params);
        }
        mViewPager.setAdapter(new GuideViewPagerAdapter(mContext, imgs));
    }


    //********************************************* 点击事件 **************************************************
    @OnClick({R.id.btn_open, R.id.img_jump})
    public void onClick(View view) {
        // Both ids lead to the same exit, so the skip image leaves the guide from any page.
        switch (view.getId()) {
            case R.id.btn_open:
            case R.id.img_jump:
                startActivity();
                break;
        }
    }


    /**
     * 跳到主界面
     */
    private void startActivity() {
        // This is a private no-argument overload and does not replace
        // Activity.startActivity(Intent).
        PackageInfo packageInfo = AbAppUtil.getPackageInfo(mContext);
        // Both flags are written before leaving: IS_FIRST becomes false, and SHOW_LEAD takes the
        // installed versionCode read from the package info above.
        SPUtils.put(mContext, "IS_FIRST", false); //已经引导过，不在引导
        SPUtils.put(mContext, "SHOW_LEAD", packageInfo.versionCode); //已经引导过，不在引导
        Intent starter = new Intent(mContext, MainActivity.class);
        mContext.startActivity(starter);
        // finish removes the guide from the back stack, so Back on the main screen does not return
        // here.
        finish();
    }


}
