/*
 * Tests the order payment screen against the pay SDK. setUp stores an unpaid order in the backend
 * and opens PayActivity for it. payThroughTheSdk taps pay, checks the intent for the SDK's screen,
 * and hands the SDK's result code back to PayActivity as its activity result. The two tests differ
 * only in that answer, and check the toast, whether the screen closes, and the order's stored pay
 * state.
 */
package com.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.next;

import android.app.Activity;
import android.content.Intent;

import backend.ShopServer;
import com.dorrafen.j.c;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.google.gson.JsonObject;
import com.model.pay.StateForPay;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private ShopServer server;
    private PayActivity pay;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
        // The order row carries the same number as the StateForPay extra, since the tests read its
        // pay state back by that number.
        JsonObject order = new JsonObject();
        order.addProperty("OrderNumber", "2024010112000011");
        order.addProperty("UserId", 1);
        order.addProperty("OrderState", 1);
        order.addProperty("OrderPayState", 0);
        server.table("Orders").add(order);
        StateForPay state = new StateForPay();
        state.GoodsNum = 2;
        state.OrderNumber = "2024010112000011";
        state.OrderPayAmount = 18.6;
        pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("stateForPay", state)).setup().get();
    }

    /** Pays: the SDK's screen opens with the order and the shop's pay way, and answers. */
    private void payThroughTheSdk() throws Exception {
        assertEquals("订单号：2024010112000011", Ui.text(pay, R.id.tv_order_number));
        click(pay, R.id.btn_pay);
        // The SDK screen starts asynchronously, so wait for it; peek leaves the intent in place
        // for next to consume.
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent intent = shadowOf(pay).peekNextStartedActivity();
        YijiPayActivity sdk = next(pay, YijiPayActivity.class);
        assertEquals("2024010112000011", intent.getStringExtra("kYjParamOrderID"));
        assertEquals("P0001", intent.getStringExtra("kYjParamPartnerID"));
        // Delivers the SDK's result code as PayActivity's activity result, which is how the answer
        // reaches the pay screen.
        shadowOf(pay).receiveResult(intent, shadowOf(sdk).getResultCode(), null);
    }

    @Test
    public void anUnpaidAnswerLeavesTheOrderUnpaidAndSaysSo() throws Exception {
        payThroughTheSdk();
        assertEquals("支付未完成，订单仍为待支付", ShadowToast.getTextOfLatestToast());
        // With no paid answer, the screen stays open and the order keeps OrderPayState 0.
        assertFalse(pay.isFinishing());
        assertEquals(0, server.find("Orders", "OrderNumber", "2024010112000011").get("OrderPayState").getAsInt());
    }

    @Test
    public void aPaidAnswerClosesThePayment() throws Exception {
        c.answerNext(Activity.RESULT_OK);
        payThroughTheSdk();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        JsonObject order = server.find("Orders", "OrderNumber", "2024010112000011");
        // Paid state 1 together with order state 2 is the same pair OrderVerifyTest expects for an
        // order paid in full when placed.
        assertEquals(1, order.get("OrderPayState").getAsInt());
        assertEquals(2, order.get("OrderState").getAsInt());// 配送中
    }
}
