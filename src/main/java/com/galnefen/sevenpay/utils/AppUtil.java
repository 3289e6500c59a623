/*
 * Static helpers that read and write strings in the app's default SharedPreferences and read
 * device identifiers from system services. Stored user data is read under fixed keys (loginToken,
 * custId, custName, mobile, email). A missing key gives an empty string, and so does a null
 * Context for the getters that check it. Device lookups go through WifiManager and
 * TelephonyManager, so they need the matching platform permissions.
 */
package com.galnefen.sevenpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

/**
 * 应用程序获取用户信息工具类
 */
public class AppUtil {
	
	/**
	 * Synchronized and using commit, so saves through this method run one at a time and each write
	 * reaches storage before returning.
	 */
	public static synchronized void savePreference(Context ctx, String key, String value)
	{
		PreferenceManager.getDefaultSharedPreferences(ctx)
		.edit()
		.putString(key, value)
		.commit();
	}
	
	public static String getPreference(Context ctx, String key)
	{
		// Returns an empty string, not null, when the key was never saved, so callers cannot tell
		// a missing value from a saved empty one.
		return PreferenceManager.getDefaultSharedPreferences(ctx)
				.getString(key, "");
	}
	
	public static String getToken(Context context) {
		if (context == null) {
			return "";
		} else {
			SharedPreferences pp= PreferenceManager.getDefaultSharedPreferences(context);
			String String_ck= pp.getString("loginToken", "");
			return String_ck;
		}
	}
	
	public static String getCustId(Context context) {
		if (context == null) {
			return "";
		} else {
			SharedPreferences pp= PreferenceManager.getDefaultSharedPreferences(context);
			String custId= pp.getString("custId", "");
			return custId;
		}
	}
	
	public static String getCustName(Context context) {
		if (context == null) {
			return "";
		} else {
			SharedPreferences pp= PreferenceManager.getDefaultSharedPreferences(context);
			String custName= pp.getString("custName", "");
			return custName;
		}
	}

	public static String getMobile(Context context) {
		SharedPreferences pp= PreferenceManager.getDefaultSharedPreferences(context);
		String mobile= pp.getString("mobile", "");
		return mobile;
	}
	
	public static String getEmail(Context context){
		SharedPreferences pp= PreferenceManager.getDefaultSharedPreferences(context);
		String email= pp.getString("email", "");
		return email;
	}
	/**
	 * 获取手机MAC地址
	 */
	public static String getPhoneMac(Context context){
		if (context == null) {
			return "";
		} else {

	      WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE); 
	      WifiInfo info = wifi.getConnectionInfo();
	      String macAddress = info.getMacAddress();
	      return macAddress;
		}
	}
	
	/**
	 * 获取手机IMEI
	 */
	public static String getIMEI(Context context){
		TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mTm.getDeviceId();
        return imei;
	}
	/**
	 * 获取手机号
	 */
	public static String getPhoneNum(Context context){
		if (context == null) {
			return "";
		} else {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
			// getLine1Number can return null or an empty string when the SIM does not store the
			// number.
			String phoneNum = tm.getLine1Number();
			return phoneNum;
		}
	}
	/**
	 * 获取设备信息（品牌、型号、系统版本、IMEI、IMSI）
	 */
	public static String getInfo(Context context){
		if (context == null) {
			return "";
		} else {
			TelephonyManager mTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        String imei = mTm.getDeviceId();
	        String imsi = mTm.getSubscriberId();

	        String mtype = android.os.Build.MODEL; // 手机型号
	        String mtyb = android.os.Build.BRAND;// 手机品牌
	        String sysVersion=android.os.Build.VERSION.RELEASE;
			// Joins brand, model, OS release, IMEI and IMSI into one comma-separated string of
			// label:value pairs; a null value from the system appears as the text null.
			return "设备品牌:"+mtyb+","+"设备型号:"+mtype+","+"系统版本:"+sysVersion+","+"序列号:"+imei+","+"IESI:"+imsi;
		}
	}
	
	
}
