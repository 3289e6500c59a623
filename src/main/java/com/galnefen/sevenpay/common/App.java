package com.galnefen.sevenpay.common;

import android.content.Context;

/**
 * The cashier's shared state: the screen currently shown (set by CashierLoginFragment).
 */
public class App {
	public static Context mContext;
}
