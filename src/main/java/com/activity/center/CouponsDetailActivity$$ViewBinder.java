/*
 * Binds CouponsDetailActivity's back button, title, three filter tabs (all, in, out),
 * pull-to-refresh list and the three tab indicator views by id, and clears them on unbind. The
 * back button and all three tabs share the activity's onClick through debounced listeners, which
 * drop rapid repeat taps. Every lookup is required and fails at bind time if an id is missing, so
 * the activity can rely on non-null fields after bind.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class CouponsDetailActivity$$ViewBinder<T extends CouponsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The message names both the field and the handler because this one view serves both.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = (Button) finder.castView(view, R.id.back, "field 'mBack'");
        // Each clickable view gets its own listener instance, but all forward to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
        target.mTvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'mTvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_in, "field 'mTvIn' and method 'onClick'");
        target.mTvIn = (TextView) finder.castView(view, R.id.tv_in, "field 'mTvIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_out, "field 'mTvOut' and method 'onClick'");
        target.mTvOut = (TextView) finder.castView(view, R.id.tv_out, "field 'mTvOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
        // The indicators are only shown or hidden by the activity, so the base View type is enough
        // and no castView check is done.
        target.mViewAll = (View) finder.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
        target.mViewIn = (View) finder.findRequiredView(source, R.id.view_in, "field 'mViewIn'");
        target.mViewOut = (View) finder.findRequiredView(source, R.id.view_out, "field 'mViewOut'");
    }

    @Override
    public void unbind(T target) {
        // Clears all nine fields that bind set so the activity holds no views after unbind.
        target.mBack = null;
        target.mTitle = null;
        target.mTvAll = null;
        target.mTvIn = null;
        target.mTvOut = null;
        target.mListView = null;
        target.mViewAll = null;
        target.mViewIn = null;
        target.mViewOut = null;
    }
}
