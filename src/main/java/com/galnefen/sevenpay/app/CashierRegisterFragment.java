/*
 * Drives the first step of quick registration in the cashier flow: the user enters a phone number,
 * an SMS code and a password twice, and the screen validates them and moves on. Tapping the verify
 * button starts a 60-second countdown and a background thread that asks the server for a code.
 * Tapping next checks the fields locally and starts a second thread that posts them to the server.
 * Both threads report back only by posting Messages to the shared handler, which updates the UI
 * and on success hands all entered values and order data to CashierRegister2Fragment.
 * onTextChanged formats the phone field as 3-4-4 digits and toggles both buttons.
 */
package com.galnefen.sevenpay.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.component.STCAlertDialog;
import com.galnefen.sevenpay.component.STCRegFailDialog;
import com.galnefen.sevenpay.component.STCToast;
import com.galnefen.sevenpay.component.inerface.BackHandledFragment;
import com.galnefen.sevenpay.remotecall.HttpClientService;
import com.galnefen.sevenpay.remotecall.ResponseCode;
import com.galnefen.sevenpay.remotecall.bean.GetVerifyCodeRequest;
import com.galnefen.sevenpay.remotecall.bean.GetVerifyCodeResponse;
import com.galnefen.sevenpay.remotecall.bean.RegisterVerifyRequest;
import com.galnefen.sevenpay.remotecall.bean.RegisterVerifyResponse;
import com.galnefen.sevenpay.utils.UitlCheck;
import com.galnefen.sevenpay.widget.Loading;

/**
 * 快捷注册 Fragment
 */
public class CashierRegisterFragment extends BackHandledFragment implements View.OnClickListener, TextWatcher {

	private Context ctx;
	private Button verifyBtn;
	private Button nextSteprRegister;
	private LinearLayout cashierRegisterReturn; // 返回
	private TextView userProtocolLink; // 用户协议
	private EditText sytRegPhone; //用户注册手机号
	private EditText verifyCode; //验证码
	private EditText sytSetPwd; //设置密码
	private EditText sytSetAgainPwd; //确认密码
	private CheckBox checkBox; // 是否同意用户协议
	
	/**
	 * Stays null until the verify button is first tapped with a valid number, so code that cancels
	 * it must either check for null or run only after that tap.
	 */
	private TimeCount time; // 倒计时
	private String isAgree = "1";			// 是否同意用户协议，默认已同意
	public final String TAG = "CashierRegisterFragment";
	/**
	 * 1 while the countdown is ticking and 0 otherwise; onTextChanged reads it so that typing
	 * cannot re-enable the verify button mid-countdown.
	 */
	public int flag = 0;
	
	// 手机号码 验证码 密码
	private String mobile;
	private String verCode;
	private String setPwd;
	private String setAgPwd;
	
	private final int NETWORK_EXCEPTION = 404;	// 网络连接异常
	// 请求验证码
	private final int SEND_VER_NORE = 100;		//网络出错
	private final int SEND_VER_SUCC = 101;		//验证码发送成功
	private final int SEND_VER_FAIL = 102;		//验证码发送失败
	// 注册
	private final int REG_SUCC = 201;			//注册成功
	private final int REG_FAIL = 202;			//注册失败
	
	private Loading loading =null;
	
	private String orderInfo = null; // 订单信息
	private String orderId = null; // 订单号
	private String merchant = null; // 商家！
	private String prodName = null; // 商品名
	private String orderAmount = null; // 订单金额
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shouyintai_register, container, false);
		// getArguments() must be non-null here, as every value below is read from it without a
		// check.
		ctx = getActivity();
		
		// 获取商家订单信息
		orderInfo = getArguments().getString("orderInfo");
		
		// These order values are never shown on this screen; they are only carried forward, to
		// CashierRegister2Fragment on success or to CashierActivity when the number is already
		// registered.
		merchant = getArguments().getString("merchant");
		prodName = getArguments().getString("prodName");
		orderAmount = getArguments().getString("orderAmount");
		orderId = getArguments().getString("orderId");
		
		// 初始化控件
		cashierRegisterReturn = (LinearLayout) view.findViewById(R.id.cashier_register_return);
		cashierRegisterReturn.setOnClickListener(this);
		userProtocolLink = (TextView) view.findViewById(R.id.user_protocol_link);
		userProtocolLink.setOnClickListener(this);
		
		sytRegPhone = (EditText) view.findViewById(R.id.syt_reg_phone);
		verifyCode = (EditText) view.findViewById(R.id.verify_code);
		sytSetPwd = (EditText) view.findViewById(R.id.syt_set_pwd);
		sytSetAgainPwd = (EditText) view.findViewById(R.id.syt_set_again_pwd);
		checkBox = (CheckBox) view.findViewById(R.id.check_box);
		
		sytRegPhone.addTextChangedListener(this);
		verifyCode.addTextChangedListener(this);
		sytSetPwd.addTextChangedListener(this);
		sytSetAgainPwd.addTextChangedListener(this);
		checkBox.setOnCheckedChangeListener(checkBoxListener);
		
		verifyBtn = (Button) view.findViewById(R.id.syt_verify_btn);
		nextSteprRegister = (Button) view.findViewById(R.id.next_step_register);
		// Both buttons start disabled; onTextChanged and the checkbox listener are the only places
		// that enable them.
		nextSteprRegister.setEnabled(false);
		verifyBtn.setEnabled(false);
		verifyBtn.setOnClickListener(this);
		nextSteprRegister.setOnClickListener(this);
		
		return view;
	}


	/**
	 * Checking the box enables next at once without looking at the fields; the next edit runs
	 * onTextChanged, which disables it again unless every field is filled.
	 */
	CompoundButton.OnCheckedChangeListener  checkBoxListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				nextSteprRegister.setEnabled(true);
			} else {
				nextSteprRegister.setEnabled(false);
			}
			
		}
	};
	
	@Override
	public void onClick(View view) {
		
		if (view.getId() == R.id.syt_verify_btn) { // 获取验证码
			verifyCode.requestFocus();
			// The formatter inserts spaces into the field, so they are stripped before validation
			// and before the number is sent.
			mobile = sytRegPhone.getText().toString().replaceAll(" ", "");
			if (!UitlCheck.isMobile(mobile)) {
				new STCAlertDialog(ctx, "请输入正确的手机号码", null);
			}else {
				// 60000 ms total with a 1000 ms tick, so the button label counts down roughly one
				// second at a time for a minute.
				time = new TimeCount(60000, 1000); // 倒计时
				time.start();
				new Thread(getVerifyCode).start();
			}
			
		} else if (view.getId() == R.id.next_step_register) { // 下一步
			verCode = verifyCode.getText().toString();
			mobile = sytRegPhone.getText().toString().replaceAll(" ", "");
			setPwd = sytSetPwd.getText().toString().trim();
			setAgPwd = sytSetAgainPwd.getText().toString().trim();
			// This local flag shadows the countdown field and is true when no network is active,
			// since getNetworkIsAvailable returns netInfo == null.
			boolean flag = getNetworkIsAvailable();
			if (flag) {
				STCToast.makeText(getActivity(), "网络无法连接", null);
			}else if (!UitlCheck.isMobile(mobile)) {
				new STCAlertDialog(ctx, "请校验手机号码格式", null);
			}else if ((setPwd.length()< 6) || setPwd.length() > 20) {
				new STCAlertDialog(ctx, "密码应该在6-20位字符之间", null);
			}else if (!UitlCheck.isCode(setPwd)) {
				new STCAlertDialog(ctx, "密码包含字母、数字、字符，至少两种组合", null);
			}else if (!setPwd.equals(setAgPwd)) {
				new STCAlertDialog(ctx, "两次输入的密码必须一致", null);
			}else {
				// The dialog is hidden by the handler, which hides it on every message it
				// receives, success or failure.
				loading = new Loading(getActivity());
				loading.show("验证中", false, null);
				new Thread(network).start();
			}
		} else if (view.getId() == R.id.cashier_register_return) { // 返回
			getActivity().onBackPressed();
		} else if (view.getId() == R.id.user_protocol_link) { // 用户协议
			UserProtocolFragment userPro = new UserProtocolFragment();
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Added to the back stack so that pressing back returns to this registration form.
			ft.replace(R.id.id_content_d, userPro);
			ft.addToBackStack(null);
			ft.commit();
		}
		
	}
	
	public boolean getNetworkIsAvailable(){
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager conManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取networkInfo对象 
		NetworkInfo netInfo = conManager.getActiveNetworkInfo();
		// 没有可用网络时返回 true
		return netInfo == null;
	}
	  
	/**
	 * 验证注册接口
	 */
	Runnable network =new Runnable() {
		
		@Override
		public void run() {
			// Runs off the UI thread, reading the field values captured in onClick just before the
			// thread started.
			try {
				Message msg = new Message();
				RegisterVerifyRequest registerRequest = new RegisterVerifyRequest();
				registerRequest.setAccount(mobile);
				registerRequest.setVerifyCode(verCode);
				registerRequest.setPassword(setPwd);
				registerRequest.setRePassword(setAgPwd);
				registerRequest.setIsAgree(isAgree);
				
				HttpClientService httpClientService = new HttpClientService(ctx);
				RegisterVerifyResponse regResponse = (RegisterVerifyResponse) httpClientService.post(registerRequest);
				if (regResponse == null) {
					msg.obj = "后台繁忙，稍后重试";
					msg.what = SEND_VER_NORE;
					Log.e(TAG, "SERVER IS DOWN");
				} else {
					// The return code is compared case-insensitively with the SUCCESS constant's
					// name; any other code, including null, counts as a failure.
					if (ResponseCode.SUCCESS.name().equalsIgnoreCase(regResponse.getReturnCode())) {
						msg.what = REG_SUCC;
					} else {
						msg.what = REG_FAIL;
					}
					
					// Server text is passed on for both outcomes, so the handler can show it or
					// match it against a known message.
					msg.obj = regResponse.getReturnMessage();
				}
				handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception in building or sending the request is reported like a null
				// response.
				handler.sendMessage(handler.obtainMessage(SEND_VER_NORE, "后台繁忙，稍后重试"));
			}
		}
	};
	
	/**
	 * 获取验证码
	 */
	Runnable getVerifyCode = new Runnable() {
		
		@Override
		public void run() {
			
			try {
				Message msg = new Message();
				Bundle data = new Bundle();
				GetVerifyCodeRequest registerRequest = new GetVerifyCodeRequest();
				registerRequest.setMsgId("web.act.reg");
				registerRequest.setMobile(mobile);
				registerRequest.setUsage("register");
				
				HttpClientService httpClientService = new HttpClientService(ctx);
				// Same request pattern as registration, but asks for a code with usage "register".
				GetVerifyCodeResponse regResponse = (GetVerifyCodeResponse) httpClientService.post(registerRequest);
				if (regResponse == null) {
					msg.obj = "后台繁忙，稍后重试";
					msg.what = SEND_VER_NORE;
					Log.e(TAG, "SERVER IS DOWN");
				} else {
					if (ResponseCode.SUCCESS.name().equalsIgnoreCase(regResponse.getReturnCode())) {
						msg.what = SEND_VER_SUCC;
					} else {
						msg.what = SEND_VER_FAIL;
					}
					
					msg.obj = regResponse.getReturnMessage();
				}
				msg.setData(data);
				handler.sendMessage(msg);
			} catch (Exception e) {
				// On an exception no message is posted, so the countdown started in onClick keeps
				// running to its normal end.
				e.printStackTrace();
			}
		}
	};
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);
				if (loading!=null) {
					loading.hide();
				}
				// Every sender puts a String in obj, except SEND_VER_SUCC and REG_SUCC, which may
				// carry the server message and do not use it.
				String message = (String) msg.obj;
				switch (msg.what) {
				
					case SEND_VER_NORE: // 网络出错
						STCToast.makeText(getActivity(), message, null);
						break;
					case SEND_VER_SUCC: // 验证码发送成功
						STCToast.makeText(getActivity(), "验证码已发送到您的手机", null);
						break;
					case SEND_VER_FAIL: // 验证码发送失败
						// cancel() stops the timer without calling onFinish, so onFinish is called
						// by hand to restore the button label and reset flag to 0.
						time.cancel();
						time.onFinish();
						STCToast.makeText(getActivity(), message, null);
						break;
						
					case REG_FAIL: // 注册失败
						Log.e(TAG, "注册失败：" + message);
						
						// Only this exact server text opens the dialog that switches to
						// CashierActivity; any other failure text is just toasted.
						if (message.equals("该手机号已被注册！")) {
							new STCRegFailDialog(ctx, "该手机号已被注册！", null, new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									// Passes the order data plus the entered mobile to
									// CashierActivity and finishes the current activity, so back
									// does not return here.
									Intent intent = new Intent();
									intent.putExtra("orderInfo", orderInfo);
									intent.putExtra("orderId", orderId);
									intent.putExtra("merchant", merchant);
									intent.putExtra("prodName", prodName);
									intent.putExtra("orderAmount", orderAmount);
									intent.putExtra("mobile", mobile);
									intent.setClass(getActivity(), CashierActivity.class);
									getActivity().startActivity(intent);
									getActivity().finish();
								}
							});
						} else {
							STCToast.makeText(getActivity(), message, null);
						}
						break;
						
					case REG_SUCC: // 注册成功
						if (time != null) { // no countdown when the code was typed without tapping the verify button
							time.cancel();
							time.onFinish();
						}
						STCToast.makeText(getActivity(), "验证成功，下一步！", null);
						
						CashierRegister2Fragment cashierRegister2Fragment = new CashierRegister2Fragment();
						// The values are read again from the views on the UI thread rather than
						// reused from the worker's copy.
						verCode = verifyCode.getText().toString();
						mobile = sytRegPhone.getText().toString().replaceAll(" ", "");
						setPwd = sytSetPwd.getText().toString().trim();
						setAgPwd = sytSetAgainPwd.getText().toString().trim();
						// 传递数据
						Bundle bundleTrans = new Bundle();
						bundleTrans.putString("verCode", verCode);
						bundleTrans.putString("mobile", mobile);
						bundleTrans.putString("setPwd", setPwd);
						bundleTrans.putString("setAgPwd", setAgPwd);
						bundleTrans.putString("orderInfo", orderInfo);
						bundleTrans.putString("orderId", orderId);
						bundleTrans.putString("merchant", merchant);
						bundleTrans.putString("prodName", prodName);
						bundleTrans.putString("orderAmount", orderAmount);
						cashierRegister2Fragment.setArguments(bundleTrans);
						
						// Registration continues in CashierRegister2Fragment in the same
						// container, and back returns to this form.
						FragmentManager fm = getFragmentManager();
						FragmentTransaction ft = fm.beginTransaction();
						ft.replace(R.id.id_content_d, cashierRegister2Fragment);
						ft.addToBackStack(null);
						ft.commit();
						break;
						
					case NETWORK_EXCEPTION:// 网络错误
						STCToast.makeText(getActivity(), "网络无法连接", null);
						break;
						
					default :
						break;
				}
				
			}
		
	};
	
	/**
	 * Drives the verify button label; onTick keeps the button disabled and sets flag, and onFinish
	 * restores the button.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			verifyBtn.setText("获取验证码");
			verifyBtn.setEnabled(true);
			flag = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			verifyBtn.setEnabled(false);
			// For example 42000 ms remaining shows "42秒".
			verifyBtn.setText(millisUntilFinished / 1000 + "秒");
			flag = 1;
		}
	}
	

	@Override
	public boolean onBackPressed() {
		return false;
	}


	@Override
	public void afterTextChanged(Editable arg0) {
		
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Digits only: an 11-digit number gives length 11, so phoneEntered is true.
		final String phone = sytRegPhone.getText().toString().replaceAll(" ", "");
		boolean phoneEntered = phone.length() > 10;
		
		boolean codeEntered = verifyCode.length() > 0;
		boolean pwdEntered = sytSetPwd.length() > 0;
		boolean pwdAgainEntered = sytSetAgainPwd.length() > 0;

		// Checks the raw field length: a full 11-digit number shown as "138 1234 5678" is 13
		// characters, so only a complete formatted number enables the verify button, and not while
		// the countdown runs.
		if ((sytRegPhone.length() == 13) && (flag == 1)) {
			verifyBtn.setEnabled(false);
		} else if (sytRegPhone.length() == 13) {
			verifyBtn.setEnabled(true);
		} else {
			verifyBtn.setEnabled(false);
		}
		
		// Next needs every field non-empty and the box checked; password length and match are only
		// checked on tap.
		if (phoneEntered & codeEntered & pwdEntered & pwdAgainEntered & checkBox.isChecked() ) {
			nextSteprRegister.setEnabled(true);
		}else {
			nextSteprRegister.setEnabled(false);
		}
		
		// Formats only while the phone field has focus, since this listener is shared by all four
		// fields.
		if(sytRegPhone.hasFocus() && s != null) {
			if(s.length() != 0) {  // 按 3-4-4 格式插入空格
				final StringBuilder sb = new StringBuilder();
				for(int i=0;i<s.length();i++) {
					// Positions 3 and 8 are kept even when they hold a space; every other space is
					// dropped, which also removes stray spaces typed by the user.
					if(i == 3 || i==8 || s.charAt(i) != ' ') {
						sb.append(s.charAt(i));
						// When the builder reaches 4 or 9 characters and the last one is a digit,
						// a space is inserted before it; typing "1381" becomes "138 1".
						if((sb.length()==4 || sb.length()==9) && sb.charAt(sb.length()-1) != ' ') {
							sb.insert(sb.length()-1, ' ') ;
						}
					}
				}
				
				// If the text is already formatted nothing is changed, which ends the cycle
				// started by setText re-triggering this listener.
				if(!sb.toString().equals(s.toString())) {
					int index = start+1;
					// Typing "1" after "138": start is 3, sb.charAt(3) is a space and before is 0,
					// so the cursor moves from 4 to 5, after the new digit; a deletion next to a
					// space moves it back instead.
					if(sb.charAt(start) == ' ') {
						if(before == 0) {
							index++;
						}else {
							index--;
						}
					}else {
						if(before == 1) {
							index--;
						}
					}
					// setText calls onTextChanged again, which finds the text already formatted
					// and returns without another change.
					sytRegPhone.setText(sb.toString());
					sytRegPhone.setSelection(index);
				}
			}
		}
		
	}

}
