/*
 * Connects the order detail screen's views to their fields and clears them again, as a ButterKnife
 * ViewBinder for OrderDetailActivity. bind looks up each layout id in the given source, casts the
 * found view to the field's declared type and stores it straight into the activity. unbind sets
 * the same set of fields back to null. The fields must therefore stay non-private and in this
 * package. Each field added to or removed from the activity needs a matching pair of lines in both
 * methods.
 */
package com.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

/**
 * The type bound is OrderDetailActivity or any subclass, so a subclass gets the same forty fields
 * filled in without a binder of its own.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.activity.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView resolves the id against source, then castView
   * turns the View into the field's type. The quoted text names the field, so a lookup or cast
   * error can say which field failed. Because every lookup is "required", a layout that lacks any
   * of these ids fails during binding instead of leaving a null field. Source is whatever the
   * Finder knows how to search, such as the activity itself or a root view. Target is the object
   * whose fields are written.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch local is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    // castView's result takes the field's own type (Button here, TextView, LinearLayout,
    // ScrollView and so on elsewhere). A layout that declares an id with a different widget class
    // fails at this step.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'mTvNo'");
    target.mTvNo = finder.castView(view, R.id.tv_no, "field 'mTvNo'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_get_way, "field 'mTvGetWay'");
    target.mTvGetWay = finder.castView(view, R.id.tv_get_way, "field 'mTvGetWay'");
    view = finder.findRequiredView(source, R.id.tv_rec_date_time, "field 'mTvRecDateTime'");
    target.mTvRecDateTime = finder.castView(view, R.id.tv_rec_date_time, "field 'mTvRecDateTime'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'mTvDateTime'");
    target.mTvDateTime = finder.castView(view, R.id.tv_date_time, "field 'mTvDateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_order_confirm_code, "field 'mTvOrderConfirmCode'");
    target.mTvOrderConfirmCode = finder.castView(view, R.id.tv_order_confirm_code, "field 'mTvOrderConfirmCode'");
    view = finder.findRequiredView(source, R.id.order_detail_date_txt, "field 'mOrderDetailDateTxt'");
    target.mOrderDetailDateTxt = finder.castView(view, R.id.order_detail_date_txt, "field 'mOrderDetailDateTxt'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'mTvStation'");
    target.mTvStation = finder.castView(view, R.id.tv_station, "field 'mTvStation'");
    view = finder.findRequiredView(source, R.id.tv_addr_detail, "field 'mTvAddrDetail'");
    target.mTvAddrDetail = finder.castView(view, R.id.tv_addr_detail, "field 'mTvAddrDetail'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'");
    target.mTvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'mTvPayState'");
    target.mTvPayState = finder.castView(view, R.id.tv_pay_state, "field 'mTvPayState'");
    view = finder.findRequiredView(source, R.id.tv_goods_total, "field 'mTvGoodsTotal'");
    target.mTvGoodsTotal = finder.castView(view, R.id.tv_goods_total, "field 'mTvGoodsTotal'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    target.mTvMoneyAmount = finder.castView(view, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    view = finder.findRequiredView(source, R.id.tv_integral_amount, "field 'mTvIntegralAmount'");
    target.mTvIntegralAmount = finder.castView(view, R.id.tv_integral_amount, "field 'mTvIntegralAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupons_amount, "field 'mTvCouponsAmount'");
    target.mTvCouponsAmount = finder.castView(view, R.id.tv_coupons_amount, "field 'mTvCouponsAmount'");
    view = finder.findRequiredView(source, R.id.order_det_allfee_txt, "field 'mOrderDetAllfeeTxt'");
    target.mOrderDetAllfeeTxt = finder.castView(view, R.id.order_det_allfee_txt, "field 'mOrderDetAllfeeTxt'");
    view = finder.findRequiredView(source, R.id.order_detail_allmoney_layout, "field 'mOrderDetailAllmoneyLayout'");
    target.mOrderDetailAllmoneyLayout = finder.castView(view, R.id.order_detail_allmoney_layout, "field 'mOrderDetailAllmoneyLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_price_layout, "field 'mOrderDetailPriceLayout'");
    target.mOrderDetailPriceLayout = finder.castView(view, R.id.order_detail_price_layout, "field 'mOrderDetailPriceLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_prd_icon, "field 'mOrderDetailPrdIcon'");
    target.mOrderDetailPrdIcon = finder.castView(view, R.id.order_detail_prd_icon, "field 'mOrderDetailPrdIcon'");
    view = finder.findRequiredView(source, R.id.order_detail_prd_des, "field 'mOrderDetailPrdDes'");
    target.mOrderDetailPrdDes = finder.castView(view, R.id.order_detail_prd_des, "field 'mOrderDetailPrdDes'");
    view = finder.findRequiredView(source, R.id.order_detail_prd_num, "field 'mOrderDetailPrdNum'");
    target.mOrderDetailPrdNum = finder.castView(view, R.id.order_detail_prd_num, "field 'mOrderDetailPrdNum'");
    view = finder.findRequiredView(source, R.id.order_detail_prd_lt, "field 'mOrderDetailPrdLt'");
    target.mOrderDetailPrdLt = finder.castView(view, R.id.order_detail_prd_lt, "field 'mOrderDetailPrdLt'");
    // The list field is the project's own MyListView type, so the element with this id in the
    // layout must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.sub_relativeProducts, "field 'mSubRelativeProducts'");
    target.mSubRelativeProducts = finder.castView(view, R.id.sub_relativeProducts, "field 'mSubRelativeProducts'");
    view = finder.findRequiredView(source, R.id.order_detail_bill_icon, "field 'mOrderDetailBillIcon'");
    target.mOrderDetailBillIcon = finder.castView(view, R.id.order_detail_bill_icon, "field 'mOrderDetailBillIcon'");
    view = finder.findRequiredView(source, R.id.order_detail_bill_lt, "field 'mOrderDetailBillLt'");
    target.mOrderDetailBillLt = finder.castView(view, R.id.order_detail_bill_lt, "field 'mOrderDetailBillLt'");
    view = finder.findRequiredView(source, R.id.tv_fp_content, "field 'mTvFpContent'");
    target.mTvFpContent = finder.castView(view, R.id.tv_fp_content, "field 'mTvFpContent'");
    view = finder.findRequiredView(source, R.id.tv_bz_content, "field 'mTvBzContent'");
    target.mTvBzContent = finder.castView(view, R.id.tv_bz_content, "field 'mTvBzContent'");
    view = finder.findRequiredView(source, R.id.order_det_bill_layout, "field 'mOrderDetBillLayout'");
    target.mOrderDetBillLayout = finder.castView(view, R.id.order_det_bill_layout, "field 'mOrderDetBillLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_layout, "field 'mOrderDetailLayout'");
    target.mOrderDetailLayout = finder.castView(view, R.id.order_detail_layout, "field 'mOrderDetailLayout'");
    // The scroll container is bound like any other field; the activity later calls scrollTo on it
    // after filling the item list.
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'mScrollView1'");
    target.mScrollView1 = finder.castView(view, R.id.scrollView1, "field 'mScrollView1'");
    // The two bottom buttons get no click listener here; the activity attaches listeners itself
    // once order data has arrived.
    view = finder.findRequiredView(source, R.id.btn_pay_again, "field 'mBtnPayAgain'");
    target.mBtnPayAgain = finder.castView(view, R.id.btn_pay_again, "field 'mBtnPayAgain'");
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'mBtnPayNow'");
    target.mBtnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'mBtnPayNow'");
    // This is the last of forty lookups. The unbind method below clears the same forty fields in
    // the same order.
    view = finder.findRequiredView(source, R.id.pay_bottom_lyt, "field 'mPayBottomLyt'");
    target.mPayBottomLyt = finder.castView(view, R.id.pay_bottom_lyt, "field 'mPayBottomLyt'");
  }

  /**
   * Releases every reference taken in bind by setting each field to null, so the views are no
   * longer held through this activity. Any code that touches these fields after unbinding would
   * see null.
   */
  @Override public void unbind(T target) {
    // Ordering here mirrors bind only for readability; each assignment stands alone.
    target.mBack = null;
    target.mTitle = null;
    target.mTvNo = null;
    target.mTvType = null;
    target.mTvGetWay = null;
    target.mTvRecDateTime = null;
    target.mTvDateTime = null;
    target.mTvOrderState = null;
    target.mTvOrderConfirmCode = null;
    target.mOrderDetailDateTxt = null;
    target.mTvName = null;
    target.mTvTel = null;
    target.mTvStation = null;
    target.mTvAddrDetail = null;
    target.mTvPayWay = null;
    target.mTvPayState = null;
    target.mTvGoodsTotal = null;
    target.mTvFreight = null;
    target.mTvMoneyAmount = null;
    target.mTvIntegralAmount = null;
    target.mTvCouponsAmount = null;
    target.mOrderDetAllfeeTxt = null;
    target.mOrderDetailAllmoneyLayout = null;
    target.mOrderDetailPriceLayout = null;
    target.mOrderDetailPrdIcon = null;
    target.mOrderDetailPrdDes = null;
    target.mOrderDetailPrdNum = null;
    target.mOrderDetailPrdLt = null;
    target.mListview = null;
    target.mSubRelativeProducts = null;
    target.mOrderDetailBillIcon = null;
    target.mOrderDetailBillLt = null;
    target.mTvFpContent = null;
    target.mTvBzContent = null;
    target.mOrderDetBillLayout = null;
    target.mOrderDetailLayout = null;
    target.mScrollView1 = null;
    target.mBtnPayAgain = null;
    target.mBtnPayNow = null;
    target.mPayBottomLyt = null;
  }
}
