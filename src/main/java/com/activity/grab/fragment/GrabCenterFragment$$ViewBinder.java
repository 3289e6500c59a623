/*
 * Binds ten views of GrabCenterFragment's layout into its fields. Clicks on seven of them go to
 * the fragment's single onClick(View), which tells them apart by view id. tv_name, ratingBar and
 * lyt_info get fields but no listener. unbind is reached through ButterKnife.unbind in the
 * fragment's onDestroyView and nulls every field.
 */
package com.activity.grab.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.CircularImage;

public class GrabCenterFragment$$ViewBinder<T extends GrabCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so if this id is missing, the error points
    // at both uses.
    view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = finder.castView(view, R.id.img_head, "field 'mImgHead'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that follows too closely after one it has
        // already passed on, so a quick double tap reaches target.onClick only once. Each listener
        // forwards the tapped view itself, and that view's id is what onClick switches on.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display only: no listener, so the name is set from data and never reacts to taps.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.lyt_data, "field 'mLytData' and method 'onClick'");
    target.mLytData = finder.castView(view, R.id.lyt_data, "field 'mLytData'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_user_info, "field 'mLytUserInfo' and method 'onClick'");
    target.mLytUserInfo = finder.castView(view, R.id.lyt_user_info, "field 'mLytUserInfo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_talk, "field 'mLytTalk' and method 'onClick'");
    target.mLytTalk = finder.castView(view, R.id.lyt_talk, "field 'mLytTalk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lyt_msg, "field 'mLytMsg' and method 'onClick'");
    target.mLytMsg = finder.castView(view, R.id.lyt_msg, "field 'mLytMsg'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // lyt_info is bound without a listener and is not in the fragment's @OnClick id list, so
    // tapping it does nothing.
    view = finder.findRequiredView(source, R.id.lyt_info, "field 'mLytInfo'");
    target.mLytInfo = finder.castView(view, R.id.lyt_info, "field 'mLytInfo'");
    view = finder.findRequiredView(source, R.id.lyt_set, "field 'mLytSet' and method 'onClick'");
    target.mLytSet = finder.castView(view, R.id.lyt_set, "field 'mLytSet'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // lyt_kf is bound last even though it comes first in the @OnClick list; the order of that list
    // has no effect on which views get listeners.
    view = finder.findRequiredView(source, R.id.lyt_kf, "field 'mLytKf' and method 'onClick'");
    target.mLytKf = finder.castView(view, R.id.lyt_kf, "field 'mLytKf'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mImgHead = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mLytData = null;
    target.mLytUserInfo = null;
    target.mLytTalk = null;
    target.mLytMsg = null;
    target.mLytInfo = null;
    target.mLytSet = null;
    target.mLytKf = null;
  }
}
