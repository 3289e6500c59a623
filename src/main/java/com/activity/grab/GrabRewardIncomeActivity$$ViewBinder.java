/*
 * Binds GrabRewardIncomeActivity's views by id: back, title and tv_reward go into its fields, and
 * back and btn_ok both send clicks to the activity's onClick. unbind clears the fields again.
 */
package com.activity.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabRewardIncomeActivity$$ViewBinder<T extends GrabRewardIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // naming both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener folds rapid repeated taps into one, so onClick is not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'mTvReward'");
    target.mTvReward = finder.castView(view, R.id.tv_reward, "field 'mTvReward'");
    // btn_ok is bound only for its click, so the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTvReward = null;
  }
}
