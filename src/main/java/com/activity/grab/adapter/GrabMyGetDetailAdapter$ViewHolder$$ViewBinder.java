/*
 * Binds the four TextViews of an account-record row into GrabMyGetDetailAdapter.ViewHolder by id,
 * and clears them again on unbind.
 */
package com.activity.grab.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyGetDetailAdapter$ViewHolder$$ViewBinder<T extends GrabMyGetDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a row layout without one of these ids fails at bind time, with the
    // field named in the message.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  }

  /**
   * Unbinding only nulls the holder's fields; the row views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvCount = null;
  }
}
