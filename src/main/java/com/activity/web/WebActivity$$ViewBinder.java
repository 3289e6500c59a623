// Generated code from Butter Knife. Do not modify!
package com.activity.web;

import android.view.View;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects WebActivity's annotated fields and click method to the views of its layout. bind runs
 * from ButterKnife.bind in BaseActivity.onCreate.
 */
public class WebActivity$$ViewBinder<T extends com.activity.web.WebActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The title id is taken from the takephoto library's R, matching the @Bind on mTitle.
    // findRequiredView fails if the layout lacks the view.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.webView, "field 'mWebView'");
    // The back view is not stored in a field; it only gets a debouncing listener, so quick
    // repeated taps do not call onClick several times.
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
  }
}
