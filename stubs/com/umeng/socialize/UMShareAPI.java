/*
 * Stand-in for the Umeng social SDK's sign-in and share service (the SDK is not on Maven Central,
 * and no QQ, WeChat or Weibo app is here). Every sign-in and share answers cancelled, unless a
 * test's own call has set the identity a platform returns or the share's outcome.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {
    private static final Map<SHARE_MEDIA, Map<String, String>> identities = new EnumMap<>(SHARE_MEDIA.class);
    private static Boolean shareOutcome;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** For tests: the user data a platform's sign-in returns from now on (null: cancelled again). */
    public static void setIdentity(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            identities.remove(platform);
        } else {
            identities.put(platform, data);
        }
    }

    /** For tests: shares succeed (true), fail (false) or are cancelled (null). */
    public static void setShareOutcome(Boolean outcome) {
        shareOutcome = outcome;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMShareListener listener) {
        Map<String, String> data = identities.get(platform);
        if (data == null) {
            listener.onCancel();
        } else {
            listener.onComplete(data);
        }
    }

    public void share(Activity activity, String title, String content, String targetUrl, UMImage image,
                      UMShareListener listener) {
        if (shareOutcome == null) {
            listener.onCancel();
        } else if (shareOutcome) {
            listener.onComplete(null);
        } else {
            listener.onError("分享失败");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
