/*
 * Completes sign-up for a third-party account by binding it to a phone number. The phone number
 * comes fixed from the launching intent. signUp sends the account, password and SMS code together
 * with the intent's type and openid. A valid member reply is saved, posted on the event bus and
 * followed by the bind-success screen.
 */
package com.activity.login;

import android.content.Intent;

import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.lidroid.xutils.exception.DbException;
import com.model.user.Member;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import tools.Utils;

public class SignUpBindActivity extends SignUpBaseActivity {

	/**
	 * Set from the intent in signUp and read again in sendMember, so signUp must run before
	 * sendMember.
	 */
	private String openid;
	private int type;

	@Override
	protected void initView() {
		super.initView();
		String phone = getIntent().getStringExtra("UserAccount");
		editPhone.setText(phone);
		editPhone.setEnabled(false);  // 不可修改手机号
	}

	@Override
	protected String getTitleStr() {
		return "绑定手机号";
	}

	@Override
	protected void signUp(String UserAccount, String UserPassword, String PhoneCode) {
		// A missing extra gives -1 for type, and a missing openid is concatenated into the URL as
		// the text null.
		type = getIntent().getIntExtra("type", -1);
		openid = getIntent().getStringExtra("openid");
		String url = "/UserThirdRegister?Type=" + type + "&Value=" + openid
				+ "&UserAccount=" + MyHttp.encode(UserAccount)
				+ "&UserPassword=" + MyHttp.encode(UserPassword)
				+ "&PhoneCode=" + MyHttp.encode(PhoneCode);
		new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
			@Override
			public void mSuccess(String mResult) {
				Member member = (Member) new JSONUtil().JsonStrToObject(mResult, Member.class);
				loginResult(member);
			}

			@Override
			public void mFailure(Exception e, String msg) {
				Utils.MyToast("网络不给力呀~");
			}
		});
	}

	private void loginResult(Member member) {
		// A null member means the reply did not yield a Member, and a nonzero status shows the
		// server's own message instead.
		if (member == null) {
			toast("绑定失败!");
			return;
		} else if (member.getStatus() != 0) {
			toast(member.getMessage());
			return;
		} else if (member.getUserId() == 0) {
			toast("绑定失败!");
		} else {
			// These steps run in order, and a DbException from any of them skips the rest, so the
			// success screen is not opened.
			try {
				MobclickAgent.onProfileSignIn(member.getUserId() + "");  // 友盟统计所用
				DBUtil.saveMember(mContext, member);
				LoginHelper.deleteMember(mContext);
				sendMember(member);
				LoginHelper.upLoadClientId(mContext);
			} catch (DbException e) {
				Utils.MyToast("保存信息失败！");
				e.printStackTrace();
			}
		}
	}

	private void sendMember(Member member) {
		if (member != null) {
			EventBus.getDefault().post(member);
			startActivity(new Intent(mContext, LoginBindSuccessActivity.class)
					.putExtra("type", type)
					.putExtra("openid", openid));
			finish();
		}
	}


}
