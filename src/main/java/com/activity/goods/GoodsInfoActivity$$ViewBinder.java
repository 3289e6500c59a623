/*
 * Wires GoodsInfoActivity's bound views through ButterKnife's ViewBinder: bind looks up each view
 * by id in the source, casts it into the matching target field, and gives every clickable one a
 * debouncing listener that forwards to the target's single onClick(View). bind has to run before
 * the activity reads any of these fields, and unbind clears the same nine fields so the activity
 * stops holding the views. mEdit and mCartNum are only assigned and get no click listener, because
 * the activity reads and writes them but never reacts to taps on them.
 */
package com.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GoodsInfoActivity$$ViewBinder<T extends GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the field and method this view serves; the finder uses it to
        // describe the view when it cannot be found.
        view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
        // The debouncing listener collapses rapid repeated taps, so a double tap on back or
        // add-to-cart reaches onClick once rather than twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wish_img, "field 'mWishImg' and method 'onClick'");
        target.mWishImg = finder.castView(view, R.id.wish_img, "field 'mWishImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cut, "field 'mCut' and method 'onClick'");
        target.mCut = finder.castView(view, R.id.cut, "field 'mCut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener here: the quantity box is edited by the user and read by onClick for the
        // minus, plus and add-to-cart cases.
        view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
        // This id comes from the support design library's R rather than the app's, and the
        // activity's @Bind and switch use the same id, so all three must change together.
        view = finder.findRequiredView(source, android.support.design.R.id.add, "field 'mAdd' and method 'onClick'");
        target.mAdd = finder.castView(view, android.support.design.R.id.add, "field 'mAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_cart, "field 'mAddCart' and method 'onClick'");
        target.mAddCart = finder.castView(view, R.id.add_cart, "field 'mAddCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Badge text only; reSetCartNum in the activity writes and shows or hides it.
        view = finder.findRequiredView(source, R.id.cart_num, "field 'mCartNum'");
        target.mCartNum = finder.castView(view, R.id.cart_num, "field 'mCartNum'");
        view = finder.findRequiredView(source, R.id.rel_cart, "field 'mRelCart' and method 'onClick'");
        target.mRelCart = finder.castView(view, R.id.rel_cart, "field 'mRelCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_img, "field 'mShareImg' and method 'onClick'");
        target.mShareImg = finder.castView(view, R.id.share_img, "field 'mShareImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind assigned; the click listeners stay attached to the views, only
     * the target's references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.mBackImg = null;
        target.mWishImg = null;
        target.mCut = null;
        target.mEdit = null;
        target.mAdd = null;
        target.mAddCart = null;
        target.mCartNum = null;
        target.mRelCart = null;
        target.mShareImg = null;
    }
}
