package com.galnefen.sevenpay.remotecall.bean;

/**
 * Request to the wallet server: registration step one: account, SMS code, login password twice, agreement.
 */
public class RegisterVerifyRequest {
	public String account;
	public String verifyCode;
	public String password;
	public String rePassword;
	public String isAgree;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRePassword(String rePassword) {
		this.rePassword = rePassword;
	}

	public void setIsAgree(String isAgree) {
		this.isAgree = isAgree;
	}
}
