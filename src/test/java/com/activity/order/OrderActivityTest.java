/*
 * Robolectric tests of OrderActivity's tabs against seeded orders for the logged-in user, using
 * the activity's mOrderUsers list to tell when a load finished. open builds the screen with an
 * orderType extra; row skips the list's header so index 0 is the first order. Results are checked
 * in the server's Orders and Users rows and in the newest money and points records.
 */
package com.activity.order;

import static com.activity.center.RecordsTest.newest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.confirm;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.center.IntroduceDetailActivity;
import com.activity.center.MoneyDetailActivity;
import com.activity.pay.PayActivity;
import com.google.gson.JsonObject;
import com.model.pay.StateForPay;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    /**
     * orderType selects the first tab: 1 lists the one unpaid order, 4 a tab that holds order
     * 2017021000004.
     */
    private OrderActivity open(int orderType) {
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("orderType", orderType)).setup().get();
        return a;
    }

    /** Row i of the list as the list shows it (after its one header row). */
    private View row(OrderActivity a, int i) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // i + 1 skips the header row; a null convertView makes the adapter inflate a fresh row.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private int state(String orderNumber) {
        // The codes the tests expect are 3 after receipt and 4 after a cancel.
        return server.find("Orders", "OrderNumber", orderNumber).get("OrderState").getAsInt();
    }

    @Test
    public void tabsListTheirOrdersAndAnOrderCancelledOrReceivedMovesTab() {
        OrderActivity a = open(1);
        await(() -> a.mOrderUsers.size() == 1);
        click(row(a, 0).findViewById(R.id.tv_order_cancel));
        confirm();
        await(() -> a.mOrderUsers.isEmpty());
        // Cancelling the only unpaid order empties the tab and sets its state to 4.
        assertEquals(4, state("2017030100001"));
        JsonObject user = server.find("Users", "UserId", 1);
        // The cancel returns 10.0 of balance and 200 points, so the user goes from 50.0 to 60.0
        // and from 100 to 300, each with a record.
        assertEquals(60.0, user.get("UserMoney").getAsDouble(), 0.001); // the balance and points it used come back
        assertEquals(300, user.get("UserIntegral").getAsInt());
        assertEquals("订单取消退回 +￥10.0", newest(MoneyDetailActivity.class));
        assertEquals("订单取消退回 +200", newest(IntroduceDetailActivity.class));

        click(a.findViewById(R.id.rel_payway));
        // The rel_payway tab lists the delivering order; its button there confirms receipt, giving
        // state 3.
        await(() -> a.mOrderUsers.size() == 1);
        click(row(a, 0).findViewById(R.id.order_pay_btn));
        confirm();
        await(() -> a.mOrderUsers.isEmpty());
        assertEquals(3, state("2017022800002"));

        click(a.findViewById(R.id.rel_finished));
        await(() -> a.mOrderUsers.size() == 2);
        // The finished tab now lists two orders, the just-received one first, and its button on
        // this tab opens tracking instead.
        assertEquals("2017022800002", a.mOrderUsers.get(0).OrderNumber);
        click(row(a, 0).findViewById(R.id.order_pay_btn));
        Intent flow = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderFlowActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("2017022800002", flow.getStringExtra("OrderNumber"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() throws Exception {
        JsonObject seed = server.find("Orders", "OrderNumber", "2017021000004");
        // With 21 orders and 20 loaded per page, the first load stops at 20 and the pull-up adds
        // the 21st; that one is the copy with the earliest time (i = 0, 10:10), so the list runs
        // newest first.
        for (int i = 0; i < 20; i++) {
            JsonObject copy = seed.deepCopy();
            copy.addProperty("OrderNumber", "20170101" + (10000 + i));
            copy.addProperty("OrderDateTime", "2017-01-01 10:" + (10 + i) + ":00");
            server.table("Orders").add(copy);
        }
        OrderActivity a = open(4);
        await(() -> a.mOrderUsers.size() == 20);
        Ui.pullUp((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list));
        await(() -> a.mOrderUsers.size() == 21);
        assertEquals("2017010110000", a.mOrderUsers.get(20).OrderNumber);
    }

    @Test
    public void aFailedRefreshStopsThePullSpinner() {
        // An order row holding only UserId makes the tab's refresh fail, and the spinner must
        // still stop.
        JsonObject broken = new JsonObject();
        broken.addProperty("UserId", 1);
        server.table("Orders").add(broken);
        OrderActivity a = open(1);
        PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
        list.setRefreshing();
        await(() -> !list.isRefreshing());
        assertFalse(list.isRefreshing());
    }

    @Test
    public void payNowOpensPayActivityWithTheOrder() {
        OrderActivity a = open(1);
        await(() -> a.mOrderUsers.size() == 1);
        click(row(a, 0).findViewById(R.id.order_pay_btn));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        StateForPay state = (StateForPay) pay.getSerializableExtra("stateForPay");
        assertEquals("2017030100001", state.OrderNumber);
        // Pay on the unpaid row passes a StateForPay carrying its number and an amount of 19.1.
        assertEquals(19.1, state.OrderPayAmount, 0.001);
    }
}
