/*
 * Connects the fragment's view fields to the views in its inflated layout and sends their clicks
 * back to the fragment. bind looks up each id in a fixed sequence, casts the view into the
 * matching target field, and for the twelve clickable ids attaches a listener that calls
 * target.onClick. unbind then sets to null all twenty fields that bind filled in. The fragment's
 * fields can only be used between a bind and the following unbind.
 */
package com.activity.center.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * The type bound lets this binder serve CenterFragment or any subclass, since it writes only
 * fields declared on CenterFragment.
 */
public class CenterFragment$$ViewBinder<T extends com.activity.center.fragment.CenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the ids are searched under. findRequiredView fails with the quoted
   * description when an id is absent, so a layout missing any of these views breaks binding at
   * once instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup overwrites the shared local view, so a listener must be attached before the next
    // lookup replaces it.
    view = finder.findRequiredView(source, R.id.topLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.topLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.lyt_setting, "field 'mLytSetting' and method 'onClick'");
    target.mLytSetting = finder.castView(view, R.id.lyt_setting, "field 'mLytSetting'");
    // The debouncing listener collapses rapid repeat taps into one call, so a quick double tap
    // does not open two copies of the same screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every listener forwards the tapped view unchanged; onClick tells the sources apart by view
      // id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the header row around it are wired separately but both reach the same onClick
    // case.
    view = finder.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
    target.mImgHead = finder.castView(view, R.id.img_head, "field 'mImgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_lv, "field 'mTvLv'");
    target.mTvLv = finder.castView(view, R.id.tv_lv, "field 'mTvLv'");
    view = finder.findRequiredView(source, R.id.img_lv, "field 'mImgLv'");
    target.mImgLv = finder.castView(view, R.id.img_lv, "field 'mImgLv'");
    view = finder.findRequiredView(source, R.id.lyt_head, "field 'mLytHead' and method 'onClick'");
    target.mLytHead = finder.castView(view, R.id.lyt_head, "field 'mLytHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // The three summary rows (money, coupon, integral) are clickable, while the TextViews inside
    // them are bound only so their text can be set.
    view = finder.findRequiredView(source, R.id.lyt_top_money, "field 'mLytTopMoney' and method 'onClick'");
    target.mLytTopMoney = finder.castView(view, R.id.lyt_top_money, "field 'mLytTopMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon'");
    target.mTvCoupon = finder.castView(view, R.id.tv_coupon, "field 'mTvCoupon'");
    view = finder.findRequiredView(source, R.id.lyt_top_copon, "field 'mLytTopCopon' and method 'onClick'");
    target.mLytTopCopon = finder.castView(view, R.id.lyt_top_copon, "field 'mLytTopCopon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.lyt_top_integral, "field 'mLytTopIntegral' and method 'onClick'");
    target.mLytTopIntegral = finder.castView(view, R.id.lyt_top_integral, "field 'mLytTopIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a TextView rather than a layout, yet it is wired to onClick like the order status
    // rows after it.
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'mTvAllOrder' and method 'onClick'");
    target.mTvAllOrder = finder.castView(view, R.id.tv_all_order, "field 'mTvAllOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_no_pay, "field 'mLytNoPay' and method 'onClick'");
    target.mLytNoPay = finder.castView(view, R.id.lyt_no_pay, "field 'mLytNoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_wait_receive, "field 'mLytWaitReceive' and method 'onClick'");
    target.mLytWaitReceive = finder.castView(view, R.id.lyt_wait_receive, "field 'mLytWaitReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_over, "field 'mLytOver' and method 'onClick'");
    target.mLytOver = finder.castView(view, R.id.lyt_over, "field 'mLytOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_cancel, "field 'mLytCancel' and method 'onClick'");
    target.mLytCancel = finder.castView(view, R.id.lyt_cancel, "field 'mLytCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_comment, "field 'mLytComment' and method 'onClick'");
    target.mLytComment = finder.castView(view, R.id.lyt_comment, "field 'mLytComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets no click listener here; its item clicks are handled by position in the
    // fragment's initView.
    view = finder.findRequiredView(source, R.id.gridView_function, "field 'mGridViewFunction'");
    target.mGridViewFunction = finder.castView(view, R.id.gridView_function, "field 'mGridViewFunction'");
  }

  /**
   * Only the fragment's references are cleared. The listeners attached in bind stay on the views,
   * which are no longer reachable from the fragment.
   */
  @Override public void unbind(T target) {
    target.mTopLayout = null;
    target.mLytSetting = null;
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvLv = null;
    target.mImgLv = null;
    target.mLytHead = null;
    target.mTvMoney = null;
    target.mLytTopMoney = null;
    target.mTvCoupon = null;
    target.mLytTopCopon = null;
    target.mTvIntegral = null;
    target.mLytTopIntegral = null;
    target.mTvAllOrder = null;
    target.mLytNoPay = null;
    target.mLytWaitReceive = null;
    target.mLytOver = null;
    target.mLytCancel = null;
    target.mLytComment = null;
    target.mGridViewFunction = null;
  }
}
