/*
 * View contract for binding: it receives the member parsed from the bind reply.
 */
package com.activity.login.view;

import com.base.mvp.BaseMvpView;
import com.model.user.Member;

public interface LoginBindDjView extends BaseMvpView {

	void loginResult(Member member);

}
