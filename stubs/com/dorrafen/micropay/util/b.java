/*
 * Stand-in for the micropay SDK's result codes (obfuscated class name "b" kept). A paid payment answers
 * Activity.RESULT_OK.
 */
package com.dorrafen.micropay.util;

import android.app.Activity;

public class b {
    /** not paid (cancelled or refused) */
    public static final int a = Activity.RESULT_CANCELED;
    /** wrong parameters */
    public static final int e = Activity.RESULT_FIRST_USER + 1;
}
