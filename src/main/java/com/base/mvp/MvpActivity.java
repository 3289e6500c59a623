/*
 * Adds a presenter to BaseActivity: onCreate builds and attaches P before super.onCreate, so the
 * presenter already has its view when initView runs. onDestroy detaches it, cancelling its
 * requests, before the base teardown. Loading is shown and closed through one MyDialog.
 */
package com.base.mvp;

import android.os.Bundle;

import com.base.BaseActivity;

import tools.MyDialog;

/**
 * A screen with a presenter: P is made from the class's type argument and attached before initView.
 */
public abstract class MvpActivity<P extends BasePresent> extends BaseActivity implements BaseMvpView {
    protected P mPresenter;
    private final MyDialog mLoading = new MyDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = BasePresent.create(getClass());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        mLoading.showDialog(this);
    }

    @Override
    public void dismissLoading() {
        mLoading.closeDialog();
    }

    @Override
    public void toast(String msg) {
        // Widens BaseActivity's protected toast to public, as BaseMvpView requires.
        super.toast(msg);
    }

    @Override
    public void onLoadFinish() {
    }
}
