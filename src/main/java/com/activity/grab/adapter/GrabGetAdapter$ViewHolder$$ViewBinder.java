/*
 * Binds the eight views of a GrabGetAdapter row into its ViewHolder and releases them again. These
 * are the text fields, the tag container and the action button. The holder's constructor triggers
 * bind through ButterKnife.bind, and unbind clears the same fields.
 */
package com.activity.grab.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class GrabGetAdapter$ViewHolder$$ViewBinder<T extends GrabGetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The text argument only names the field in the error raised when a required id is missing.
    // castView then casts to the field type, so a lyt_keyword that is not a LinearLayout fails
    // here.
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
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

  @Override public void unbind(T target) {
    // Clearing every bound field lets the holder release the row views.
    target.mTvFrom = null;
    target.mTvCode = null;
    target.mTvTo = null;
    target.mLytKeyword = null;
    target.mTvGiveMoney = null;
    target.mTvBasicMoney = null;
    target.mTvRandomMoney = null;
    target.mBtnCompetition = null;
  }
}
