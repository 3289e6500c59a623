/*
 * Asks the server whether a phone number is already registered and passes the status and existence
 * flags, with the number, to the view, which decides what happens next. Loading is shown while the
 * request runs, and network failure is reported through the view.
 */
package com.activity.login.presenter;

import com.activity.login.view.LoginBindPhoneView;
import com.base.mvp.BasePresent;
import com.http.MyHttp;
import com.http.MyRequest;

import org.json.JSONObject;

public class LoginBindPhonePresenter extends BasePresent<LoginBindPhoneView> {

	/**
	 * 判断手机号是否被注册
	 */
	public void isUserExist(final String UserAccount) {
		final String url = "/IsUserExist" + "?UserAccount=" + MyHttp.encode(UserAccount);
		new MyHttp(url, false, null).doGet(new MyRequest<String>() {

			@Override
			public void mStart() {
				super.mStart();
				if (getView() != null) {
					getView().showLoading();
				}
			}

			@Override
			public void mSuccess(String mResult) {
				// Both values stay -1 if parsing fails; for example, a reply without Existed sets
				// Status, then getInt throws, and the view gets that Status with Existed -1.
				int Status = -1;
				int Existed = -1;
				try {
					JSONObject json = new JSONObject(mResult);
					Status = json.getInt("Status");
					Existed = json.getInt("Existed");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (getView() != null) {
					getView().startIfExit(Status, Existed, UserAccount);
				}
			}

			@Override
			public void mFailure(Exception e, String msg) {
				if (getView() != null) {
					getView().toast("网络不给力呀~");
				}
			}

			@Override
			public void mFinish() {
				super.mFinish();
				if (getView() != null) {
					getView().dismissLoading();
				}
			}
		});
	}
}
