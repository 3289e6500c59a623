/*
 * Looks up the grid, title and back views in the given source and stores each in the matching
 * FindFragment field, failing with the quoted field name if a view is missing or of another type;
 * unbind clears all three so the fragment drops its view references.
 */
package com.activity.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.GridViewWithHeaderAndFooter;

public class FindFragment$$ViewBinder<T extends com.activity.main.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGrid'");
    target.mPullRefreshGrid = (GridViewWithHeaderAndFooter) finder.castView(view, R.id.pull_refresh_grid, "field 'mPullRefreshGrid'");
    // The title id is taken from the photo library's R class, not the app's own.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (Button) finder.castView(view, R.id.back, "field 'mBack'");
  }

  @Override
  public void unbind(T target) {
    target.mPullRefreshGrid = null;
    target.mTvTitle = null;
    target.mBack = null;
  }
}
