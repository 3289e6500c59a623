package com.galnefen.sevenpay.remotecall;

/**
 * Return codes of the wallet server (returnCode of its replies).
 */
public enum ResponseCode {
	SUCCESS, FAILURE, UNPAID, LOGIN_TIMEOUT
}
