/*
 * Drives the login screen's three server checks. Password login and SMS-code login both parse the
 * reply into a Member for the view's loginResult. The third-party check either hands type and
 * openid to gotoActivity for binding or logs in with a Member built field by field from the reply.
 * Each request shows loading on start and dismisses it on finish, and every view call is rechecked
 * since the view may detach meanwhile.
 */
package com.activity.login.presenter;

import com.activity.login.view.LoginView;
import com.base.mvp.BasePresent;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.user.Member;

import org.json.JSONObject;

import tools.Utils;

public class LoginPresenter extends BasePresent<LoginView> {

	/**
	 * 登录
	 */
	public void login(String username, String pwd) {
		String url = "/UserLogin?UserAccount=" + MyHttp.encode(username)
				+ "&UserPassword=" + MyHttp.encode(pwd);
		// No request is sent at all when no view is attached at call time.
		if (getView() != null) {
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

	/**
	 * 手机号登录
	 */
	public void loginByCode(String username, String pwd) {
		// The second argument is the SMS code and is sent as PhoneCode, not as a password.
		String url = "/UserLoginByCode?UserAccount=" + MyHttp.encode(username)
				+ "&PhoneCode=" + MyHttp.encode(pwd);
		if (getView() != null) {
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

	/**
	 * 第三方验证用户
	 */
	public void verifyUser(final String openid, final String screen_name, final int type) {
		// String.valueOf turns a null screen name into the text null before it is encoded.
		String url = "/GetUserThirdBind?Type=" + type + "&Value=" + openid + "&Text=" + MyHttp.encode(String.valueOf(screen_name));
		if (getView() != null) {
			new MyHttp(url).doGet(new MyRequest<String>() {

				@Override
				public void mStart() {
					super.mStart();
					if (getView() != null) {
						getView().showLoading();
					}
				}

				@Override
				public void mSuccess(String mResult) {
					// If parsing fails these -1 defaults survive, so status is nonzero and the
					// else branch shows the network toast.
					int status = -1;
					int bindState = -1;
					try {
						JSONObject json = new JSONObject(mResult);
						status = json.getInt("Status");
						bindState = json.getInt("BindState");
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (status == 0) {
						// BindState 0 hands type and openid to gotoActivity, and 1 builds a Member
						// and logs in directly; any other value with status 0 makes no view call
						// here.
						if (bindState == 0) {
							if (getView() != null)
								getView().gotoActivity(type, openid);
						} else if (bindState == 1) {
							JSONObject json;
							try {
								// The reply is parsed again for the member fields, and any missing
								// or mistyped field aborts the login and shows the network toast
								// instead.
								json = new JSONObject(mResult);
								int UserId = json.getInt("UserId");
								int StationId = json.getInt("StationId");
								String UserAccount = json.getString("UserAccount");
								String UserNickName = json.getString("UserNickName");
								String UserTelephone = json.getString("UserTelephone");
								String UserPhoto = json.getString("UserPhoto");
								String UserLevel = json.getString("UserLevel");
								int UserIntegral = json.getInt("UserIntegral");
								double UserMoney = json.getDouble("UserMoney");
								String UserPassword = json.getString("UserPassword");
								int UserCouponsCount = json.getInt("UserCouponsCount");

								// Arguments must follow the constructor's order, ending with
								// integral, money, password and coupon count.
								Member member = new Member(UserId, StationId, UserAccount, UserNickName,
										UserTelephone, UserPhoto, UserLevel, UserIntegral, UserMoney, UserPassword, UserCouponsCount);

								if (getView() != null) {
									getView().loginResult(member);
								}

							} catch (Exception e) {
								e.printStackTrace();
								if (getView() != null) {
									getView().toast("网络不给力呀~");
								}
							}
						}
					} else {
						if (getView() != null) {
							getView().toast("网络不给力呀~");
						}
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
}
