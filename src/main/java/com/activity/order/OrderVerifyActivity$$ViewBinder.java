/*
 * Looks up each view that OrderVerifyActivity declares as a bound field and stores it in that
 * field, then clears the same fields on unbind. ButterKnife calls bind with a Finder and a source,
 * which is the activity or its root view. Every lookup goes through findRequiredView and then
 * castView, so the layout must contain every listed id before bind runs. The fields written in
 * bind are the same ones nulled in unbind, so a field added to or removed from one method must be
 * changed in the other as well.
 */
package com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

/**
 * Generic over T so it also binds subclasses of OrderVerifyActivity. It writes the activity's
 * package-private fields directly, which only works because it sits in the same package.
 */
public class OrderVerifyActivity$$ViewBinder<T extends OrderVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference reused for every lookup. Each pair of lines below finds a view by id
    // and then casts it to the declared type of the matching target field.
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent, so a missing view stops binding rather than leaving a null field. castView reports a
    // wrong view type using the same text.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The title id comes from another library's R class rather than the app's own, so the layout
    // needs a view carrying that library's id.
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'mTvStation'");
    target.mTvStation = finder.castView(view, R.id.tv_station, "field 'mTvStation'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.lyt_has_address, "field 'mLytHasAddress'");
    target.mLytHasAddress = finder.castView(view, R.id.lyt_has_address, "field 'mLytHasAddress'");
    view = finder.findRequiredView(source, R.id.lyt_no_address, "field 'mLytNoAddress'");
    target.mLytNoAddress = finder.castView(view, R.id.lyt_no_address, "field 'mLytNoAddress'");
    view = finder.findRequiredView(source, R.id.lyt_address, "field 'mLytAddress'");
    target.mLytAddress = finder.castView(view, R.id.lyt_address, "field 'mLytAddress'");
    // The two radio buttons and their group are bound separately. The activity reads isChecked on
    // mRbHome and listens on mRgMode, so all three must resolve.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'mRbHome'");
    target.mRbHome = finder.castView(view, R.id.rb_home, "field 'mRbHome'");
    view = finder.findRequiredView(source, R.id.rb_own, "field 'mRbOwn'");
    target.mRbOwn = finder.castView(view, R.id.rb_own, "field 'mRbOwn'");
    view = finder.findRequiredView(source, R.id.rg_mode, "field 'mRgMode'");
    target.mRgMode = finder.castView(view, R.id.rg_mode, "field 'mRgMode'");
    view = finder.findRequiredView(source, R.id.tv_receive_time, "field 'mTvReceiveTime'");
    target.mTvReceiveTime = finder.castView(view, R.id.tv_receive_time, "field 'mTvReceiveTime'");
    view = finder.findRequiredView(source, R.id.lyt_get_time, "field 'mLytGetTime'");
    target.mLytGetTime = finder.castView(view, R.id.lyt_get_time, "field 'mLytGetTime'");
    view = finder.findRequiredView(source, R.id.img_pay, "field 'mImgPay'");
    target.mImgPay = finder.castView(view, R.id.img_pay, "field 'mImgPay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.tv_money_info, "field 'mTvMoneyInfo'");
    target.mTvMoneyInfo = finder.castView(view, R.id.tv_money_info, "field 'mTvMoneyInfo'");
    view = finder.findRequiredView(source, R.id.tv_coupon_info, "field 'mTvCouponInfo'");
    target.mTvCouponInfo = finder.castView(view, R.id.tv_coupon_info, "field 'mTvCouponInfo'");
    view = finder.findRequiredView(source, R.id.lyt_fp, "field 'mLytFp'");
    target.mLytFp = finder.castView(view, R.id.lyt_fp, "field 'mLytFp'");
    view = finder.findRequiredView(source, R.id.tv_fp_info, "field 'mTvFpInfo'");
    target.mTvFpInfo = finder.castView(view, R.id.tv_fp_info, "field 'mTvFpInfo'");
    view = finder.findRequiredView(source, R.id.tv_integral_info, "field 'mTvIntegralInfo'");
    target.mTvIntegralInfo = finder.castView(view, R.id.tv_integral_info, "field 'mTvIntegralInfo'");
    view = finder.findRequiredView(source, R.id.lyt_integral, "field 'mLytIntegral'");
    target.mLytIntegral = finder.castView(view, R.id.lyt_integral, "field 'mLytIntegral'");
    view = finder.findRequiredView(source, R.id.lyt_balance, "field 'mLytBalance'");
    target.mLytBalance = finder.castView(view, R.id.lyt_balance, "field 'mLytBalance'");
    // Three fixed thumbnail slots. The activity fills the second and third only when the cart has
    // at least that many lines.
    view = finder.findRequiredView(source, R.id.img_goods1, "field 'mImgGoods1'");
    target.mImgGoods1 = finder.castView(view, R.id.img_goods1, "field 'mImgGoods1'");
    view = finder.findRequiredView(source, R.id.img_goods2, "field 'mImgGoods2'");
    target.mImgGoods2 = finder.castView(view, R.id.img_goods2, "field 'mImgGoods2'");
    view = finder.findRequiredView(source, R.id.img_goods3, "field 'mImgGoods3'");
    target.mImgGoods3 = finder.castView(view, R.id.img_goods3, "field 'mImgGoods3'");
    view = finder.findRequiredView(source, R.id.tv_price_info, "field 'mTvPriceInfo'");
    target.mTvPriceInfo = finder.castView(view, R.id.tv_price_info, "field 'mTvPriceInfo'");
    view = finder.findRequiredView(source, R.id.tv_goods_num_info, "field 'mTvGoodsNumInfo'");
    target.mTvGoodsNumInfo = finder.castView(view, R.id.tv_goods_num_info, "field 'mTvGoodsNumInfo'");
    view = finder.findRequiredView(source, R.id.lyt_goods_list, "field 'mLytGoodsList'");
    target.mLytGoodsList = finder.castView(view, R.id.lyt_goods_list, "field 'mLytGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_derate_price, "field 'mTvDeratePrice'");
    target.mTvDeratePrice = finder.castView(view, R.id.tv_derate_price, "field 'mTvDeratePrice'");
    view = finder.findRequiredView(source, R.id.tv_derate_integral, "field 'mTvDerateIntegral'");
    target.mTvDerateIntegral = finder.castView(view, R.id.tv_derate_integral, "field 'mTvDerateIntegral'");
    view = finder.findRequiredView(source, R.id.tv_derate_ticket, "field 'mTvDerateTicket'");
    target.mTvDerateTicket = finder.castView(view, R.id.tv_derate_ticket, "field 'mTvDerateTicket'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    // This edit text is read as the order remark when the order is submitted.
    view = finder.findRequiredView(source, R.id.edit_bz, "field 'mEditBz'");
    target.mEditBz = finder.castView(view, R.id.edit_bz, "field 'mEditBz'");
    // The activity rewrites this text with the recomputed payable total.
    view = finder.findRequiredView(source, R.id.all_price, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, R.id.all_price, "field 'mAllPrice'");
    // The submit view is cast to the field's declared type, a TextView, so the layout element must
    // be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.submit_order, "field 'mSubmitOrder'");
    target.mSubmitOrder = finder.castView(view, R.id.submit_order, "field 'mSubmitOrder'");
  }

  /**
   * Drops every view reference bound above, so the target no longer holds the view hierarchy. It
   * does not remove the click or checked-change listeners that the activity attached. Any access
   * to these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTag = null;
    target.mTvStation = null;
    target.mTvAddress = null;
    target.mLytHasAddress = null;
    target.mLytNoAddress = null;
    target.mLytAddress = null;
    target.mRbHome = null;
    target.mRbOwn = null;
    target.mRgMode = null;
    target.mTvReceiveTime = null;
    target.mLytGetTime = null;
    target.mImgPay = null;
    target.mTvPay = null;
    target.mTvMoneyInfo = null;
    target.mTvCouponInfo = null;
    target.mLytFp = null;
    target.mTvFpInfo = null;
    target.mTvIntegralInfo = null;
    target.mLytIntegral = null;
    target.mLytBalance = null;
    target.mImgGoods1 = null;
    target.mImgGoods2 = null;
    target.mImgGoods3 = null;
    target.mTvPriceInfo = null;
    target.mTvGoodsNumInfo = null;
    target.mLytGoodsList = null;
    target.mTvDeratePrice = null;
    target.mTvDerateIntegral = null;
    target.mTvDerateTicket = null;
    target.mTvFreight = null;
    target.mTvBalance = null;
    target.mEditBz = null;
    target.mAllPrice = null;
    target.mSubmitOrder = null;
  }
}
