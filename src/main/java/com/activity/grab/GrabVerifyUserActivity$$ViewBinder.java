/*
 * ButterKnife view binder for the verification screen. bind looks up the title, the
 * edit_real_name, edit_card and edit_seven inputs, the btn_check checkbox, the tv_seven and
 * tv_user_pact texts and the submit button, and assigns each to the activity. Clicks on tv_seven,
 * tv_user_pact, btn_submit and back all go to onClick. unbind nulls the eight assigned fields.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jph.takephoto.R;

public class GrabVerifyUserActivity$$ViewBinder<T extends com.activity.grab.GrabVerifyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.edit_real_name, "field 'mEditRealName'");
    target.mEditRealName = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.edit_real_name, "field 'mEditRealName'");
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.edit_card, "field 'mEditCard'");
    target.mEditCard = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.edit_card, "field 'mEditCard'");
    // tv_seven and tv_user_pact are text views made clickable by these listeners; the activity
    // only shows a toast for the first and opens a web page for the second.
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.tv_seven, "field 'mTvSeven' and method 'onClick'");
    target.mTvSeven = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.tv_seven, "field 'mTvSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.edit_seven, "field 'mEditSeven'");
    target.mEditSeven = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.edit_seven, "field 'mEditSeven'");
    // btn_check is bound as a field only, with no click listener; the activity reads its checked
    // state when the form is submitted.
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.btn_check, "field 'mBtnCheck'");
    target.mBtnCheck = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.btn_check, "field 'mBtnCheck'");
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.tv_user_pact, "field 'mTvUserPact' and method 'onClick'");
    target.mTvUserPact = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.tv_user_pact, "field 'mTvUserPact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Rapid repeat taps on submit are dropped by the debouncer, so a fast double tap reaches
    // onClick once instead of posting the form twice.
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, com.solrirel.qianjidaojia.a1.R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // back is bound for its click only and gets no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, com.solrirel.qianjidaojia.a1.R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mEditRealName = null;
    target.mEditCard = null;
    target.mTvSeven = null;
    target.mEditSeven = null;
    target.mBtnCheck = null;
    target.mTvUserPact = null;
    target.mBtnSubmit = null;
  }
}
