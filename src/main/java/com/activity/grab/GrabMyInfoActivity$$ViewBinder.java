/*
 * Connects GrabMyInfoActivity's annotated fields to its layout: bind looks up the back button and
 * the title text, stores both on the target, and routes back-button clicks to target.onClick();
 * unbind clears both fields afterward.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyInfoActivity$$ViewBinder<T extends GrabMyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when no view with this id exists in
    // source.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops repeated taps that arrive before the first click is handled,
    // so finish() is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
  }
}
