package com.base.mvp;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseMvpView {
    void showLoading();

    void dismissLoading();

    void toast(String msg);

    void onLoadFinish();
}
