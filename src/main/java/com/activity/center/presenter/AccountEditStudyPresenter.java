/*
 * Loads the education options and saves the chosen value through apiStores calls registered with
 * addSubscription. Each success passes the model to the view unchanged, and each failure shows one
 * fixed network message.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditStudyView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public class AccountEditStudyPresenter extends BasePresent<AccountEditStudyView> {
    public void getUserEducationItem() {
        addSubscription(apiStores.getUserEducationItem(), new ApiCallback<UserSexItem>(getView()) {
            @Override
            public void mSuccess(UserSexItem model) {
                getView().getUserEducationSuccess(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }

    /**
     * The int named UserSex is what is sent as the education value.
     */
    public void updateUserEducation(String userAccount, int UserSex) {
        addSubscription(apiStores.updateUserEducation(userAccount, UserSex), new ApiCallback<CommonModel>(getView()) {
            @Override
            public void mSuccess(CommonModel model) {
                // No status check happens here; updateUserEducationSuccess gets the raw model.
                getView().updateUserEducationSuccess(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }
}
