/*
 * Pay screen for an order passed as a serialized StateForPay extra: initView shows its number,
 * item count and amount. pay() needs a logged-in member and skips the payment when nothing is left
 * to pay. Otherwise it fetches the merchant parameters from /GetPayWay and opens YijiPayActivity
 * with them. onActivityResult reports the outcome and closes the screen only on RESULT_OK.
 */
package com.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.order.PayWay;
import com.model.pay.StateForPay;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;

/**
 * 支付订单: shows the order handed over in the "stateForPay" extra and pays it through the micropay SDK
 * (YijiPayActivity) with the shop's pay way from /GetPayWay.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that singles out YijiPayActivity's result in onActivityResult.
     */
    private static final int REQUEST_PAY = 1;
    private StateForPay mStateForPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("支付订单");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        mStateForPay = (StateForPay) getIntent().getSerializableExtra("stateForPay");
        // Without the extra there is nothing to show or pay, so the screen closes at once. The
        // return keeps the label lines below from dereferencing null.
        if (mStateForPay == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单号：" + mStateForPay.OrderNumber);
        ((TextView) findViewById(R.id.tv_goods_num)).setText("共" + mStateForPay.GoodsNum + "件商品");
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(Utils.setPrice(mStateForPay.OrderPayAmount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    private void pay() {
        final Member member = LoginHelper.getMember(mContext);
        // With no member the login screen opens and this attempt stops, so the user must press pay
        // again after logging in.
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
            return;
        }
        if (mStateForPay.OrderPayAmount <= 0) {
            // balance and points paid it in full when it was placed
            toast("支付成功");
            finish();
            return;
        }
        new MyHttp("/GetPayWay", true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                PayWay payWay = new JSONUtil<PayWay>().JsonStrToObject(mResult, PayWay.class);
                // A reply that fails to parse or lacks partId is treated like a network failure,
                // so the SDK is never opened without a partner id.
                if (payWay == null || payWay.partId == null) {
                    toast("网络不给力呀~");
                    return;
                }
                Intent intent = new Intent(mContext, YijiPayActivity.class);
                intent.putExtra("kYjParamPartnerID", payWay.partId);
                intent.putExtra("kYjParamSignKey", payWay.securityId);
                intent.putExtra("kYjParamOrderID", mStateForPay.OrderNumber);
                intent.putExtra("kYjParamSellerID", payWay.sellerUserId);
                // The member id is turned into a string by appending an empty string, the same
                // form as the other SDK extras.
                intent.putExtra("kYjParamMemberID", member.getUserId() + "");
                startActivityForResult(intent, REQUEST_PAY);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAY) {
            return;
        }
        // Any other result code, including the user backing out, keeps the screen open so pay can
        // be pressed again.
        if (resultCode == RESULT_OK) {
            toast("支付成功");
            finish();
        } else {
            toast("支付未完成，订单仍为待支付");
        }
    }
}
