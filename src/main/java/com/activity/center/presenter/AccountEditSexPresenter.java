/*
 * Loads the sex options and saves the chosen value through apiStores calls registered with
 * addSubscription. Each ApiCallback gets the view, and each success hands the model straight to
 * the view. Any failure shows the same network message.
 */
package com.activity.center.presenter;

import com.activity.center.view.AccountEditSexView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public class AccountEditSexPresenter extends BasePresent<AccountEditSexView> {

    public void getUserSexItem() {
        addSubscription(apiStores.getUserSexItem(), new ApiCallback<UserSexItem>(getView()) {
            @Override
            public void mSuccess(UserSexItem model) {
                getView().setUserSexItem(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }

    public void updateUserSex(String UserAccount, int UserSex) {
        addSubscription(apiStores.updateUserSex(UserAccount, UserSex), new ApiCallback<CommonModel>(getView()) {
            @Override
            public void mSuccess(CommonModel model) {
                // The status is not checked here; the view receives the whole model and must
                // inspect it.
                getView().updateUserSexSuccess(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }
}
