package com.galnefen.sevenpay.remotecall.bean;

/**
 * Reply of the wallet server to an SMS code sent.
 */
public class GetVerifyCodeResponse extends BaseResponse {
}
