/*
 * View contract for login: it receives logged-in members or third-party binding requests.
 */
package com.activity.login.view;

import com.base.mvp.BaseMvpView;
import com.model.user.Member;

public interface LoginView extends BaseMvpView {

	void loginResult(Member member);

	void gotoActivity(int type, String openid);

}
