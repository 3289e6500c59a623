/*
 * Connects a HomeFragment's annotated view fields to the views of its inflated layout. bind looks
 * up each required id in the source through the ButterKnife Finder, casts the view to the field's
 * widget type and stores it on the target. unbind sets the same eight fields back to null. bind
 * must run before the fragment touches any of these fields.
 */
package com.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrirel.qianjidaojia.a1.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, so a missing id fails with the quoted field
     * description instead of leaving a null field. castView then checks the found view against the
     * declared widget type before it is stored.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.swipe_target, "field 'mListView'");

        view =
            (View)finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout= (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");

        view =
            (View)finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        target.tv_area= (TextView) finder.castView(view, R.id.tv_area, "field 'tv_area'");

        view =
            (View)finder.findRequiredView(source, R.id.lyt_area, "field 'lytArea'");
        target.lytArea= (LinearLayout) finder.castView(view, R.id.lyt_area, "field 'lytArea'");

        view =
            (View)finder.findRequiredView(source, R.id.lyt_search, "field 'mLytSearch'");
        target.mLytSearch= (LinearLayout) finder.castView(view, R.id.lyt_search, "field 'mLytSearch'");

        view =
            (View)finder.findRequiredView(source, R.id.lyt_head_search, "field 'mLayoutHeadSearch'");
        target.mLayoutHeadSearch= (LinearLayout) finder.castView(view, R.id.lyt_head_search, "field 'mLayoutHeadSearch'");

        view =
            (View)finder.findRequiredView(source, R.id.lyt_main_top, "field 'lytMainTop'");
        target.lytMainTop= (LinearLayout) finder.castView(view, R.id.lyt_main_top, "field 'lytMainTop'");

        view =
            (View)finder.findRequiredView(source, R.id.img_top, "field 'imgTop'");
        target.imgTop= (ImageView) finder.castView(view, R.id.img_top, "field 'imgTop'");
    }

    /**
     * Clearing every bound field drops the fragment's references to the old view tree, so the
     * views are not held after the layout is torn down. The fields must be bound again before the
     * fragment uses them.
     */
    @Override public void unbind(T target) {
        target.mListView = null;
        target.swipeToLoadLayout = null;
        target.tv_area = null;
        target.lytArea = null;
        target.mLytSearch = null;
        target.mLayoutHeadSearch = null;
        target.lytMainTop = null;
        target.imgTop = null;
    }
}
