/*
 * Shows an order confirmation screen built from a cart list and an OrderVerifyJson passed in the
 * starting intent, and lets the user change the address, delivery mode, receive time, balance and
 * points deductions, and invoice before posting the order. initView registers with EventBus and
 * fills the screen through setGoodsInfo. Screens opened from onClick send their choices back as
 * events, and each onEventMainThread handler stores the object in a field and refreshes the text
 * it affects. reSetAllPrice and reSetFreight recompute the shown total and freight from
 * mOrderVerifyJson, the stored deductions and the checked radio button, and submitOrder sends
 * those same fields and opens the payment screen on success.
 */
package com.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.pay.PayActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.AddressDetail;
import com.model.order.AddressDetailFather;
import com.model.order.OrderBalanceNum;
import com.model.order.OrderIntegralNum;
import com.model.order.OrderInvoiceListEvent;
import com.model.order.OrderSelectTime;
import com.model.order.OrderUpdateJson;
import com.model.order.OrderUpdateResult;
import com.model.order.OrderVerifyJson;
import com.model.order.ShopCart;
import com.model.pay.StateForPay;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * Serves as its own click listener for the back, address, time, goods list, points, balance,
 * invoice and submit views, and as the checked-change listener of the delivery-mode group. The
 * event handlers run on the main thread, so they can update views directly.
 */
public class OrderVerifyActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Cart lines and server data are read from the intent in setGoodsInfo. Most later methods
     * dereference both fields, so they assume the intent carried both.
     */
    private List<ShopCart> mShopCarts;
    private OrderVerifyJson mOrderVerifyJson;
    /**
     * Choices reported by other screens through events. Each stays null until its event arrives,
     * except the balance and points values, which reSetAllPrice fills with zero deductions the
     * first time it runs.
     */
    private OrderSelectTime orderSelectTime;
    private OrderBalanceNum orderBalanceNum;
    private OrderIntegralNum orderIntegralNum;
    private OrderInvoiceListEvent mOrderInvoiceListEvent;

    /**
     * Starts at 0 ("no address chosen", as the checks below treat it) and is replaced by the
     * intent's AddrId or by an address event.
     */
    public int AddrId = 0;
    /**
     * Details of the chosen address. setAddress(true) builds it from mOrderVerifyJson when that
     * data has an address, and an address event replaces it. Its AddrStationId decides whether
     * self pickup is allowed.
     */
    private AddressDetail mAddressDetail;
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_station)
    TextView mTvStation;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.lyt_has_address)
    LinearLayout mLytHasAddress;
    @Bind(R.id.lyt_no_address)
    LinearLayout mLytNoAddress;
    @Bind(R.id.lyt_address)
    LinearLayout mLytAddress;
    @Bind(R.id.rb_home)
    RadioButton mRbHome;
    @Bind(R.id.rb_own)
    RadioButton mRbOwn;
    @Bind(R.id.rg_mode)
    RadioGroup mRgMode;
    @Bind(R.id.tv_receive_time)
    TextView mTvReceiveTime;
    @Bind(R.id.lyt_get_time)
    LinearLayout mLytGetTime;
    @Bind(R.id.img_pay)
    ImageView mImgPay;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_money_info)
    TextView mTvMoneyInfo;
    @Bind(R.id.tv_coupon_info)
    TextView mTvCouponInfo;
    @Bind(R.id.lyt_fp)
    LinearLayout mLytFp;
    @Bind(R.id.tv_fp_info)
    TextView mTvFpInfo;
    @Bind(R.id.tv_integral_info)
    TextView mTvIntegralInfo;
    @Bind(R.id.lyt_integral)
    LinearLayout mLytIntegral;
    @Bind(R.id.lyt_balance)
    LinearLayout mLytBalance;
    @Bind(R.id.img_goods1)
    ImageView mImgGoods1;
    @Bind(R.id.img_goods2)
    ImageView mImgGoods2;
    @Bind(R.id.img_goods3)
    ImageView mImgGoods3;
    @Bind(R.id.tv_price_info)
    TextView mTvPriceInfo;
    @Bind(R.id.tv_goods_num_info)
    TextView mTvGoodsNumInfo;
    @Bind(R.id.lyt_goods_list)
    LinearLayout mLytGoodsList;
    @Bind(R.id.tv_derate_price)
    TextView mTvDeratePrice;
    @Bind(R.id.tv_derate_integral)
    TextView mTvDerateIntegral;
    @Bind(R.id.tv_derate_ticket)
    TextView mTvDerateTicket;
    @Bind(R.id.tv_freight)
    TextView mTvFreight;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.edit_bz)
    EditText mEditBz;
    @Bind(R.id.all_price)
    TextView mAllPrice;
    @Bind(R.id.submit_order)
    TextView mSubmitOrder;

    @Override
    protected int getLayoutId() {
        // The binder looks up every bound id in this layout, so the layout must contain all of
        // them.
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the delivery-mode group is handled here. Every accepted selection ends in
        // reSetAllPrice, so the freight and the total follow the checked button.
        switch (group.getId()) {
            case R.id.rg_mode:
                switch (checkedId) {
                    case R.id.rb_own:
                        // Self pickup needs a station, and a missing address or a station id of 0
                        // counts as having none. In that case the check is forced back to home
                        // delivery, which fires this listener again through the rb_home branch and
                        // recomputes the price, and a one-button dialog explains the refusal.
                        int stationId = 0;
                        if (mAddressDetail != null) {
                            stationId = mAddressDetail.AddrStationId;
                        }
                        if (stationId == 0) {
                            mRgMode.check(R.id.rb_home);
                            new DialogUtils(mContext).showOneBtnNo("很抱歉，您的收获地址暂不支持站点自提");
                        } else {
                            reSetAllPrice();
                        }
                        break;
                    case R.id.rb_home:
                        reSetAllPrice();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Leaving asks for confirmation. Only yes finishes the activity; no keeps the
                // screen as it is.
                new DialogUtils(mContext).showTwoBtn("您...真的要..离开了吗？", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        finish();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.lyt_address:
                // Started with startActivity, so no result comes back this way. A chosen address
                // reaches this screen only through the AddressDetailFather handler.
                Intent starter = new Intent(mContext, AddressListActivity.class);
                mContext.startActivity(starter);
                break;
            case R.id.lyt_get_time:
                int stationId;
                // The station passed to the time picker depends on where the address came from. If
                // AddrId still equals the id in mOrderVerifyJson, that data's station is used;
                // otherwise the latest event's details are used, and null details make the user
                // pick again. Example: initial AddrId 12 with station 3 sends 3, and after
                // choosing address 15 the event's AddrStationId is sent instead.
                if (AddrId == 0) {
                    Utils.MyToast("请先选择地址");
                    return;
                }
                if (AddrId == mOrderVerifyJson.AddrId) {
                    stationId = mOrderVerifyJson.AddrStationId;
                } else {
                    if (mAddressDetail == null) {
                        Utils.MyToast("请重新选择地址");
                        return;
                    }
                    stationId = mAddressDetail.AddrStationId;
                }
                Intent starterTime = new Intent(mContext, OrderSelectTimeActivity.class);
                starterTime.putExtra("stationId", stationId);
                mContext.startActivity(starterTime);
                break;
            case R.id.lyt_balance:
                // Passes the available balance and the order amount before deductions. A chosen
                // deduction is taken in through the OrderBalanceNum handler.
                Intent starterBalance = new Intent(mContext, BalanceCutActivity.class);
                starterBalance.putExtra("Balance", mOrderVerifyJson.UserMoney);
                starterBalance.putExtra("allPrice", mOrderVerifyJson.OrderPayAmount);
                mContext.startActivity(starterBalance);
                break;
            case R.id.lyt_integral:
                // Passes the user's points count and the points rule. A chosen deduction is taken
                // in through the OrderIntegralNum handler.
                Intent starterIntegral = new Intent(mContext, IntegralCutActivity.class);
                starterIntegral.putExtra("integral", mOrderVerifyJson.UserIntegralCount);
                starterIntegral.putExtra("IntegralRule", mOrderVerifyJson.IntegralRule);
                mContext.startActivity(starterIntegral);
                break;
            case R.id.lyt_fp:
                Intent starterInvoice = new Intent(mContext, InvoiceActivity.class);
                mContext.startActivity(starterInvoice);
                break;
            case R.id.lyt_goods_list:
                Intent starterGoods = new Intent(mContext, OrderGoodsListActivity.class);
                // The list came out of the intent as a Serializable extra, so casting it back to
                // Serializable for this extra holds.
                starterGoods.putExtra("list", (Serializable) mShopCarts);
                mContext.startActivity(starterGoods);
                break;
            case R.id.submit_order:
                submitOrder();
                break;
        }
    }

    @Override
    protected void initView() {
        // Registers before the screen is filled; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mTitle.setText("填写订单");

        mBack.setOnClickListener(this);
        mLytAddress.setOnClickListener(this);
        mSubmitOrder.setOnClickListener(this);
        mLytGetTime.setOnClickListener(this);
        mLytGoodsList.setOnClickListener(this);
        mLytIntegral.setOnClickListener(this);
        mLytBalance.setOnClickListener(this);
        mLytFp.setOnClickListener(this);

        // Attached before setGoodsInfo runs, so the listener is active for any later change of the
        // mode buttons.
        mRgMode.setOnCheckedChangeListener(this);

        setGoodsInfo();
    }

    /**
     * 返回时间对象
     *
     * @param orderSelectTime
     */
    public void onEventMainThread(OrderSelectTime orderSelectTime) {
        // Keeps the latest time choice. Its tId becomes OrderRecDateTime on submit, and
        // submitOrder refuses to send while this field is still null.
        if (orderSelectTime != null) {
            this.orderSelectTime = orderSelectTime;
            mTvReceiveTime.setText(orderSelectTime.timeStr);
        }
    }

    /**
     * 返回地址对象
     *
     * @param addressDetailFather
     */
    public void onEventMainThread(AddressDetailFather addressDetailFather) {
        // Replaces both the id and the details, then redraws with isFirst false so the intent data
        // is not applied again. If the event's details are null, setAddress shows the no-address
        // panel.
        if (addressDetailFather != null) {
            this.AddrId = addressDetailFather.AddrId;
            this.mAddressDetail = addressDetailFather.addressDetail;
            setAddress(false);
        }
    }

    public void onEventMainThread(OrderIntegralNum orderIntegralNum) {
        if (orderIntegralNum != null) {
            this.orderIntegralNum = orderIntegralNum;
            // Shows the cut in the points row and recomputes the total. reSetAllPrice subtracts
            // this cutPrice, and submitOrder sends num as OrderIntegralCount.
            mTvIntegralInfo.setText("-￥" + orderIntegralNum.cutPrice);
            reSetAllPrice();
        }
    }

    public void onEventMainThread(OrderBalanceNum orderBalanceNum) {
        if (orderBalanceNum != null) {
            this.orderBalanceNum = orderBalanceNum;
            // Shows the balance cut in the money row. The stored cutPrice is what submitOrder
            // sends as OrderMoneyAmount.
            mTvMoneyInfo.setText("-￥" + orderBalanceNum.cutPrice);
            reSetAllPrice();
        }
    }

    /**
     * 重新设置发票信息
     *
     * @param orderInvoiceListEvent
     */
    public void onEventMainThread(OrderInvoiceListEvent orderInvoiceListEvent) {
        if (orderInvoiceListEvent != null) {
            // A RecordNum of -1 means no invoice. Otherwise fpType 1 picks the personal label and
            // any other value picks the company label. The event is stored in both cases, so
            // submitOrder builds an invoice JSON even for the -1 choice.
            if (orderInvoiceListEvent.RecordNum == -1) {
                mTvFpInfo.setText("不需要");
            } else {
                if (orderInvoiceListEvent.fpType == 1) {
                    mTvFpInfo.setText("个人发票");
                } else {
                    mTvFpInfo.setText("公司发票");
                }
            }
            mOrderInvoiceListEvent = orderInvoiceListEvent;
        }
    }

    private void setGoodsInfo() {
        // Both extras are required. If either is missing, the method returns before any view is
        // filled and the layout's defaults stay on screen.
        mShopCarts = (List<ShopCart>) getIntent().getSerializableExtra("list");
        mOrderVerifyJson = (OrderVerifyJson) getIntent().getSerializableExtra("OrderVerifyJson");
        if (mShopCarts == null || mOrderVerifyJson == null) {
            return;
        }

        // These steps run in order. reSetAllPrice needs mOrderVerifyJson, setGoodsImg reads the
        // first cart line, and setAddress(true) takes AddrId from the intent data before the user
        // changes anything.
        reSetAllPrice();

        mTvGoodsNumInfo.setText("...共" + getAllGoodsNum() + "件");

        setGoodsImg();

        setAddress(true);

        setDeratePrice();
    }

    private void reSetAllPrice() {
        // Supplies zero deductions so the total can be computed before the balance or points
        // screen reports anything. After this check both fields are non-null.
        if (orderBalanceNum == null) {
            orderBalanceNum = new OrderBalanceNum(0.00);
        }
        if (orderIntegralNum == null) {
            orderIntegralNum = new OrderIntegralNum(0, 0.00);
        }
        mTvBalance.setText("-￥" + orderBalanceNum.cutPrice);
        mTvDerateIntegral.setText("-￥" + orderIntegralNum.cutPrice);

        // Home delivery uses OrderFreight and self pickup uses OrderFreight2.
        double freight;
        if (mRbHome.isChecked()) {
            freight = mOrderVerifyJson.OrderFreight;
        } else {
            freight = mOrderVerifyJson.OrderFreight2;
        }
        // Total is the order amount minus the balance cut minus the points cut plus freight.
        // Example: an amount of 100.00, a balance cut of 10.00, a points cut of 5.00 and home
        // freight of 8.00 give 93.00, which Utils.setPrice formats.
        double allD = mOrderVerifyJson.OrderPayAmount - orderBalanceNum.cutPrice - orderIntegralNum.cutPrice + freight;
        mAllPrice.setText(Utils.setPrice(allD));
        reSetFreight();
    }

    private double getAllPrice() {
        // The amount before deductions and freight. It fills the price rows and is sent as
        // OrderPayAmount.
        return mOrderVerifyJson.OrderPayAmount;
    }

    private int getAllGoodsNum() {
        // Adds GoodsCount over all cart lines, so two lines of 2 and 3 give 5. An empty list gives
        // 0.
        int num = 0;
        for (int i = 0; i < mShopCarts.size(); i++) {
            num += mShopCarts.get(i).GoodsCount;
        }
        return num;
    }

    /**
     * 设置地址
     *
     * @param isFirst 是否是初始化
     */
    private void setAddress(boolean isFirst) {
        // Only the first call copies an AddressDetail from mOrderVerifyJson and sets AddrId, and
        // only when that data's AddrId is not 0. Later calls show whatever the last event stored.
        if (isFirst && mOrderVerifyJson != null && mOrderVerifyJson.AddrId != 0) {
            this.mAddressDetail = new AddressDetail();
            mAddressDetail.AddrUserName = mOrderVerifyJson.AddrUserName;
            mAddressDetail.AddrUserTel = mOrderVerifyJson.AddrUserTel;
            mAddressDetail.AddrTag = mOrderVerifyJson.AddrTag;
            mAddressDetail.AddrStationText = mOrderVerifyJson.AddrStationText;
            mAddressDetail.AddrDetail = mOrderVerifyJson.AddrDetail;
            mAddressDetail.AddrStationId = mOrderVerifyJson.AddrStationId;

            this.AddrId = mOrderVerifyJson.AddrId;
        }

        if (mAddressDetail != null) {
            mTvName.setText(mAddressDetail.AddrUserName);
            mTvPhone.setText(mAddressDetail.AddrUserTel);
            mTvTag.setText(mAddressDetail.AddrTag);
            mTvStation.setText(mAddressDetail.AddrStationText);
            mTvAddress.setText(mAddressDetail.AddrDetail);
        }

        // Exactly one of the two panels is visible, chosen by whether address details exist.
        if (mAddressDetail == null) {
            mLytNoAddress.setVisibility(View.VISIBLE);
            mLytHasAddress.setVisibility(View.GONE);
        } else {
            mLytNoAddress.setVisibility(View.GONE);
            mLytHasAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置图片
     */
    private void setGoodsImg() {
        // Reads the first line without a size check, so a non-empty cart is a precondition. Slots
        // two and three are made visible only when the cart has that many lines; otherwise they
        // keep the layout's visibility.
        ImageUtils.setImg(mContext, mImgGoods1, mShopCarts.get(0).GoodsThumbImg1);
        if (mShopCarts.size() >= 2) {
            mImgGoods2.setVisibility(View.VISIBLE);
            ImageUtils.setImg(mContext, mImgGoods2, mShopCarts.get(1).GoodsThumbImg1);
        }

        if (mShopCarts.size() >= 3) {
            mImgGoods3.setVisibility(View.VISIBLE);
            ImageUtils.setImg(mContext, mImgGoods3, mShopCarts.get(2).GoodsThumbImg1);
        }

        mTvPriceInfo.setText(Utils.setPrice(getAllPrice()));
    }

    private void setDeratePrice() {
        // Fills the first price and availability labels. The money and points rows show the
        // available amounts here and switch to the cut amounts when their events arrive.
        String deratePrice = Utils.setPrice(getAllPrice());
        mTvDeratePrice.setText(deratePrice);
        mTvMoneyInfo.setText("(可用" + Utils.setPrice(mOrderVerifyJson.UserMoney) + ")");
        mTvCouponInfo.setText("(现有" + mOrderVerifyJson.UserCouponsCount + "张)");
        mTvIntegralInfo.setText("(可用" + mOrderVerifyJson.UserIntegralCount + "钱豆)");

        reSetFreight();

        // Deduction rows start at zero. reSetAllPrice later rewrites the balance and points rows,
        // but nothing else in this class changes the ticket row.
        mTvBalance.setText("-￥0.00");
        mTvDerateIntegral.setText("-￥0.00");
        mTvDerateTicket.setText("-￥0.00");
    }

    private void reSetFreight() {
        if (mRbHome.isChecked()) {
            // Freight is appended as the raw double text, not formatted through Utils.setPrice.
            mTvFreight.setText("+￥" + mOrderVerifyJson.OrderFreight);
        } else {
            mTvFreight.setText("+￥" + mOrderVerifyJson.OrderFreight2);
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The checks run in order: an address, then a receive time, then a logged-in member. Each
        // failure stops before any request, and a missing member stops without a message.
        if (AddrId == 0) {
            Utils.MyToast("请选择地址");
            return;
        }

        if (orderSelectTime == null) {
            Utils.MyToast("请选择收货时间");
            return;
        }

        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            return;
        }

        int UserId = member.getUserId();

        // Order type and pay way are always sent as 1.
        int OrderType = 1;

        int OrderAddressId = AddrId;

        int OrderGetWay;//取货方式 0自提，1送货
        if (mRbHome.isChecked()) {
            OrderGetWay = 1;
        } else {
            OrderGetWay = 0;
        }

        int OrderRecDateTime = orderSelectTime.tId;

        int OrderPayWay = 1;

        double OrderMoneyAmount;
        // These null branches match the zero defaults that reSetAllPrice sets, for the case where
        // no price recomputation has run yet.
        if (orderBalanceNum == null) {
            OrderMoneyAmount = 0.0;
        } else {
            OrderMoneyAmount = orderBalanceNum.cutPrice;
        }

        int OrderIntegralCount;
        if (orderIntegralNum == null) {
            OrderIntegralCount = 0;
        } else {
            OrderIntegralCount = orderIntegralNum.num;
        }

        // Coupons go out as an empty string because this screen collects no coupon choice.
        String OrderUseCouponsNum = "";

        String orderInvoiceStr = "";
        if (mOrderInvoiceListEvent != null) {
            // The invoice event's content goes into OrderInvoiceTitle and its RecordNum into
            // OrderInvoiceContent, following the constructor's parameter order.
            OrderInvoice orderInvoice = new OrderInvoice(mOrderInvoiceListEvent.fpType,
                    mOrderInvoiceListEvent.content, mOrderInvoiceListEvent.RecordNum);
            orderInvoiceStr = new JSONUtil<OrderInvoice>().ObjectToJsonStr(orderInvoice);
        }

        double OrderPayAmount = getAllPrice();

        String OrderRemark = Utils.editTextToString(mEditBz);

        int OrderGoodsCount = getAllGoodsNum();

        List<OrderUpdateJson> updateJsons = new ArrayList<>();
        // One OrderUpdateJson per cart line, holding the goods id, attribute id and count. The
        // list is serialized into one string for OrderGoodsList.
        for (int i = 0; i < mShopCarts.size(); i++) {
            ShopCart shopCart = mShopCarts.get(i);
            OrderUpdateJson orderUpdateJson = new OrderUpdateJson(shopCart.GoodsId,
                    shopCart.GoodsAttributeId, shopCart.GoodsCount);
            updateJsons.add(orderUpdateJson);
        }
        String updateStr = new JSONUtil<OrderUpdateJson>().CollectionToJsonStr(updateJsons);

        MyParams params = new MyParams();
        // Every value is sent as a string form field. Appending an empty string turns numbers into
        // their Java text, so a double of 100 goes out as 100.0.
        params.addBodyParameter("UserId", UserId + "");
        params.addBodyParameter("OrderType", OrderType + "");
        params.addBodyParameter("OrderAddressId", OrderAddressId + "");
        params.addBodyParameter("OrderGetWay", OrderGetWay + "");
        params.addBodyParameter("OrderRecDateTime", OrderRecDateTime + "");
        params.addBodyParameter("OrderPayWay", OrderPayWay + "");
        params.addBodyParameter("OrderMoneyAmount", OrderMoneyAmount + "");
        params.addBodyParameter("OrderIntegralCount", OrderIntegralCount + "");
        params.addBodyParameter("OrderUseCouponsNum", OrderUseCouponsNum + "");
        params.addBodyParameter("OrderInvoice", orderInvoiceStr + "");
        params.addBodyParameter("OrderPayAmount", OrderPayAmount + "");
        params.addBodyParameter("OrderRemark", OrderRemark + "");
        params.addBodyParameter("OrderGoodsCount", OrderGoodsCount + "");
        params.addBodyParameter("OrderGoodsList", updateStr + "");

        String url = "/AddOrderInfo";
        // Success needs a parsed result with status 0. It then opens the payment screen with the
        // local goods count and the server's order number and pay amount, and closes this screen.
        // Any other status, or a null parse, does nothing visible.
        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                OrderUpdateResult orderUpdateResult = new JSONUtil<OrderUpdateResult>().JsonStrToObject(mResult, OrderUpdateResult.class);
                if (orderUpdateResult != null && orderUpdateResult.getStatus() == 0) {
                    Utils.MyToast("您的订单已提交成功!");

                    StateForPay stateForPay=new StateForPay();
                    stateForPay.GoodsNum=getAllGoodsNum();
                    stateForPay.OrderNumber=orderUpdateResult.getOrderNumber();
                    stateForPay.OrderPayAmount=orderUpdateResult.getOrderPayAmount();

                    Intent starter=new Intent(mContext,PayActivity.class);
                    starter.putExtra("stateForPay",stateForPay);
                    mContext.startActivity(starter);
                    finish();
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // On failure only a toast is shown and the screen stays open, so the user can
                // submit again.
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    /**
     * Holds the invoice values that JSONUtil turns into the OrderInvoice form field.
     */
    class OrderInvoice implements Serializable {
        public OrderInvoice(int orderInvoiceType, String orderInvoiceTitle, int orderInvoiceContent) {
            OrderInvoiceType = orderInvoiceType;
            OrderInvoiceTitle = orderInvoiceTitle;
            OrderInvoiceContent = orderInvoiceContent;
        }

        public int OrderInvoiceType;//发票类型
        public String OrderInvoiceTitle;//发票抬头
        public int OrderInvoiceContent;//发票内容类型
    }

}
