package com.activity.pay.seven;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.galnefen.sevenpay.TradeConstants;
import com.galnefen.sevenpay.app.CashierActivity;
import com.galnefen.sevenpay.app.PayActivity;
import com.solrirel.qianjidaojia.a1.R;

/**
 * Pays an order with the 七分钱 wallet: pay() opens the wallet cashier (CashierActivity) with the
 * order, and the cashier's result comes back to the SevenBackI. The order info sent to the wallet
 * carries the shop server's notify address, which grabUrl() sets for a grabbed order.
 */
public class SevenPay {
    public interface SevenBackI {
        void success();

        void onConfirm();

        void failure();
    }

    private final String orderId;
    private final String prodName;
    private final String orderAmount;
    private final String body;
    private final Activity activity;
    private String notifyUrl = "";
    private SevenBackI sevenBackI;
    /** The result receiver of the payment started last; the next pay() removes it if no result came. */
    private static BroadcastReceiver receiver;

    public SevenPay(String orderId, String prodName, String orderAmount, String body, Activity activity) {
        this.orderId = orderId;
        this.prodName = prodName;
        this.orderAmount = orderAmount;
        this.body = body;
        this.activity = activity;
    }

    /** The order is a grabbed order: the wallet notifies the shop server's grab payment method. */
    public void grabUrl() {
        notifyUrl = activity.getString(R.string.base_url) + "/GrabOrderPayNotify";
    }

    public void setSevenBackI(SevenBackI sevenBackI) {
        this.sevenBackI = sevenBackI;
    }

    public void pay() {
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        broadcasts.unregisterReceiver(receiver);
        broadcasts.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.unregisterReceiver(this);
                String result = intent.getStringExtra("result");
                if (sevenBackI == null) {
                    return;
                }
                if (TradeConstants.UNION_PAY_SUCCESS.equals(result)) {
                    sevenBackI.success();
                } else if (TradeConstants.UNION_PAY_FAILURE.equals(result)) {
                    sevenBackI.failure();
                } else {
                    sevenBackI.onConfirm();
                }
            }
        }, new IntentFilter(PayActivity.ACTION_PAY_RESULT));
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("prodName", prodName);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("merchant", activity.getString(R.string.app_name));
        intent.putExtra("orderInfo", "body=" + body + "&notifyUrl=" + notifyUrl);
        activity.startActivity(intent);
    }
}
