/*
 * Follows courier 1's orders after Grab.login(). It covers the my-orders pager by state, the
 * detail screen with its timed cancel, pickup by scanning a code, delivery by a typed code, taking
 * the reward, and reporting a pickup problem. with() builds the intent each screen gets, keyed by
 * grab number. Each step is checked on the screen and in the server's GrabOrders row, whose
 * OrderState reaches 3 after pickup and 4 after delivery, or 0 after a cancel.
 */
package com.activity.grab;

import static com.activity.grab.Grab.order;
import static com.activity.grab.Grab.row;
import static com.activity.grab.Grab.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;
import static support.Ui.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import backend.ShopServer;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import device.ScanCamera;
import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class GrabOrderFlowTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Grab.login();
    }

    /**
     * Every order screen here reads its order from the "GrabNumber" extra.
     */
    private static Intent with(Class<?> screen, String grabNumber) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("GrabNumber", grabNumber);
    }

    @Test
    public void myOrdersAreListedByStateAndOpenTheirNextStep() {
        GrabMainActivity a = Robolectric.buildActivity(GrabMainActivity.class).setup().get();
        View root = Grab.root(a);
        click(root.findViewById(R.id.lyt_main_grab_my_order));
        ViewPager pager = root.findViewById(R.id.vp_content);
        // Waits until the first page exists and has loaded its one order.
        Backend.await(() -> pager.getChildCount() > 0 && rows(pager.getChildAt(0)) == 1);
        assertEquals("立即支付", text(row(pager.getChildAt(0), 0), R.id.btn_competition));

        // Child 2 is the third page only once three pages exist, hence the child count check.
        pager.setCurrentItem(2);
        Backend.await(() -> pager.getChildCount() > 2 && rows(pager.getChildAt(2)) == 1);
        View toDeliver = row(pager.getChildAt(2), 0);
        assertEquals("输码送达", text(toDeliver, R.id.btn_competition));
        click(toDeliver.findViewById(R.id.btn_competition));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GrabHandWtActivity.class.getName(), next.getComponent().getClassName());
        // The button opens the code entry for that row's order.
        assertEquals("G9006", next.getStringExtra("GrabNumber"));
    }

    @Test
    public void theDetailShowsTheOrderAndCancelsWithinTheLimit() {
        // Marks the order as grabbed just now, so the cancel limit has not yet run out.
        order(server, "D1005").addProperty("GrabMillis", System.currentTimeMillis());
        GrabDetailActivity a = Robolectric.buildActivity(GrabDetailActivity.class, with(GrabDetailActivity.class, "G9005")).setup().get();
        View root = Grab.root(a);
        Backend.await(() -> text(root, R.id.tv_order_no).equals("订单号：D1005"));
        assertEquals("扫码取货", text(root, R.id.tv_scan));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lyt_three).getVisibility());
        // Just after grabbing, the cancel label starts with 30.
        assertTrue(text(root, R.id.tv_cancel).startsWith("取消(30"));

        click(root.findViewById(R.id.tv_cancel));
        Ui.confirm();
        Backend.await(a::isFinishing);
        // Cancelling sets the order back to state 0.
        assertEquals(0, order(server, "D1005").get("OrderState").getAsInt());
    }

    @Test
    public void anOrderIsPickedUpByScanThenDeliveredByCode() {
        ScanCamera.see("0000");
        // The scan screen is built step by step without visible(), unlike setup().
        Activity scan = Robolectric.buildActivity(GrabScanGetActivity.class, with(GrabScanGetActivity.class, "G9005")).create().start().postCreate(null).resume().get();
        ScanCamera.see("1234");// the right code, shown while 0000 is being checked
        // The wrong code is refused, and the screen still finishes once 1234 is accepted.
        Backend.await(scan::isFinishing);
        assertTrue(ShadowToast.showedToast("验证码错误"));
        // State 3 means picked up.
        assertEquals(3, order(server, "D1005").get("OrderState").getAsInt());

        Activity hand = Robolectric.buildActivity(GrabHandWtActivity.class, with(GrabHandWtActivity.class, "G9005")).setup().get();
        View root = Grab.root(hand);
        ((EditText) root.findViewById(R.id.edit_content)).setText("0000");
        click(root.findViewById(R.id.btn_submit));
        // Waits for the refusal before typing the right code.
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) root.findViewById(R.id.edit_content)).setText("5678");
        click(root.findViewById(R.id.btn_submit));
        Backend.await(hand::isFinishing);
        // State 4 means delivered with code 5678.
        assertEquals(4, order(server, "D1005").get("OrderState").getAsInt());

        GrabRewardIncomeActivity reward = Robolectric.buildActivity(GrabRewardIncomeActivity.class, with(GrabRewardIncomeActivity.class, "G9005")).setup().get();
        Backend.await(() -> reward.mTvReward.getText().length() > 0);
        assertEquals("赏金 2.00元", reward.mTvReward.getText().toString());
        // The balance equals the 2.00 reward just taken.
        assertEquals(2.0, server.find("GrabAssets", "UserId", 1).get("CashAmount").getAsDouble(), 1e-9);
    }

    @Test
    public void aPickupProblemIsReportedWithAListedReason() {
        Activity a = Robolectric.buildActivity(GrabWaitErrorGetActivity.class, with(GrabWaitErrorGetActivity.class, "G9005")).setup().get();
        View root = Grab.root(a);
        Spinner reasons = root.findViewById(R.id.spinner1);
        // The reasons list loads from the server with two entries.
        Backend.await(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 2);
        click(root.findViewById(R.id.btn_submit));
        // Submitting without a detail note is refused with this toast.
        assertEquals("请输入备注详情说明", ShadowToast.getTextOfLatestToast());

        reasons.setSelection(1);
        // Lets the spinner's selection settle before the form is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) root.findViewById(R.id.edit_content)).setText("少了1件+包装破损 #A区货架");
        click(root.findViewById(R.id.btn_submit));
        Backend.await(a::isFinishing);
        assertEquals("联系不上商家", reasons.getSelectedItem());
        // The second reason, index 1, is stored as RecordNum 2.
        assertEquals(2, server.table("GrabExceptionReports").get(0).get("RecordNum").getAsInt());
        // The note keeps its "+" and "#" characters unchanged.
        assertEquals("少了1件+包装破损 #A区货架", server.table("GrabExceptionReports").get(0).get("Detail").getAsString());
    }
}
