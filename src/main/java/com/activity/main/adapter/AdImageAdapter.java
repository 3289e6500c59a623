/*
 * Supplies a ViewPager with banner pages that cycle through a list of AdImage entries, each page
 * an inflated layout showing that entry's cut image. Tapping a page copies the entry's value,
 * title and type into a new Template and passes it to the OnBackI callback, if one was given.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.ad.AdImage;
import com.model.buy.Template;

import java.util.List;

import tools.ImageUtils;

public class AdImageAdapter extends PagerAdapter {

    /**
     * Receives the Template built from a tapped banner; when the constructor gets null here, taps
     * do nothing.
     */
    public interface OnBackI {
        void back(Template ad);
    }

    private Context mContext;
    private List<AdImage> mAdImages;
    private OnBackI mOnBackI;

    public AdImageAdapter(List<AdImage> adImages, Context context, OnBackI onBackI) {
        this.mOnBackI = onBackI;
        this.mAdImages = adImages;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Effectively endless paging; items are taken modulo the image count
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page's key object is its own root view (see isViewFromObject), so removing it
        // undoes the addView in instantiateItem.
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int pos) {
        View inflate = View.inflate(mContext, R.layout.item_ad_viewpager, null);
        ImageView ivItem = (ImageView) inflate.findViewById(R.id.iv_item);

        // Maps the huge pager position back onto the list, so with 3 images position 7 shows index
        // 1; the list must be non-empty, since a size of zero makes the modulo divide by zero.
        final AdImage adImage = mAdImages.get(pos % mAdImages.size());
        ImageUtils.setImg(mContext, ivItem, adImage.BannerCutPath1);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(inflate, lp);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackI != null) {
                    Template ad = new Template();
                    ad.Value = adImage.BannerValue;
                    ad.Title = adImage.BannerTitle;
                    ad.Type = adImage.BannerType;
                    mOnBackI.back(ad);
                }
            }
        });
        return inflate;
    }

}
