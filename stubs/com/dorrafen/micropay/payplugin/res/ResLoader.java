/*
 * Stand-in for the micropay SDK's resource loader (the SDK is not on Maven Central): the stand-in has no
 * resources of its own to load.
 */
package com.dorrafen.micropay.payplugin.res;

import android.content.Context;

public class ResLoader {
    public static void init(Context context) {
    }
}
