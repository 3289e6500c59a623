/*
 * Wraps the SDK's UMShareAPI for one activity. login and share each give the SDK a listener that
 * forwards its three outcomes to the caller's callback. onActivityResult hands the activity's
 * results on to the same API object.
 */
package com.solrirel.qianjidaojia.a1.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.Map;

/**
 * Third-party sign-in and sharing through the social SDK, for one activity.
 */
public class ShareUtils {
    private final Activity activity;
    private final UMShareAPI api;

    public ShareUtils(Activity activity) {
        this.activity = activity;
        this.api = UMShareAPI.get(activity);
    }

    /**
     * Asks the platform who the user is.
     */
    public void login(SHARE_MEDIA platform, final ILoginCallback callback) {
        // The platform's user map reaches onSuccess unchanged, and errors carry the SDK's message.
        api.getPlatformInfo(activity, platform, new UMShareListener() {
            @Override
            public void onComplete(Map<String, String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                callback.onFailed(msg);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Unlike login, a failure here drops the SDK's message, because IShareCallback.onFailed takes
     * none. The data map on completion is ignored.
     */
    public void share(ShareModel model, final IShareCallback callback) {
        api.share(activity, model.getTitle(), model.getContent(), model.getTargetUrl(), model.getImageMedia(),
                new UMShareListener() {
                    @Override
                    public void onComplete(Map<String, String> data) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFailed();
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Passes an activity result on to the SDK unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        api.onActivityResult(requestCode, resultCode, data);
    }
}
