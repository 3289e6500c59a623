/*
 * Stand-in for the micropay SDK's screen base class (the SDK is not on Maven Central); the SDK's obfuscated member
 * names are kept because com.dorrafen.micropay.sdk.YijiPayActivity uses them.
 */
package com.dorrafen.micropay.activity;

import android.app.Activity;

import com.dorrafen.micropay.util.ParamStore;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    /** The SDK's open payment page; null while none is open. */
    protected Object a_4;
    /** The payment parameters, kept for the process (see ParamStore). */
    protected final ParamStore b_3 = new ParamStore();
    /** This screen's working values, dropped when it closes. */
    protected final Map<String, Object> c_3 = new HashMap<>();

    /** Ends the payment: the screen closes with the result already set. */
    public void a() {
        finish();
    }
}
