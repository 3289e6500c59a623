/*
 * Inherits step one's fields, so one post carries the account, code and passwords plus these;
 * HttpClientService sends it to WalletRegister and reads a RegisterResponse. Only non-null fields
 * are sent, so the optional question fields can stay unset.
 */
package com.galnefen.sevenpay.remotecall.bean;

/**
 * Request to the wallet server: registration: step one's fields (inherited), real name, ID card, pay password twice, optional security question.
 */
public class RegisterRequest extends RegisterVerifyRequest {
	public String custName;
	public String certifyType;
	public String certifyNo;
	public String tradePwd;
	public String reTradePwd;
	public String clientInfo;
	public String clientType;
	public String loginTime;
	/**
	 * A Short object rather than a short, so an unset question number stays null and is left out
	 * of the form.
	 */
	public Short questNo;
	public String questContent;
	public String questAnswer;

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCertifyType(String certifyType) {
		this.certifyType = certifyType;
	}

	public void setCertifyNo(String certifyNo) {
		this.certifyNo = certifyNo;
	}

	public void setTradePwd(String tradePwd) {
		this.tradePwd = tradePwd;
	}

	public void setReTradePwd(String reTradePwd) {
		this.reTradePwd = reTradePwd;
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public void setQuestNo(Short questNo) {
		this.questNo = questNo;
	}

	public void setQuestContent(String questContent) {
		this.questContent = questContent;
	}

	public void setQuestAnswer(String questAnswer) {
		this.questAnswer = questAnswer;
	}
}
