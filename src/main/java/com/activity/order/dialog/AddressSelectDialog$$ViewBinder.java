/*
 * Connects AddressSelectDialog's annotated fields to the views of a given source. bind looks up
 * each id, casts the view to the field's type and assigns it. unbind clears the same five fields.
 */
package com.activity.order.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class AddressSelectDialog$$ViewBinder<T extends AddressSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, so binding
    // stops at the first absent view.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view = finder.findRequiredView(source, R.id.rel_ok, "field 'mRelOk' and method 'onClick'");
    target.mRelOk = finder.castView(view, R.id.rel_ok, "field 'mRelOk'");
    // Clicks on rel_ok reach the dialog's onClick through a debouncing listener, which drops
    // repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner1, "field 'mSpinner1'");
    target.mSpinner1 = finder.castView(view, R.id.spinner1, "field 'mSpinner1'");
    view = finder.findRequiredView(source, R.id.spinner2, "field 'mSpinner2'");
    target.mSpinner2 = finder.castView(view, R.id.spinner2, "field 'mSpinner2'");
    view = finder.findRequiredView(source, R.id.spinner3, "field 'mSpinner3'");
    target.mSpinner3 = finder.castView(view, R.id.spinner3, "field 'mSpinner3'");
  }

  @Override public void unbind(T target) {
    target.mTvOk = null;
    target.mRelOk = null;
    target.mSpinner1 = null;
    target.mSpinner2 = null;
    target.mSpinner3 = null;
  }
}
