/*
 * Puts the views of the GrabVerifyUserInfoActivity layout into the activity's fields and sends
 * their touches to its handlers. bind looks up each required view in source by id and casts it
 * into the matching field. For tappable views it also attaches a listener that forwards to
 * target.onClick, and the three area views also forward long presses to target.onLongClick. unbind
 * nulls the same thirteen fields, so they hold views only between the two calls.
 */
package com.activity.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * T is bounded by the activity, so this binder accepts an instance of the activity or of any
 * subclass. It writes the activity's package-private fields directly, which the language allows
 * only because both classes share a package.
 */
public class GrabVerifyUserInfoActivity$$ViewBinder<T extends com.activity.grab.GrabVerifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each listener must be attached right after
    // its own lookup, before view is pointed at the next id.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field and methods in that failure's message.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a fast double tap does not call onClick twice.
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_qf, "field 'mEditQf'");
    target.mEditQf = finder.castView(view, R.id.edit_qf, "field 'mEditQf'");
    view = finder.findRequiredView(source, R.id.edit_real_name, "field 'mEditRealName'");
    target.mEditRealName = finder.castView(view, R.id.edit_real_name, "field 'mEditRealName'");
    view = finder.findRequiredView(source, R.id.edit_card, "field 'mEditCard'");
    target.mEditCard = finder.castView(view, R.id.edit_card, "field 'mEditCard'");
    // Each area view gets two listeners, one for click and one for long click. Both lead into the
    // activity's shared handlers, which tell the views apart by id.
    view = finder.findRequiredView(source, R.id.sp_area1, "field 'mSpArea1', method 'onClick', and method 'onLongClick'");
    target.mSpArea1 = finder.castView(view, R.id.sp_area1, "field 'mSpArea1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    ((View) view).setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(
          View p0
        ) {
          // The activity's return value is passed straight back, and on Android a true result
          // consumes the long press, so no click is delivered after it.
          return target.onLongClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sp_area2, "field 'mSpArea2', method 'onClick', and method 'onLongClick'");
    target.mSpArea2 = finder.castView(view, R.id.sp_area2, "field 'mSpArea2'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    ((View) view).setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(
          View p0
        ) {
          return target.onLongClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sp_area3, "field 'mSpArea3', method 'onClick', and method 'onLongClick'");
    target.mSpArea3 = finder.castView(view, R.id.sp_area3, "field 'mSpArea3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    ((View) view).setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(
          View p0
        ) {
          return target.onLongClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_my_photo, "field 'mImgMyPhoto' and method 'onClick'");
    target.mImgMyPhoto = finder.castView(view, R.id.img_my_photo, "field 'mImgMyPhoto'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The check box and the agreement label only get fields, with no listeners. The check box
    // state is read when the form is submitted.
    view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
    target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
    view = finder.findRequiredView(source, R.id.tv_user_pact, "field 'mTvUserPact'");
    target.mTvUserPact = finder.castView(view, R.id.tv_user_pact, "field 'mTvUserPact'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_my_card, "field 'mImgMyCard' and method 'onClick'");
    target.mImgMyCard = finder.castView(view, R.id.img_my_card, "field 'mImgMyCard'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind set, so the activity holds no view references afterwards. The
   * listeners attached in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mEditQf = null;
    target.mEditRealName = null;
    target.mEditCard = null;
    target.mSpArea1 = null;
    target.mSpArea2 = null;
    target.mSpArea3 = null;
    target.mImgMyPhoto = null;
    target.mBtnCheck = null;
    target.mTvUserPact = null;
    target.mBtnSubmit = null;
    target.mImgMyCard = null;
  }
}
