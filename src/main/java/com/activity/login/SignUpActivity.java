/*
 * Registers a new account. The shared sign-up form validates the input and calls signUp, which
 * sends account, code and password as URL-encoded query parameters in a GET through MyHttp. On
 * status 0 it toasts, posts a UserInfo with the account and password on EventBus and closes. Any
 * other status shows the server message in a dialog, and a request failure shows a network toast.
 */
package com.activity.login;

import com.http.MyHttp;
import com.http.MyRequest;
import com.model.user.UserInfo;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tools.Utils;

import view.dialog.DialogUtils;

/**
 * @description: 注册
 */
public class SignUpActivity extends SignUpBaseActivity {

    @Override
    protected String getTitleStr() {
        return "注册";
    }

    @Override
    protected void signUp(final String UserAccount, final String UserPassword, String PhoneCode) {
        String url = "/UserRegister?UserAccount=" + encodeParam(UserAccount) + "&PhoneCode=" + encodeParam(PhoneCode) + "&UserPassword=" + encodeParam(UserPassword);
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {

            @Override
            public void mSuccess(String mResult) {
                // If parsing fails before Status is read, Status stays 1 and the reply counts as a
                // failure; Message stays empty unless it was read.
                int Status = 1;
                String Message = "";
                try {
                    JSONObject jsonObject = new JSONObject(mResult);
                    Status = jsonObject.getInt("Status");
                    Message = jsonObject.getString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Status == 0) {
                    SignUpActivity.this.toast("注册成功");
                    EventBus.getDefault().post(new UserInfo(UserAccount, UserPassword));
                    SignUpActivity.this.finish();
                } else {
                    new DialogUtils(mContext).showOneBtnNo(Message);
                }

            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    /**
     * Encodes one query value in UTF-8, for example "a b&c" becomes "a+b%26c", so that spaces and
     * ampersands cannot break the query. Every Java platform supports UTF-8, so the checked
     * exception is rethrown unchecked and callers need no try.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
