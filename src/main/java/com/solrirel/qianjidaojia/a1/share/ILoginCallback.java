package com.solrirel.qianjidaojia.a1.share;

import java.util.Map;

/**
 * The outcome of a third-party sign-in: the platform's user data on success.
 */
public interface ILoginCallback {
    void onSuccess(Map<String, String> data);

    void onFailed(String msg);

    void onCancel();
}
