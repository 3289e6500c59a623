// Stand-in for Umeng analytics' MobclickAgent (not usable from Maven Central: the served 6.x artifact lacks
// updateOnlineConfig): a plain stand-in that records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }
}
