/*
 * Changes the member's password with a GET request. The query carries the user id plus the old and
 * new passwords, each URL-encoded first. The reply is parsed into ResultInfo and handed, along
 * with newPwd, to the view, which judges the outcome itself. Loading is shown and hidden around
 * the request, with a null check on the view each time.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditPwdView;
import com.base.mvp.BasePresent;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.user.Member;
import com.model.user.ResultInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import tools.Utils;

public class AccountEditPwdPresenter extends BasePresent<AccountEditPwdView> {
    /**
     * 修改密码
     */
    public void checkOldPwd(Member member, String oldPwd, final String newPwd) {
        // Encoding keeps reserved characters from breaking the query. For example, a password "a
        // b&c" is sent as "a+b%26c", so its & does not start a new parameter.
        String mURL = "/UpdateUserPassword?UserId=" + member.getUserId() + "&UserPasswordOld=" + encodeQueryValue(oldPwd) + "&UserPasswordNew=" + encodeQueryValue(newPwd);
        MyHttp myHttp = new MyHttp(mURL, false, null);

        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mStart() {
                super.mStart();

                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void mSuccess(String mResult) {
                // The parsed result is passed on without a null or status check, so parseResult
                // has to handle both.
                ResultInfo resultInfo = new JSONUtil<ResultInfo>().JsonStrToObject(mResult, ResultInfo.class);

                if (getView() != null) {
                    getView().parseResult(resultInfo, newPwd);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();

                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * A null value becomes an empty parameter instead of the text "null".
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
