/*
 * Saves a new nickname for the member's account with a POST through MyHttp. It shows loading
 * around the request and reports either success or a network message to the view. getView() is
 * called without a null check, so the view must stay attached until the request finishes.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditView;
import com.base.mvp.BasePresent;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.model.common.CommonModel;
import com.model.user.Member;

public class AccountEditPresenter extends BasePresent<AccountEditView> {

    public void updateMemberInfo(String UserNickName, Member member) {
        MyParams params = new MyParams();
        params.addBodyParameter("UserAccount", member.getUserAccount());
        params.addBodyParameter("UserNickName", UserNickName);

        String mURL = "/UpdateUserNickName";
        MyHttp myHttp = new MyHttp(mURL, false, null, params);

        myHttp.doPost(new MyRequest<String>() {
            @Override
            public void mStart() {
                super.mStart();
                getView().showLoading();
            }

            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);

                if (commonModel == null) {
                    getView().toast("网络不给力呀~");
                    return;
                }
                // Status 0 means the change was saved. Any other status, like an unparsable reply,
                // gets the same message.
                if (commonModel.getStatus() == 0) {
                    getView().editSuccess();
                } else {
                    getView().toast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                getView().toast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                getView().dismissLoading();
            }
        });
    }

}
