/*
 * Finishes a payment-account registration: the earlier registration details arrive as fragment
 * arguments, and the user picks a security question from a string-array spinner and types an
 * answer. Tapping next step runs the network runnable on a new thread, which posts a
 * RegisterRequest and sends the outcome back through the handler as a Bundle. On success the
 * handler opens PayActivity, carrying over the order extras, and finishes the host activity. On
 * failure or no response it shows a toast. The next-step button is enabled only while the answer
 * field has text, and it is disabled while a request is running.
 */
package com.galnefen.sevenpay.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.bean.OrderInfo;
import com.galnefen.sevenpay.component.STCToast;
import com.galnefen.sevenpay.remotecall.HttpClientService;
import com.galnefen.sevenpay.remotecall.bean.RegisterRequest;
import com.galnefen.sevenpay.remotecall.bean.RegisterResponse;
import com.galnefen.sevenpay.utils.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付注册后  选择设置安全问题
 * 
 * 输入安全问题答案完成注册
 *
 */
public class CashierSafetyProgramFragment extends Fragment implements View.OnClickListener,TextWatcher{
	public final String TAG = "CashierRegisterFragment";
	private Button cashierRegisterReturn;
	private Context ctx;
	private String setpayPwd; // 支付密码
	private String setRepayPwd; // 重复支付密码
	private String perName; // 姓名
	private String idNum; // 身份证号码
	private String mobile; // 手机号码
	private String setPwd; // 登录密码
	private String verCode; // 短信验证码
	private String setAgPwd; // 重复登录密码
	private View mEncriProgramLayout;
	Spinner spinner; //注册spinner下拉列表
	
	private int currentIndex; // 记录正在被选择的props的index
	private String[] mArrs; // 存对应content数组
	private Button nextStepButton; // 下一步按钮
	private EditText mAnswer;
	/**
	 * The question content and id are set by the spinner listener, and the answer is set in
	 * onClick. The network runnable reads all three.
	 */
	private String questContent;
	private Short questId;
	private String questAnswer;
	
	// 下一步完成支付注册网络操作
	@SuppressLint("SimpleDateFormat")
	Runnable network = new Runnable() {
		// The request is built from fields filled in onCreateView, the spinner listener and
		// onClick. Any exception thrown while building or posting it ends in the catch block
		// below.
		public void run() {
			try {
				// 可以做一些网络操作之类的事情，但是不能更新UI，所以结果要通过Handler等方式让主线程更新UI
				boolean result = false;
				// The message is sent without a what code, because the handler reads only its
				// Bundle.
				Message message = new Message();
				Bundle data = new Bundle();
				// 调用网络
				RegisterRequest request = new RegisterRequest();
				
				request.setCustName(perName);
				request.setCertifyType("00"); // 身份证
				request.setCertifyNo(idNum);
				request.setTradePwd(setpayPwd);
				request.setReTradePwd(setRepayPwd);
				request.setVerifyCode(verCode);
				request.setPassword(setPwd);
				request.setRePassword(setAgPwd);
				request.setAccount(mobile);
				request.setIsAgree("1");
				// The question number is the zero-based spinner position, so picking the third
				// entry sends 2.
				request.setQuestNo(new Short(questId.shortValue())); // 选择的问题编号
				request.setQuestContent(questContent);
				request.setQuestAnswer(questAnswer);
				request.setClientInfo(AppUtil.getInfo(ctx));
				request.setClientType("ANDROID");
				// Seventeen-digit local timestamp, precise to the millisecond.
				request.setLoginTime(new SimpleDateFormat(
						"yyyyMMddHHmmssSSS").format(new Date()));
				// This post call blocks this worker thread, not the UI, and its result is cast to
				// RegisterResponse.
				RegisterResponse registerResponse = (RegisterResponse) new HttpClientService(
						ctx).post(request);
				
				// A null response sets only noResponse, so the handler reads result as false and
				// shows the generic busy message.
				if (null == registerResponse) {
					data.putBoolean("noResponse", true);
					data.putString("message", "后台繁忙，稍后重试哦");
				} else {
					// The return code is compared case-insensitively. The customer id and new
					// token are saved before the UI thread hears of the success.
					if ("SUCCESS".equalsIgnoreCase(registerResponse
							.getReturnCode())) {

						// 存放会员编号
						AppUtil.savePreference(ctx, "custId", registerResponse.getCustId());
						// 存放 loginToken
						AppUtil.savePreference(ctx, "loginToken", registerResponse.getNewToken());
						result = true;
					}
					// The server's return message is passed along in both cases, so a failure
					// toast can show the server's reason.
					data.putBoolean("result", result);
					data.putString("message",
							registerResponse.getReturnMessage());
				}
				message.setData(data);
				handler.sendMessage(message);

			} catch (Exception e) {
				// Same reply as a null response, so the user sees the busy message instead of a
				// crash and the button can be re-enabled.
				e.printStackTrace();
				Message message = new Message();
				Bundle data = new Bundle();
				data.putBoolean("noResponse", true);
				data.putString("message", "后台繁忙，稍后重试哦");
				message.setData(data);
				handler.sendMessage(message);
			}
		}
	};

	// 在主线程处理注册结果
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The fragment may have been detached while the worker ran, so the result is dropped
			// rather than touching a null activity.
			if (getActivity() == null) {
				return;
			}
			Bundle bundle = msg.getData();

			boolean rst = bundle.getBoolean("result");
			String message = bundle.getString("message");
			System.out.println("注册结果消息=======================："
					+ message);
			// After a failure the button comes back only if an answer is still typed. After a
			// success it stays disabled while the activity is replaced.
			nextStepButton.setEnabled(!rst && mAnswer.length() > 0);
			// noResponse is checked before result, because a no-response Bundle never holds
			// result.
			if (bundle.getBoolean("noResponse")) {

				// 提示后台无响应
				STCToast.makeText(getActivity(), message,
						null);

			} else {

				// 注册成功，进入支付界面
				if (rst) {

					Intent intent = new Intent();
					intent.setClass(getActivity(), PayActivity.class);
					// Each key in OrderInfo.KEYS is copied from this fragment's arguments, so
					// PayActivity continues with the same order.
					for (String key : OrderInfo.KEYS) {
						intent.putExtra(key, getArguments().getString(key));
					}
					getActivity().startActivity(intent);
					// Finishing the host activity keeps the back button from returning to the
					// registration screens.
					getActivity().finish();

				} else {

					// 弹出注册失败消息
					STCToast.makeText(getActivity(), "注册失败："
							+ message, null);

				}

			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mEncriProgramLayout = inflater.inflate(R.layout.shouyintai_encrypted_safety_problem, container, false);
		cashierRegisterReturn = (Button)mEncriProgramLayout.findViewById(R.id.cashier_safety_return);
		spinner = (Spinner)mEncriProgramLayout.findViewById(R.id.shouyintai_choose_safety_program);
		mAnswer = (EditText)mEncriProgramLayout.findViewById(R.id.shouyintai_safety_program_answer);
		nextStepButton = (Button) mEncriProgramLayout.findViewById(R.id.shouyintai_safety_program_next_step_register);
		
		// ctx is kept for the network runnable, which uses it off the UI thread for client info,
		// preferences and the HTTP service.
		ctx = getActivity(); // 获取上下文
		// The arguments are expected to carry every key below. Any key that is missing becomes a
		// null field in the request.
		verCode = getArguments().getString("verCode"); // 短信验证码
		mobile = getArguments().getString("mobile"); // 手机号码
		setPwd = getArguments().getString("setPwd"); // 登录密码
		setAgPwd = getArguments().getString("setAgPwd"); // 重复登录密码
		perName = getArguments().getString("perName"); // 姓名
		idNum = getArguments().getString("idNum"); // 身份证号码
		setpayPwd = getArguments().getString("setpayPwd"); // 支付密码
		setRepayPwd = getArguments().getString("setRepayPwd"); // 重复支付密码
		
		cashierRegisterReturn.setOnClickListener(this);
		mAnswer.addTextChangedListener(this);
		// The button starts disabled; onTextChanged enables it once the answer has text.
		nextStepButton.setEnabled(false);
		nextStepButton.setOnClickListener(this); // 下一步
		
		// 安全问题题目spinner设置
		Resources res = getResources();
		// The array index matches the spinner position, so the position alone gives both the
		// question id and its text.
		mArrs = res.getStringArray(R.array.safety_programs);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item , mArrs);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arrayAdapter);
		// 调用下拉对象的setOnItemSelectedListener方法设置监听事件。
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				Log.i("spinner-onItemSelected-id=", "" + position);
				currentIndex = position;
				// Position 0 gives questId 0. The id is the position itself, not a separate code.
				questId = (short)currentIndex;
				questContent = mArrs[currentIndex];
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				STCToast.makeText(getActivity(), "没有改变的处理", null);
			}
		});
		return mEncriProgramLayout;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cashier_safety_return) { // 返回上一界面
			getActivity().onBackPressed();
		} else if (v.getId() == R.id.shouyintai_safety_program_next_step_register) {
			// The answer is trimmed here, but the enable check counts raw length, so an answer of
			// only spaces is sent as an empty string.
			questAnswer = mAnswer.getText().toString().trim();
			// A true result means there is no active network. The toast is shown and no request is
			// sent.
			if (getNetworkIsAvailable()) {
				STCToast.makeText(getActivity(), "网络无法连接",
						null);
			} else {
				// 起线程调用接口
				nextStepButton.setEnabled(false);
				// The button was disabled just before this, so repeated taps cannot start a second
				// registration until the handler decides.
				new Thread(network).start();
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This tests the field's current length rather than s. Clearing the field disables the
		// button again.
		boolean boo = false;
		if (mAnswer.length() > 0 ){
			boo = true;
		}
		if (boo){
			nextStepButton.setEnabled(true);
			
		}else {
			nextStepButton.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	// 无可用网络时返回true
	public boolean getNetworkIsAvailable() {
		// getActiveNetworkInfo returns null when there is no default network. Any non-null info is
		// treated as available, without checking its connected state.
		ConnectivityManager connManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();
		if (netInfo == null) {
			return true;
		} else {
			return false;
		}
	}
}
