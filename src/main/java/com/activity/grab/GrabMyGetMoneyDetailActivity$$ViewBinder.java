/*
 * Binds the withdrawal-history views into GrabMyGetMoneyDetailActivity. The back button and title
 * are stored as usual, and the pull-to-refresh list is cast with an explicit PullToRefreshListView
 * type argument. The back button's listener calls the target's no-argument onClick. unbind clears
 * all three fields.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabMyGetMoneyDetailActivity$$ViewBinder<T extends com.activity.grab.GrabMyGetMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed because the target's handler takes no parameter.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
        // The explicit type argument fixes castView's generic result to the list class when
        // assigning the field.
        target.mListView = finder.<PullToRefreshListView>castView(view, R.id.pull_refresh_list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mListView = null;
    }
}
