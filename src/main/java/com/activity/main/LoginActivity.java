/*
 * Runs the login screen: it takes an account and password, sends them to a remote login endpoint
 * with a GET request, and on a success status saves the returned member, posts it on the EventBus
 * and closes. Two text watchers keep the login button enabled only while both fields hold text,
 * and show each field's clear icon while that field is non-empty. The activity also subscribes to
 * UserInfo events; each one fills both fields and starts a login at once. Registering in init and
 * unregistering in onDestroy must stay paired.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.activity.center.SignUpActivity;
import com.privario.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.model.a1.Member;
import com.model.a1.UserInfo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import tools.MyHttp;
import tools.MyRequest;
import tools.Utils;

import view.dialog.DialogUtils;

/**
 * @Description: 登陆页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * The activity itself, set in onCreate and passed to the HTTP helper, the database helper and
     * dialogs.
     */
    private Context mContext;

    private EditText mEditUid, mEditPsw;
    private Button mBtnLogin;
    private ImageView mBtnClearUid, mBtnClearPsw;
    private ToggleButton mTgBtnShowPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before init, because initView looks up its views by id.
        setContentView(R.layout.login_aty);
        init();
    }

    private void init() {
        // Registration lets onEventMainThread receive UserInfo posts; onDestroy unregisters so the
        // bus stops calling a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        setOnListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted UserInfo. Setting the text fires the
     * watchers, which update the button and clear icons; login then runs without the empty-field
     * check of login().
     */
    public void onEventMainThread(UserInfo userInfo) {
        mEditUid.setText(userInfo.getUserName());
        mEditPsw.setText(userInfo.getPassword());

        login(userInfo.getUserName(), userInfo.getPassword());
    }

    private void initView() {

        // Shows the title bar's back button and routes its click to onClick.
        Button back = (Button) this.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        TextView title_name = (TextView) this.findViewById(R.id.title);
        title_name.setText(getString(R.string.login));

        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mEditUid = (EditText) findViewById(R.id.edit_uid);
        mEditPsw = (EditText) findViewById(R.id.edit_psw);
        mBtnClearUid = (ImageView) findViewById(R.id.img_login_clear_uid);
        mBtnClearPsw = (ImageView) findViewById(R.id.img_login_clear_psw);
        mTgBtnShowPsw = (ToggleButton) findViewById(R.id.tgbtn_show_psw);

    }

    private void setOnListener() {
        //当输入用户名时
        mEditUid.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each change re-checks both fields, so the button turns on only when both are
                // non-empty; for example, account "a" with an empty password leaves it disabled.
                if (mEditUid.getText().toString().length() > 0) {
                    mBtnClearUid.setVisibility(View.VISIBLE);

                    if (mEditPsw.getText().toString().length() > 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }

                } else {
                    mBtnLogin.setEnabled(false);
                    mBtnClearUid.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //当输入密码时
        mEditPsw.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Mirrors the account watcher, with the roles of the two fields swapped.
                if (mEditPsw.getText().toString().length() > 0) {
                    mBtnClearPsw.setVisibility(View.VISIBLE);

                    if (mEditUid.getText().toString().length() > 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                    mBtnClearPsw.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // All clicks go through onClick, which dispatches by view id.
        mBtnLogin.setOnClickListener(this);
        mBtnClearUid.setOnClickListener(this);
        mBtnClearPsw.setOnClickListener(this);
        mTgBtnShowPsw.setOnCheckedChangeListener(this);
        findViewById(R.id.tv_quick_sign_up).setOnClickListener(this);
        findViewById(R.id.tv_find_back_psw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back://返回
                onBackPressed();
                break;

            case R.id.img_login_clear_uid://清除用户名
                clearText(mEditUid);
                break;

            case R.id.img_login_clear_psw://清除密码
                clearText(mEditPsw);
                break;

            case R.id.btn_login://登录
                login();
                break;

            case R.id.tv_quick_sign_up://免费注册
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                break;
            case R.id.tv_find_back_psw://找回密码
                // Password recovery only shows a one-button dialog with a fixed message and makes
                // no request.
                new DialogUtils(mContext).showOneBtnNo("内测阶段暂不能进行找回密码");
                break;

            default:
                break;
        }
    }

    /**
     * Emptying the field fires its watcher, which hides the clear icon and disables the login
     * button.
     */
    private void clearText(EditText edit) {
        edit.setText("");
    }

    /**
     * Checks again that neither field is empty, and shows a toast instead of sending a request if
     * one is.
     */
    private void login() {
        String username = Utils.editTexttoString(mEditUid);
        final String pwd = Utils.editTexttoString(mEditPsw);

        if (!username.equals("") && !pwd.equals("")) {
            login(username, pwd);
        } else {
            Utils.MyToast("用户名或密码为空");
        }
    }

    /**
     * Account and password are each URI-encoded, so characters such as & or = cannot split the
     * query; for example "a&b" is sent as "a%26b".
     */
    private void login(String username, final String pwd) {
        String url = "http://203.0.113.10:1235/Mobile/V1.asmx/UserLogin?" + "UserAccount="
                + Uri.encode(username) + "&" + "UserPassword=" + Uri.encode(pwd) + "&key="
                + "YOUR_API_KEY";

        // The request runs through MyHttp; exactly one of mSuccess or mFailure handles the
        // outcome.
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {

            @Override
            public void mSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;

                JSONUtil<Member> JSONUtil = new JSONUtil<>();
                // A null parse result or any status other than 0 is reported as a wrong account or
                // password.
                Member member = JSONUtil.JsonStrToObject(json, Member.class);

                if (member != null && member.getStatus() == 0) {
                    // The entered password is set on the member before saving, so the stored
                    // record holds it.
                    member.setUserPassword(pwd);
                    try {
                        // The sign-in is reported to analytics before saving, so it is counted
                        // even if the save fails. A DbException shows a toast, and then the member
                        // is never posted and the screen stays open.
                        MobclickAgent.onProfileSignIn("" + member.getUserId());
                        DBUtil.saveMember(mContext, member);
                        sendMember(member);
                    } catch (DbException e) {
                        Utils.MyToast("保存信息失败！");
                        e.printStackTrace();
                    }
                } else {
                    new DialogUtils(mContext).showOneBtnNo("用户名或密码错误");
                }
            }

            @Override
            public void mFailure(HttpException e, String msg) {
                // Any transport failure shows the shared network-error message.
                Utils.MyToast(NetworkManager.NET_ERROR);

            }
        });
    }

    /**
     * Posts the member to subscribers and closes the login screen; a null member only shows a
     * failure toast.
     */
    private void sendMember(Member member) {
        if (member == null) {
            Utils.MyToast("登录失败！");
        } else {
            EventBus.getDefault().post(member);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Also hides the soft keyboard when the user leaves the screen.
        super.onBackPressed();
        Utils.closeInputKeyBoard(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            mEditPsw.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            mEditPsw.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }

    }
}
