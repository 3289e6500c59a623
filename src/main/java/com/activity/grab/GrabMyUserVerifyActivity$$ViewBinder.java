/*
 * Binds GrabMyUserVerifyActivity's back button and title to their views and sends debounced
 * back-button clicks to its no-argument onClick; unbind nulls both fields. Both ids must be
 * present in the inflated layout, because findRequiredView throws when one is missing.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyUserVerifyActivity$$ViewBinder<T extends GrabMyUserVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
  }
}
