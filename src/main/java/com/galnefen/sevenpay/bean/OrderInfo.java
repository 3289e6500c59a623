package com.galnefen.sevenpay.bean;

/**
 * The order the cashier pays, as saved in the preference "OrderJson" and passed between its screens
 * under the names in KEYS.
 */
public class OrderInfo {
	public static final String[] KEYS = {"orderInfo", "orderId", "merchant", "prodName", "orderAmount"};

	public String orderInfo;
	public String orderId;
	public String merchant;
	public String prodName;
	public String orderAmount;

	public String getOrderInfo() {
		return orderInfo;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getMerchant() {
		return merchant;
	}

	public String getProdName() {
		return prodName;
	}

	public String getOrderAmount() {
		return orderAmount;
	}
}
