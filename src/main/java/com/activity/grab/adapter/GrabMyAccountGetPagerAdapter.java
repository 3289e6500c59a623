/*
 * Supplies the two account tabs for a fragment pager. Each tab is a fragment that receives the
 * same GrabMyAccountGet as a parcelable argument under the key "GrabMyAccountGet". The title array
 * sets both the page count and the tab labels.
 */
package com.activity.grab.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.activity.grab.fragment.GrabMyAccountGetFragment1;
import com.activity.grab.fragment.GrabMyAccountGetFragment2;
import com.model.grab.GrabMyAccountGet;

/**
 * 我的账户——已抢的款项
 */
public class GrabMyAccountGetPagerAdapter extends FragmentPagerAdapter {
    private String[] title = {"七分钱账户", "钱记到家账户"};
    private GrabMyAccountGet grabMyAccountGet;

    public GrabMyAccountGetPagerAdapter(FragmentManager fm, GrabMyAccountGet grabMyAccountGet) {
        super(fm);
        this.grabMyAccountGet = grabMyAccountGet;
    }

    @Override
    public Fragment getItem(int i) {
        // A new Bundle is built on each call, so each fragment gets its own arguments. Any index
        // other than 0 or 1 returns null, and a getCount of 2 keeps such an index from being
        // requested.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putParcelable("GrabMyAccountGet",grabMyAccountGet);
        switch (i) {
            case 0://七分钱账户
                fragment = new GrabMyAccountGetFragment1();
                fragment.setArguments(bundle);
                break;
            case 1://钱记到家账户
                fragment = new GrabMyAccountGetFragment2();
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes title directly, in the same order as the switch in getItem.
        return title[position];
    }
}
