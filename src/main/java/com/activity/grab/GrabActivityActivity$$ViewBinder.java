/*
 * ButterKnife binder for GrabActivityActivity. bind finds the back button, the title and the
 * pull-to-refresh list by id, casts each into its target field, and routes back-button clicks to
 * target.onClick. unbind clears those field references.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabActivityActivity$$ViewBinder<T extends GrabActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener turns rapid repeated taps into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The title id comes from the takephoto library's R class, matching the @Bind on the activity
    // field.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshList'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mPullRefreshList = null;
  }
}
