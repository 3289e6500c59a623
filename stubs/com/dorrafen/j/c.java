/*
 * Stand-in for the micropay SDK's payment flow (obfuscated class com.dorrafen.j.c; the SDK is not on Maven
 * Central). b(screen, page) would show the SDK's pay pages; the stand-in pays nothing: it answers "not paid"
 * (util.b.a) and ends the screen. Only a test's own call to answerNext sets another answer, for one payment.
 */
package com.dorrafen.j;

import android.app.Activity;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.util.b;

public class c {
    private static int answer = b.a;

    /** For tests: the result the next payment answers (Activity.RESULT_OK = paid). */
    public static void answerNext(int resultCode) {
        answer = resultCode;
    }

    public static void b(Activity activity, int page) {
        activity.setResult(answer);
        answer = b.a;
        ((BaseActivity) activity).a();
    }
}
