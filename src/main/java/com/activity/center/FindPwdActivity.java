/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then sets a new
 * password twice and submits. SMSHelper sends the code and drives the get-code button through
 * smsSetEnabled and smsText during its countdown. A text watcher enables that button only for a
 * valid mobile number when no countdown is running. checkInfo validates the fields in order and
 * only then calls resetPassword on the presenter, whose success callback resetSuccess closes the
 * screen.
 */
package com.activity.center;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.center.presenter.FindPwdPresenter;
import com.activity.center.view.FindPwdView;
import com.base.mvp.MvpActivity;
import com.base.sms.SMSHelper;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

/**
 * 找回密码
 */

public class FindPwdActivity extends MvpActivity<FindPwdPresenter> implements View.OnClickListener, FindPwdView, SMSHelper.ISMSBack {

    private Button btnGetCode;
    private EditText editPhone;
    private SMSHelper mSMSHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("找回密码");
        findViewById(R.id.back).setOnClickListener(this);
        btnGetCode = (Button) findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(this);
        findViewById(R.id.btn_sign_up).setOnClickListener(this);
        editPhone = (EditText) findViewById(R.id.edit_ph);
        // The helper receives this activity as its ISMSBack, so its button updates arrive through
        // smsSetEnabled and smsText.
        mSMSHelper = new SMSHelper(mContext, this);
        initListener();
    }

    /**
     * 设置 是否可点击
     *
     * @param enabled 可点击
     */
    @Override
    public void smsSetEnabled(boolean enabled) {
        btnGetCode.setEnabled(enabled);
    }

    /**
     * 设置 文字
     *
     * @param text 文字
     */
    @Override
    public void smsText(String text) {
        btnGetCode.setText(text);
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                sendCode(Utils.editTextToString(editPhone));
                break;
            case R.id.btn_sign_up:
                checkInfo();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * 监听手机号码
     */
    private void initListener() {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while the helper counts down, so typing cannot re-enable the button
                // before the countdown ends.
                if (!mSMSHelper.isCountDown) {
                    btnGetCode.setEnabled(Utils.isMobile(s.toString()));
                }
            }
        });
    }

    /**
     * 获取 验证码
     */
    private String getEditCode() {
        // The code and password fields are looked up on each call rather than kept as fields.
        EditText editCode = (EditText) findViewById(R.id.edit_code);
        return editCode.getText().toString();
    }

    /**
     * 获取密码
     */
    private String getEditPsw() {
        EditText editPsw = (EditText) findViewById(R.id.edit_pwd);
        return editPsw.getText().toString();
    }

    /**
     * 获取确认密码
     */
    private String getEditPswVal() {
        EditText editPsw = (EditText) findViewById(R.id.edit_psw_val);
        return editPsw.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown to the SMS helper; the null check covers a destroy before initView has
        // created it.
        if (mSMSHelper != null) {
            mSMSHelper.onDestroy();
        }
    }


    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     */
    @Override
    public void sendCode(String phone) {
        mSMSHelper.sendCode(phone, "01");
    }

    /**
     * 设置密码
     */
    private void checkInfo() {
        String phoneStr = Utils.editTextToString(editPhone);
        String pwdStr = getEditPsw();
        String codeStr = getEditCode();

        // Checks stop at the first failure with one toast: phone, then non-empty code, then
        // password rule, then match. Example: a 5-character password such as "abc12" fails the
        // length test before the confirmation is compared.
        if (!Utils.isMobile(phoneStr)) {
            toast("请输入正确的手机号");
        } else if ("".equals(codeStr)) {
            toast("请输入验证码");
        } else {
            // Length must be 6 to 16 inclusive and also pass Utils.isPwd; the code itself is only
            // checked for being non-empty.
            if (pwdStr.length() < 6 || pwdStr.length() > 16 || !Utils.isPwd(pwdStr)) {
                toast("密码为6到16位，字母与数字组合");
            } else {
                if (!pwdStr.equals(getEditPswVal())) {
                    toast("两次输入的密码不一致");
                } else {
                    mPresenter.resetPassword(phoneStr, codeStr, pwdStr);
                }
            }
        }
    }

    @Override
    public void resetSuccess() {
        finish();
    }
}
