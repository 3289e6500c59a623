/*
 * Fills a MoneyAdapter.ViewHolder with the description, date and amount views of one record row,
 * and clears them on unbind.
 */
package com.activity.center.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class MoneyAdapter$ViewHolder$$ViewBinder<T extends MoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is found by id in source and then cast to the field's type. The quoted name
     * identifies the field if the layout lacks that id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    }

    /**
     * Clearing the fields lets the holder drop its references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mTvDetail = null;
        target.mTvDate = null;
        target.mTvMoney = null;
    }
}
