/*
 * Wires the views of the binding-success screen into its activity. bind finds five required views
 * by id on the source and casts each into its field. It gives back and next a debouncing listener
 * that calls the activity's onClick with the clicked view. unbind sets the same five fields to
 * null, leaving the listeners on the views.
 */
package com.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class LoginBindSuccessActivity$$ViewBinder<T extends LoginBindSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The image and the type-info text are only stored for the activity to fill, so they get no
    // listener.
    view = finder.findRequiredView(source, R.id.img_bind, "field 'mImgBind'");
    target.mImgBind = finder.castView(view, R.id.img_bind, "field 'mImgBind'");
    view = finder.findRequiredView(source, R.id.tv_type_info, "field 'mTvTypeInfo'");
    target.mTvTypeInfo = finder.castView(view, R.id.tv_type_info, "field 'mTvTypeInfo'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mBtnNext = null;
    target.mImgBind = null;
    target.mTvTypeInfo = null;
  }
}
