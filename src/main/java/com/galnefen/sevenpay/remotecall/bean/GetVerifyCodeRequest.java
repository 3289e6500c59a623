package com.galnefen.sevenpay.remotecall.bean;

/**
 * Request to the wallet server: an SMS code for a mobile number.
 */
public class GetVerifyCodeRequest {
	public String msgId;
	public String mobile;
	public String usage;

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}
}
