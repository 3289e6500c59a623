/*
 * View callbacks for editing education: the update response arrives as a CommonModel, and the
 * loaded value as a UserSexItem.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.UserSexItem;
import com.model.common.CommonModel;

public interface AccountEditStudyView extends BaseMvpView {
    void updateUserEducationSuccess(CommonModel commonModel);
    void getUserEducationSuccess(UserSexItem userSexItem);
}
