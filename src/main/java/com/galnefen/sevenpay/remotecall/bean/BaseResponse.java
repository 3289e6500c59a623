package com.galnefen.sevenpay.remotecall.bean;

/**
 * What every reply of the wallet server holds: returnCode (a ResponseCode name) and returnMessage.
 */
public class BaseResponse {
	public String returnCode;
	public String returnMessage;

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}
}
