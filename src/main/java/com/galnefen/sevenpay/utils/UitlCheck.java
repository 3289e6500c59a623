package com.galnefen.sevenpay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Form checks of the cashier: mobile number, password make-up, ID card number.
 */
public class UitlCheck {

	/** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
	public static boolean isMobile(String mobile) {
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/** A password of at least two of: letters, digits, other characters (the length is checked apart). */
	public static boolean isCode(String pwd) {
		if (pwd == null) {
			return false;
		}
		int kinds = (pwd.matches(".*[A-Za-z].*") ? 1 : 0) + (pwd.matches(".*\\d.*") ? 1 : 0)
				+ (pwd.matches(".*[^A-Za-z0-9].*") ? 1 : 0);
		return kinds >= 2;
	}

	/**
	 * A resident ID card number: 15 digits (birth date yyMMdd in 19xx), or 17 digits and a check
	 * character (0-9 or X) computed with the ISO 7064 weights. Returns "" when valid, else the reason.
	 */
	public static String IDCardValidate(String id) {
		if (id == null || (id.length() != 15 && id.length() != 18)) {
			return "身份证号码长度应该为15位或18位";
		}
		String digits = id.length() == 18 ? id.substring(0, 17) : id;
		if (!digits.matches("\\d+")) {
			return "身份证号码除最后一位外都应为数字";
		}
		String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			if (date.after(new Date()) || birth.compareTo("19000101") < 0) {
				return "身份证生日不在有效范围内";
			}
		} catch (ParseException e) {
			return "身份证生日无效";
		}
		if (id.length() == 18) {
			int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (id.charAt(i) - '0') * weights[i];
			}
			if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}
}
