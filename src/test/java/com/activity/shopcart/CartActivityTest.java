/*
 * Tests the cart screen against the backend's "Carts" rows. setUp seeds three lines for user 1 at
 * station 101 and subscribes to ShopCartAddEvent, so badge records the item count the cart posts.
 * The first test walks the list, totals, count buttons, selection toggles and both ways to delete
 * lines. The second checks what checkout hands to OrderVerifyActivity. In both, the adapter holds
 * 5 rows for 3 lines, with the lines at positions 2, 3 and 4. Attribute 41's line counts neither
 * in the total nor at checkout.
 */
package com.activity.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;
import com.google.gson.JsonObject;
import com.model.goods.ShopCartAddEvent;
import com.model.order.ShopCart;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;
import support.Ui;
import tools.Utils;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * The cart on its own screen (ShopCartFragment in CartActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;
    /**
     * Stays -1 until the first ShopCartAddEvent arrives.
     */
    private int badge = -1;

    /**
     * EventBus calls this by its method name once the test instance is registered; it keeps only
     * the latest TotalCount.
     */
    public void onEventMainThread(ShopCartAddEvent event) {
        badge = event.TotalCount;
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
        line(1, 11, 2);
        line(2, 21, 1);
        line(4, 41, 1);
        // Registered after seeding; tearDown unregisters it so the default bus drops this instance
        // after each test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Seeds one cart row; setUp's three rows give a badge of 2 + 1 + 1 = 4.
     */
    private void line(int goodsId, int attributeId, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("UserId", 1);
        line.addProperty("StationId", 101);
        line.addProperty("GoodsId", goodsId);
        line.addProperty("GoodsAttributeId", attributeId);
        line.addProperty("GoodsCount", count);
        server.table("Carts").add(line);
    }

    private CartActivity open() {
        return Robolectric.buildActivity(CartActivity.class, new Intent(context, CartActivity.class)).setup().get();
    }

    private String total(CartActivity a) {
        return ((TextView) a.findViewById(R.id.all_goods_price)).getText().toString();
    }

    /**
     * Reads the count straight from the backend, so waiting on it shows the change reached the
     * server.
     */
    private int count(int attributeId) {
        return server.find("Carts", "GoodsAttributeId", attributeId).get("GoodsCount").getAsInt();
    }

    @Test
    public void theCartListsTheLinesTotalsTheSelectedUsableOnesAndEditsCountsSelectionAndLines() {
        CartActivity a = open();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The list fills asynchronously: 5 adapter rows for 3 lines, with the lines at positions 2
        // to 4.
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 5);
        assertEquals(4, badge);
        assertEquals(View.VISIBLE, a.findViewById(R.id.back).getVisibility());
        // The total covers the two usable selected lines, 2 × 6.8 + 12.5; attribute 41's line is
        // left out.
        assertEquals(Utils.setPrice(2 * 6.8 + 12.5), total(a));

        // The add button on row 2 (attribute 11) raises its stored count to 3 and the total to 3 ×
        // 6.8 + 12.5; the minus button then takes it back to 2.
        Ui.click(Ui.row(lv, 2).findViewById(R.id.cart_a));
        await(() -> count(11) == 3);
        await(() -> total(a).equals(Utils.setPrice(3 * 6.8 + 12.5)));
        Ui.click(Ui.row(lv, 2).findViewById(R.id.cart_r));
        await(() -> count(11) == 2);
        // Unchecking row 3 drops the 12.5 line, leaving 2 × 6.8.
        Ui.click(Ui.row(lv, 3).findViewById(R.id.cb));
        assertEquals(Utils.setPrice(2 * 6.8), total(a));
        // select_all_tv toggles: the first tap clears every selection (total 0), and the second
        // restores the usable lines.
        Ui.click(a.findViewById(R.id.select_all_tv));
        assertEquals(Utils.setPrice(0), total(a));
        Ui.click(a.findViewById(R.id.select_all_tv));
        assertEquals(Utils.setPrice(2 * 6.8 + 12.5), total(a));

        // Deleting row 4 asks for confirmation; afterwards the list shows 4 rows and the server
        // keeps 2 lines.
        Ui.click(Ui.row(lv, 4).findViewById(R.id.delete_item_tv));
        Ui.confirm();
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);
        assertEquals(2, server.table("Carts").size());

        // topRightTv switches to edit mode, where a separate select-all and delete remove every
        // remaining line and the badge drops to 0.
        Ui.click(a.findViewById(R.id.topRightTv));
        Ui.click(a.findViewById(R.id.select_all_tv_edit));
        Ui.click(a.findViewById(R.id.to_delete));
        Ui.confirm();
        await(() -> server.table("Carts").isEmpty() && badge == 0);
        // With an empty cart the bottom bar hides, and the stroll button closes the screen.
        assertEquals(View.GONE, a.findViewById(R.id.cart_bottom_layout).getVisibility());
        Ui.click(a.findViewById(R.id.btn_stroll));
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkoutOpensOrderVerifyWithTheSelectedUsableLines() {
        CartActivity a = open();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 5);
        // The top row (position 1) is no cart line, so the list takes no tap there.
        assertFalse(lv.getAdapter().isEnabled(1));
        // Two taps enter and then leave edit mode, so checkout runs from the normal mode.
        Ui.click(a.findViewById(R.id.topRightTv));
        Ui.click(a.findViewById(R.id.topRightTv));
        // Unchecking row 3 leaves only attribute 11's line selected, since attribute 41's line is
        // not included.
        Ui.click(Ui.row(lv, 3).findViewById(R.id.cb));
        Ui.click(a.findViewById(R.id.to_pay_btn));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // get rather than peek, so the intent is taken off Robolectric's list of started
        // activities.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.activity.order.OrderVerifyActivity", next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ShopCart> lines = (List<ShopCart>) next.getSerializableExtra("list");
        assertEquals(1, lines.size());
        assertEquals(11, lines.get(0).GoodsAttributeId);
        assertTrue(next.hasExtra("OrderVerifyJson"));
    }
}
