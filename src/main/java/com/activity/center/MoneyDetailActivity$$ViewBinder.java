/*
 * Connects MoneyDetailActivity to its layout: bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the activity. For the back button, the
 * top-right image and the tv_cz, tv_all, tv_in and tv_out labels, it also installs a click
 * listener that forwards to the activity's single onClick(View). unbind clears the same fields, so
 * bind must run before the activity touches any of them.
 */
package com.activity.center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class MoneyDetailActivity$$ViewBinder<T extends com.activity.center.MoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source layout, so every bound view
    // must exist; the description string names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // and passes the tapped view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.topRightImg, "field 'mTopRightImg' and method 'onClick'");
    target.mTopRightImg = finder.castView(view, R.id.topRightImg, "field 'mTopRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'mTvCz' and method 'onClick'");
    target.mTvCz = finder.castView(view, R.id.tv_cz, "field 'mTvCz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in, "field 'mTvIn' and method 'onClick'");
    target.mTvIn = finder.castView(view, R.id.tv_in, "field 'mTvIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvOut' and method 'onClick'");
    target.mTvOut = finder.castView(view, R.id.tv_out, "field 'mTvOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
    // The three underline views are kept as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    target.mViewAll = view;
    view = finder.findRequiredView(source, R.id.view_in, "field 'mViewIn'");
    target.mViewIn = view;
    view = finder.findRequiredView(source, R.id.view_out, "field 'mViewOut'");
    target.mViewOut = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each field releases the views so the activity no longer references them after
    // unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mTopRightImg = null;
    target.mTvMoney = null;
    target.mTvCz = null;
    target.mTvAll = null;
    target.mTvIn = null;
    target.mTvOut = null;
    target.mListView = null;
    target.mViewAll = null;
    target.mViewIn = null;
    target.mViewOut = null;
  }
}
