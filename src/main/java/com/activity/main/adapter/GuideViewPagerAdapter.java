/*
 * Turns an array of drawable resource ids into ViewPager pages, creating a new ImageView when a
 * page is needed and removing it when the pager lets it go.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The guide's pages: one full-screen picture each.
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private int[] mImgs;

    public GuideViewPagerAdapter(Context context, int[] imgs) {
        this.mContext = context;
        this.mImgs = imgs;
    }

    @Override
    public int getCount() {
        return mImgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, so an identity comparison is all the pager
        // needs.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the whole page and crops the edges of any picture whose shape differs
        // from the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImgs[position]);
        // MATCH_PARENT in both directions makes each picture fill the whole pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
