/*
 * Binds every view field of LoginActivity from its inflated layout and routes each clickable view
 * to the activity's single onClick method. bind walks the views in a fixed sequence, and each view
 * follows the same steps: look up the id in the source, cast it to the field's type, store it on
 * the target, and for clickable ones attach a debouncing listener. unbind afterwards clears the
 * same set of fields. The id-to-field pairs here mirror the @Bind and @OnClick annotations
 * declared in LoginActivity, so adding or removing one there needs the matching change here.
 */
package com.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * T is bounded by LoginActivity so the binder can also serve a subclass; the fields it writes are
 * assigned directly and so cannot be private in the activity.
 */
public class LoginActivity$$ViewBinder<T extends com.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView/setOnClickListener pair must stay
    // directly after its own findRequiredView or it would act on the previous view.
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the source,
    // using the quoted description in the message, so a layout missing any of these ids fails the
    // whole bind at this point.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView casts to the declared type of mBack (Button); a view of another class in the layout
    // raises an error naming the field instead of a bare ClassCastException.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so a
    // second click on any of these views arriving before the first has been dispatched is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method forwards to the same onClick, which tells the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    // The title has no click handler, only a field, since the activity rewrites its text when the
    // login form changes.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_quick_sign_up, "field 'mTvQuickSignUp' and method 'onClick'");
    target.mTvQuickSignUp = finder.castView(view, R.id.tv_quick_sign_up, "field 'mTvQuickSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_uid, "field 'mEditUid'");
    target.mEditUid = finder.castView(view, R.id.edit_uid, "field 'mEditUid'");
    view = finder.findRequiredView(source, R.id.img_login_clear_uid, "field 'mImgLoginClearUid' and method 'onClick'");
    target.mImgLoginClearUid = finder.castView(view, R.id.img_login_clear_uid, "field 'mImgLoginClearUid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.img_login_clear_psw, "field 'mImgLoginClearPsw' and method 'onClick'");
    target.mImgLoginClearPsw = finder.castView(view, R.id.img_login_clear_psw, "field 'mImgLoginClearPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is attached to the toggle; the activity registers its own checked-change
    // listener on it instead.
    view = finder.findRequiredView(source, R.id.tgbtn_show_psw, "field 'mTgbtnShowPsw'");
    target.mTgbtnShowPsw = finder.castView(view, R.id.tgbtn_show_psw, "field 'mTgbtnShowPsw'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_back_psw, "field 'mTvFindBackPsw' and method 'onClick'");
    target.mTvFindBackPsw = finder.castView(view, R.id.tv_find_back_psw, "field 'mTvFindBackPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the second set of fields belongs to the phone-and-code form, parallel to the
    // account form bound above.
    view = finder.findRequiredView(source, R.id.edit_uid2, "field 'mEditUid2'");
    target.mEditUid2 = finder.castView(view, R.id.edit_uid2, "field 'mEditUid2'");
    view = finder.findRequiredView(source, R.id.img_login_clear_uid2, "field 'mImgLoginClearUid2' and method 'onClick'");
    target.mImgLoginClearUid2 = finder.castView(view, R.id.img_login_clear_uid2, "field 'mImgLoginClearUid2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd2, "field 'mEditPwd2'");
    target.mEditPwd2 = finder.castView(view, R.id.edit_pwd2, "field 'mEditPwd2'");
    view = finder.findRequiredView(source, R.id.img_login_clear_psw2, "field 'mImgLoginClearPsw2' and method 'onClick'");
    target.mImgLoginClearPsw2 = finder.castView(view, R.id.img_login_clear_psw2, "field 'mImgLoginClearPsw2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login2, "field 'mBtnLogin2' and method 'onClick'");
    target.mBtnLogin2 = finder.castView(view, R.id.btn_login2, "field 'mBtnLogin2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three social-login images all share the same onClick path; the activity picks the
    // platform from the id.
    view = finder.findRequiredView(source, R.id.img_qq, "field 'mImgQq' and method 'onClick'");
    target.mImgQq = finder.castView(view, R.id.img_qq, "field 'mImgQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wx, "field 'mImgWx' and method 'onClick'");
    target.mImgWx = finder.castView(view, R.id.img_wx, "field 'mImgWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sina, "field 'mImgSina' and method 'onClick'");
    target.mImgSina = finder.castView(view, R.id.img_sina, "field 'mImgSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_to_phone, "field 'mTvChangeToPhone' and method 'onClick'");
    target.mTvChangeToPhone = finder.castView(view, R.id.tv_change_to_phone, "field 'mTvChangeToPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_to_account, "field 'mTvChangeToAccount' and method 'onClick'");
    target.mTvChangeToAccount = finder.castView(view, R.id.tv_change_to_account, "field 'mTvChangeToAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers are bound only as fields so the activity can swap the visibility of the two
    // login forms.
    view = finder.findRequiredView(source, R.id.topLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.topLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.lyt_login_by_account, "field 'mLytLoginByAccount'");
    target.mLytLoginByAccount = finder.castView(view, R.id.lyt_login_by_account, "field 'mLytLoginByAccount'");
    view = finder.findRequiredView(source, R.id.tv_problem, "field 'mTvProblem' and method 'onClick'");
    target.mTvProblem = finder.castView(view, R.id.tv_problem, "field 'mTvProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_login_by_phone, "field 'mLytLoginByPhone'");
    target.mLytLoginByPhone = finder.castView(view, R.id.lyt_login_by_phone, "field 'mLytLoginByPhone'");
  }

  /**
   * unbind only nulls the field references; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTvQuickSignUp = null;
    target.mEditUid = null;
    target.mImgLoginClearUid = null;
    target.mEditPwd = null;
    target.mImgLoginClearPsw = null;
    target.mTgbtnShowPsw = null;
    target.mBtnLogin = null;
    target.mTvFindBackPsw = null;
    target.mEditUid2 = null;
    target.mImgLoginClearUid2 = null;
    target.mBtnGetCode = null;
    target.mEditPwd2 = null;
    target.mImgLoginClearPsw2 = null;
    target.mBtnLogin2 = null;
    target.mImgQq = null;
    target.mImgWx = null;
    target.mImgSina = null;
    target.mTvChangeToPhone = null;
    target.mTvChangeToAccount = null;
    target.mTopLayout = null;
    target.mLytLoginByAccount = null;
    target.mTvProblem = null;
    target.mLytLoginByPhone = null;
  }
}
