/*
 * Stand-in for the micropay SDK's application base class (the SDK is not on Maven Central).
 * The app's application object extends it; the stand-in adds nothing to Application.
 */
package com.dorrafen.micropay.activity;

import android.app.Application;

public class SDKApplication extends Application {
    /** The SDK tidies its state when a pay screen opens or closes; the stand-in keeps none. */
    public static void b() {
    }
}
