/*
 * Shows an array of image address strings as ViewPager pages, building one ImageView when the
 * pager asks for a page and removing it when the pager discards it. The ImageView itself is the
 * page key, which isViewFromObject compares by identity.
 */
package com.activity.center.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import tools.ImageUtils;

/**
 * 大图浏览：每页一张图片
 */
public class PhotoAdapter extends PagerAdapter {
    private String[] mImages;
    private Context mContext;

    public PhotoAdapter(String[] images, Context context) {
        mImages = images;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER scales the picture to the page and keeps all of it visible, with no cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The string at this position is handed to ImageUtils.setImg, which fills the view.
        ImageUtils.setImg(mContext, imageView, mImages[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
