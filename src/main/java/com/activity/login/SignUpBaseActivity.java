/*
 * Shared sign-up form. initView finds the views in the common layout, sends their clicks to this
 * activity's onClick, and creates an SMSHelper. The helper calls back through smsSetEnabled and
 * smsText to drive the get-code button while its countdown runs. Outside a countdown, the button
 * follows whether the phone field is valid. Sign up runs checkInfo, which checks the fields in a
 * fixed order and toasts the first problem. Only if all checks pass does it hand phone, password
 * and code to the subclass's signUp. Subclasses also supply the title.
 */
package com.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.web.WebActivity;
import com.base.BaseActivity;
import com.base.sms.SMSHelper;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

/**
 * 注册页公用部分
 */
public abstract class SignUpBaseActivity extends BaseActivity implements View.OnClickListener, SMSHelper.ISMSBack {

    /**
     * Protected so that subclasses can read the phone field.
     */
    protected EditText editPhone;
    private Button btnGetCode;
    private SMSHelper mSMSHelper;

    protected abstract String getTitleStr();

    /**
     * Called only after checkInfo has validated every field, with the phone and password already
     * checked.
     */
    protected abstract void signUp(String UserAccount, String UserPassword, String PhoneCode);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initView() {
        TextView title = ((TextView) findViewById(R.id.title));
        title.setText(getTitleStr());
        title.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        //获取验证码
        btnGetCode = (Button) findViewById(R.id.btn_get_code);
        btnGetCode.setOnClickListener(this);
        findViewById(R.id.btn_sign_up).setOnClickListener(this);
        TextView tvUserPact = (TextView) findViewById(R.id.tv_user_pact);
        editPhone = (EditText) findViewById(R.id.edit_ph);
        tvUserPact.setOnClickListener(this);
        // btnGetCode is assigned above, and the helper's callbacks write to that button.
        mSMSHelper = new SMSHelper(mContext, this);

        initListener();
    }

    @Override
    public void smsSetEnabled(boolean enabled) {
        btnGetCode.setEnabled(enabled);
    }

    @Override
    public void smsText(String txt) {
        btnGetCode.setText(txt);
    }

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
                // While a countdown runs the helper owns the button state, so phone edits must not
                // re-enable it early.
                if (mSMSHelper.isCountDown)
                    return;
                btnGetCode.setEnabled(Utils.isMobile(s.toString()));
            }
        });


    }

    /**
     * These getters look the view up again on each call instead of keeping a field.
     */
    private String getEditCode() {
        return ((EditText) findViewById(R.id.edit_code)).getText().toString();
    }

    private String getEditPsw() {
        return ((EditText) findViewById(R.id.edit_pwd)).getText().toString();
    }

    private String getEditPswVal() {
        return ((EditText) findViewById(R.id.edit_psw_val)).getText().toString();
    }

    private CheckBox getBtnCheck() {
        return (CheckBox) findViewById(R.id.btn_check);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the helper is only created in initView.
        if (mSMSHelper != null) {
            mSMSHelper.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_get_code:
                mSMSHelper.sendCode(Utils.editTextToString(editPhone), "00");
                break;
            case R.id.btn_sign_up:
                checkInfo();
                break;
            case R.id.tv_user_pact:
                Intent starter = new Intent(mContext, WebActivity.class);
                starter.putExtra("url", "http://shop.example/api/v1/upload/common/RegisteProtocol.html");
                starter.putExtra("title", "用户注册协议");
                mContext.startActivity(starter);
                break;
        }
    }

    /**
     * Fields are checked in order: phone, code present, password length and form, matching repeat,
     * agreement ticked. For example, "abc12" has 5 characters and gets the length message before
     * isPwd matters. The repeat must equal the password exactly.
     */
    private void checkInfo() {
        String phoneStr = Utils.editTextToString(editPhone);
        String pwdStr = getEditPsw();
        if (!Utils.isMobile(phoneStr)) {
            toast("请输入正确的手机号");
        } else if ("".equals(getEditCode())) {
            toast("请输入验证码");
        } else if (pwdStr.length() < 6 || pwdStr.length() > 16 || !Utils.isPwd(pwdStr)) {
            toast("密码为6到16位，字母与数字组合");
        } else if (!pwdStr.equals(getEditPswVal())) {
            toast("两次输入的密码不一致");
        } else if (!getBtnCheck().isChecked()) {
            toast("请阅读并同意注册协议");
        } else {
            // The code is read from its field again here; this is the same text that was checked
            // as non-empty above.
            signUp(phoneStr, pwdStr, getEditCode());
        }

    }

}
