/*
 * Binds the withdrawal form's views by resource id into the fields of GrabMyAccountGetBaseFragment
 * or any subclass. Clicks on the code button and the submit button are routed to the fragment's
 * onClick. Every lookup is required, so the layout must contain all ten ids. unbind clears the
 * same ten fields.
 */
package com.activity.grab.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * T is bounded by the abstract base class, so this one binder serves every concrete withdrawal
 * fragment.
 */
public class GrabMyAccountGetBaseFragment$$ViewBinder<T extends GrabMyAccountGetBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, and also the method when a listener follows, so a
    // missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.edit_get_price, "field 'mEditGetPrice'");
    target.mEditGetPrice = finder.castView(view, R.id.edit_get_price, "field 'mEditGetPrice'");
    view = finder.findRequiredView(source, R.id.tv_have_price, "field 'mTvHavePrice'");
    target.mTvHavePrice = finder.castView(view, R.id.tv_have_price, "field 'mTvHavePrice'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'mEditCode'");
    target.mEditCode = finder.castView(view, R.id.edit_code, "field 'mEditCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // Both button listeners forward the view to target.onClick, which tells the two buttons apart
    // by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onClick'");
    target.mBtnGet = finder.castView(view, R.id.btn_get, "field 'mBtnGet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.img_account, "field 'mImgAccount'");
    target.mImgAccount = finder.castView(view, R.id.img_account, "field 'mImgAccount'");
  }

  /**
   * Nulls all ten fields bound above; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTvAccount = null;
    target.mTvName = null;
    target.mEditGetPrice = null;
    target.mTvHavePrice = null;
    target.mEditCode = null;
    target.mBtnGetCode = null;
    target.mTvPhone = null;
    target.mBtnGet = null;
    target.mTvInfo = null;
    target.mImgAccount = null;
  }
}
