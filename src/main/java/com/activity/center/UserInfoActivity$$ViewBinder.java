/*
 * Wires the views of UserInfoActivity's layout into its fields and routes their clicks to its
 * onClick handler, following ButterKnife's ViewBinder contract. bind looks up each view by id in
 * the source, casts it to the field's declared type and stores it on the target. Clickable views
 * also get a debouncing listener that forwards to target.onClick. unbind reverses only the field
 * assignments, setting every bound field to null. bind needs the layout holding these ids to be in
 * place already, or the first missing id stops binding.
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

import view.CircularImage;

/**
 * T is bounded by UserInfoActivity so the binder can write that class's package-private view
 * fields directly and call its public onClick.
 */
public class UserInfoActivity$$ViewBinder<T extends com.activity.center.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever it holds at
    // that moment, so each lookup must stay directly before its own cast and listener setup.
    View view;
    // findRequiredView raises an error naming the quoted field and method when the id is absent
    // instead of returning null, so every field is non-null once bind returns normally.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView casts to the field's declared type, Button here; the quoted text is used in the
    // error if the view found is of another type.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable step runs on
    // the main thread, and that flag is shared by all such listeners, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id comes from the takephoto library's R class, the same reference the @Bind on
    // mTitle uses; the two must be changed together.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightImg, "field 'mTopRightImg' and method 'onClick'");
    target.mTopRightImg = finder.castView(view, R.id.topRightImg, "field 'mTopRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_head, "field 'mLytHead' and method 'onClick'");
    target.mLytHead = finder.castView(view, R.id.lyt_head, "field 'mLytHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here most rows come in pairs: a TextView that shows a value and the LinearLayout around
    // it that takes the click; only the layout gets a listener.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.lyt_user_name, "field 'mLytUserName' and method 'onClick'");
    target.mLytUserName = finder.castView(view, R.id.lyt_user_name, "field 'mLytUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.lyt_nick_name, "field 'mLytNickName' and method 'onClick'");
    target.mLytNickName = finder.castView(view, R.id.lyt_nick_name, "field 'mLytNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.lyt_sex, "field 'mLytSex' and method 'onClick'");
    target.mLytSex = finder.castView(view, R.id.lyt_sex, "field 'mLytSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.lyt_birthday, "field 'mLytBirthday' and method 'onClick'");
    target.mLytBirthday = finder.castView(view, R.id.lyt_birthday, "field 'mLytBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_study, "field 'mTvStudy'");
    target.mTvStudy = finder.castView(view, R.id.tv_study, "field 'mTvStudy'");
    view = finder.findRequiredView(source, R.id.lyt_study, "field 'mLytStudy' and method 'onClick'");
    target.mLytStudy = finder.castView(view, R.id.lyt_study, "field 'mLytStudy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.tv_work, "field 'mTvWork'");
    view = finder.findRequiredView(source, R.id.lyt_work, "field 'mLytWork' and method 'onClick'");
    target.mLytWork = finder.castView(view, R.id.lyt_work, "field 'mLytWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_family, "field 'mTvFamily'");
    target.mTvFamily = finder.castView(view, R.id.tv_family, "field 'mTvFamily'");
    view = finder.findRequiredView(source, R.id.lyt_family, "field 'mLytFamily' and method 'onClick'");
    target.mLytFamily = finder.castView(view, R.id.lyt_family, "field 'mLytFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.lyt_tel, "field 'mLytTel' and method 'onClick'");
    target.mLytTel = finder.castView(view, R.id.lyt_tel, "field 'mLytTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'mTvSeven'");
    target.mTvSeven = finder.castView(view, R.id.tv_seven, "field 'mTvSeven'");
    view = finder.findRequiredView(source, R.id.lyt_seven, "field 'mLytSeven' and method 'onClick'");
    target.mLytSeven = finder.castView(view, R.id.lyt_seven, "field 'mLytSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password row and the logout button have no value TextView, so only their view and click
    // are bound.
    view = finder.findRequiredView(source, R.id.lyt_password, "field 'mLytPassword' and method 'onClick'");
    target.mLytPassword = finder.castView(view, R.id.lyt_password, "field 'mLytPassword'");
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
    // img_head is bound last and gets no listener; the head row's click is handled through
    // lyt_head above.
    view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead'");
    target.mImgHead = finder.castView(view, R.id.img_head, "field 'mImgHead'");
  }

  /**
   * Clears all 25 view references held by the activity; the listeners set in bind stay on the
   * views and still capture the target, and any use of a field after this throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightImg = null;
    target.mLytHead = null;
    target.mTvUserName = null;
    target.mLytUserName = null;
    target.mTvNickName = null;
    target.mLytNickName = null;
    target.mTvSex = null;
    target.mLytSex = null;
    target.mTvBirthday = null;
    target.mLytBirthday = null;
    target.mTvStudy = null;
    target.mLytStudy = null;
    target.mTvWork = null;
    target.mLytWork = null;
    target.mTvFamily = null;
    target.mLytFamily = null;
    target.mTvTel = null;
    target.mLytTel = null;
    target.mTvSeven = null;
    target.mLytSeven = null;
    target.mLytPassword = null;
    target.mBtnLogout = null;
    target.mImgHead = null;
  }
}
