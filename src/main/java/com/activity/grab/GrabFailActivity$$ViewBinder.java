/*
 * Attaches the grab-failure screen's views to the activity's fields through the ButterKnife
 * finder: the top back button, the title, the top-right image and the lower back button. Clicks on
 * both back buttons go to the activity's single onClick. bind needs every listed id in the source,
 * because each lookup is required. unbind nulls the same four fields, so the activity no longer
 * holds the views.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabFailActivity$$ViewBinder<T extends com.activity.grab.GrabFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted text names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, so a
    // double tap does not finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightImg, "field 'mTopRightImg'");
    target.mTopRightImg = finder.castView(view, R.id.topRightImg, "field 'mTopRightImg'");
    // The lower back button gets its own listener, which routes to the same onClick as the top
    // one.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightImg = null;
    target.mBtnBack = null;
  }
}
