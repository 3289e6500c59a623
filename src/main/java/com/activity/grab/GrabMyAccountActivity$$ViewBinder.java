/*
 * Connects the account-summary layout to GrabMyAccountActivity. bind looks up each view by id and
 * stores it in the matching field of the target. It routes taps on the back button, the three
 * amount rows, the explanation row, the withdraw button and the history row to the single
 * onClick(View), which tells them apart by id. unbind then drops the stored references.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyAccountActivity$$ViewBinder<T extends com.activity.grab.GrabMyAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView stops binding with an error that
        // quotes the description string if the layout has no view with that id.
        View view;
        // The back button is both stored and given a listener, so its description names both uses
        // for the error message.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // Each listener passes the clicked view to onClick so the target can switch on its id. The
        // debouncing base class filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_can_money, "field 'mTvCanMoney'");
        target.mTvCanMoney = finder.castView(view, R.id.tv_can_money, "field 'mTvCanMoney'");
        view = finder.findRequiredView(source, R.id.lyt_can, "field 'mLytCan' and method 'onClick'");
        target.mLytCan = finder.castView(view, R.id.lyt_can, "field 'mLytCan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreezeMoney'");
        target.mTvFreezeMoney = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreezeMoney'");
        view = finder.findRequiredView(source, R.id.lyt_freeze, "field 'mLytFreeze' and method 'onClick'");
        target.mLytFreeze = finder.castView(view, R.id.lyt_freeze, "field 'mLytFreeze'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wait_money, "field 'mTvWaitMoney'");
        target.mTvWaitMoney = finder.castView(view, R.id.tv_wait_money, "field 'mTvWaitMoney'");
        view = finder.findRequiredView(source, R.id.lyt_explain, "field 'mLytExplain' and method 'onClick'");
        target.mLytExplain = finder.castView(view, R.id.lyt_explain, "field 'mLytExplain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_get_money, "field 'mBtnGetMoney' and method 'onClick'");
        target.mBtnGetMoney = finder.castView(view, R.id.btn_get_money, "field 'mBtnGetMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
        // lyt_wait and lyt_history get a listener but no field, which is why unbind has nothing of
        // theirs to clear.
        view = finder.findRequiredView(source, R.id.lyt_wait, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_history, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields bind assigned are nulled here. The click listeners set in bind are not
        // removed from the views.
        target.mBack = null;
        target.mTitle = null;
        target.mTvCanMoney = null;
        target.mLytCan = null;
        target.mTvFreezeMoney = null;
        target.mLytFreeze = null;
        target.mTvWaitMoney = null;
        target.mLytExplain = null;
        target.mBtnGetMoney = null;
        target.mTvTotal = null;
    }
}
