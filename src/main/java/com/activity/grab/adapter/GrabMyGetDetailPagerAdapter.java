/*
 * Builds the three pages of the account detail screen. Each page is a new GrabMyGetDetailFragment
 * whose record category is passed in a Type argument.
 */
package com.activity.grab.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.activity.grab.fragment.GrabMyGetDetailFragment;

/**
 * 账户明细的三页：page i shows the records of Type i + 1 (1：可提现 2：冻结 3：待收)
 */
public class GrabMyGetDetailPagerAdapter extends FragmentPagerAdapter {
    private String[] title = {"可提现", "冻结", "待收"};

    public GrabMyGetDetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        // The Type argument is the only per-page input the fragment gets here; the plus one means
        // page 0 sends Type 1, not Type 0.
        bundle.putInt("Type", i + 1);
        Fragment fragment = new GrabMyGetDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The title array fixes the page count at three.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
