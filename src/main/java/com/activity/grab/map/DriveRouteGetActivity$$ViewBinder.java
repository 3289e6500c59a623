/*
 * Connects the DriveRouteGetActivity layout the same way as the two-point screen's binder. Each
 * required view is found in the source and cast into its field. Back, the top-right text and both
 * address rows get a debounced listener that calls target.onClick. The map-top row is bound
 * without a listener, and unbind sets all nine fields to null.
 */
package com.activity.grab.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class DriveRouteGetActivity$$ViewBinder<T extends DriveRouteGetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws rather than returning null when an id is absent, so each id below must
   * be present in activity_grab_location; the string is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title id is taken from the com.jph.takephoto R class, in step with the @Bind annotation
    // on mTitle.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightTv, "field 'mTopRightTv' and method 'onClick'");
    target.mTopRightTv = finder.castView(view, R.id.topRightTv, "field 'mTopRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet'");
    target.mTvGet = finder.castView(view, R.id.tv_get, "field 'mTvGet'");
    view = finder.findRequiredView(source, R.id.lyt_get, "field 'mLytGet' and method 'onClick'");
    target.mLytGet = finder.castView(view, R.id.lyt_get, "field 'mLytGet'");
    // Like the other listeners, this debounced one ignores a second click that comes right after a
    // handled one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    view = finder.findRequiredView(source, R.id.lyt_send, "field 'mLytSend' and method 'onClick'");
    target.mLytSend = finder.castView(view, R.id.lyt_send, "field 'mLytSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    // mLytMapTop gets no click handler; initView calls setVisibility on it, so it must be bound
    // before initView runs.
    view = finder.findRequiredView(source, R.id.lyt_map_top, "field 'mLytMapTop'");
    target.mLytMapTop = finder.castView(view, R.id.lyt_map_top, "field 'mLytMapTop'");
  }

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
