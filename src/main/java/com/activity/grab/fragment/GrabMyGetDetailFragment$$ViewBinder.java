/*
 * ButterKnife binder for GrabMyGetDetailFragment. bind finds the required pull_refresh_list view
 * in the source and casts it into mListView, failing with the quoted field description if the view
 * is missing or of the wrong type. unbind clears the field.
 */
package com.activity.grab.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabMyGetDetailFragment$$ViewBinder<T extends GrabMyGetDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
