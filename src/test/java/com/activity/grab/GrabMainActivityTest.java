/*
 * Tests the courier main screen after Grab.login(), with a fixed location at 30.2810,120.1310
 * named "文三路". The drawer test sets the courier's UserState on the server, then checks the labels,
 * the rating and the copy of the courier kept in the local database. The nearby-orders test checks
 * distances measured from that location. It then grabs one order, sees the detail screen open and
 * the server assign the order to user 1, and grabs an order already taken to reach the fail
 * screen.
 */
package com.activity.grab;

import static com.activity.grab.Grab.order;
import static com.activity.grab.Grab.row;
import static com.activity.grab.Grab.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;
import static support.Ui.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import backend.ShopServer;
import com.amap.api.location.AMapLocationClient;
import com.db.DBUtil;
import com.solrirel.qianjidaojia.a1.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class GrabMainActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Grab.login();
        AMapLocationClient.setLocation(RuntimeEnvironment.getApplication(), 30.2810, 120.1310, "文三路");
    }

    @Test
    public void theDrawerShowsTheCourierAndItsEntriesFollowTheState() {
        // Set before the screen starts, so the drawer reads state 3 on its first load.
        server.find("GrabUsers", "UserId", 1).addProperty("UserState", 3);
        GrabMainActivity a = Robolectric.buildActivity(GrabMainActivity.class).setup().get();
        View root = Grab.root(a);
        Backend.await(() -> text(root, R.id.tv_name).equals("小明"));
        assertEquals("实名认证中", text(root, R.id.tv_state));
        assertEquals("查看", text(root, R.id.tv_verify));
        assertEquals(4f, ((RatingBar) root.findViewById(R.id.ratingBar)).getRating(), 0);
        // The screen also stores the fetched courier info locally.
        assertEquals(3, DBUtil.getGrabUserInfo(a).UserState);

        ShadowActivity shadow = shadowOf(a);
        click(root.findViewById(R.id.lyt_user_info));
        // Advances the main looper clock 250 ms, so work posted with a delay up to that runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(GrabMyUserVerifyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.lyt_account));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(GrabMyAccountActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyOrdersShowTheirDistanceAndAGrabOpensItsDetail() {
        GrabMainActivity a = Robolectric.buildActivity(GrabMainActivity.class).setup().get();
        View root = Grab.root(a);
        Backend.await(() -> rows(root) == 2);
        // The title shows the location's name.
        assertEquals("文三路", text(root, R.id.title));
        View first = row(root, 0);
        assertEquals("文三路站 门店", text(first, R.id.tv_from));
        // Distances are measured from the fixed location, and the first order's pickup gives 0m.
        assertEquals("0m", text(first, R.id.tv_from_km));
        // Nearby rows hide this button; grabbing goes through tv_competition.
        assertEquals(View.GONE, first.findViewById(R.id.btn_competition).getVisibility());
        assertEquals("509m", text(row(root, 1), R.id.tv_from_km));

        click(first.findViewById(R.id.tv_competition));
        Ui.confirm();
        ShadowActivity shadow = shadowOf(a);
        // peekNextStartedActivity waits without taking the intent, which is read on the next line.
        Backend.await(() -> shadow.peekNextStartedActivity() != null);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(GrabDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order(server, "D1001").get("GrabNumber").getAsString(), detail.getStringExtra("GrabNumber"));
        // The grab assigns the order to the logged-in courier, user 1.
        assertEquals(1, order(server, "D1001").get("UserId").getAsInt());

        order(server, "D1002").addProperty("OrderState", 2);// taken meanwhile by another courier
        click(row(root, 1).findViewById(R.id.tv_competition));
        Ui.confirm();
        Backend.await(() -> shadow.peekNextStartedActivity() != null);
        // Grabbing an order that is no longer open lands on the fail screen instead of the detail.
        assertEquals(GrabFailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
