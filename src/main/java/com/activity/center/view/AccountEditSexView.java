/*
 * View callbacks for editing sex: one receives the update response, the other the loaded
 * UserSexItem.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public interface AccountEditSexView extends BaseMvpView {
    void updateUserSexSuccess(CommonModel commonModel);
    void setUserSexItem(UserSexItem sexItem);
}
