/*
 * Drives the order confirmation screen end to end against the in-process shop backend. settle
 * seeds cart rows and asks /GetAddOrderInit for the screen's data, as the cart's checkout would,
 * then starts OrderVerifyActivity with the same two extras. Each test then works the sub-screens
 * for time, balance, points, invoice or address, and submits through submit. It checks both the
 * totals shown and the rows the server stored. Unless a test edits address 1 first, the time
 * picker receives station 101.
 */
package com.activity.order;

import static com.activity.center.RecordsTest.newest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.clickItem;
import static support.Ui.next;
import static support.Ui.shown;
import static support.Ui.text;
import static support.Ui.type;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.center.IntroduceDetailActivity;
import com.activity.center.MoneyDetailActivity;
import com.activity.pay.PayActivity;
import com.google.gson.JsonObject;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.model.order.OrderUpdateJson;
import com.model.order.OrderVerifyJson;
import com.model.order.ShopCart;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class OrderVerifyTest {
    /**
     * Application context from Robolectric, used to build both the HTTP call and the start intent
     * in settle.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Backend fake set before each test; the tests read and edit its "Carts", "Orders", "Users"
     * and "Addresses" tables directly.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    /** What the cart does on 结算: /GetAddOrderInit for its lines {GoodsId, GoodsAttributeId, GoodsCount}, then the screen. */
    private OrderVerifyActivity settle(int[]... lines) {
        // Each int[] is {GoodsId, GoodsAttributeId, GoodsCount}. The same line goes to three
        // places: the ShopCart list passed to the screen, the JSON body of the init request, and a
        // "Carts" row for user 1 at station 101.
        ArrayList<ShopCart> cart = new ArrayList<>();
        List<OrderUpdateJson> json = new ArrayList<>();
        for (int[] l : lines) {
            ShopCart c = new ShopCart();
            c.GoodsId = l[0];
            c.GoodsAttributeId = l[1];
            c.GoodsCount = l[2];
            cart.add(c);
            json.add(new OrderUpdateJson(l[0], l[1], l[2]));
            JsonObject row = new JsonObject();
            row.addProperty("UserId", 1);
            row.addProperty("StationId", 101);
            row.addProperty("GoodsAttributeId", l[1]);
            // This server-side cart row is what submitting is expected to clear; the first test
            // asserts "Carts" is empty afterwards.
            server.table("Carts").add(row);
        }
        MyParams params = new MyParams();
        params.addBodyParameter("GoodsAttributeIdList", new JSONUtil<OrderUpdateJson>().CollectionToJsonStr(json));
        params.addBodyParameter("UserId", "1");
        // A one-slot array because the anonymous callback can only write to an effectively final
        // local; it stays null until either callback fires.
        String[] reply = new String[1];
        new MyHttp("/GetAddOrderInit", false, context, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // The failure message fills the slot too, so the await below also ends on error,
                // and the parse then runs on that message.
                reply[0] = msg;
            }
        });
        // Blocks until a reply arrives, so the JSON below is never parsed before the request is
        // done.
        await(() -> reply[0] != null);
        OrderVerifyJson init = new JSONUtil<OrderVerifyJson>().JsonStrToObject(reply[0], OrderVerifyJson.class);
        // "list" and "OrderVerifyJson" are the extras CartActivityTest checks on the checkout
        // intent, so the screen starts as it would from the cart.
        Intent intent = new Intent(context, OrderVerifyActivity.class).putExtra("list", cart).putExtra("OrderVerifyJson", init);
        return Robolectric.buildActivity(OrderVerifyActivity.class, intent).setup().get();
    }

    /**
     * Opens the time picker, checks it was given the address's station (0 for a door-delivery-only
     * address), then picks the first slot and expects 09:00-12:00 on the confirmation screen.
     */
    private void pickTime(OrderVerifyActivity verify, int stationId) throws Exception {
        click(verify, R.id.lyt_get_time);
        OrderSelectTimeActivity time = next(verify, OrderSelectTimeActivity.class);
        assertEquals(stationId, time.getIntent().getIntExtra("stationId", -1));
        clickItem(time, R.id.listview, 0);
        assertTrue(text(verify, R.id.tv_receive_time).endsWith("09:00-12:00"));
    }

    /**
     * Submitting closes the confirmation screen and opens PayActivity; waiting on isFinishing
     * first lets next find the started screen.
     */
    private PayActivity submit(OrderVerifyActivity verify) throws Exception {
        click(verify, R.id.submit_order);
        await(verify::isFinishing);
        return next(verify, PayActivity.class);
    }

    @Test
    public void submitAnOrderWithBalanceAndPayIt() throws Exception {
        // Three of attribute 12 plus one of attribute 21, so the count reads 4 items and the goods
        // total is ¥102.20.
        OrderVerifyActivity verify = settle(new int[]{1, 12, 3}, new int[]{2, 21, 1});
        assertEquals("小明", text(verify, R.id.tv_name));
        assertEquals("...共4件", text(verify, R.id.tv_goods_num_info));
        assertEquals("¥102.20", text(verify, R.id.all_price));
        pickTime(verify, 101);
        click(verify, R.id.lyt_balance);
        BalanceCutActivity balance = next(verify, BalanceCutActivity.class);
        // Asks for 80 while the balance holds 50. The screen warns and caps it, so 102.20 − 50 =
        // 52.20 is left to pay, the user's money ends at 0 and the money log shows −50.0.
        type(balance, R.id.edit_detail, "80");
        click(balance, R.id.btn_use);
        assertEquals("您输入的余额比您的当前余额大，已自动换成当前余额", ShadowToast.getTextOfLatestToast());
        assertEquals("¥52.20", text(verify, R.id.all_price));
        PayActivity pay = submit(verify);
        assertEquals("共4件商品", text(pay, R.id.tv_goods_num));
        assertEquals("¥52.20", text(pay, R.id.tv_pay_amount));
        JsonObject order = last(server.table("Orders"));
        assertEquals(1, order.get("UserId").getAsInt());
        // OrderState 1 while an amount is still to pay; compare state 2 in the test where balance
        // and points cover everything.
        assertEquals(1, order.get("OrderState").getAsInt());
        assertEquals(102.2, order.get("OrderGoodsTotalAmount").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("OrderItemList").size());
        assertEquals(0, server.find("Users", "UserId", 1).get("UserMoney").getAsDouble(), 0.001);
        assertTrue(server.table("Carts").isEmpty());
        assertEquals("订单消费 -￥50.0", newest(MoneyDetailActivity.class));
    }

    @Test
    public void balanceUpToTheOrderInvoiceAndPointsGoIntoIt() throws Exception {
        // Two of attribute 11 total ¥18.60.
        OrderVerifyActivity verify = settle(new int[]{1, 11, 2});
        assertEquals("¥18.60", text(verify, R.id.all_price));
        click(verify, R.id.lyt_balance);
        // Using the balance without typing an amount takes 13.60 here, leaving ¥5.00.
        click(next(verify, BalanceCutActivity.class), R.id.btn_use);
        assertEquals("¥5.00", text(verify, R.id.all_price));
        click(verify, R.id.lyt_goods_list);
        OrderGoodsListActivity goods = next(verify, OrderGoodsListActivity.class);
        ListView rows = goods.findViewById(R.id.listview);
        // The goods list shows the line's count as x2.
        assertEquals("x2", ((android.widget.TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_goods_num)).getText());
        click(verify, R.id.lyt_integral);
        IntegralCutActivity integral = next(verify, IntegralCutActivity.class);
        // Typing 300 points is refused at once with a maximum of 100. Applying the 100 then lowers
        // the total by 1.00 to ¥4.00, which becomes the stored OrderPayAmount.
        type(integral, R.id.edit_detail, "300");
        assertEquals("最大不能超过100", ShadowToast.getTextOfLatestToast());
        click(integral, R.id.btn_use);
        assertEquals("¥4.00", text(verify, R.id.all_price));
        click(verify, R.id.lyt_fp);
        InvoiceActivity invoice = next(verify, InvoiceActivity.class);
        // The second invoice choice plus a typed title gives a personal invoice; the server stores
        // content 食品 and title 小明.
        clickItem(invoice, R.id.gridview, 1);
        type(invoice, R.id.edit_detail, "小明");
        click(invoice, R.id.btn_use);
        assertEquals("个人发票", text(verify, R.id.tv_fp_info));
        pickTime(verify, 101);
        submit(verify);
        JsonObject order = last(server.table("Orders"));
        assertEquals("食品", order.get("OrderInvoiceContent").getAsString());
        assertEquals("小明", order.get("OrderInvoiceTitle").getAsString());
        assertEquals(4.0, order.get("OrderPayAmount").getAsDouble(), 0.001);
        assertEquals(0, server.find("Users", "UserId", 1).get("UserIntegral").getAsInt());
        assertEquals("钱豆抵扣 -100", newest(IntroduceDetailActivity.class));
    }

    @Test
    public void aDoorDeliveryOnlyAddressGetsDeliveryTimes() throws Exception {
        // Address 1 with station 0 is the door-delivery-only case: the time picker gets station 0
        // and the order is stored with OrderGetWay 1.
        server.find("Addresses", "AddrId", 1).addProperty("AddrStationId", 0); // saved after the 只能送货上门 confirm
        OrderVerifyActivity verify = settle(new int[]{3, 31, 1});
        pickTime(verify, 0);
        submit(verify);
        assertEquals(1, last(server.table("Orders")).get("OrderGetWay").getAsInt());
    }

    @Test
    public void anOrderBalanceAndPointsPayInFullIsPaidWhenPlacedAndNotPaidAgain() throws Exception {
        // Fourteen of attribute 31 total ¥49.00; 48 from the balance plus 100 points worth 1.00
        // bring it to ¥0.00.
        OrderVerifyActivity verify = settle(new int[]{3, 31, 14});
        assertEquals("¥49.00", text(verify, R.id.all_price));
        pickTime(verify, 101);
        click(verify, R.id.lyt_balance);
        BalanceCutActivity balance = next(verify, BalanceCutActivity.class);
        type(balance, R.id.edit_detail, "48");
        click(balance, R.id.btn_use);
        click(verify, R.id.lyt_integral);
        IntegralCutActivity integral = next(verify, IntegralCutActivity.class);
        type(integral, R.id.edit_detail, "100");
        click(integral, R.id.btn_use);
        assertEquals("¥0.00", text(verify, R.id.all_price));
        PayActivity pay = submit(verify);
        JsonObject order = last(server.table("Orders"));
        // An order with nothing left to pay is stored as paid (OrderPayState 1) and is already in
        // state 2 when placed.
        assertEquals(1, order.get("OrderPayState").getAsInt());
        assertEquals(2, order.get("OrderState").getAsInt());// 配送中
        // Tapping pay on that order reports success and closes the pay screen at once.
        click(pay, R.id.btn_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOrderNeedsAnAddressPickedFromTheListAndATime() throws Exception {
        // Counted first so the last assertion can show that the refused submits added no order.
        int ordersBefore = server.table("Orders").size();
        // With no default address, the screen opens in its no-address state.
        server.find("Addresses", "AddrId", 1).addProperty("AddrIsDefault", 0);
        OrderVerifyActivity verify = settle(new int[]{3, 31, 1});
        assertTrue(shown(verify, R.id.lyt_no_address));
        // Submit and the time row both refuse until an address is chosen, and each shows its own
        // toast.
        click(verify, R.id.submit_order);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(verify, R.id.lyt_get_time);
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        click(verify, R.id.lyt_address);
        AddressListActivity list = next(verify, AddressListActivity.class);
        // Picking the first address closes the list and fills in the address with its station.
        clickItem(list, R.id.pull_refresh_list, 0);
        await(list::isFinishing);
        assertTrue(shown(verify, R.id.lyt_has_address));
        assertEquals("文三路站", text(verify, R.id.tv_station));
        // An address is now set but no time has been picked, so submit still refuses.
        click(verify, R.id.submit_order);
        assertEquals("请选择收货时间", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, server.table("Orders").size());
    }

    /**
     * The newest row is the last one added; an empty list makes get(-1) throw
     * IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }
}
