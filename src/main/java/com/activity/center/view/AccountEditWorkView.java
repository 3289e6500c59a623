/*
 * View callbacks for editing occupation: the update response arrives as a CommonModel, and the
 * loaded occupation as a UserSexItem.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public interface AccountEditWorkView extends BaseMvpView {
    void UpdateUserOccupationSuccess(CommonModel commonModel);
    void setUserOccupationtem(UserSexItem occupationtem);
}
