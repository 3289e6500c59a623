/*
 * Shows the order's product, merchant and amount from the intent extras, and on confirm posts a
 * PayRequest from a background thread through HttpClientService. The reply comes back through
 * MyHandler on the main thread. There the loading dialog is hidden first, then execute maps the
 * server's returnCode onto a TradeConstants result. A LOGIN_TIMEOUT reply has its message what
 * switched to MyHandler.LOGIN_FAILURE.
 */
package com.galnefen.sevenpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.TradeConstants;
import com.galnefen.sevenpay.component.STCToast;
import com.galnefen.sevenpay.remotecall.HttpClientService;
import com.galnefen.sevenpay.remotecall.ResponseCode;
import com.galnefen.sevenpay.remotecall.bean.PayRequest;
import com.galnefen.sevenpay.remotecall.bean.PayResponse;
import com.galnefen.sevenpay.widget.Loading;

/**
 * The payment step of the cashier, for the logged-in account. Extras: the order (OrderInfo.KEYS).
 * "确认支付" asks the wallet server to pay; its answer is shown, then broadcast locally as
 * ACTION_PAY_RESULT with "result" = TradeConstants.UNION_PAY_SUCCESS, _FAILURE (not paid) or
 * _UNKNOWN (still being confirmed), and the cashier closes. An expired login starts it again.
 */
public class PayActivity extends Activity implements View.OnClickListener {
	/**
	 * Receivers registered with LocalBroadcastManager under this action get the outcome in the
	 * "result" extra; the broadcast stays within this app's process.
	 */
	public static final String ACTION_PAY_RESULT = "com.galnefen.sevenpay.PAY_RESULT";

	private Loading loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouyintai_pay);
		((TextView) findViewById(R.id.order_info_message)).setText(getIntent().getStringExtra("prodName"));
		((TextView) findViewById(R.id.seller_info_message)).setText(getIntent().getStringExtra("merchant"));
		((TextView) findViewById(R.id.amount_info_message)).setText(getIntent().getStringExtra("orderAmount") + "元");
		findViewById(R.id.pay_return).setOnClickListener(this);
		findViewById(R.id.pay_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pay_return) {
			finish();
		} else {
			// The dialog is created before the thread starts so handleMessage can hide it when the
			// reply arrives.
			loading = new Loading(this);
			loading.show("支付中，请稍后..", false, null);
			new Thread(pay).start();
		}
	}

	Runnable pay = new Runnable() {
		@Override
		public void run() {
			Intent order = getIntent();
			PayRequest request = new PayRequest();
			request.setOrderId(order.getStringExtra("orderId"));
			request.setOrderAmount(order.getStringExtra("orderAmount"));
			request.setOrderInfo(order.getStringExtra("orderInfo"));
			request.setMerchant(order.getStringExtra("merchant"));
			request.setProdName(order.getStringExtra("prodName"));
			// post returns null on any exception or non-200 status, so response may be null here;
			// the cast relies on PayRequest's name mapping to PayResponse.
			PayResponse response = (PayResponse) new HttpClientService(getApplicationContext()).post(request);
			// A what of 0 marks a normal reply; a null response still travels in obj so execute
			// can report it.
			Message msg = handler.obtainMessage(0, response);
			if (response != null && ResponseCode.LOGIN_TIMEOUT.name().equals(response.getReturnCode())) {
				msg.what = MyHandler.LOGIN_FAILURE;
			}
			handler.sendMessage(msg);
		}
	};

	MyHandler handler = new MyHandler(this) {
		@Override
		public void handleMessage(Message msg) {
			// Hidden before super, so the dialog closes on whichever branch MyHandler takes,
			// including LOGIN_FAILURE.
			loading.hide();
			super.handleMessage(msg);
		}

		@Override
		public void execute(Message msg) {
			PayResponse response = (PayResponse) msg.obj;
			if (response == null) {
				STCToast.makeText(PayActivity.this, "后台繁忙，稍后重试", null);
				return;
			}
			String code = response.getReturnCode();
			// SUCCESS gives UNION_PAY_SUCCESS; UNPAID or FAILURE give UNION_PAY_FAILURE; any other
			// code, including null, gives UNION_PAY_UNKNOWN.
			String result = ResponseCode.SUCCESS.name().equals(code) ? TradeConstants.UNION_PAY_SUCCESS
					: ResponseCode.UNPAID.name().equals(code) || ResponseCode.FAILURE.name().equals(code)
					? TradeConstants.UNION_PAY_FAILURE : TradeConstants.UNION_PAY_UNKNOWN;
			STCToast.makeText(PayActivity.this, response.getReturnMessage(), null);
			// Sent before finish, so listeners get the result as this screen closes.
			LocalBroadcastManager.getInstance(PayActivity.this)
					.sendBroadcast(new Intent(ACTION_PAY_RESULT).putExtra("result", result));
			finish();
		}
	};
}
