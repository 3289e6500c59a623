package com.galnefen.sevenpay.remotecall.bean;

/**
 * Reply of the wallet server to registration step one.
 */
public class RegisterVerifyResponse extends BaseResponse {
}
