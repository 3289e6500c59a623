/*
 * Shows one order's details, loaded from the server by the order number passed in the launching
 * Intent. initView calls getOrderInfo, which calls getOrderDetail; on a successful response the
 * parsed OrderDetail is stored and setOrderInfo fills the views and labels the two bottom buttons
 * from the pay state and order state. onClick routes the left and right buttons to handlers that
 * show a dialog and then cancel the order or confirm receipt, open the tracking screen, or start
 * payment. The shared mOrderDetail stays null until the response arrives. The button listeners are
 * only attached after that point, so the handlers can rely on it being set.
 */
package com.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.order.adapter.OrderDetailAdapter;
import com.activity.pay.PayActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;
import com.model.order.OrderDetail;
import com.model.pay.StateForPay;

import tools.Utils;

import view.MyListView;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the Intent extra and used in the cancel and confirm-receipt URLs. The tracking and
     * payment paths use mOrderDetail.OrderNumber instead.
     */
    private String OrderNumber;
    /**
     * These fields are written directly by OrderDetailActivity$$ViewBinder, so they must stay
     * non-private and non-final.
     */
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_no)
    TextView mTvNo;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_get_way)
    TextView mTvGetWay;
    @Bind(R.id.tv_rec_date_time)
    TextView mTvRecDateTime;//预约配送时间
    @Bind(R.id.tv_date_time)
    TextView mTvDateTime;
    @Bind(R.id.tv_order_state)
    TextView mTvOrderState;
    @Bind(R.id.tv_order_confirm_code)
    TextView mTvOrderConfirmCode;
    @Bind(R.id.order_detail_date_txt)
    TextView mOrderDetailDateTxt;//提货时间
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.tv_station)
    TextView mTvStation;
    @Bind(R.id.tv_addr_detail)
    TextView mTvAddrDetail;
    @Bind(R.id.tv_pay_way)
    TextView mTvPayWay;
    @Bind(R.id.tv_pay_state)
    TextView mTvPayState;
    //１、商品价格
    @Bind(R.id.tv_goods_total)
    TextView mTvGoodsTotal;
    //２、运费
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    //３、仓库或会员价格
    @Bind(R.id.tv_money_amount)
    TextView mTvMoneyAmount;
    //４、积分兑换
    @Bind(R.id.tv_integral_amount)
    TextView mTvIntegralAmount;
    //５、优惠券
    @Bind(R.id.tv_coupons_amount)
    TextView mTvCouponsAmount;
    //６、合计
    @Bind(R.id.order_det_allfee_txt)
    TextView mOrderDetAllfeeTxt;

    @Bind(R.id.order_detail_allmoney_layout)
    LinearLayout mOrderDetailAllmoneyLayout;
    @Bind(R.id.order_detail_price_layout)
    LinearLayout mOrderDetailPriceLayout;
    @Bind(R.id.order_detail_prd_icon)
    ImageView mOrderDetailPrdIcon;
    @Bind(R.id.order_detail_prd_des)
    TextView mOrderDetailPrdDes;
    @Bind(R.id.order_detail_prd_num)
    TextView mOrderDetailPrdNum;
    @Bind(R.id.order_detail_prd_lt)
    RelativeLayout mOrderDetailPrdLt;
    @Bind(R.id.listview)
    MyListView mListview;

    @Bind(R.id.sub_relativeProducts)
    LinearLayout mSubRelativeProducts;
    @Bind(R.id.order_detail_bill_icon)
    ImageView mOrderDetailBillIcon;
    @Bind(R.id.order_detail_bill_lt)
    RelativeLayout mOrderDetailBillLt;
    @Bind(R.id.tv_fp_content)
    TextView mTvFpContent;
    @Bind(R.id.tv_bz_content)
    TextView mTvBzContent;
    @Bind(R.id.order_det_bill_layout)
    LinearLayout mOrderDetBillLayout;
    @Bind(R.id.order_detail_layout)
    LinearLayout mOrderDetailLayout;
    @Bind(R.id.scrollView1)
    ScrollView mScrollView1;
    @Bind(R.id.btn_pay_again)
    Button mBtnPayAgain;
    @Bind(R.id.btn_pay_now)
    Button mBtnPayNow;
    @Bind(R.id.pay_bottom_lyt)
    LinearLayout mPayBottomLyt;

    /**
     * Null until getOrderDetail gets a response that parses and has Status 0. It is replaced in
     * full on each successful load.
     */
    private OrderDetail mOrderDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // The back listener is set before the request goes out, so the user can leave while
        // loading. The other buttons stay inert until data is shown.
        mTitle.setText("订单详情");
        mBack.setOnClickListener(this);
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Without the extra there is nothing to request. The return is needed because finish()
        // does not stop the rest of this method from running.
        if (!getIntent().hasExtra("OrderNumber")) {
            Utils.MyToast("获取失败！");
            finish();
            return;
        }
        OrderNumber = getIntent().getStringExtra("OrderNumber");
        getOrderDetail();
    }

    // 请求订单详情
    private void getOrderDetail() {
        // The order number is appended as is to a relative path handed to MyHttp.
        String url = "/GetOrderDetail?OrderNumber=" + OrderNumber;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                mOrderDetail = new JSONUtil<OrderDetail>().JsonStrToObject(mResult, OrderDetail.class);
                // A response that fails to parse and one whose Status is not 0 both show the same
                // network toast. Either way mOrderDetail keeps whatever it now holds, and the
                // screen stays unfilled.
                if (mOrderDetail == null || mOrderDetail.Status != 0) {
                    Utils.MyToast("网络不给力呀~");
                    return;
                }
                setOrderInfo();

            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    private void setOrderInfo() {
        // The item list adapter is attached first. The scroll view is then sent back to the top so
        // the page opens at the order header.
        mListview.setAdapter(new OrderDetailAdapter(mContext, mOrderDetail.OrderItemList));
        mScrollView1.scrollTo(0, 0);
        mTvNo.setText(mOrderDetail.OrderNumber);
        String type = "";
        // OrderType 1 to 3 map to normal, entrusted and warehouse orders. Any other value, for
        // example 0, falls back to the normal label.
        switch (mOrderDetail.OrderType) {
            case 1:
                type = "普通订单";
                break;
            case 2:
                type = "委托订单";
                break;
            case 3:
                type = "仓库订单";
                break;
            default:
                type = "普通订单";
                break;
        }
        mTvType.setText(type);
        // Only 0 means self pickup; any other value, such as 1 or 2, shows home delivery.
        mTvGetWay.setText(mOrderDetail.OrderGetWay == 0 ? "自提" : "宅配");
        mTvRecDateTime.setText(mOrderDetail.OrderRecDateTime);
        mTvDateTime.setText(mOrderDetail.OrderDateTime);

        String state = "";
        // The bottom bar is made visible first so that each call starts from a known state. States
        // 3, 9, 10, 11 and 12 then hide it. A state outside 1 to 13 leaves the label empty and the
        // bar visible.
        mPayBottomLyt.setVisibility(View.VISIBLE);
        switch (mOrderDetail.OrderState) {
            case 1:
                state = "待付款";
                break;
            case 2:
                state = "已付款";
                break;
            case 3:
                state = "待审核";
                mPayBottomLyt.setVisibility(View.GONE);
                break;
            case 4:
                state = "待发货";
                break;
            case 5:
                state = "已发货";
                break;
            case 6:
                state = "配送中";
                break;
            case 7:
                state = "待宅配";
                break;
            case 8:
                state = "已完成";
                break;
            case 9:
                state = "退货中";
                mPayBottomLyt.setVisibility(View.GONE);
                break;
            case 10:
                state = "退款中";
                mPayBottomLyt.setVisibility(View.GONE);
                break;
            case 11:
                state = "已退款";
                mPayBottomLyt.setVisibility(View.GONE);
                break;
            case 12:
                state = "已关闭";
                mPayBottomLyt.setVisibility(View.GONE);
                break;
            case 13:
                state = "货到付款";
                break;
        }
        mTvOrderState.setText(state);
        mTvOrderConfirmCode.setText(mOrderDetail.OrderConfirmCode);
        mTvName.setText(mOrderDetail.OrderRecUserName);
        mTvTel.setText(mOrderDetail.OrderRecUserTel);
        mTvStation.setText(mOrderDetail.OrderRecAddrStationText);
        mTvAddrDetail.setText(mOrderDetail.OrderRecAddrDetail);
        mTvPayWay.setText(mOrderDetail.OrderPayWayText);
        // Only 0 reads as unpaid; every other value shows paid. The same test drives the button
        // labels below.
        mTvPayState.setText(mOrderDetail.OrderPayState == 0 ? "未支付" : "已支付");

        // All six amounts go through Utils.setPrice: goods total, freight, warehouse or member
        // price, points, coupons and the payable total.
        mTvGoodsTotal.setText(Utils.setPrice(mOrderDetail.OrderGoodsTotalAmount));
        mTvFreight.setText(Utils.setPrice(mOrderDetail.OrderFreight));
        mTvMoneyAmount.setText(Utils.setPrice(mOrderDetail.OrderMoneyAmount));
        mTvIntegralAmount.setText(Utils.setPrice(mOrderDetail.OrderIntegralAmount));
        mTvCouponsAmount.setText(Utils.setPrice(mOrderDetail.OrderUseCouponsAmount));
        mOrderDetAllfeeTxt.setText(Utils.setPrice(mOrderDetail.OrderPayAmount));

        mTvFpContent.setText(mOrderDetail.OrderInvoiceContent);
        mTvBzContent.setText(mOrderDetail.OrderRemark);

        // Listeners are attached only here, after mOrderDetail is set, so leftOnClick and
        // rightOnClick never run before data exists.
        mBtnPayAgain.setOnClickListener(this);
        mBtnPayNow.setOnClickListener(this);
        // Unpaid orders get cancel and pay now. Paid orders in state 8 get tracking and a disabled
        // buy again. Other paid orders get tracking and confirm receipt. Where the state hid the
        // bottom bar above, these labels are not seen.
        if (mOrderDetail.OrderPayState == 0) {//未支付
            mBtnPayAgain.setText("取消订单");
            mBtnPayNow.setText("立即支付");
        } else {
            //已支付 且  已完成
            if (mOrderDetail.OrderState == 8) {
                mBtnPayAgain.setText("订单追溯");
                mBtnPayNow.setText("再次购买");
                // rightOnClick has no branch for paid orders in state 8, so even an enabled button
                // would do nothing here.
                mBtnPayNow.setEnabled(false);
            } else {
                //已支付 未完成
                mBtnPayAgain.setText("订单追溯");
                mBtnPayNow.setText("确认收货");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. btn_pay_again is the left button and btn_pay_now the right one;
        // their actions depend on the same pay and order state as their labels.
        switch (view.getId()) {
            case R.id.btn_pay_now://右
                rightOnClick();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_pay_again://左
                leftOnClick();
                break;
        }
    }

    //左
    private void leftOnClick() {
        // Unpaid: ask before cancelling. The return keeps an unpaid order from falling through to
        // the tracking screen.
        if (mOrderDetail.OrderPayState == 0) {//未支付
            //取消订单
            new DialogUtils(mContext).showTwoBtn("确认取消该订单吗？", new CustomDialog.OnTwoBtnOnClick() {
                @Override
                public void yes() {
                    CancelOrder();
                }

                @Override
                public void no() {

                }
            });
            return;
        }
        // Both branches open the same tracking screen, so every paid order's left button goes to
        // tracking whatever its state.
        if (mOrderDetail.OrderState == 8) {
            //订单已完成
            orderFlow(mOrderDetail.OrderNumber);
        } else {
            orderFlow(mOrderDetail.OrderNumber);
        }
    }

    //订单追踪
    private void orderFlow(String OrderNumber) {
        // The extra key matches the one this screen reads, "OrderNumber", for OrderFlowActivity.
        Intent starter = new Intent(mContext, OrderFlowActivity.class);
        starter.putExtra("OrderNumber", OrderNumber);
        mContext.startActivity(starter);
    }

    //右
    private void rightOnClick() {
        // Unpaid goes to payment. Paid orders not in state 8 get a confirm-receipt dialog, and
        // paid orders in state 8 fall through with no action.
        if (mOrderDetail.OrderPayState == 0) {//未支付
            //立即支付
            payNow();
        } else {//已支付
            if (mOrderDetail.OrderState != 8) {
                //确认收货
                new DialogUtils(mContext).showTwoBtn("确认收货吗？", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        ConfirmOrderReceipt();
                    }

                    @Override
                    public void no() {

                    }
                });
            }
        }
    }


    //取消订单
    private void CancelOrder() {
        // The request is only sent once order data has loaded. The URL still uses the OrderNumber
        // field taken from the Intent.
        if (mOrderDetail != null) {
            int UserId = LoginHelper.getUId(mContext);//用户ID
            String url = "/CancelOrder?OrderNumber=" + OrderNumber + "&UserId=" + UserId;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    // A null parse and a non-zero status both show the network toast. Only status
                    // 0 reports success and closes this screen.
                    CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                    if (commonModel == null) {
                        Utils.MyToast("网络不给力呀~");
                        return;
                    }
                    if (commonModel.getStatus() == 0) {
                        Utils.MyToast("取消成功");
                        finish();
                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    Utils.MyToast("网络不给力呀~");
                }
            });
        }
    }

    //确认收货
    private void ConfirmOrderReceipt() {
        // Same flow as CancelOrder against the receipt endpoint: the user id comes from
        // LoginHelper, and only status 0 shows success and finishes.
        if (mOrderDetail != null) {
            int UserId = LoginHelper.getUId(mContext);//用户ID
            String url = "/ConfirmOrderReceipt?OrderNumber=" + OrderNumber + "&UserId=" + UserId;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                    if (commonModel == null) {
                        Utils.MyToast("网络不给力呀~");
                        return;
                    }
                    if (commonModel.getStatus() == 0) {
                        Utils.MyToast("确认收货成功");
                        finish();
                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    Utils.MyToast("网络不给力呀~");
                }
            });
        }
    }

    /**
     * Builds the payment input from the loaded order. GoodsNum is the sum of GoodsCount over all
     * items, so items with counts 2 and 3 give 5, and an empty list gives 0. The StateForPay is
     * passed under the "stateForPay" key, along with the order number and payable amount.
     */
    private void payNow() {
        Intent starter = new Intent(mContext, PayActivity.class);
        StateForPay stateForPay = new StateForPay();
        int GoodsNum = 0;
        for (int i = 0; i < mOrderDetail.OrderItemList.size(); i++) {
            GoodsNum = GoodsNum + mOrderDetail.OrderItemList.get(i).GoodsCount;
        }
        stateForPay.GoodsNum = GoodsNum;
        stateForPay.OrderNumber = mOrderDetail.OrderNumber;
        stateForPay.OrderPayAmount = mOrderDetail.OrderPayAmount;
        starter.putExtra("stateForPay", stateForPay);
        mContext.startActivity(starter);
    }


}
