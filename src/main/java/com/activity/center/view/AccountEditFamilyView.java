/*
 * View callbacks for editing family details: loaded data arrives with a hasChild list, and updates
 * are confirmed.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.UserSexItem;

import java.util.List;

public interface AccountEditFamilyView extends BaseMvpView {
    void getSuccess(UserSexItem item,List<String> hasChild);
    void updateSuccess();
}
