/*
 * Tests the grab payment screen and its hand-off to the wallet cashier for order G1001 at 12.5.
 * payNow opens GrabSuccessPayActivity and taps pay. payThroughCashier drops that first cashier
 * intent, taps pay again, logs the wallet account in on CashierActivity, follows it to PayActivity
 * and confirms. Registering on EventBus lets onEventMainThread store any GrabPaySuccEvent in paid,
 * which shows whether the grab side was told. The tests compare toasts, started intents and
 * finishing with the WalletPayments and GrabOrders rows.
 */
package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.ShopServer;
import backend.WalletApi;
import com.galnefen.sevenpay.app.CashierActivity;
import com.galnefen.sevenpay.app.PayActivity;
import com.google.gson.JsonObject;
import com.model.grab.event.GrabPaySuccEvent;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class GrabSuccessPayActivityTest {
    private ShopServer server;
    private GrabPaySuccEvent paid;

    @Before
    public void setUp() {
        server = Backend.server();
        // the cashier reads the device id, as the wallet's own code does
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The test instance itself is the subscriber, and tearDown unregisters it so one test's
        // instance never receives the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this handler by its onEvent-prefixed name and its parameter type, so renaming
     * it or changing the parameter would leave paid null.
     */
    public void onEventMainThread(GrabPaySuccEvent event) {
        paid = event;
    }

    /** The grab pay screen as the grab detail opens it, after 立即支付. */
    public static GrabSuccessPayActivity payNow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabSuccessPayActivity.class)
                .putExtra("orderNo", "G1001").putExtra("price", 12.5);
        GrabSuccessPayActivity screen = Robolectric.buildActivity(GrabSuccessPayActivity.class, intent).setup().get();
        click(screen, R.id.btn_pay_now);
        return screen;
    }

    /** Leaves the first cashier, pays again, logs the seeded wallet account in on the cashier and confirms the payment. */
    private GrabSuccessPayActivity payThroughCashier() {
        GrabSuccessPayActivity screen = payNow();
        // The cashier intent from payNow is consumed and dropped, so the intent read next is the
        // one from the second tap.
        shadowOf(screen).getNextStartedActivity();
        click(screen, R.id.btn_pay_now);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) cashier.findViewById(R.id.account_name)).setText("13900000001");
        ((EditText) cashier.findViewById(R.id.account_password)).setText("abc123");
        click(cashier, R.id.shouyintai_login_btn);
        // The cashier starts PayActivity only after the login reply arrives, so the test polls for
        // a started activity before reading it.
        Backend.await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("G1001", payIntent.getStringExtra("orderId"));
        // The order info must mention GrabOrderPayNotify, which ties this wallet payment to the
        // grab order flow.
        assertTrue(payIntent.getStringExtra("orderInfo").contains("GrabOrderPayNotify"));
        assertTrue(cashier.isFinishing());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        assertEquals("12.5元", ((TextView) pay.findViewById(R.id.amount_info_message)).getText().toString());
        click(pay, R.id.pay_confirm);
        // PayActivity finishes once the payment reply has been handled, so the caller can check
        // results right after this wait.
        Backend.await(pay::isFinishing);
        return screen;
    }

    @Test
    public void showsTheOrderAndPayNowOpensTheCashierWithIt() {
        GrabSuccessPayActivity screen = payNow();
        assertEquals("抢单编号：G1001", ((TextView) screen.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("订单金额：12.50元", ((TextView) screen.findViewById(R.id.tv_order_money)).getText().toString());
        Intent cashier = shadowOf(screen).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("G1001", cashier.getStringExtra("orderId"));
        assertEquals("12.5", cashier.getStringExtra("orderAmount"));
    }

    @Test
    public void aLoggedInPaymentStaysUnpaidUnderTheStandIn() {
        GrabSuccessPayActivity screen = payThroughCashier();
        // With the backend's default answer the payment stays UNPAID, so exactly two toasts
        // appear, the unpaid one first and the retry message last, and no GrabPaySuccEvent is
        // posted.
        assertTrue(ShadowToast.showedToast("订单未支付"));
        assertEquals("支付失败！请重新支付", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(screen.isFinishing());
        assertEquals(null, paid);
        // The payment row records the wallet account typed on the cashier, showing the login
        // carried through to the payment.
        JsonObject payment = server.find("WalletPayments", "OrderId", "G1001");
        assertEquals("UNPAID", payment.get("State").getAsString());
        assertEquals("13900000001", payment.get("Account").getAsString());
    }

    @Test
    public void aPaymentTheWalletConfirmsTellsTheGrabOrders() {
        // A grab order waiting for payment is given GrabNumber G1001 so the confirmed payment
        // matches it; the same JsonObject is read afterwards to see its state move to 2.
        JsonObject order = server.find("GrabOrders", "OrderState", 1);// 待付款
        order.addProperty("GrabNumber", "G1001");
        // Making the wallet answer SUCCESS is the only difference from the unpaid test, and it
        // leads to the event and the state change.
        WalletApi.answerPayments(server, "SUCCESS");
        GrabSuccessPayActivity screen = payThroughCashier();
        // On success the posted event carries i equal to 1, and the pay screen finishes.
        assertEquals(1, paid.i);
        assertTrue(screen.isFinishing());
        assertEquals(2, order.get("OrderState").getAsInt());// 待取单
    }

    @Test
    public void anExpiredLoginStartsTheCashierAgainWithTheOrder() {
        GrabSuccessPayActivity screen = payNow();
        Intent cashierIntent = shadowOf(screen).getNextStartedActivity();
        Robolectric.buildActivity(CashierActivity.class, cashierIntent).setup();
        // The PayActivity intent is a copy of the cashier intent with only its class changed, so
        // it has the order extras but skips the cashier login.
        Intent payIntent = new Intent(cashierIntent).setClass(RuntimeEnvironment.getApplication(), PayActivity.class);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        click(pay, R.id.pay_confirm);
        Backend.await(pay::isFinishing);
        // Without a login, confirming finishes the pay screen and starts the cashier again for the
        // same order, and no wallet payment row is written.
        Intent again = shadowOf(pay).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("G1001", again.getStringExtra("orderId"));
        assertTrue(server.table("WalletPayments").isEmpty());
    }
}
