/*
 * Connects the row holder of AddressEditNearStationAdapter to its views: bind finds each of the
 * three views by resource id in the source view, casts it to the field's type and stores it on the
 * target holder, while unbind sets the same three fields back to null.
 */
package com.activity.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class AddressEditNearStationAdapter$ViewHolder$$ViewBinder<T extends AddressEditNearStationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that ButterKnife raises when the id is absent
    // from the source view.
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'mTvStation'");
    target.mTvStation = finder.castView(view, R.id.tv_station, "field 'mTvStation'");
  }

  @Override public void unbind(T target) {
    target.mCb = null;
    target.mTvDistance = null;
    target.mTvStation = null;
  }
}
