/*
 * ButterKnife view binder for the settings screen. bind looks up the back button, the title, the
 * tv_ver text and the lyt_kf and lyt_version rows in the source view, and stores each one in the
 * activity's matching field. Clicks on back, lyt_kf and lyt_version all go to the activity's
 * single onClick. unbind clears the same five fields.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabSettingActivity$$ViewBinder<T extends com.activity.grab.GrabSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so
    // renaming an id in the layout breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops rapid repeat taps and then delegates to onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lyt_kf, "field 'mLytKf' and method 'onClick'");
    target.mLytKf = finder.castView(view, R.id.lyt_kf, "field 'mLytKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ver, "field 'mTvVer'");
    target.mTvVer = finder.castView(view, R.id.tv_ver, "field 'mTvVer'");
    view = finder.findRequiredView(source, R.id.lyt_version, "field 'mLytVersion' and method 'onClick'");
    target.mLytVersion = finder.castView(view, R.id.lyt_version, "field 'mLytVersion'");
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
    target.mBack = null;
    target.mTitle = null;
    target.mLytKf = null;
    target.mTvVer = null;
    target.mLytVersion = null;
  }
}
