/*
 * First step of binding a third-party login to a phone number. The user enters a phone and the
 * presenter checks whether it is registered. startIfExit then opens either the sign-up-and-bind
 * screen or the password-bind screen, passing on type, openid and the phone. The activity is
 * registered on EventBus from initView until onDestroy and closes when a Member event arrives,
 * which a later step posts after a successful bind.
 */
package com.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.login.presenter.LoginBindPhonePresenter;
import com.activity.login.view.LoginBindPhoneView;
import com.base.mvp.MvpActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import tools.Utils;

/**
 * @desc 输入手机号验证
 */
public class LoginBindPhoneActivity extends MvpActivity<LoginBindPhonePresenter> implements LoginBindPhoneView {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.img_bind)
    ImageView mImgBind;
    @Bind(R.id.edit_tel)
    EditText mEditTel;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    private int type;
    private String openid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected void initView() {
        // Registered here and removed in onDestroy so that a Member event from a later step can
        // close this screen.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", -1);
        openid = getIntent().getStringExtra("openid");
        // finish does not stop initView, so the title and text listener below are still set up.
        if (type == -1 || openid == null) {
            finish();
        }
        mTitle.setText("绑定手机号");
        mEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit, so next is enabled only while the field holds a valid
                // mobile number.
                mBtnNext.setEnabled(Utils.isMobile(Utils.editTextToString(mEditTel)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread because of its name; any posted Member closes the
     * screen, whatever its content.
     */
    public void onEventMainThread(Member mMember) {
        finish();
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                String phoneStr = Utils.editTextToString(mEditTel);
                // Checked again on click, in case next was pressed while enabled for a number that
                // no longer passes.
                if (!Utils.isMobile(phoneStr)) {
                    toast("请输入正确的手机号");
                    return;
                }
                mPresenter.isUserExist(phoneStr);
                break;
        }
    }

    @Override
    public void startIfExit(int status, int existed, String UserAccount) {
        // Status 0 means the check succeeded and existed 0 means not registered; any other status
        // is shown as a network problem and opens nothing.
        if (status == 0) {
            if (existed == 0) {
                //未注册
                startActivity(new Intent(mContext, SignUpBindActivity.class)
                        .putExtra("type", type)
                        .putExtra("openid", openid)
                        .putExtra("UserAccount", UserAccount));
            } else {
                //已注册
                startActivity(new Intent(mContext, LoginBindDjActivity.class)
                        .putExtra("type", type)
                        .putExtra("openid", openid)
                        .putExtra("UserAccount", UserAccount));
            }
        } else {
            Utils.MyToast("网络不给力呀~");
        }
    }
}
