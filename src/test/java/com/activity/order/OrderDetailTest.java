/*
 * Robolectric tests of OrderDetailActivity and OrderFlowActivity for the logged-in user, each
 * opened with an OrderNumber extra and waited on until the server's data fills the views. The
 * buttons btn_pay_again and btn_pay_now change meaning with the order state, so one test covers a
 * delivering order and one an unpaid order, each checking the new OrderState in the server
 * afterwards.
 */
package com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.confirm;
import static support.Ui.text;

import android.content.Intent;
import android.widget.ListView;

import backend.ShopServer;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    private OrderDetailActivity open(String orderNumber) {
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("OrderNumber", orderNumber)).setup().get();
    }

    @Test
    public void aDeliveringOrderShowsItsDetailOpensTrackingAndConfirmsReceipt() {
        OrderDetailActivity a = open("2017022800002");
        // The order number is filled from the server, so it marks the end of the load.
        await(() -> text(a, R.id.tv_no).equals("2017022800002"));
        assertEquals("配送中", text(a, R.id.tv_order_state));
        assertEquals("已支付", text(a, R.id.tv_pay_state));
        // The total is shown with two decimals.
        assertEquals("¥15.50", text(a, R.id.order_det_allfee_txt));
        assertEquals(1, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        // For a delivering order btn_pay_again opens tracking.
        click(a.findViewById(R.id.btn_pay_again));
        Intent flow = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderFlowActivity.class.getName(), flow.getComponent().getClassName());
        // btn_pay_now confirms receipt after the dialog, closes the screen and sets state 3.
        click(a.findViewById(R.id.btn_pay_now));
        confirm();
        await(a::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.find("Orders", "OrderNumber", "2017022800002").get("OrderState").getAsInt());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetail() {
        OrderDetailActivity a = open("2017030100001");
        // For an unpaid order the same button becomes cancel; waiting for that label marks the
        // load.
        await(() -> text(a, R.id.btn_pay_again).equals("取消订单"));
        assertEquals("待付款", text(a, R.id.tv_order_state));
        click(a.findViewById(R.id.btn_pay_again));
        confirm();
        await(a::isFinishing);
        // Cancelling from the detail sets state 4, as in the list.
        assertEquals(4, server.find("Orders", "OrderNumber", "2017030100001").get("OrderState").getAsInt());
    }

    @Test
    public void trackingListsTheOrdersStepsNewestFirst() {
        OrderFlowActivity a = Robolectric.buildActivity(OrderFlowActivity.class,
                new Intent().putExtra("OrderNumber", "2017022800002")).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 4); // pull header, order header, two steps
        assertEquals("2017022800002", text(a, R.id.tv_flow_info));
        // View index 2 is the first step after both headers, the newest one.
        assertEquals("配送员已取货，正在配送", text(list.getAdapter().getView(2, null, list), R.id.order_flow_item_txt));
    }
}
