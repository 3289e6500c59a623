/*
 * Binds the views of DriveRouteSendActivity's layout into its fields and routes their clicks to
 * it. bind looks up each view by id in source, casts it and stores it on target. Four of them
 * (back, top-right text, pickup bar and delivery bar) also get a listener that forwards the tap to
 * target.onClick. unbind clears the same nine fields, so bind must run before the activity touches
 * any of them.
 */
package com.activity.grab.map;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.solrirel.qianjidaojia.a1.R;

public class DriveRouteSendActivity$$ViewBinder<T extends DriveRouteSendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so a
   * layout change breaks binding at once rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the com.jph.takephoto R class rather than the app's own, matching the
    // @Bind on mTitle.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightTv, "field 'mTopRightTv' and method 'onClick'");
    target.mTopRightTv = finder.castView(view, R.id.topRightTv, "field 'mTopRightTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet'");
    target.mTvGet = finder.castView(view, R.id.tv_get, "field 'mTvGet'");
    view = finder.findRequiredView(source, R.id.lyt_get, "field 'mLytGet' and method 'onClick'");
    target.mLytGet = finder.castView(view, R.id.lyt_get, "field 'mLytGet'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view = finder.findRequiredView(source, R.id.lyt_send, "field 'mLytSend' and method 'onClick'");
    target.mLytSend = finder.castView(view, R.id.lyt_send, "field 'mLytSend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.lyt_map_top, "field 'mLytMapTop'");
    target.mLytMapTop = finder.castView(view, R.id.lyt_map_top, "field 'mLytMapTop'");
  }

  /**
   * Only the references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightTv = null;
    target.mTvGet = null;
    target.mLytGet = null;
    target.mTvSend = null;
    target.mLytSend = null;
    target.mMapView = null;
    target.mLytMapTop = null;
  }
}
