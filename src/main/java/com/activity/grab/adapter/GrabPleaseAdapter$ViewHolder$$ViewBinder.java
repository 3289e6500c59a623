/*
 * Binds the eight widgets of one GrabPleaseAdapter row into a ViewHolder by looking each one up by
 * id under the given source view, and clears them again in unbind. The holder's constructor calls
 * ButterKnife.bind, which is how this bind method is reached.
 */
package com.activity.grab.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class GrabPleaseAdapter$ViewHolder$$ViewBinder<T extends GrabPleaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails with the quoted description if the id
   * is absent from the row layout. castView then checks the view against the field's type. The
   * first missing or mistyped view stops binding, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.lyt_keyword, "field 'mLytKeyword'");
    target.mLytKeyword = finder.castView(view, R.id.lyt_keyword, "field 'mLytKeyword'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'mTvGiveMoney'");
    target.mTvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'mTvGiveMoney'");
    view = finder.findRequiredView(source, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    target.mTvBasicMoney = finder.castView(view, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    view = finder.findRequiredView(source, R.id.tv_random_money, "field 'mTvRandomMoney'");
    target.mTvRandomMoney = finder.castView(view, R.id.tv_random_money, "field 'mTvRandomMoney'");
    view = finder.findRequiredView(source, R.id.btn_competition, "field 'mBtnCompetition'");
    target.mBtnCompetition = finder.castView(view, R.id.btn_competition, "field 'mBtnCompetition'");
  }

  /**
   * Sets every field bound above back to null, so the holder drops its references to the row's
   * views. It needs no source and does no lookup.
   */
  @Override public void unbind(T target) {
    target.mTvFrom = null;
    target.mTvTime = null;
    target.mTvTo = null;
    target.mLytKeyword = null;
    target.mTvGiveMoney = null;
    target.mTvBasicMoney = null;
    target.mTvRandomMoney = null;
    target.mBtnCompetition = null;
  }
}
