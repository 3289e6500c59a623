package com.galnefen.sevenpay.remotecall.bean;

/**
 * Reply of the wallet server to the wallet login.
 */
public class LoginResponse extends BaseResponse {
}
