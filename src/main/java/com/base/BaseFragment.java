/*
 * onCreateView takes mContext from getActivityContext, inflates the layout, binds the views and
 * calls initView, then marks the view as made. Both visibility callbacks call lazyLoad only while
 * that mark is set, so a showing that comes before the view exists loads nothing. onDestroyView
 * clears the mark before unbinding.
 */
package com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import tools.Utils;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views and calls initView.
 * lazyLoad runs each time the fragment is shown again after its view was made.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * True only between onCreateView and onDestroyView, so lazyLoad never runs against unbound
     * views.
     */
    private boolean viewCreated;

    protected abstract int getLayoutId();

    protected abstract Activity getActivityContext();

    protected abstract void initView(View baseView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initView so subclasses can already use it there.
        mContext = getActivityContext();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        viewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint covers pager pages, and onHiddenChanged below covers show and hide
        // transactions.
        if (isVisibleToUser && viewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewCreated) {
            lazyLoad();
        }
    }

    /**
     * Empty by default. It is not called for the first creation, only for later showings.
     */
    protected void lazyLoad() {
    }

    protected void toast(String msg) {
        Utils.MyToast(msg);
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
