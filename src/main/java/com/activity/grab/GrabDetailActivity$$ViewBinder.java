/*
 * Connects a GrabDetailActivity to the views of its layout and later detaches it. bind looks up
 * each id through the finder, casts the view to the field's declared type and stores it in the
 * activity. For the ten clickable ids it also installs a debouncing listener that forwards the
 * click to the activity's single onClick, which tells the views apart by id. unbind clears the
 * same thirty fields so the activity stops referring to its views.
 */
package com.activity.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

/**
 * Accepts any subclass of GrabDetailActivity. It writes the activity's package-private fields
 * directly, which the language allows only because both classes are in the same package.
 */
public class GrabDetailActivity$$ViewBinder<T extends GrabDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup below is independent, so reordering them changes nothing except which missing id
   * is reported first when the layout lacks several.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each listener is attached right after its
    // lookup, before view is reassigned, so it lands on the intended view.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field and method in that error. A layout missing any of these ids
    // cannot be bound.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    // castView casts to the declared field type, Button here, so a back view of another type fails
    // at bind time rather than at first use.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable step it posts after accepting one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which switches on the view id to decide
        // what the tap does.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    target.mTvBasicMoney = finder.castView(view, R.id.tv_basic_money, "field 'mTvBasicMoney'");
    view = finder.findRequiredView(source, R.id.tv_random_money, "field 'mTvRandomMoney'");
    target.mTvRandomMoney = finder.castView(view, R.id.tv_random_money, "field 'mTvRandomMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_wu_liu, "field 'mTvWuLiu'");
    target.mTvWuLiu = finder.castView(view, R.id.tv_wu_liu, "field 'mTvWuLiu'");
    // The cancel text is clickable, but the activity shows it only while its cancel countdown
    // runs.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'mTvOrderId'");
    target.mTvOrderId = finder.castView(view, R.id.tv_order_id, "field 'mTvOrderId'");
    // The phone and route texts get listeners because the activity dials numbers or opens route
    // screens from them.
    view = finder.findRequiredView(source, R.id.tv_from_tel, "field 'mTvFromTel' and method 'onClick'");
    target.mTvFromTel = finder.castView(view, R.id.tv_from_tel, "field 'mTvFromTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_from_road, "field 'mTvFromRoad' and method 'onClick'");
    target.mTvFromRoad = finder.castView(view, R.id.tv_from_road, "field 'mTvFromRoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_to_tel, "field 'mTvToTel' and method 'onClick'");
    target.mTvToTel = finder.castView(view, R.id.tv_to_tel, "field 'mTvToTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_road, "field 'mTvToRoad' and method 'onClick'");
    target.mTvToRoad = finder.castView(view, R.id.tv_to_road, "field 'mTvToRoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.tv_remarks, "field 'mTvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    // Bound as a container that the activity fills with tag views, not as a tappable view.
    view = finder.findRequiredView(source, R.id.lyt_tag, "field 'mLytTag'");
    target.mLytTag = finder.castView(view, R.id.lyt_tag, "field 'mLytTag'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'mTvGiveMoney'");
    target.mTvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'mTvGiveMoney'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    // For the error, scan and hand-entry actions the clickable view is the surrounding layout. The
    // inner text views are bound only so their labels can change with the order state.
    view = finder.findRequiredView(source, R.id.lyt_error, "field 'mLytError' and method 'onClick'");
    target.mLytError = finder.castView(view, R.id.lyt_error, "field 'mLytError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan'");
    target.mTvScan = finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
    view = finder.findRequiredView(source, R.id.lyt_scan, "field 'mLytScan' and method 'onClick'");
    target.mLytScan = finder.castView(view, R.id.lyt_scan, "field 'mLytScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oneself, "field 'mTvOneself'");
    target.mTvOneself = finder.castView(view, R.id.tv_oneself, "field 'mTvOneself'");
    view = finder.findRequiredView(source, R.id.lyt_oneself, "field 'mLytOneself' and method 'onClick'");
    target.mLytOneself = finder.castView(view, R.id.lyt_oneself, "field 'mLytOneself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_three, "field 'mLytThree'");
    target.mLytThree = finder.castView(view, R.id.lyt_three, "field 'mLytThree'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lyt_one and lyt_three get no listeners; the activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.lyt_one, "field 'mLytOne'");
    target.mLytOne = finder.castView(view, R.id.lyt_one, "field 'mLytOne'");
  }

  /**
   * Nulls every field that bind set. The listeners stay on the views themselves, and any later
   * read of these fields from the activity gets null.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTvBasicMoney = null;
    target.mTvRandomMoney = null;
    target.mTvTime = null;
    target.mTvOrderNo = null;
    target.mTvWuLiu = null;
    target.mTvCancel = null;
    target.mTvOrderTime = null;
    target.mTvFrom = null;
    target.mTvOrderId = null;
    target.mTvFromTel = null;
    target.mTvFromRoad = null;
    target.mTvTo = null;
    target.mTvAddress = null;
    target.mTvToTel = null;
    target.mTvToRoad = null;
    target.mTvRemarks = null;
    target.mTvTag = null;
    target.mLytTag = null;
    target.mTvGiveMoney = null;
    target.mTvError = null;
    target.mLytError = null;
    target.mTvScan = null;
    target.mLytScan = null;
    target.mTvOneself = null;
    target.mLytOneself = null;
    target.mLytThree = null;
    target.mBtnPay = null;
    target.mLytOne = null;
  }
}
