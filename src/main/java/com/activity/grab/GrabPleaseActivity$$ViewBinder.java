/*
 * Attaches GrabPleaseActivity's ten annotated views to the inflated layout: the pull-to-refresh
 * list, countdown text, list container, no-network image, error image and text, empty-state panel,
 * and the back and go-grab buttons. The back button, the no-network image and the go-grab button
 * also get a DebouncingOnClickListener that forwards the clicked view to the activity's shared
 * onClick(View), which switches on its id. unbind resets the same ten fields to null.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabPleaseActivity$$ViewBinder<T extends GrabPleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws, naming the field, if its id is missing, so a layout
    // lacking any of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.lyt_list, "field 'mLytList'");
    target.mLytList = finder.castView(view, R.id.lyt_list, "field 'mLytList'");
    // A tap on the no-network image reaches onClick, which retries loading page one.
    view = finder.findRequiredView(source, R.id.img_no_network, "field 'mImgNoNetwork' and method 'onClick'");
    target.mImgNoNetwork = finder.castView(view, R.id.img_no_network, "field 'mImgNoNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_error, "field 'mImgError'");
    target.mImgError = finder.castView(view, R.id.img_error, "field 'mImgError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.rel_empty, "field 'mRelEmpty'");
    target.mRelEmpty = finder.castView(view, R.id.rel_empty, "field 'mRelEmpty'");
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // quick double tap on go-grab calls onClick once.
    view = finder.findRequiredView(source, R.id.btn_go_grab, "field 'mBtnGoGrab' and method 'onClick'");
    target.mBtnGoGrab = finder.castView(view, R.id.btn_go_grab, "field 'mBtnGoGrab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, a late timer message finds mTvTime null; the activity's handler checks for that
    // before touching the view.
    target.mBack = null;
    target.mTitle = null;
    target.mListView = null;
    target.mTvTime = null;
    target.mLytList = null;
    target.mImgNoNetwork = null;
    target.mImgError = null;
    target.mTvError = null;
    target.mRelEmpty = null;
    target.mBtnGoGrab = null;
  }
}
