/*
 * Wires the views of the first top-up fragment. bind looks up each required view by id in source
 * and casts it into the matching field of target. It also gives the top-up button a debouncing
 * click listener that calls target.onClick. unbind clears the same seven fields, so it has to list
 * every field that bind sets.
 */
package com.activity.center.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class TopUpFragment1$$ViewBinder<T extends com.activity.center.fragment.TopUpFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.cb_up1, "field 'mCbUp1'");
    target.mCbUp1 = finder.castView(view, R.id.cb_up1, "field 'mCbUp1'");
    view = finder.findRequiredView(source, R.id.cb_up2, "field 'mCbUp2'");
    target.mCbUp2 = finder.castView(view, R.id.cb_up2, "field 'mCbUp2'");
    view = finder.findRequiredView(source, R.id.cb_up3, "field 'mCbUp3'");
    target.mCbUp3 = finder.castView(view, R.id.cb_up3, "field 'mCbUp3'");
    view = finder.findRequiredView(source, R.id.cb_up4, "field 'mCbUp4'");
    target.mCbUp4 = finder.castView(view, R.id.cb_up4, "field 'mCbUp4'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'mEditPrice'");
    target.mEditPrice = finder.castView(view, R.id.edit_price, "field 'mEditPrice'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.btn_top_up, "field 'mBtnTopUp' and method 'onClick'");
    target.mBtnTopUp = finder.castView(view, R.id.btn_top_up, "field 'mBtnTopUp'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields leaves the fragment holding no view references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.mCbUp1 = null;
    target.mCbUp2 = null;
    target.mCbUp3 = null;
    target.mCbUp4 = null;
    target.mEditPrice = null;
    target.mImageView = null;
    target.mBtnTopUp = null;
  }
}
