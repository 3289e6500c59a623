/*
 * Loads the options for family member count and saves the user's choice, both as POST requests
 * through MyHttp. Each request shows loading in mStart and hides it in mFinish. Every view call
 * checks getView() for null, since the view can detach while a request runs. getUserFamily parses
 * the reply into UserSexItem and builds a parallel list of each entry's record text.
 * updateUserFamily posts the account and count, then reports success to the view or shows a
 * message.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditFamilyView;
import com.base.mvp.BasePresent;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

public class AccountEditFamilyPresenter extends BasePresent<AccountEditFamilyView> {
    public void getUserFamily() {
        String mURL = "/GetUserFamilyMemberCountItem";

        MyParams params = new MyParams();
        MyHttp myHttp = new MyHttp(mURL, false, null, params);

        myHttp.doPost(new MyRequest<String>() {
            @Override
            public void mStart() {
                super.mStart();

                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void mSuccess(String mResult) {
                UserSexItem mUserSexItem = new JSONUtil<UserSexItem>().JsonStrToObject(mResult, UserSexItem.class);

                // Status 0 counts as success. An unparsable reply or a nonzero status is dropped
                // here without any message to the user.
                if (mUserSexItem == null || mUserSexItem.getStatus() != 0) {
                    return;
                }
                // An empty option list is also dropped, so the view's getSuccess never receives an
                // empty list.
                if (mUserSexItem.getDataList().size() == 0) {
                    return;
                }
                List<String> mList = new ArrayList<>();

                // The string at index i is the record text of data item i. For example, 3 items
                // give 3 strings, so a position picked in the string list maps back to the same
                // item in mUserSexItem.
                for (int i = 0; i < mUserSexItem.getDataList().size(); i++) {
                    mList.add(mUserSexItem.getDataList().get(i).getRecordText());
                }
                if (getView() != null) {
                    getView().getSuccess(mUserSexItem, mList);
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
     * 更新会员信息
     */
    public void updateUserFamily(int count, Member member) {

        String mURL = "/UpdateUserFamilyMemberCount";
        MyParams params = new MyParams();
        params.addBodyParameter("UserAccount", member.getUserAccount());
        // The count goes out as its decimal text, for example 4 becomes "4".
        params.addBodyParameter("UserFamilyMemberCount", count + "");
        MyHttp myHttp = new MyHttp(mURL, false, null, params);

        myHttp.doPost(new MyRequest<String>() {
            @Override
            public void mStart() {
                super.mStart();

                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);

                if (commonModel == null) {
                    Utils.MyToast("网络不给力呀~");
                    return;
                }
                // Only status 0 reaches updateSuccess; every other status gets the same network
                // message as a parse failure.
                if (commonModel.getStatus() == 0) {
                    if (getView() != null) {
                        getView().updateSuccess();
                    }
                } else {
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // Here the failure shows the message supplied by MyRequest, not the fixed text
                // that getUserFamily uses.
                Utils.MyToast(msg);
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
}
