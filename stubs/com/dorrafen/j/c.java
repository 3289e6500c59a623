/*
 * Stand-in for the micropay SDK's payment flow (obfuscated class com.dorrafen.j.c; the SDK is not on Maven
 * Central). b(screen, page) would show the SDK's pay pages; the stand-in pays nothing: it answers "not paid"
 * (util.b.a) and ends the screen. Only a test's own call to answerNext sets another answer, for one payment; a paid
 * one is notified to the shop's server (OrderPayNotify), as the provider does.
 */
package com.dorrafen.j;

import android.app.Activity;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.util.ParamStore;
import com.dorrafen.micropay.util.b;
import com.http.MyHttp;

import java.io.IOException;
import java.net.URL;

public class c {
    private static int answer = b.a;

    /** For tests: the result the next payment answers (Activity.RESULT_OK = paid). */
    public static void answerNext(int resultCode) {
        answer = resultCode;
    }

    public static void b(Activity activity, int page) {
        if (answer == Activity.RESULT_OK) {
            ParamStore store = new ParamStore();
            try {
                new URL(MyHttp.getBaseUrl() + "/OrderPayNotify?OrderNumber=" + store.a("kYjParamOrderID", "")
                        + "&UserId=" + store.a("kYjParamMemberID", "")).openStream().close();
            } catch (IOException e) {
                // an unreachable shop server misses the notice; the payment stands
            }
        }
        activity.setResult(answer);
        answer = b.a;
        ((BaseActivity) activity).a();
    }
}
