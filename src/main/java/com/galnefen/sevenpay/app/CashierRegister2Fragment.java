/*
 * Second step of a registration flow: it collects a person's name, ID number and a six-digit
 * payment password entered twice, then registers the account together with the verification code,
 * mobile number and login passwords passed in the fragment arguments. The submit button is enabled
 * only while all four inputs are filled. Pressing it runs local checks and shows a confirmation
 * dialog; confirming starts checkCertNo on a worker thread. That thread posts a RegisterRequest
 * and reports the outcome to handler through a Bundle; on success handler opens PayActivity and
 * closes the host activity.
 */
package com.galnefen.sevenpay.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csii.powerenter.PEEditText;
import com.csii.powerenter.PEEditTextAttrSet;
import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.bean.OrderInfo;
import com.galnefen.sevenpay.component.STCAlertDialog;
import com.galnefen.sevenpay.component.STCToast;
import com.galnefen.sevenpay.component.inerface.BackHandledFragment;
import com.galnefen.sevenpay.remotecall.HttpClientService;
import com.galnefen.sevenpay.remotecall.bean.RegisterRequest;
import com.galnefen.sevenpay.remotecall.bean.RegisterResponse;
import com.galnefen.sevenpay.utils.AppUtil;
import com.galnefen.sevenpay.utils.UitlCheck;
import com.galnefen.sevenpay.widget.Loading;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CashierRegister2Fragment extends BackHandledFragment implements
		OnClickListener,TextWatcher {

	private LinearLayout cashierRegister2Return;
	private EditText personName;
	private EditText idNumber;
	private PEEditText setPayPassword;
	private PEEditText setRepayPassword;
	/**
	 * These four values are read once from the arguments in onCreateView and forwarded unchanged
	 * into the request.
	 */
	private String verCode;
	private String mobile;
	private String setPwd;
	private String setAgPwd;
	/**
	 * These four values are snapshotted in onClick at submit time and later read by the
	 * checkCertNo thread, so edits made after submitting do not reach the request.
	 */
	private String perName;
	private String idNum;
	private String setpayPwd;
	private String setRepayPwd;
	private Button sytRegSubmit;
	private Context ctx;
	/**
	 * Created only when the confirmation is accepted, before the worker thread starts, which
	 * guarantees handler finds it non-null when it calls hide.
	 */
	private Loading loading = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shouyintai_register2,
				container, false);

		cashierRegister2Return = (LinearLayout) view
				.findViewById(R.id.cashier_register2_return);

		cashierRegister2Return.setOnClickListener(this);
		ctx = getActivity();
		personName = (EditText) view.findViewById(R.id.person_name);
		idNumber = (EditText) view.findViewById(R.id.id_num);
		setPayPassword = (PEEditText) view
				.findViewById(R.id.set_pay_pwd);
		setRepayPassword = (PEEditText) view
				.findViewById(R.id.set_repay_pwd);
		
		// The arguments Bundle must be present; handler later reads the OrderInfo keys from this
		// same Bundle.
		verCode = getArguments().getString("verCode");
		mobile = getArguments().getString("mobile");
		setPwd = getArguments().getString("setPwd");
		setAgPwd = getArguments().getString("setAgPwd");

		 //设置EditText最大能输入的字符数
		 personName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
		 // One watcher serves all four fields, so any edit re-evaluates whether submit is enabled.
		 personName.addTextChangedListener(this);
		 idNumber.addTextChangedListener(this);
		 setPayPassword.addTextChangedListener(this);
		 setRepayPassword.addTextChangedListener(this);
		 sytRegSubmit = (Button) view.findViewById(R.id.syt_reg_submit);
		 // The button starts disabled, and onTextChanged enables it once every field is filled.
		 sytRegSubmit.setEnabled(false);
		 sytRegSubmit.setOnClickListener(this);

		// Minimum and maximum length are both 6, so only exactly six characters count as valid;
		// clearWhenOpenKbd makes reopening the keyboard erase what was typed.
		PEEditTextAttrSet attr = new PEEditTextAttrSet();
		attr.name = "password1"; // 控件标记
		attr.clearWhenOpenKbd = true; // 打开键盘时是否清空已有内容
		attr.softkbdType = 1; // 键盘类型：0 自定义带小数点键盘，1
								// 系统键盘，2自定义不带小数点键盘，3金额数字键盘，4科学计算器（暂不支持），5系统全键盘，6中文输入软键盘（暂不支持），7符号软键盘
		attr.softkbdMode = 0; // 控件显示键盘模式：0 与系统一致;1 重定向输出模式，不显示内容;2掩码显示模式，如显示＊＊＊;3明文显示
		attr.kbdRandom = true; // 是否随机键位
		attr.kbdVibrator = true; // 是否支持按键震动
		attr.whenMaxCloseKbd = true;// 输入内容达到最大值时,是否关闭键盘,(为依赖关系,如果isclearAutoPopup=true时这里改参数不生效)
		attr.minLength = 6; // 控件输入内容最小值
		attr.maxLength = 6; // 控件输入内容最大值
		attr.encryptType = 0; // 加密方式 0 AES-KEY; 1 SM4-KEY; 2 SM4-FIX

		 setPayPassword.initialize(attr);		
		// This configuration matches the first one except for its name, so both fields encrypt and
		// hash their input the same way and getHash results can be compared.
		PEEditTextAttrSet attr2 = new PEEditTextAttrSet();
		attr2.name = "password2"; // 控件标记
		attr2.clearWhenOpenKbd = true; // 打开键盘时是否清空已有内容
		attr2.softkbdType = 1; // 键盘类型：0 自定义带小数点键盘，1
								// 系统键盘，2自定义不带小数点键盘，3金额数字键盘，4科学计算器（暂不支持），5系统全键盘，6中文输入软键盘（暂不支持），7符号软键盘
		attr2.softkbdMode = 0; // 控件显示键盘模式：0 与系统一致;1 重定向输出模式，不显示内容;2掩码显示模式，如显示＊＊＊;3明文显示
		attr2.kbdRandom = true; // 是否随机键位
		attr2.kbdVibrator = true; // 是否支持按键震动
		attr2.whenMaxCloseKbd = true;// 输入内容达到最大值时,是否关闭键盘,(为依赖关系,如果isclearAutoPopup=true时这里改参数不生效)
		attr2.minLength = 6; // 控件输入内容最小值
		attr2.maxLength = 6; // 控件输入内容最大值
		attr2.encryptType = 0; // 加密方式 0 AES-KEY; 1 SM4-KEY; 2 SM4-FIX

		 setRepayPassword.initialize(attr2);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cashier_register2_return) {
			getActivity().onBackPressed();
		} else if (v.getId() == R.id.syt_reg_submit) {
			// Both getValue calls receive the same millisecond timestamp string, so the two
			// encrypted values are produced under the same parameter.
			Date date = new Date();
			 Long msec = date.getTime();
			String timeStamp = Long.toString(msec);
			perName = personName.getText().toString().trim();
			idNum = idNumber.getText().toString().trim();
			setpayPwd = setPayPassword.getValue(timeStamp);
			setRepayPwd = setRepayPassword.getValue(timeStamp);
			
			// If either field's validity_check returns -2, the six-digit password dialog is shown
			// instead of continuing.
			if (setPayPassword.validity_check() != -2
					&& setRepayPassword.validity_check() != -2) {
				// getNetworkIsAvailable returns true when there is no active network, so true here
				// means offline.
				if(getNetworkIsAvailable()){
					STCToast.makeText(getActivity(), "网络无法连接", null);															
				}
				else{
					// IDCardValidate returns an empty string for an accepted number; any other
					// string is an error text, shown as-is in the else branch.
					if(UitlCheck.IDCardValidate(idNum).length()==0){													
					// A hash mismatch shows a dialog and returns before the confirmation dialog is
					// built.
					if (!setPayPassword.getHash().equals(setRepayPassword.getHash())) {
						new STCAlertDialog(ctx,"两次输入的密码必须一致", null);	
						return ;
					}
                     //信息确认弹框	
					  final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
					  // The dialog is shown before setContentView so the custom layout replaces
					  // the content the dialog sets up when shown, and the buttons are then found
					  // on that window.
					  alertDialog.show();
					  Window window = alertDialog.getWindow();;
					  window.setContentView(R.layout.confirm_personal_info);
					  window.setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					  window.setWindowAnimations(R.style.AnimBottom);
					  TextView exitOkButton = (TextView) window.findViewById(R.id.confirm_submit);
					  TextView exitCancleButton=(TextView) window.findViewById(R.id.cancel_submit);
					  exitOkButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.cancel();
							loading = new Loading(getActivity());
						    // The loading indicator is shown as non-cancelable until handler hides
						    // it.
						    loading.show("身份验证", false, null);
							// The network call runs off the UI thread; its result comes back only
							// through handler.
							new Thread(checkCertNo).start();
						}
					});
					  exitCancleButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							alertDialog.cancel();							
						}
					});
					//end确认弹框
					}else{
					     STCAlertDialog dialog = new STCAlertDialog(ctx,
					     UitlCheck.IDCardValidate(idNum), null);		
					}
				 }
			} else {
					new STCAlertDialog(ctx,"支付密码应为6位数", null);	
			}
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	Runnable checkCertNo = new Runnable() {
		@Override
		public void run() {
			try {
				boolean result = false;
				Message message = new Message();
				Bundle data = new Bundle();
				
				RegisterRequest checkCustCertNoRequest = new RegisterRequest();
				checkCustCertNoRequest.setCustName(perName); //姓名
				checkCustCertNoRequest.setCertifyType("00"); //00身份证
				checkCustCertNoRequest.setCertifyNo(idNum);  //身份证号码
				checkCustCertNoRequest.setTradePwd(setpayPwd);   //支付密码
				checkCustCertNoRequest.setReTradePwd(setRepayPwd);//确认支付密码
				checkCustCertNoRequest.setVerifyCode(verCode);//验证码
				checkCustCertNoRequest.setPassword(setPwd);//密码
				checkCustCertNoRequest.setRePassword(setAgPwd);//确认密码
				checkCustCertNoRequest.setAccount(mobile);//手机号码
				checkCustCertNoRequest.setIsAgree("1");//同意第三方协议
				checkCustCertNoRequest.setClientInfo(AppUtil.getInfo(ctx));
				checkCustCertNoRequest.setClientType("ANDROID");
				// The pattern yields a 17-digit timestamp down to milliseconds.
				checkCustCertNoRequest.setLoginTime(new SimpleDateFormat(
						"yyyyMMddHHmmssSSS").format(new Date()));

				HttpClientService webservice = new HttpClientService(ctx);
				RegisterResponse checkCustCertNoResponse = (RegisterResponse) webservice
						.post(checkCustCertNoRequest);

				// A null response is reported as noResponse with a generic busy message, the same
				// as an exception.
				if (checkCustCertNoResponse == null) {
					data.putBoolean("noResponse", true);
					data.putString("message", "后台繁忙，稍后重试哦");
				} else {
					// The return code is compared case-insensitively; only on success are custId
					// and the new token stored, before result becomes true.
					if ("SUCCESS"
							.equalsIgnoreCase(checkCustCertNoResponse
									.getReturnCode())) {
						// 保存可用的登录TOKEN
						AppUtil.savePreference(ctx, "custId",
								checkCustCertNoResponse.getCustId());
						AppUtil.savePreference(ctx, "loginToken",
								checkCustCertNoResponse.getNewToken());

						result = true;
					}

					// A non-success response still carries the server's message, with result left
					// false.
					data.putBoolean("result", result);
					// 异常提示信息
					data.putString("message",
							checkCustCertNoResponse.getReturnMessage());
				}
				message.setData(data);
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, including a failed cast of the response, still sends a message,
				// so handler always runs and hides the loading indicator.
				Message errMessage = new Message();
				Bundle errData = new Bundle();
				errData.putBoolean("noResponse", true);
				errData.putString("message", "后台繁忙，稍后重试哦");
				errMessage.setData(errData);
				handler.sendMessage(errMessage);
			}
		}
	};

	// 定义handler
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loading.hide();
			Bundle data = msg.getData();
			// Missing keys read as false, so a noResponse message also has rst false; noResponse
			// is checked first.
			boolean rst = data.getBoolean("result");
			String message = data.getString("message");

			if (data.getBoolean("noResponse")) {
				STCToast.makeText(getActivity(), message, null);
			} else if (rst) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),PayActivity.class);
				// Every OrderInfo key is copied from the arguments into the intent; keys absent
				// from the arguments are put as null.
				for (String key : OrderInfo.KEYS) {
					intent.putExtra(key, getArguments().getString(key));
				}
				getActivity().startActivity(intent);
				// Finishing the host activity means back from PayActivity does not return to this
				// form.
				getActivity().finish();
			} else {
				STCToast.makeText(getActivity(), "注册失败：" + message, null);
			}
		};
	};


	// 无可用网络时返回true
	public boolean getNetworkIsAvailable() {
		ConnectivityManager conManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only whether an active network exists is checked, not whether it is connected.
		NetworkInfo netInfo = conManager.getActiveNetworkInfo();
		if (netInfo == null) {
			return true;
		} else {
			return false;
		}
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean Sign1 = personName.length() > 0;
		boolean Sign2 = idNumber.length() > 0;
		// Length greater than 5 means at least six characters.
		boolean Sign3 = setPayPassword.length() > 5;
		boolean Sign4 = setRepayPassword.length() > 5;

		// Non-short-circuit & evaluates all four flags, with the same result as && here.
		if (Sign1 & Sign2 & Sign3 & Sign4) {
			sytRegSubmit.setEnabled(true);
		} else {
			sytRegSubmit.setEnabled(false);
		}

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void afterTextChanged(Editable s) {

	}
	
	@Override
	public void onDestroy()
	{
		// Both password fields are released before the superclass teardown.
		setPayPassword.onDestroy();
		setRepayPassword.onDestroy();
		super.onDestroy();
	}

	/**
	 * 不拦截物理返回键
	 */
	public boolean onBackPressed() {
		return false;
	}

}
