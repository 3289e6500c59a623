/*
 * Connects GrabMainActivity's annotated view fields and its single onClick handler to the inflated
 * layout, in the form ButterKnife generates for a @Bind/@OnClick target. bind works through a
 * fixed list of ids. For each id it asks the Finder to locate the view inside source and casts it
 * into the matching field of target. For the twelve clickable ids it also installs a debouncing
 * listener that forwards to target.onClick. unbind later clears every one of the 24 fields that
 * bind filled, so bind must run before the activity touches any of them.
 */
package com.activity.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * The generic bound T lets this binder serve GrabMainActivity or a subclass of it. Because the
 * fields are assigned directly, they must not be private in the target.
 */
public class GrabMainActivity$$ViewBinder<T extends GrabMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, such as the activity or a root view, and target
   * receives the fields. Each findRequiredView call fails with an error naming the quoted field
   * when the id is absent from the layout, so a missing id stops binding at that point and leaves
   * every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single reused local holds each looked-up view between the find step and the cast or
    // listener step.
    View view;
    view = finder.findRequiredView(source, R.id.fly_main, "field 'mFlyMain'");
    target.mFlyMain = finder.castView(view, R.id.fly_main, "field 'mFlyMain'");
    view = finder.findRequiredView(source, R.id.img_grab_will, "field 'mImgGrabWill'");
    target.mImgGrabWill = finder.castView(view, R.id.img_grab_will, "field 'mImgGrabWill'");
    view = finder.findRequiredView(source, R.id.tv_grab_will, "field 'mTvGrabWill'");
    target.mTvGrabWill = finder.castView(view, R.id.tv_grab_will, "field 'mTvGrabWill'");
    // The description names both the field and onClick because this id is also a click target. The
    // text only appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.lyt_grab_will, "field 'mLytGrabWill' and method 'onClick'");
    target.mLytGrabWill = finder.castView(view, R.id.lyt_grab_will, "field 'mLytGrabWill'");
    // After one click is handled, the debouncing listener ignores further clicks on debounced
    // views until the main thread re-enables them, so a double tap does not run onClick twice. p0
    // is the clicked view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_main_grab_my_order, "field 'mImgMainGrabMyOrder'");
    target.mImgMainGrabMyOrder = finder.castView(view, R.id.img_main_grab_my_order, "field 'mImgMainGrabMyOrder'");
    view = finder.findRequiredView(source, R.id.tv_main_grab_my_order, "field 'mTvMainGrabMyOrder'");
    target.mTvMainGrabMyOrder = finder.castView(view, R.id.tv_main_grab_my_order, "field 'mTvMainGrabMyOrder'");
    view = finder.findRequiredView(source, R.id.lyt_main_grab_my_order, "field 'mLytMainGrabMyOrder' and method 'onClick'");
    target.mLytMainGrabMyOrder = finder.castView(view, R.id.lyt_main_grab_my_order, "field 'mLytMainGrabMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView's generic return lets the same call fill the CircularImage field. A view of the
    // wrong type fails here, with the quoted field in the message.
    view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = finder.castView(view, R.id.img_head, "field 'mImgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'mTvVerify'");
    target.mTvVerify = finder.castView(view, R.id.tv_verify, "field 'mTvVerify'");
    view = finder.findRequiredView(source, R.id.lyt_data, "field 'mLytData' and method 'onClick'");
    target.mLytData = finder.castView(view, R.id.lyt_data, "field 'mLytData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_user_info, "field 'mLytUserInfo' and method 'onClick'");
    target.mLytUserInfo = finder.castView(view, R.id.lyt_user_info, "field 'mLytUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_talk, "field 'mLytTalk' and method 'onClick'");
    target.mLytTalk = finder.castView(view, R.id.lyt_talk, "field 'mLytTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_msg, "field 'mLytMsg' and method 'onClick'");
    target.mLytMsg = finder.castView(view, R.id.lyt_msg, "field 'mLytMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_info, "field 'mLytInfo' and method 'onClick'");
    target.mLytInfo = finder.castView(view, R.id.lyt_info, "field 'mLytInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_set, "field 'mLytSet' and method 'onClick'");
    target.mLytSet = finder.castView(view, R.id.lyt_set, "field 'mLytSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_kf, "field 'mLytKf' and method 'onClick'");
    target.mLytKf = finder.castView(view, R.id.lyt_kf, "field 'mLytKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the design support library's R class rather than the app's own R, so the
    // layout's view must carry that library id.
    view = finder.findRequiredView(source, android.support.design.R.id.left, "field 'mLeft'");
    target.mLeft = finder.castView(view, android.support.design.R.id.left, "field 'mLeft'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.lyt_top, "field 'mLytTop'");
    target.mLytTop = finder.castView(view, R.id.lyt_top, "field 'mLytTop'");
    view = finder.findRequiredView(source, R.id.lyt_account, "field 'mLytAccount' and method 'onClick'");
    target.mLytAccount = finder.castView(view, R.id.lyt_account, "field 'mLytAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_friend, "field 'mLytFriend' and method 'onClick'");
    target.mLytFriend = finder.castView(view, R.id.lyt_friend, "field 'mLytFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, in the same order, so the activity no longer holds the views.
   * The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mFlyMain = null;
    target.mImgGrabWill = null;
    target.mTvGrabWill = null;
    target.mLytGrabWill = null;
    target.mImgMainGrabMyOrder = null;
    target.mTvMainGrabMyOrder = null;
    target.mLytMainGrabMyOrder = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mTvState = null;
    target.mTvVerify = null;
    target.mLytData = null;
    target.mLytUserInfo = null;
    target.mLytTalk = null;
    target.mLytMsg = null;
    target.mLytInfo = null;
    target.mLytSet = null;
    target.mLytKf = null;
    target.mLeft = null;
    target.mDrawerLayout = null;
    target.mLytTop = null;
    target.mLytAccount = null;
    target.mLytFriend = null;
  }
}
