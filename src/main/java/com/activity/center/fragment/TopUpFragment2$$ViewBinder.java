/*
 * Wires the second top-up fragment's two input fields and its button, and routes button taps
 * through a debouncing listener to target.onClick. unbind nulls the same three fields that bind
 * assigns, so both lists must change together.
 */
package com.activity.center.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class TopUpFragment2$$ViewBinder<T extends com.activity.center.fragment.TopUpFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_id, "field 'mEditId'");
    target.mEditId = finder.castView(view, R.id.edit_id, "field 'mEditId'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    // One lookup serves both the field and the click method, which is why the error text mentions
    // both.
    view = finder.findRequiredView(source, R.id.btn_top_up2, "field 'mBtnTopUp2' and method 'onClick'");
    target.mBtnTopUp2 = finder.castView(view, R.id.btn_top_up2, "field 'mBtnTopUp2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditId = null;
    target.mEditPwd = null;
    target.mBtnTopUp2 = null;
  }
}
