/*
 * Stand-in for the Umeng social SDK's result listener (the SDK is not on Maven Central).
 */
package com.umeng.socialize;

import java.util.Map;

public interface UMShareListener {
    void onComplete(Map<String, String> data);

    void onError(String msg);

    void onCancel();
}
