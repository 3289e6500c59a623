/*
 * Turns an RxJava subscription into three hooks: each item goes to mSuccess, any error becomes
 * mFailure with a fixed network message, and both error and completion end in mFinish. With
 * isDialog set, onStart shows the view's loading dialog and mFinish dismisses it through the same
 * view.
 */
package com.base.retrofit;

import com.base.mvp.BaseMvpView;

import rx.Subscriber;

/**
 * Receives a Retrofit Observable's reply on the main thread. With isDialog the view shows its
 * loading dialog until mFinish.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {
    private final BaseMvpView view;
    private final boolean isDialog;

    public ApiCallback(BaseMvpView view) {
        this(view, false);
    }

    public ApiCallback(BaseMvpView view, boolean isDialog) {
        this.view = view;
        this.isDialog = isDialog;
    }

    public abstract void mSuccess(T model);

    public abstract void mFailure(String msg);

    public void mFinish() {
        if (isDialog && view != null) {
            view.dismissLoading();
        }
    }

    @Override
    public void onStart() {
        if (isDialog && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T model) {
        mSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not passed on, so mFailure gets this same text for every kind of error.
        mFailure("网络连接失败");
        mFinish();
    }

    @Override
    public void onCompleted() {
        mFinish();
    }
}
