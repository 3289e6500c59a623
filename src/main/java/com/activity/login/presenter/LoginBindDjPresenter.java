/*
 * Binds a third-party identity, given by type and openid, to an existing account checked by
 * account and password. The JSON reply is parsed into a Member and handed to the view's
 * loginResult. Loading is shown in mStart and dismissed in mFinish. Every view call is rechecked
 * because the view may detach before the request returns.
 */
package com.activity.login.presenter;

import com.activity.login.view.LoginBindDjView;
import com.base.mvp.BasePresent;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.user.Member;

import tools.Utils;

public class LoginBindDjPresenter extends BasePresent<LoginBindDjView> {

	/**
	 * 绑定第三方
	 */
	public void userThirdBind(int type, String openid, String UserAccount, String UserPassword) {
		String url = "/UserThirdBind?Type=" + type + "&Value=" + openid
		 + "&UserAccount=" + MyHttp.encode(UserAccount)
		 + "&UserPassword=" + MyHttp.encode(UserPassword);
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
				Member member = (Member) new JSONUtil().JsonStrToObject(mResult, Member.class);
				if (getView() != null) {
					getView().loginResult(member);
				}
			}

			@Override
			public void mFailure(Exception e, String msg) {
				// This toast goes through Utils rather than the view, so it needs no view check.
				Utils.MyToast("网络不给力呀~");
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
