/*
 * Serves as a base Handler for activities. A LOGIN_FAILURE message clears the saved login token
 * and cookie, rebuilds the order from the OrderJson preference, restarts CashierActivity with that
 * order's fields and finishes the current activity. Every other message is passed to the
 * subclass's execute.
 */
package com.galnefen.sevenpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.galnefen.sevenpay.bean.OrderInfo;
import com.galnefen.sevenpay.utils.AppUtil;

/**
 * 
 * 信息处理类
 *
 */
public abstract class MyHandler extends Handler {

	private Activity activity = null;
	
	/**
	 * Reserved what code: a subclass must not use 999 for its own messages, or they would reset
	 * the session instead of reaching execute.
	 */
	public static final int LOGIN_FAILURE = 999;
	
	public MyHandler(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		if (msg.what == LOGIN_FAILURE) {
			
			//清空loginToken
			AppUtil.savePreference(activity, "loginToken", "");	
			// 清空cookie
			AppUtil.savePreference(activity, "httpcookie", "");
			
			// 登录会话超时，重头再来吧！
			String orderJson = AppUtil.getPreference(activity, "OrderJson");
			// The order must have been saved under OrderJson earlier, because its fields are read
			// here with no check.
			OrderInfo order = JSONObject.parseObject(orderJson, OrderInfo.class);
			String orderInfo = order.getOrderInfo();
			String orderId = order.getOrderId();
			String merchant = order.getMerchant();
			String prodName = order.getProdName();
			String orderAmount = order.getOrderAmount();
			
			Intent intent = new Intent();
			intent.putExtra("orderInfo", orderInfo);
			intent.putExtra("orderId", orderId);
			intent.putExtra("merchant", merchant);
			intent.putExtra("prodName", prodName);
			intent.putExtra("orderAmount", orderAmount);
			intent.setClass(activity, CashierActivity.class);
			activity.startActivity(intent);
			// The current activity is finished so the user starts again at the cashier screen.
			activity.finish();
					
		} else {
			execute(msg);
		}
	}

	public abstract void execute(Message msg);
	
}
