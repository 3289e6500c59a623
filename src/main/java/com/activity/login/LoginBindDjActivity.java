/*
 * Finishes binding a third-party login to a phone number that is already registered: the user
 * enters the password for the prefilled, locked phone, and the presenter is asked to bind the type
 * and openid to that account. The presenter answers through loginResult. On success it stores the
 * member, posts it on EventBus, opens the success screen with the same type and openid, and
 * closes. Back closes the screen and the forgot link opens password recovery.
 */
package com.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.FindPwdActivity;
import com.activity.login.presenter.LoginBindDjPresenter;
import com.activity.login.view.LoginBindDjView;
import com.base.mvp.MvpActivity;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.model.user.Member;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import tools.Utils;
import tools.uncommon.EditTextChangeHelper;

/**
 * @desc 已注册手机号输入密码完成绑定
 */
public class LoginBindDjActivity extends MvpActivity<LoginBindDjPresenter> implements LoginBindDjView {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.edit_account)
    EditText mEditAccount;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_forget)
    TextView mTvForget;

    /**
     * Third-party login kind and its openid, both read from the launching intent; -1 or null means
     * they were not passed.
     */
    private int type;
    private String openid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_dj;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", -1);
        openid = getIntent().getStringExtra("openid");
        String phone = getIntent().getStringExtra("UserAccount");
        // finish only schedules closing, so the rest of initView still runs and sets up the views.
        if (type == -1 || openid == null) {
            finish();
        }
        mTitle.setText("绑定样例商城");
        new EditTextChangeHelper(mBtnNext, mEditAccount, mEditPwd);
        mEditAccount.setText(phone);
        // The phone comes from the previous step and is locked, so the binding uses the number
        // that step already checked.
        mEditAccount.setEnabled(false);
    }


    @OnClick({R.id.back, R.id.btn_next, R.id.tv_forget})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                String UserAccount = Utils.editTextToString(mEditAccount);
                String UserPassword = Utils.editTextToString(mEditPwd);
                // An empty account or password does nothing; a non-mobile account shows a toast
                // instead of calling the presenter.
                if (Utils.isNulls(UserAccount, UserPassword)) {
                    return;
                }
                if (Utils.isMobile(UserAccount)) {
                    mPresenter.userThirdBind(type, openid, UserAccount, UserPassword);
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.tv_forget:
                intent = new Intent(mContext, FindPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loginResult(Member mMember) {
        // The bind counts as failed if the member is null, its status is non-zero (the server
        // message is shown then), or its user id is 0.
        if (null == mMember) {
            toast("绑定失败!");
        } else if (mMember.getStatus() != 0) {
            toast(mMember.getMessage());
        } else if (mMember.getUserId() == 0) {
            toast("绑定失败!");
        } else {
            try {
                MobclickAgent.onProfileSignIn("" + mMember.getUserId());
                // If any step here throws DbException, the later steps are skipped and only the
                // save-failure toast appears, so the success screen does not open.
                DBUtil.saveMember(mContext, mMember);
                LoginHelper.deleteMember(mContext);
                sendMember(mMember);
                LoginHelper.upLoadClientId(mContext);

            } catch (DbException e) {
                toast("保存信息失败！");
                e.printStackTrace();
            }

        }
    }

    private void sendMember(Member mMember) {
        // Posting the member lets screens registered on EventBus, such as the phone-entry step,
        // close themselves before the success screen opens.
        if (mMember != null) {
            EventBus.getDefault().post(mMember);
            startActivity(new Intent(mContext, LoginBindSuccessActivity.class)
                    .putExtra("type", type)
                    .putExtra("openid", openid));
            finish();
        }
    }

}
