package com.galnefen.sevenpay.remotecall.bean;

/**
 * Reply of the wallet server to a payment.
 */
public class PayResponse extends BaseResponse {
}
