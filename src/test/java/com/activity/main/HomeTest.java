/*
 * Robolectric tests drive the home tab of MainActivity against the ShopServer from
 * support.Backend, with station 101 chosen before each test. startHome launches the screen, idles
 * and then polls until every section is filled, so later assertions read loaded data. Each tap is
 * checked through assertStarted, which takes the next started intent and compares its target and
 * one extra. The three tests cover the first load and its taps, a restart that shows cached
 * sections before refreshing, and the ten grid buttons including the once-a-day sign-in.
 */
package com.activity.main;

import static com.activity.center.RecordsTest.newest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.app;
import static support.Ui.click;
import static support.Ui.idleFor;
import static support.Ui.next;
import static support.Ui.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.ShopServer;
import com.activity.center.IntroduceDetailActivity;
import com.activity.center.TopUpActivity;
import com.activity.center.WishActivity;
import com.activity.goods.GoodsInfoActivity;
import com.activity.goods.GoodsListActivity;
import com.activity.goods.SearchActivity;
import com.activity.grab.GrabMainActivity;
import com.activity.login.LoginActivity;
import com.activity.main.dialog.JfDialog;
import com.activity.order.AddressListActivity;
import com.activity.order.OrderActivity;
import com.activity.web.WebActivity;
import com.db.DBUtil;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;

/** The home tab: its sections from the server and its cache, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Backend server whose tables the tests read and edit directly, for example to change goods or
     * read a user's points.
     */
    private ShopServer server;
    /**
     * Set by startHome or by a direct start; the view lookups below read it, so they need a
     * started screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = Backend.server();
        // The home page loads per station, and StartFlowTest shows MainActivity finishing when no
        // station is chosen, so a station must be set before any start.
        Ui.chooseStation(101, "文三路站");
    }

    /** Starts the main screen and waits for the home page's own refresh to bring every section. */
    private void startHome() throws Exception {
        main = start(MainActivity.class);
        // The idle lets the home page's own delayed refresh fire; await then polls until its
        // results are in the views.
        idleFor(600);
        // The counts match the seeded data: three template rows (a header and two picture rows)
        // and two notices.
        Backend.await(() -> templates().getAdapter() != null && templates().getAdapter().getCount() == 3 && grid().getAdapter() != null
                && flashSale().getAdapter() != null && notices().getChildCount() == 2);
    }

    private ListView templates() {
        return main.findViewById(R.id.swipe_target);
    }

    private GridView grid() {
        return main.findViewById(R.id.gridView_function);
    }

    private RecyclerView flashSale() {
        return main.findViewById(R.id.recycler_view);
    }

    private ViewFlipper notices() {
        return main.findViewById(R.id.viewFlipper);
    }

    /**
     * Takes the next started intent via next() and checks its component class; a null extra skips
     * the extra check. assertEquals uses equals, so an int extra must be compared with an Integer,
     * not a String.
     */
    private static void assertStarted(Class<?> screen, String extra, Object value) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getExtras().get(extra));
        }
    }

    @Test
    public void everySectionComesFromTheServerAndEachTapOpensItsScreen() throws Exception {
        startHome();
        // The banner ViewPager is read as the first child of pager_rel.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.pager_rel)).getChildAt(0);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // Only the page whose left edge equals the pager's scroll offset is on screen;
            // clicking the others too would queue more intents and assertStarted would read the
            // wrong one.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                click(banners.getChildAt(i)); // the first banner: 水果, the list of category 1
            }
        }
        assertStarted(GoodsListActivity.class, "goodsClassId", 1);

        // The grid holds ten buttons, the same ten the sign-in test walks by index 0 to 9.
        assertEquals(10, grid().getAdapter().getCount());
        assertEquals("红富士苹果上新了", ((TextView) notices().getChildAt(0).findViewById(R.id.txt)).getText().toString());
        click(notices().getChildAt(1)); // type 2: the list of category 12
        assertStarted(GoodsListActivity.class, "goodsClassId", 12);

        // lyt_ms holds the flash-sale section and is checked visible because the server lists
        // flash-sale goods.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_ms).getVisibility());
        assertEquals(2, flashSale().getAdapter().getItemCount());
        // Position 1 is the second flash-sale item, goods 3 (the cached list in the next test is
        // goods 2 and 3).
        click(flashSale().findViewHolderForAdapterPosition(1).itemView);
        assertStarted(GoodsInfoActivity.class, "goodsId", 3);

        // A null convertView makes the adapter inflate a fresh row that can be clicked without
        // laying out the list.
        View row = templates().getAdapter().getView(1, null, templates()); // after the header: PicType 1
        click(row.findViewById(R.id.home_lot1_1));
        assertStarted(GoodsInfoActivity.class, "goodsId", 2); // its value " 2 " trimmed
        row = templates().getAdapter().getView(2, null, templates()); // PicType 5
        click(row.findViewById(R.id.home_lot5_2));
        assertStarted(GoodsListActivity.class, "ClassName", "蔬菜");

        click(main.findViewById(R.id.lyt_head_search));
        assertStarted(SearchActivity.class, null, null);
        click(main.findViewById(R.id.lyt_area));
        assertStarted(StationSelectActivity.class, null, null);
    }

    @Test
    public void theNextStartShowsTheCachedSectionsThenTheFlashSaleTapReadsTheNewList() throws Exception {
        startHome();
        // Finishing and restarting the app drops in-memory state, so on the next start only cached
        // data can fill the sections before the refresh.
        main.finish();
        // Removing GoodsSeckill from goods 2 makes the server's next flash-sale list differ from
        // the cached one.
        server.find("Goods", "GoodsId", 2).remove("GoodsSeckill");
        Backend.restartApp();
        main = start(MainActivity.class);
        // These checks run before any idle, so they read what the screen filled from its cache.
        assertEquals(10, grid().getAdapter().getCount());
        assertEquals(2, notices().getChildCount());
        assertEquals(3, templates().getAdapter().getCount());
        assertEquals(2, flashSale().getAdapter().getItemCount()); // the cached flash sale: goods 2 and 3
        idleFor(600);
        // After the refresh only goods 3 is left, so position 0 must now open goods 3; a tap
        // reading the stale cached list would open goods 2.
        Backend.await(() -> flashSale().getAdapter().getItemCount() == 1);
        click(flashSale().findViewHolderForAdapterPosition(0).itemView);
        assertStarted(GoodsInfoActivity.class, "goodsId", 3);
    }

    @Test
    public void theTenButtonsOpenTheirScreensAndSignInOncePerDay() throws Exception {
        startHome();
        // Index 2 is the order button; with no member saved it routes to login instead.
        click(grid().getAdapter().getView(2, null, grid())); // 查订单 before login
        assertStarted(LoginActivity.class, null, null);

        // After this member is saved the buttons open their own screens rather than login; the
        // user's points go from 100 to 105 with the sign-in below.
        DBUtil.saveMember(app(), new Member(1, 101, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
        // Indexed like the grid; the null at 3 skips sign-in, which shows a dialog rather than a
        // screen and is checked after the loop.
        Class<?>[] screens = {TopUpActivity.class, WishActivity.class, OrderActivity.class, null, AddressListActivity.class,
                GoodsListActivity.class, GoodsListActivity.class, GoodsListActivity.class, GrabMainActivity.class, WebActivity.class};
        // Only entries 5 to 7 are read: the three list buttons carry class ids -2, -3 and -4.
        int[] lists = {0, 0, 0, 0, 0, -2, -3, -4};
        for (int i = 0; i < 10; i++) {
            if (screens[i] == null) {
                continue;
            }
            click(grid().getAdapter().getView(i, null, grid()));
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i >= 5 && i <= 7) {
                assertEquals(lists[i], intent.getIntExtra("goodsClassId", 0));
            }
        }

        click(grid().getAdapter().getView(3, null, grid())); // 签到
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof JfDialog);
        // The first sign-in adds 5 points on the server, 100 to 105, and adds a points record.
        assertEquals(105, server.find("Users", "UserId", 1).get("UserIntegral").getAsInt());
        assertEquals("每日签到 +5", newest(IntroduceDetailActivity.class));
        // A second sign-in the same day only shows a toast; the unchanged 105 shows no points were
        // added again.
        click(grid().getAdapter().getView(3, null, grid()));
        Backend.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(105, server.find("Users", "UserId", 1).get("UserIntegral").getAsInt());
    }
}
