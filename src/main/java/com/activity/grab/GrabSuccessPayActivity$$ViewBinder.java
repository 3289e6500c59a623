/*
 * ButterKnife view binder for the payment screen. bind finds ten views by id in the source, casts
 * each to its field's type and assigns it to the activity. It attaches debouncing click listeners
 * to back, btn_wait and btn_pay_now, all forwarding to the activity's onClick. unbind nulls all
 * ten fields, so the activity no longer holds its views after teardown.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabSuccessPayActivity$$ViewBinder<T extends com.activity.grab.GrabSuccessPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Each listener captures the final target, so clicks reach the activity instance that was
    // bound, not any later one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'mTvOrderMoney'");
    target.mTvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'mTvOrderMoney'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // cb is bound as an ImageView field, so castView must succeed on whatever widget the layout
    // declares under that id; a type mismatch fails here at bind time instead of later.
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.tv_give_money, "field 'mTvGiveMoney'");
    target.mTvGiveMoney = finder.castView(view, R.id.tv_give_money, "field 'mTvGiveMoney'");
    view = finder.findRequiredView(source, R.id.btn_wait, "field 'mBtnWait' and method 'onClick'");
    target.mBtnWait = finder.castView(view, R.id.btn_wait, "field 'mBtnWait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'mBtnPayNow' and method 'onClick'");
    target.mBtnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'mBtnPayNow'");
    // Debouncing matters most on pay-now: a fast second tap is dropped instead of calling onClick,
    // and so payBySeven, a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind must clear every field that bind assigned; a field added to bind without a matching
    // null here keeps its view referenced by the activity.
    target.mBack = null;
    target.mTitle = null;
    target.mTvOrderNo = null;
    target.mTvNum = null;
    target.mTvOrderMoney = null;
    target.mImageView = null;
    target.mCb = null;
    target.mTvGiveMoney = null;
    target.mBtnWait = null;
    target.mBtnPayNow = null;
  }
}
