/*
 * Loads the occupation options and saves the chosen value through apiStores calls registered with
 * addSubscription. Each success hands the model to the view unchanged, and each failure shows one
 * fixed network message.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditWorkView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public class AccountEditWorkPresenter extends BasePresent<AccountEditWorkView> {
    public void getUserOccupationtem() {
        addSubscription(apiStores.getUserOccupationtem(), new ApiCallback<UserSexItem>(getView()) {
            @Override
            public void mSuccess(UserSexItem model) {
                getView().setUserOccupationtem(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }

    /**
     * The int named UserSex is what is sent as the occupation value.
     */
    public void UpdateUserOccupation(String UserAccount, int UserSex) {
        addSubscription(apiStores.updateUserOccupation(UserAccount, UserSex), new ApiCallback<CommonModel>(getView()) {
            @Override
            public void mSuccess(CommonModel model) {
                // The view receives the model without a status check.
                getView().UpdateUserOccupationSuccess(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }
}
