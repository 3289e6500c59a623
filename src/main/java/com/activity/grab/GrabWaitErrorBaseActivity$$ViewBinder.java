/*
 * Puts the five views of the shared error-report layout into GrabWaitErrorBaseActivity fields and
 * forwards back and submit taps to target.onClick through debouncing listeners. T is bounded by
 * the abstract base, so any subclass instance can be bound. unbind nulls the fields and leaves the
 * listeners in place.
 */
package com.activity.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabWaitErrorBaseActivity$$ViewBinder<T extends com.activity.grab.GrabWaitErrorBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The spinner and the remark field are only stored here. The spinner gets its adapter later,
    // once the list of reasons has loaded.
    view = finder.findRequiredView(source, R.id.spinner1, "field 'mSpinner1'");
    target.mSpinner1 = finder.castView(view, R.id.spinner1, "field 'mSpinner1'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mSpinner1 = null;
    target.mEditContent = null;
    target.mBtnSubmit = null;
  }
}
