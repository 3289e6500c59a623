/*
 * Fragment version of MvpActivity: onCreate builds and attaches P after the base call, still
 * before onCreateView, so the presenter exists when initView runs. The presenter outlives view
 * destruction. It is detached, and its requests cancelled, only when the fragment itself is
 * destroyed.
 */
package com.base.mvp;

import android.os.Bundle;

import com.base.BaseFragment;

import tools.MyDialog;

/**
 * A fragment with a presenter, made from the class's type argument (none when used raw).
 */
public abstract class MvpFragment<P extends BasePresent> extends BaseFragment implements BaseMvpView {
    protected P mPresenter;
    private final MyDialog mLoading = new MyDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BasePresent.create(getClass());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The dialog is shown on the host activity, so this needs the fragment to be attached.
        mLoading.showDialog(getActivity());
    }

    @Override
    public void dismissLoading() {
        mLoading.closeDialog();
    }

    @Override
    public void toast(String msg) {
        super.toast(msg);
    }

    @Override
    public void onLoadFinish() {
    }
}
