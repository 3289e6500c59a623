/*
 * Binds the ten TextViews of a GrabIngAdapter row into its ViewHolder and clears them on unbind.
 * ButterKnife.bind in the holder's constructor reaches this binder and passes the row view as the
 * source to search.
 */
package com.activity.grab.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class GrabIngAdapter$ViewHolder$$ViewBinder<T extends GrabIngAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required. A layout missing any of these ids, for example tv_from_km, makes
    // binding fail with an error naming the field, and the failure happens in the holder's
    // constructor before the holder is set as the row's tag.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    target.mTvBasicMoney = finder.castView(view, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    view = finder.findRequiredView(source, R.id.tv_random_money, "field 'mTvRandomMoney'");
    target.mTvRandomMoney = finder.castView(view, R.id.tv_random_money, "field 'mTvRandomMoney'");
    view = finder.findRequiredView(source, R.id.tv_from_km, "field 'mTvFromKm'");
    target.mTvFromKm = finder.castView(view, R.id.tv_from_km, "field 'mTvFromKm'");
    view = finder.findRequiredView(source, R.id.tv_to_km, "field 'mTvToKm'");
    target.mTvToKm = finder.castView(view, R.id.tv_to_km, "field 'mTvToKm'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword'");
    target.mTvKeyword = finder.castView(view, R.id.tv_keyword, "field 'mTvKeyword'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'mTvGiveMoney'");
    target.mTvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'mTvGiveMoney'");
    // tv_competition is bound as a TextView and serves as the row's clickable action in
    // GrabIngAdapter; the layout's btn_competition is not bound here.
    view = finder.findRequiredView(source, R.id.tv_competition, "field 'mTvCompetition'");
    target.mTvCompetition = finder.castView(view, R.id.tv_competition, "field 'mTvCompetition'");
  }

  @Override public void unbind(T target) {
    // Clearing all fields frees the row views held by the holder.
    target.mTvTime = null;
    target.mTvBasicMoney = null;
    target.mTvRandomMoney = null;
    target.mTvFromKm = null;
    target.mTvToKm = null;
    target.mTvFrom = null;
    target.mTvTo = null;
    target.mTvKeyword = null;
    target.mTvGiveMoney = null;
    target.mTvCompetition = null;
  }
}
