package com.galnefen.sevenpay.component;

import android.app.Activity;
import android.widget.Toast;

/**
 * The cashier's short notice. A null duration means Toast.LENGTH_SHORT; a closed screen shows nothing.
 */
public class STCToast {

	public static void makeText(Activity activity, String text, Integer duration) {
		if (activity != null) {
			Toast.makeText(activity, text, duration == null ? Toast.LENGTH_SHORT : duration).show();
		}
	}
}
