/*
 * Login step of a cashier flow. The fragment shows the order passed in its arguments and enables
 * the login button only when both fields hold text. It also reformats the account field as a
 * spaced phone number while the user types. A valid click starts the network Runnable on a new
 * thread, which posts its outcome to handler. On success, handler opens PayActivity with the order
 * data and finishes the host activity; otherwise it shows a toast. The register button swaps in
 * CashierRegisterFragment with the same order data.
 */
package com.galnefen.sevenpay.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.common.App;
import com.galnefen.sevenpay.component.STCAlertDialog;
import com.galnefen.sevenpay.component.STCToast;
import com.galnefen.sevenpay.component.inerface.BackHandledFragment;
import com.galnefen.sevenpay.remotecall.HttpClientService;
import com.galnefen.sevenpay.remotecall.bean.LoginRequest;
import com.galnefen.sevenpay.remotecall.bean.LoginResponse;
import com.galnefen.sevenpay.utils.AppUtil;
import com.galnefen.sevenpay.utils.UitlCheck;
import com.galnefen.sevenpay.widget.Loading;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cashier login screen. It reads "mobile", "orderInfo", "merchant", "prodName", "orderAmount" and
 * "orderId" from its arguments, so the arguments must be set.
 */
@SuppressLint("ResourceAsColor")
public class CashierLoginFragment extends BackHandledFragment implements 
  View.OnClickListener, TextWatcher {

	private LinearLayout cashierLoginReturn;
	private TextView orderInfoMessage;
	private TextView sellerInfoMessage;
	private TextView amountInfoMessage;
	private EditText accountName; // 账户名（或手机号）编辑框
	private EditText accountPwd; // 密码编辑框
	private String accName; // String类型手机号
	private String accPwd; // String类型密码
	private Button linkRegBtn; // 注册链接按钮
	private Button cashierLoginBtn; // 登录按钮

	private String orderInfo = null;
	private String orderId = null;  // 个人订单ID
	private String merchant = null; // 商家名称
	private String prodName = null; // 商品名称
	private String orderAmount = null;  // 订单金额
	
	private Loading loading =null;       //显示进度
	private String mobile; // mobile手机号
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// App.mContext is pointed at the hosting activity each time this fragment is created.
		App.mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mobile = getArguments().getString("mobile");
		Log.e("LoginActivity-mobile-onCreate=", ""+mobile);
		View view = inflater.inflate(R.layout.shouyintai_login, container, false);
		cashierLoginReturn = (LinearLayout) view.findViewById(R.id.cashier_login_return);
		linkRegBtn =  (Button) view.findViewById(R.id.shouyintai_reg_btn);
		cashierLoginReturn.setOnClickListener(this);
		linkRegBtn.setOnClickListener(this);

		//用户订单订购信息、商家信息、金额
		orderInfoMessage =(TextView) view.findViewById(R.id.order_info_message);
		sellerInfoMessage =(TextView) view.findViewById(R.id.seller_info_message);
		amountInfoMessage =(TextView) view.findViewById(R.id.amount_info_message);
		accountName = (EditText) view.findViewById(R.id.account_name);
		// The prefilled number is set before the text listeners are attached at the end of this
		// method, so it neither triggers formatting nor enables the login button.
		if(mobile != null){
			accountName.setText(mobile);
			Log.e("accountName.getText().toString()=", ""+accountName.getText().toString().replaceAll(" ", ""));
		}
		accountPwd = (EditText) view.findViewById(R.id.account_password);
		cashierLoginBtn = (Button) view.findViewById(R.id.shouyintai_login_btn);
		
		orderInfo = getArguments().getString("orderInfo");
		merchant = getArguments().getString("merchant");
		prodName = getArguments().getString("prodName");
		orderAmount = getArguments().getString("orderAmount");
		orderId = getArguments().getString("orderId");
		orderInfoMessage.setText(prodName);
		sellerInfoMessage.setText(merchant);
		// String concatenation turns a missing orderAmount into the text "null" followed by the
		// suffix.
		amountInfoMessage.setText(orderAmount + "元");
		
		accName = accountName.getText().toString().replaceAll(" ", "");
		accPwd = accountPwd.getText().toString();
		
		// The button stays disabled until onTextChanged sees text in both fields.
		cashierLoginBtn.setEnabled(false);
		
		cashierLoginBtn.setOnClickListener(this);  //登录收银台按钮
		
		accountName.addTextChangedListener(this);
		accountPwd.addTextChangedListener(this);
		
		return view;
	}

	@Override
	public void onClick(View arg0) {
		// The fields are reread on every click, and spaces are removed so that a formatted entry
		// such as "123 4567 8901" is checked as 11 digits.
		accName = accountName.getText().toString().replaceAll(" ", "");
		accPwd = accountPwd.getText().toString();
		if(arg0.getId() == R.id.cashier_login_return) {
			getActivity().finish();
		} else if (arg0.getId() == R.id.shouyintai_login_btn) {
			// Checks run in order (network, phone format, length 6 to 20, password composition);
			// the first failure shows its message and stops. getNetworkIsAvailable returns true
			// when there is no network.
			if (getNetworkIsAvailable()) {
				STCToast.makeText(getActivity(), "网络无法连接", null);
			} else if (!UitlCheck.isMobile(accName)) {
				new STCAlertDialog(getActivity(), "请输入正确的手机号码", null);
			} else if (accPwd.length() < 6 || accPwd.length() > 20) {
				new STCAlertDialog(getActivity(), "密码应该在6-20位字符之间", null);
			} else if (!UitlCheck.isCode(accPwd)) {
				new STCAlertDialog(getActivity(), "密码包含字母、数字、字符，至少两种组合", null);
			} else {
				// The dialog is created before the thread starts, so loading is non-null when
				// handler later hides it.
				loading = new Loading(getActivity());
				loading.show("登录中，请稍后..", false, null);
				new Thread(network).start();    //调用登录接口
			}
		} else if (arg0.getId() == R.id.shouyintai_reg_btn) {
			// The register fragment receives the order data but not mobile; it is added to the
			// back stack, so pressing Back in it returns here.
			Bundle bundleTrans = new Bundle();
			CashierRegisterFragment register = new CashierRegisterFragment ();
			bundleTrans.putString("orderInfo", orderInfo);
			bundleTrans.putString("merchant", merchant);
			bundleTrans.putString("prodName", prodName);
			bundleTrans.putString("orderAmount", orderAmount);
			bundleTrans.putString("orderId", orderId);
			register.setArguments(bundleTrans);
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.id_content_d ,register);
			ft.addToBackStack(null);
			ft.commit();
		}
	}

	/**
	 * Returns true when there is no active network connection.
	 */
	public boolean getNetworkIsAvailable() {
		ConnectivityManager conManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conManager.getActiveNetworkInfo();
		return info == null;
	}



	@SuppressLint("SimpleDateFormat")
	// 发送登录请求
	Runnable network = new Runnable() {
		public void run() {
			try {
				// Any exception in this block, including one from the request, is reported through
				// the same busy-server message as a null response.
				Context ctx = getActivity().getApplicationContext();
				boolean result = false;
				accName = accountName.getText().toString()
						.replaceAll(" ", "");
				accPwd = accountPwd.getText().toString();
				Message msg = new Message();
				Bundle data = new Bundle();
				LoginRequest request = new LoginRequest();
				request.setAccount(accName);
				request.setPassword(accPwd);
				request.setMac(AppUtil.getIMEI(ctx));
				request.setClientType("ANDROID");
				request.setClientInfo(AppUtil.getInfo(ctx));
				// A 17-digit timestamp with milliseconds, taken in the device's default time zone.
				request.setLoginTime(new SimpleDateFormat(
						"yyyyMMddHHmmssSSS").format(new Date()));
				LoginResponse loginResponse = (LoginResponse) new HttpClientService(
						ctx).post(request);
				if (loginResponse == null) {
					data.putBoolean("noResponse", true);
					data.putString("message", "后台繁忙，稍后重试");
					Log.e("CashierLoginFragment.class",
							"SERVER IS DOWN");
				} else {
					// Login counts as successful only when the return code equals "SUCCESS",
					// ignoring case; otherwise the server's own message is shown.
					if ("SUCCESS".equalsIgnoreCase(loginResponse
							.getReturnCode())) {
						result = true;
					}
					data.putBoolean("result", result);
					data.putString("message",
							loginResponse.getReturnMessage());
				}
				msg.setData(data);
				handler.sendMessage(msg);

			} catch (Exception e) {
				e.printStackTrace();
				Message errMsg = new Message();
				Bundle errData = new Bundle();
				errData.putBoolean("noResponse", true);
				errData.putString("message", "后台繁忙，稍后重试");
				errMsg.setData(errData);
				handler.sendMessage(errMsg);
			}
		}
	};
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			loading.hide();
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			// getBoolean returns false for a missing key, so a no-response message reads result as
			// false and a normal reply reads noResponse as false.
			boolean rst = bundle.getBoolean("result");
			boolean noResponse = bundle.getBoolean("noResponse");
			String message = bundle.getString("message");
			if (noResponse) {
				STCToast.makeText(getActivity(), message, null);
			} else if (rst) {
				Intent intent = new Intent();
				intent.putExtra("orderInfo", orderInfo);
				intent.putExtra("orderId", orderId);
				intent.putExtra("merchant", merchant);
				intent.putExtra("prodName", prodName);
				intent.putExtra("orderAmount", orderAmount);
				intent.setClass(getActivity(), PayActivity.class);
				startActivity(intent);
				getActivity().finish();
			} else {
				STCToast.makeText(getActivity(), message, null);
			}
		}
	};
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Recomputed on every edit of either field, so clearing either one disables the button
		// again.
		Boolean hasAccount = false;
		Boolean hasPwd = false;
		if (accountName.getText().length() > 0) {
			hasAccount = true;
		} else {
			hasAccount = false;
		}
		if (accountPwd.getText().length() > 0) {
			hasPwd = true;
		} else {
			hasPwd = false;
		}
		 if (hasAccount & hasPwd) {
				cashierLoginBtn.setEnabled(true);
			} else {
				cashierLoginBtn.setEnabled(false);
		}
		   // 手机号按 3-4-4 分组显示空格
		   if (accountName.hasFocus() && s != null && s.length() != 0) {

		    // Rebuilds the text keeping a space only at index 3 or 8, and inserts a space whenever
		    // the builder reaches length 4 or 9 without one. Example: typing the fourth digit
		    // gives s = "1234"; at i = 3 the builder becomes "1234", length 4, so a space goes
		    // before the last digit and the result is "123 4".
		    StringBuilder sb = new StringBuilder();
		    for (int i = 0; i < s.length(); i++) {
		     if (i == 3 || i == 8 || s.charAt(i) != ' ') {
		      sb.append(s.charAt(i));
		      if ((sb.length() == 4 || sb.length() == 9)
		        && sb.charAt(sb.length() - 1) != ' ') {
		       sb.insert(sb.length() - 1, ' ');
		      }
		     }
		    }
		    // The text is rewritten only when it differs. setText calls onTextChanged again, and
		    // on that pass the rebuilt string equals s, which ends the loop.
		    if (!sb.toString().equals(s.toString())) {
		     // Moves the cursor past an added space. In the "1234" example, start is 3 and before
		     // is 0, so index becomes 4; sb.charAt(3) is a space, so index rises to 5, right after
		     // the typed digit.
		     int index = start + 1;
		     if (sb.charAt(start) == ' ') {
		      if (before == 0) {
		       index++;
		      } else {
		       index--;
		      }
		     } else {
		      if (before == 1) {
		       index--;
		      }
		     }
		     accountName.setText(sb.toString());
		     accountName.setSelection(index);
		    }
		   }
		  }
	
		  @Override
		  public void afterTextChanged(Editable arg0) {
		 
		  }
	
	@Override
	public boolean onBackPressed() {
		// Closes the whole host activity and returns true so the back press counts as handled.
		getActivity().finish();
		return true;
	}

}
