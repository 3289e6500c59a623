/*
 * Stand-in for the micropay SDK's client settings (the SDK is not on Maven Central): the values of the payment
 * under way.
 */
package com.dorrafen.micropay.util;

import android.content.Context;

public class SdkClient {
    public static String PARTNER_ID_VAL;
    public static String SECURITY_KEY;
    public static String NOTIFY_URL_VAL;
    public static Context mContext;
}
