/*
 * Drives the grab-order screens under Robolectric against the backend that Grab.login returns
 * before each test. The first test submits grab D1001 through the backend and opens the success
 * screen with the resulting GrabOrderSubmit. It checks that the please area starts
 * GrabPleaseActivity with that grab's number. It then cancels through a confirm dialog and expects
 * the order's OrderState back at 0. The second test opens GrabPleaseActivity for D1005 and G9005,
 * takes the first of two listed rows, and expects D1001 to carry UserId 1.
 */
package com.activity.grab;

import static com.activity.grab.Grab.order;
import static com.activity.grab.Grab.row;
import static com.activity.grab.Grab.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;

import android.content.Intent;
import android.view.View;

import backend.ShopServer;
import com.http.JSONUtil;
import com.model.grab.GrabOrderSubmit;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class GrabPleaseActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Grab.login();
    }

    @Test
    public void theSuccessScreenAsksForMoreOrdersAndCancelsItsGrab() throws Exception {
        // The grab is made through the backend rather than the screens, so the success screen
        // receives the object the server produced, and its GrabNumber is the value the please
        // intent must forward.
        GrabOrderSubmit grabbed = new JSONUtil<GrabOrderSubmit>().JsonStrToObject(
                Grab.get("/GrabOrderSubmit?OrderNumber=D1001&UserId=1").toString(), GrabOrderSubmit.class);
        ActivityController<GrabSuccessActivity> c = Robolectric.buildActivity(GrabSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrabSuccessActivity.class).putExtra("GrabOrderSubmit", grabbed)).setup();
        View root = Grab.root(c.get());
        click(root.findViewById(R.id.lyt_please));
        Intent please = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(GrabPleaseActivity.class.getName(), please.getComponent().getClassName());
        assertEquals(grabbed.GrabNumber, please.getStringExtra("GrabNumber"));

        click(root.findViewById(R.id.tv_cancel));
        Ui.confirm();
        // The cancel request completes asynchronously, and the screen finishing marks that its
        // reply was handled, so the order is read from the server only after that.
        Backend.await(c.get()::isFinishing);
        assertEquals(0, order(server, "D1001").get("OrderState").getAsInt());
        c.destroy();
    }

    @Test
    public void ordersPickedUpNearTheGrabbedOneAreTaken() {
        ActivityController<GrabPleaseActivity> c = Robolectric.buildActivity(GrabPleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrabPleaseActivity.class)
                        .putExtra("OrderNumber", "D1005").putExtra("GrabNumber", "G9005")).setup();
        View root = Grab.root(c.get());
        // The rows come from a network reply, so the count of 2 is awaited rather than asserted at
        // once.
        Backend.await(() -> rows(root) == 2);
        assertEquals(View.GONE, row(root, 0).findViewById(R.id.tv_competition).getVisibility());
        click(row(root, 0).findViewById(R.id.btn_competition));
        // Taking an order removes its row, so the count drops from 2 to 1 before the backend's
        // D1001 record is checked.
        Backend.await(() -> rows(root) == 1);
        assertEquals(1, order(server, "D1001").get("UserId").getAsInt());
        c.pause().destroy();
    }
}
