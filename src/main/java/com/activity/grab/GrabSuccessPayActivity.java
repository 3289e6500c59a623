/*
 * Payment screen for a grabbed order. initView reads the order number and price from the launching
 * intent; if either is missing it closes the screen, otherwise it displays them. Pay-now builds a
 * SevenPay request from those two values, registers a callback and calls pay. Every outcome shows
 * a toast and finishes the activity; only success also posts a GrabPaySuccEvent on the default
 * EventBus for its subscribers. Wait and back simply finish.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.pay.seven.SevenPay;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.event.GrabPaySuccEvent;

import de.greenrobot.event.EventBus;

import tools.Utils;

public class GrabSuccessPayActivity extends BaseActivity {
    @Bind(R.id.back) Button mBack;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.tv_order_no) TextView mTvOrderNo;
    @Bind(R.id.tv_num) TextView mTvNum;
    @Bind(R.id.tv_order_money) TextView mTvOrderMoney;
    @Bind(R.id.imageView) ImageView mImageView;
    @Bind(R.id.cb) ImageView mCb;
    @Bind(R.id.tv_give_money) TextView mTvGiveMoney;
    @Bind(R.id.btn_wait) Button mBtnWait;
    @Bind(R.id.btn_pay_now) Button mBtnPayNow;

    private String orderNo;
    private double price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_success_pay;
    }

    @Override
    protected void initView() {
        mTitle.setText("抢单支付");
        orderNo = getIntent().getStringExtra("orderNo");
        // -1 is the fallback when the extra is absent, so a missing price and a real price of
        // exactly -1 are treated alike: both lead to the error toast and finish.
        price = getIntent().getDoubleExtra("price", -1);
        if(orderNo == null || price == -1){
            toast("支付异常");
            GrabSuccessPayActivity.this.finish();
            // The return is needed because finish does not stop this method; without it the text
            // views would be filled, for example with "null" as the order number.
            return;
        }
        mTvOrderNo.setText("抢单编号：" + orderNo);
        mTvOrderMoney.setText("订单金额：" + Utils.setPriceYuan(price));
        mTvGiveMoney.setText(Utils.setPrice(price));
    }

    @OnClick({R.id.back, R.id.btn_wait, R.id.btn_pay_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wait:
                GrabSuccessPayActivity.this.finish();
                break;
            case R.id.btn_pay_now:
                payBySeven();
                break;
            case R.id.back:
                GrabSuccessPayActivity.this.finish();
                break;
        }
    }
    private void payBySeven() {
        // The order number fills three of the constructor's arguments, and the amount is the
        // string form of Utils.formatDouble(price).
        SevenPay sevenPay = new SevenPay(orderNo, orderNo, String.valueOf(Utils.formatDouble(price)), orderNo, this);
        sevenPay.grabUrl();
        // The callback is set before pay() is called, so any outcome pay reports can reach it.
        sevenPay.setSevenBackI(new SevenPay.SevenBackI() {
            @Override
            public void success() {
                toast("支付成功");
                GrabPaySuccEvent grabPaySuccEvent = new GrabPaySuccEvent();
                // Success is the only path that posts this event; listeners that refresh on it see
                // nothing on onConfirm or failure.
                grabPaySuccEvent.i = 1;
                EventBus.getDefault().post(grabPaySuccEvent);
                GrabSuccessPayActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                toast("支付确认中...请再次确认订单");
                GrabSuccessPayActivity.this.finish();
            }

            @Override
            public void failure() {
                toast("支付失败！请重新支付");
                GrabSuccessPayActivity.this.finish();
            }
        });
        sevenPay.pay();
    }
}
