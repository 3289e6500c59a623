/*
 * Account-detail screen with one tab per kind of amount. initView fills the pager from
 * GrabMyGetDetailPagerAdapter, ties the tab strip to it, and jumps to the page chosen by the
 * caller's Type extra. Back just finishes.
 */
package com.activity.grab;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.adapter.GrabMyGetDetailPagerAdapter;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

/**
 * 提现账户明细
 */
public class GrabMyGetDetailActivity extends BaseActivity{
    
    @Bind(R.id.back)
    Button       mBack;
    @Bind(R.id.title)
    TextView     mTitle;
    @Bind(R.id.tl_account_get)
    TabLayout    mTlAccountGet;
    @Bind(R.id.vp_account_get)
    ViewPager    mVpAccountGet;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_my_get_detail;
    }
    
    @Override
    protected void initView() {
        mTitle.setText("账户明细");
        
        mVpAccountGet.setAdapter(new GrabMyGetDetailPagerAdapter(getSupportFragmentManager())); // 设置adapter
        mTlAccountGet.setupWithViewPager(mVpAccountGet); // 关联
        
        int type = getIntent().getIntExtra("Type", 1); // 1：可提现 2：冻结 3：待收
        // A limit of 2 keeps pages up to two positions from the current one alive. With three
        // pages, switching tabs then tears none of them down.
        mVpAccountGet.setOffscreenPageLimit(2);
        // Type becomes a zero-based index. A missing extra gives 1 and page 0, and Type 3 gives
        // page 2. Passing false jumps without the scroll animation.
        mVpAccountGet.setCurrentItem(type - 1, false);
    }
    
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
