/*
 * Binds the withdrawal screen's views into GrabMyAccountGetActivity. The back button, title, tab
 * strip, pager and top-right text are looked up by id and stored. The back button and the
 * top-right text both forward taps to onClick(View), which separates them by id. unbind nulls the
 * five fields again.
 */
package com.activity.grab;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyAccountGetActivity$$ViewBinder<T extends com.activity.grab.GrabMyAccountGetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        // The tab strip and pager are only stored, with no listener. The activity links them
        // itself once its data has arrived.
        view = finder.findRequiredView(source, R.id.tl_account_get, "field 'mTlAccountGet'");
        target.mTlAccountGet = finder.castView(view, R.id.tl_account_get, "field 'mTlAccountGet'");
        view = finder.findRequiredView(source, R.id.vp_account_get, "field 'mVpAccountGet'");
        target.mVpAccountGet = finder.castView(view, R.id.vp_account_get, "field 'mVpAccountGet'");
        view = finder.findRequiredView(source, R.id.topRightTv, "field 'mTopRightTv' and method 'onClick'");
        target.mTopRightTv = finder.castView(view, R.id.topRightTv, "field 'mTopRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners attached in bind stay on the views; only the activity's references are
        // dropped.
        target.mBack = null;
        target.mTitle = null;
        target.mTlAccountGet = null;
        target.mVpAccountGet = null;
        target.mTopRightTv = null;
    }
}
