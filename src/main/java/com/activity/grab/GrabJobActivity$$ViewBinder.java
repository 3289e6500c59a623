/*
 * Attaches the work-badge layout to GrabJobActivity: back button, title, avatar image, name text
 * and number text. The back button and the avatar both forward clicks to onClick. The two text
 * views are bound without listeners. unbind nulls all five fields.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabJobActivity$$ViewBinder<T extends com.activity.grab.GrabJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The avatar is clickable because tapping it starts the photo choice in onClick.
    view = finder.findRequiredView(source, R.id.img_grab_head, "field 'mImgGrabHead' and method 'onClick'");
    target.mImgGrabHead = finder.castView(view, R.id.img_grab_head, "field 'mImgGrabHead'");
    // The avatar click is debounced, so a quick double tap opens the photo dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and number fields are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_grab_job_name, "field 'mTvGrabJobName'");
    target.mTvGrabJobName = finder.castView(view, R.id.tv_grab_job_name, "field 'mTvGrabJobName'");
    view = finder.findRequiredView(source, R.id.tv_grab_job_no, "field 'mTvGrabJobNo'");
    target.mTvGrabJobNo = finder.castView(view, R.id.tv_grab_job_no, "field 'mTvGrabJobNo'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mImgGrabHead = null;
    target.mTvGrabJobName = null;
    target.mTvGrabJobNo = null;
  }
}
