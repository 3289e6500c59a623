package com.galnefen.sevenpay.remotecall.bean;

/**
 * Request to the wallet server: payment of an order by the logged-in account.
 */
public class PayRequest {
	public String orderId;
	public String orderAmount;
	public String orderInfo;
	public String merchant;
	public String prodName;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
}
