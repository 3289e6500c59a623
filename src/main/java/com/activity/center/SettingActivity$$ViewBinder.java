/*
 * Binds the settings screen's views into the target activity's fields and wires its click
 * handling. bind looks up each view in source by resource id through the finder and casts it into
 * the matching field. For seven of those views it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick, so one switch in the activity handles every tap. unbind nulls the
 * same eleven fields so the activity no longer holds the views, and leaves the listeners on the
 * views as they are.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class SettingActivity$$ViewBinder<T extends com.activity.center.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it; the same target receives
   * every field and every forwarded click.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method so that the failure says which binding broke.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here Button, and reuses
    // the description in its error if the types do not match.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // dispatched, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and topRightImg get fields only, with no listener, because the activity's click ids do
    // not include them.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightImg, "field 'mTopRightImg'");
    target.mTopRightImg = finder.castView(view, R.id.topRightImg, "field 'mTopRightImg'");
    // The clear-cache row is bound as a LinearLayout and is the click target, while tv_clean,
    // bound next without a listener, only carries the size text that the activity rewrites.
    view = finder.findRequiredView(source, R.id.lyt_clear, "field 'mLytClear' and method 'onClick'");
    target.mLytClear = finder.castView(view, R.id.lyt_clear, "field 'mLytClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
    target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
    target.mTvAbout = finder.castView(view, R.id.tv_about, "field 'mTvAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onClick'");
    target.mTvHelp = finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_give_mark, "field 'mTvGiveMark' and method 'onClick'");
    target.mTvGiveMark = finder.castView(view, R.id.tv_give_mark, "field 'mTvGiveMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = finder.castView(view, R.id.btn_logout, "field 'mBtnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ver shows the version and takes no clicks; the clickable part for updates is lyt_update,
    // bound just after it.
    view = finder.findRequiredView(source, R.id.tv_ver, "field 'mTvVer'");
    target.mTvVer = finder.castView(view, R.id.tv_ver, "field 'mTvVer'");
    view = finder.findRequiredView(source, R.id.lyt_update, "field 'mLytUpdate' and method 'onClick'");
    target.mLytUpdate = finder.castView(view, R.id.lyt_update, "field 'mLytUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eleven fields set in bind; a field added to bind needs a matching line
   * here, or the activity keeps that view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightImg = null;
    target.mLytClear = null;
    target.mTvClean = null;
    target.mTvAbout = null;
    target.mTvHelp = null;
    target.mTvGiveMark = null;
    target.mBtnLogout = null;
    target.mTvVer = null;
    target.mLytUpdate = null;
  }
}
