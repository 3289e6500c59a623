/*
 * Connects OpinionActivity to its layout: bind finds each required view by id and stores it in the
 * matching field. It gives the back button, the type row and the submit button a debouncing click
 * listener that passes the view to onClick(View), which branches on its id. unbind clears the same
 * fields.
 */
package com.activity.center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class OpinionActivity$$ViewBinder<T extends com.activity.center.OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The type label and the two edit fields get no listener; onClick reads them when submit is
    // tapped.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    // Taps are taken by the type row rather than the label inside it, and they open the type
    // chooser.
    view = finder.findRequiredView(source, R.id.lyt_type, "field 'mLytType' and method 'onClick'");
    target.mLytType = finder.castView(view, R.id.lyt_type, "field 'mLytType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'mEditTel'");
    target.mEditTel = finder.castView(view, R.id.edit_tel, "field 'mEditTel'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once unbinding runs.
    target.mBack = null;
    target.mTitle = null;
    target.mTvType = null;
    target.mLytType = null;
    target.mEditContent = null;
    target.mEditTel = null;
    target.mBtnSubmit = null;
  }
}
