/*
 * String codes for trade kinds, trade channel types and union-pay result states. The channel codes
 * keep a leading zero, so they work only as strings, not as numbers.
 */
package com.galnefen.sevenpay;

public final class TradeConstants {
	public final static String  RECHARGE = "1"; 
	public final static String  WITHDRAW = "2"; 
	public final static String  PAYMENT = "3"; 
	public final static String  PAYBACK = "4";
	
	public final static String  TRADE_TYPE_SEVENPAY = "01";
	public final static String  TRADE_TYPE_YINLIAN = "02";

	public final static String  UNION_PAY_SUCCESS = "1";
	public final static String  UNION_PAY_FAILURE = "2";
	public final static String  UNION_PAY_UNKNOWN = "3";

	
}
