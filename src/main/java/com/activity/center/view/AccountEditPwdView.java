/*
 * View callback that receives a password change result together with the password string.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.user.ResultInfo;

public interface AccountEditPwdView extends BaseMvpView {
    void parseResult(ResultInfo result, String pwd);
}
