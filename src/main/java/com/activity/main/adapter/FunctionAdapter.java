/*
 * Pages a list of home function entries across a pager, ten per page. The page count comes from
 * Utils.jinyifa applied to the list size and ONE_PAGE_SIZE. For each page, instantiateItem slices
 * out the matching run of entries and shows it in a GridView backed by ItemFunctionAdapter. The
 * inflated page view is also the page key, so isViewFromObject compares against it and destroyItem
 * removes that same view.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.ad.HomeFunction;

import java.util.LinkedList;
import java.util.List;

import tools.Utils;

public class FunctionAdapter extends PagerAdapter {
    public static final int ONE_PAGE_SIZE = 10;

    private Context mContext;
    private List<HomeFunction> mHomeFunctions;

    public FunctionAdapter(List<HomeFunction> homeFunctions, Context context) {
        mHomeFunctions = homeFunctions;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so no page is ever sliced from it.
        return mHomeFunctions == null ? 0 : Utils.jinyifa(mHomeFunctions.size(), ONE_PAGE_SIZE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_function_viewpager, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        List<HomeFunction> homeFunctions = new LinkedList<>();
        // Page position covers indices position*10 to position*10+9; with 13 entries, page 1 takes
        // indices 10 to 12 and breaks at 13.
        for (int i=0; i<ONE_PAGE_SIZE; i++) {
            int index = position * ONE_PAGE_SIZE + i;
            if (index < mHomeFunctions.size()) {
                homeFunctions.add(mHomeFunctions.get(index));
            } else {
                break;
            }
        }
        gridView.setAdapter(new ItemFunctionAdapter(mContext, homeFunctions, null));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(view, params);
        return view;
    }

}
