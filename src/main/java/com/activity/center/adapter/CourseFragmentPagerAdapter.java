/*
 * Feeds a ViewPager from a fixed list of fragments, one page per fragment, with each page's title
 * taken from the varargs array at the same index.
 */
package com.activity.center.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, titled in the same order.
 */
public class CourseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    /**
     * The titles array is indexed by page position, so it needs at least as many entries as the
     * fragment list, or getPageTitle throws for the extra pages.
     */
    public CourseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String... titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; the length of the titles array does
        // not limit it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
