/*
 * Binds the three view fields of an OrderCommentAdapter row holder by resource id, and clears them
 * again on unbind. Each lookup is required, so a row layout that lacks one of these ids fails at
 * bind time, and the error names the quoted field. castView then assigns the view as the field's
 * declared type.
 */
package com.activity.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.MyListView;

public class OrderCommentAdapter$ViewHolder$$ViewBinder<T extends OrderCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore'");
    target.mTvIgnore = finder.castView(view, R.id.tv_ignore, "field 'mTvIgnore'");
    view = finder.findRequiredView(source, R.id.lv_goods_list, "field 'mLvGoodsList'");
    target.mLvGoodsList = finder.castView(view, R.id.lv_goods_list, "field 'mLvGoodsList'");
  }

  @Override public void unbind(T target) {
    target.mTvNo = null;
    target.mTvIgnore = null;
    target.mLvGoodsList = null;
  }
}
