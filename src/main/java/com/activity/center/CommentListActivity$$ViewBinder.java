/*
 * Fills CommentListActivity's back button, title, pull-to-refresh list and empty-state image from
 * the layout by id, and clears them on unbind. Every lookup is required, so a missing or mistyped
 * view fails at bind time. No click listener is attached here; the activity sets its own on the
 * back button.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (Button) finder.castView(view, R.id.back, "field 'mBack'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    target.mPullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshList'");
    view = (View) finder.findRequiredView(source, R.id.not_found, "field 'mNotFound'");
    target.mNotFound = (ImageView) finder.castView(view, R.id.not_found, "field 'mNotFound'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind set.
    target.mBack = null;
    target.mTitle = null;
    target.mPullRefreshList = null;
    target.mNotFound = null;
  }
}
