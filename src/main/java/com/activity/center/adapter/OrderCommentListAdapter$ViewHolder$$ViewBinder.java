/*
 * Binds the image, name and comment-button fields of the goods row holder for
 * OrderCommentListAdapter, and nulls them on unbind. Each view is required, so a row layout
 * missing any of these ids fails at bind time with the field named in the error. castView assigns
 * each view as the field's declared type.
 */
package com.activity.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.CircularImage;

public class OrderCommentListAdapter$ViewHolder$$ViewBinder<T extends OrderCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'mImgGoods'");
    target.mImgGoods = finder.castView(view, R.id.img_goods, "field 'mImgGoods'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
  }

  @Override public void unbind(T target) {
    target.mImgGoods = null;
    target.mTvNo = null;
    target.mTvComment = null;
  }
}
