/*
 * Binds the address form's views into AddressBaseActivity's fields and wires its clickable views
 * to the activity's onClick. bind looks up each view by id in source, casts it to the field type
 * and stores it on target, and unbind clears the same fields. Every field bound here must match an
 * @Bind field of the activity. Every click-wired id must appear in the activity's @OnClick list.
 */
package com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class AddressBaseActivity$$ViewBinder<T extends AddressBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every view
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from the takephoto library's R class, matching the activity's @Bind for
    // mTitle.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightTv, "field 'mTopRightTv' and method 'onClick'");
    target.mTopRightTv = finder.castView(view, R.id.topRightTv, "field 'mTopRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are bound without click listeners.
    view = finder.findRequiredView(source, R.id.cb_default, "field 'mCbDefault'");
    target.mCbDefault = finder.castView(view, R.id.cb_default, "field 'mCbDefault'");
    view = finder.findRequiredView(source, R.id.edit_label, "field 'mEditLabel'");
    target.mEditLabel = finder.castView(view, R.id.edit_label, "field 'mEditLabel'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
    target.mEditName = finder.castView(view, R.id.edit_name, "field 'mEditName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_detail, "field 'mEditDetail'");
    target.mEditDetail = finder.castView(view, R.id.edit_detail, "field 'mEditDetail'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_station, "field 'mTvStation' and method 'onClick'");
    target.mTvStation = finder.castView(view, R.id.tv_station, "field 'mTvStation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightTv = null;
    target.mCbDefault = null;
    target.mEditLabel = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mEditDetail = null;
    target.mTvCity = null;
    target.mTvStation = null;
  }
}
