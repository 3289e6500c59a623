/*
 * Wires the views of the bind-to-existing-account screen into its activity. bind looks up each
 * required view by id on the source and casts it into the matching field. It gives back, next and
 * forgot-password a debouncing click listener that forwards to the activity's single onClick.
 * unbind nulls the same six fields, and bind must run before the activity reads any of them.
 */
package com.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class LoginBindDjActivity$$ViewBinder<T extends LoginBindDjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'mEditAccount'");
    target.mEditAccount = finder.castView(view, R.id.edit_account, "field 'mEditAccount'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onClick'");
    target.mTvForget = finder.castView(view, R.id.tv_forget, "field 'mTvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mEditAccount = null;
    target.mEditPwd = null;
    target.mBtnNext = null;
    target.mTvForget = null;
  }
}
