/*
 * The outcome of a share: success, failure without a reason, or cancel.
 */
package com.solrirel.qianjidaojia.a1.share;

public interface IShareCallback {
    void onSuccess();

    void onFailed();

    void onCancel();
}
