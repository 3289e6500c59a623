/*
 * A plain holder read by HttpClientService: each non-null field becomes a form field of the same
 * name posted to WalletLogin, with loginToken added, and null fields are not sent.
 */
package com.galnefen.sevenpay.remotecall.bean;

/**
 * Request to the wallet server: the wallet login.
 */
public class LoginRequest {
	public String account;
	public String password;
	public String mac;
	public String clientType;
	public String clientInfo;
	public String loginTime;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
}
