/*
 * Connects InvoiceActivity's annotated view fields to the views of its layout for ButterKnife, and
 * clears them again on unbind.
 */
package com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import view.MyGridView;

/**
 * Every field named here must be non-private in InvoiceActivity, because the binder assigns it
 * directly from within the same package.
 */
public class InvoiceActivity$$ViewBinder<T extends com.activity.order.InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the six ids, findRequiredView looks the view up in source and fails with the
   * quoted field description if it is missing. castView then converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view = finder.findRequiredView(source, R.id.cb2, "field 'mCb2'");
    target.mCb2 = finder.castView(view, R.id.cb2, "field 'mCb2'");
    view = finder.findRequiredView(source, R.id.edit_detail, "field 'mEditDetail'");
    target.mEditDetail = finder.castView(view, R.id.edit_detail, "field 'mEditDetail'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.btn_use, "field 'mBtnUse'");
    target.mBtnUse = finder.castView(view, R.id.btn_use, "field 'mBtnUse'");
    view = finder.findRequiredView(source, R.id.btn_not_use, "field 'mBtnNotUse'");
    target.mBtnNotUse = finder.castView(view, R.id.btn_not_use, "field 'mBtnNotUse'");
  }

  /**
   * Nulls the same six fields so the target keeps no references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRb1 = null;
    target.mCb2 = null;
    target.mEditDetail = null;
    target.mGridview = null;
    target.mBtnUse = null;
    target.mBtnNotUse = null;
  }
}
