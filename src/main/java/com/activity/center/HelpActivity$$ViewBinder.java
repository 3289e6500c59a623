/*
 * Connects HelpActivity's layout to its fields and its click handler. bind looks up each view by
 * id in source through the finder, casts it to the field's type and stores it on target. For
 * clickable views it also installs a debouncing listener that forwards the tapped view to
 * target.onClick, which tells the views apart by id. unbind clears the stored references
 * afterwards, and bind needs the layout to be in place because every lookup is required.
 */
package com.activity.center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class HelpActivity$$ViewBinder<T extends com.activity.center.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the description text if the id is absent, so
    // every id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops further taps that arrive before it re-enables itself, so a
    // quick double tap on back reaches onClick only once; every listener in this method forwards
    // to that same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title only needs a field and gets no listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightImg, "field 'mTopRightImg' and method 'onClick'");
    target.mTopRightImg = finder.castView(view, R.id.topRightImg, "field 'mTopRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_tel, "field 'mLytTel' and method 'onClick'");
    target.mLytTel = finder.castView(view, R.id.lyt_tel, "field 'mLytTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_hy, "field 'mLytHy' and method 'onClick'");
    target.mLytHy = finder.castView(view, R.id.lyt_hy, "field 'mLytHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_yue, "field 'mLytYue' and method 'onClick'");
    target.mLytYue = finder.castView(view, R.id.lyt_yue, "field 'mLytYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_qd, "field 'mLytQd' and method 'onClick'");
    target.mLytQd = finder.castView(view, R.id.lyt_qd, "field 'mLytQd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_yhq, "field 'mLytYhq' and method 'onClick'");
    target.mLytYhq = finder.castView(view, R.id.lyt_yhq, "field 'mLytYhq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_xy, "field 'mLytXy' and method 'onClick'");
    target.mLytXy = finder.castView(view, R.id.lyt_xy, "field 'mLytXy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_wt, "field 'mLytWt' and method 'onClick'");
    target.mLytWt = finder.castView(view, R.id.lyt_wt, "field 'mLytWt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_fk, "field 'mLytFk' and method 'onClick'");
    target.mLytFk = finder.castView(view, R.id.lyt_fk, "field 'mLytFk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here: this view is not stored on target, so unbind has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.lyt_profile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the eleven fields bind assigned, so the target no longer holds its views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightImg = null;
    target.mLytTel = null;
    target.mLytHy = null;
    target.mLytYue = null;
    target.mLytQd = null;
    target.mLytYhq = null;
    target.mLytXy = null;
    target.mLytWt = null;
    target.mLytFk = null;
  }
}
