package com.galnefen.sevenpay.remotecall.bean;

/**
 * Reply of the wallet server to a registration: the new customer number and login token.
 */
public class RegisterResponse extends BaseResponse {
	public String custId;
	public String newToken;

	public String getCustId() {
		return custId;
	}

	public String getNewToken() {
		return newToken;
	}
}
