/*
 * View contract that receives the registration check's status, existence flag and phone.
 */
package com.activity.login.view;

import com.base.mvp.BaseMvpView;

public interface LoginBindPhoneView extends BaseMvpView {

	/**
	 * 判断是否被注册了
	 */
	void startIfExit(int status, int exist, String telephone);

}
