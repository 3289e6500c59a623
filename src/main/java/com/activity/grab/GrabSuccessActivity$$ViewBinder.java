/*
 * Connects GrabSuccessActivity's annotated fields to the views of its layout and sends clicks on
 * eight of them to the single target.onClick(View). bind looks up each of the 21 views by id,
 * casts it to the field's type and stores it on the target. unbind sets those same fields back to
 * null so the target no longer holds the views. Every view looked up here is required, so a layout
 * missing any of these ids makes bind fail before the screen is usable.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabSuccessActivity$$ViewBinder<T extends GrabSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks views up in source in field order; a view that also drives onClick gets its listener
   * right after its field is set, while the local variable still points at it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing back view
    // points to both users of that id.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Each clickable view gets its own debouncing listener, and each passes the clicked view on so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The income, time, order-number and logistics views are only written by the activity, so they
    // get no listener.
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
    // The cancel label is both written by the countdown and clickable; the activity decides
    // whether a tap here does anything.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // Rapid double taps on cancel collapse into one call, so one tap opens one confirmation
    // dialog.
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
    // The sender phone view is clickable so a tap can reach onClick, which places the call.
    view = finder.findRequiredView(source, R.id.tv_from_tel, "field 'mTvFromTel' and method 'onClick'");
    target.mTvFromTel = finder.castView(view, R.id.tv_from_tel, "field 'mTvFromTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sender road view and the address view below share one click branch in the activity.
    view = finder.findRequiredView(source, R.id.tv_from_road, "field 'mTvFromRoad' and method 'onClick'");
    target.mTvFromRoad = finder.castView(view, R.id.tv_from_road, "field 'mTvFromRoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_to view shows the receiver and is clickable, so a tap can reach the branch that calls
    // the receiver's phone.
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo' and method 'onClick'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_tel, "field 'mTvToTel'");
    target.mTvToTel = finder.castView(view, R.id.tv_to_tel, "field 'mTvToTel'");
    view = finder.findRequiredView(source, R.id.tv_to_road, "field 'mTvToRoad'");
    target.mTvToRoad = finder.castView(view, R.id.tv_to_road, "field 'mTvToRoad'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.tv_remarks, "field 'mTvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    // lyt_tag is cast to a LinearLayout because the activity adds tag views into it; a view of
    // another type here makes the cast fail.
    view = finder.findRequiredView(source, R.id.lyt_tag, "field 'mLytTag'");
    target.mLytTag = finder.castView(view, R.id.lyt_tag, "field 'mLytTag'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'mTvGiveMoney'");
    target.mTvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'mTvGiveMoney'");
    // This layout is the "go to pick up" action; its click closes the activity after posting an
    // event.
    view = finder.findRequiredView(source, R.id.lyt_get_now, "field 'mLytGetNow' and method 'onClick'");
    target.mLytGetNow = finder.castView(view, R.id.lyt_get_now, "field 'mLytGetNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lyt_please opens another screen with this order's numbers.
    view = finder.findRequiredView(source, R.id.lyt_please, "field 'mLytPlease' and method 'onClick'");
    target.mLytPlease = finder.castView(view, R.id.lyt_please, "field 'mLytPlease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order; listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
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
    target.mLytGetNow = null;
    target.mLytPlease = null;
  }
}
