/*
 * Fills a MyWishAdapter.ViewHolder with the seven views of one saved-goods row (image, state
 * label, name, slogan, two prices and the cart button), and clears them on unbind.
 */
package com.activity.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class MyWishAdapter$ViewHolder$$ViewBinder<T extends MyWishAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Views are found by id in source one after another and cast to each field's type. The quoted
     * field name appears in the error raised when a required view is missing, so a layout change
     * that drops an id fails here rather than later in initializeViews.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_simple, "field 'mTvSimple'");
        target.mTvSimple = finder.castView(view, R.id.tv_simple, "field 'mTvSimple'");
        view = finder.findRequiredView(source, R.id.tv_qj_price, "field 'mTvQjPrice'");
        target.mTvQjPrice = finder.castView(view, R.id.tv_qj_price, "field 'mTvQjPrice'");
        view = finder.findRequiredView(source, R.id.tv_sc_price, "field 'mTvScPrice'");
        target.mTvScPrice = finder.castView(view, R.id.tv_sc_price, "field 'mTvScPrice'");
        view = finder.findRequiredView(source, R.id.add_cart, "field 'mAddCart'");
        target.mAddCart = finder.castView(view, R.id.add_cart, "field 'mAddCart'");
    }

    /**
     * Nulling all seven fields releases the holder's hold on the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mImg = null;
        target.mTvState = null;
        target.mTvName = null;
        target.mTvSimple = null;
        target.mTvQjPrice = null;
        target.mTvScPrice = null;
        target.mAddCart = null;
    }
}
