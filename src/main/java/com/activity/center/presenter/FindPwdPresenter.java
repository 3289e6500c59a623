/*
 * Sends a password reset request through apiStores and reports the outcome to a FindPwdView. A
 * failed call only toasts a generic "network is poor" message.
 */
package com.activity.center.presenter;

import com.activity.center.view.FindPwdView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.common.CommonModel;

public class FindPwdPresenter extends BasePresent<FindPwdView> {


    public void resetPassword(final  String UserAccount,String PhoneCode,final String UserPassword){
        addSubscription(apiStores.resetPassword(UserAccount,PhoneCode,UserPassword), new ApiCallback<CommonModel>(getView()) {
            @Override
            public void mSuccess(CommonModel model) {
                // Only Status 0 counts as success. It shows a toast asking the user to log in
                // again, then calls resetSuccess. Any other status toasts the server's Message
                // instead.
                if (model.Status==0){
                    getView().toast("您已成功设置密码，请重新登录。");
                        getView().resetSuccess();
                }else {
                    getView().toast(model.Message);
                }
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });

    }
}
