/*
 * View callbacks for password recovery; FindPwdPresenter calls resetSuccess only after a Status 0
 * reply.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;

public interface FindPwdView extends BaseMvpView {
    void sendCode(String code);
    void resetSuccess();
}
