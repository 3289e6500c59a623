/*
 * Binds the account-detail screen's views into GrabMyGetDetailActivity. The back button, title,
 * tab strip and pager are found by id and stored in its fields. Only the back button gets a click
 * listener. unbind clears the four fields.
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

public class GrabMyGetDetailActivity$$ViewBinder<T extends com.activity.grab.GrabMyGetDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's onClick takes no parameter, so the clicked view is not passed on,
                // unlike the binders whose handler switches on the id.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        // The tab strip and pager are stored without listeners; the activity wires them together
        // in initView.
        view = finder.findRequiredView(source, R.id.tl_account_get, "field 'mTlAccountGet'");
        target.mTlAccountGet = finder.castView(view, R.id.tl_account_get, "field 'mTlAccountGet'");
        view = finder.findRequiredView(source, R.id.vp_account_get, "field 'mVpAccountGet'");
        target.mVpAccountGet = finder.castView(view, R.id.vp_account_get, "field 'mVpAccountGet'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mTlAccountGet = null;
        target.mVpAccountGet = null;
    }
}
