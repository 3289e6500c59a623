/*
 * Opens the goods list by category id or by search word, against the fake backend. It checks list
 * and grid views, price sorting in both directions, paging, quick add and the login prompt. The
 * list adapter counts one more entry than there are goods, while the grid adapter does not, so a
 * list count of 4 matches a grid count of 3. inCart has package access so other tests can seed
 * cart lines for user 1 at station 101.
 */
package com.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;
import com.activity.login.LoginActivity;
import com.activity.shopcart.CartActivity;
import com.google.gson.JsonObject;
import com.model.goods.GoodsList;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshGridView;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    private GoodsListActivity open(Intent intent) {
        return Robolectric.buildActivity(GoodsListActivity.class, intent.setClass(context, GoodsListActivity.class)).setup().get();
    }

    private ListView list(GoodsListActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /**
     * Joins item names from position 1 onward, skipping the extra first entry, into one
     * space-separated string for whole-string comparison.
     */
    private String names(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            sb.append(((GoodsList) lv.getAdapter().getItem(i)).GoodsName).append(' ');
        }
        return sb.toString().trim();
    }

    /** Puts count pieces of a goods' attribute in the seed user's cart at station 101. */
    static void inCart(ShopServer server, int goodsId, int attributeId, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("UserId", 1);
        line.addProperty("StationId", 101);
        line.addProperty("GoodsId", goodsId);
        line.addProperty("GoodsAttributeId", attributeId);
        line.addProperty("GoodsCount", count);
        server.table("Carts").add(line);
    }

    @Test
    public void aCategoryListsItsGoodsSortsByPriceBothWaysTogglesToGridAndShowsTheCartBadge() throws Exception {
        Ui.login();
        // Three pieces of goods 2 are seeded, so the badge reads 3 before any action.
        inCart(server, 2, 21, 3);
        GoodsListActivity a = open(new Intent().putExtra("goodsClassId", 1).putExtra("ClassName", "水果"));
        ListView lv = list(a);
        // A count of 4 means the three goods of class 1.
        await(() -> lv.getAdapter().getCount() == 4);
        assertEquals("水果", ((TextView) a.findViewById(R.id.title)).getText().toString());
        await(() -> "3".equals(Ui.text(a, R.id.cart_num)));

        // The first click on sort3 puts the cherries first. The second click reverses the order,
        // leaving the apple at position 1.
        Ui.click(a.findViewById(R.id.sort3));
        await(() -> names(lv).startsWith("进口车厘子"));
        assertEquals("进口车厘子 赣南脐橙 红富士苹果", names(lv));
        Ui.click(a.findViewById(R.id.sort3));
        await(() -> names(lv).startsWith("红富士苹果"));
        assertEquals("红富士苹果 赣南脐橙 进口车厘子", names(lv));
        lv.performItemClick(null, 1, 1);
        // Position 1 is the apple, so goods id 1 is passed to the detail screen.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("goodsId", -1));

        // topRightImg switches to the grid and hides the list.
        Ui.click(a.findViewById(R.id.topRightImg));
        PullToRefreshGridView grid = (PullToRefreshGridView) a.findViewById(R.id.pull_refresh_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pull_refresh_list).getVisibility());
        assertEquals(3, grid.getRefreshableView().getAdapter().getCount());

        Ui.click(a.findViewById(R.id.mycart));
        assertEquals(CartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchWordListsMatchingGoodsTwentyAtATimeAndAPullUpAppendsTheNext() throws Exception {
        // A chosen station is enough for a search without logging in.
        Ui.chooseStation(101, "文三路站");
        // Twenty-five copies of goods 3 get ids 100 to 124 and names containing a plus sign, so
        // the search word must reach the server intact. The first page shows 20, a count of 21,
        // and the pull-up appends the last 5, a count of 26.
        for (int i = 0; i < 25; i++) {
            JsonObject goods = server.find("Goods", "GoodsId", 3).deepCopy();
            goods.addProperty("GoodsId", 100 + i);
            goods.addProperty("GoodsName", "测试+菜" + i);
            server.table("Goods").add(goods);
        }
        GoodsListActivity a = open(new Intent().putExtra("searchContent", "测试+"));
        ListView lv = list(a);
        await(() -> lv.getAdapter().getCount() == 21);
        assertEquals("测试+", ((TextView) a.findViewById(R.id.title)).getText().toString());
        Ui.pullUp((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list));
        await(() -> lv.getAdapter().getCount() == 26);
    }

    @Test
    public void quickAddPutsOneBuyablePieceInTheCartAndTheBadgeFollows() throws Exception {
        Ui.login();
        // With two pieces of goods 1 already in the cart, one quick add of goods 2 makes the badge
        // read 3. The new cart line for goods 2 holds one piece.
        inCart(server, 1, 11, 2);
        GoodsListActivity a = open(new Intent().putExtra("goodsClassId", 1));
        ListView lv = list(a);
        await(() -> lv.getAdapter().getCount() == 4);
        View orange = Ui.row(lv, 2);
        Ui.click(orange.findViewById(R.id.add_cart));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", ((TextView) a.findViewById(R.id.cart_num)).getText().toString());
        assertEquals(1, server.findAll("Carts", "GoodsId", 2).get(0).get("GoodsCount").getAsInt());

        // Row 3 is goods 4, which is not on sale. Neither its list button nor the matching grid
        // cell at position 2 may add it, and the grid cell is at position 2 because the grid has
        // no extra entry.
        View soldOut = Ui.row(lv, 3);
        assertEquals("待售", ((TextView) soldOut.findViewById(R.id.tv_state)).getText().toString());
        Ui.click(soldOut.findViewById(R.id.add_cart));
        Ui.click(a.findViewById(R.id.topRightImg));
        View cell = Ui.row(((PullToRefreshGridView) a.findViewById(R.id.pull_refresh_grid)).getRefreshableView(), 2);
        Ui.click(cell.findViewById(R.id.img_add_cart));
        assertTrue(server.findAll("Carts", "GoodsId", 4).isEmpty());
    }

    @Test
    public void quickAddAsksForALoginFirst() {
        Ui.chooseStation(101, "文三路站");
        GoodsListActivity a = open(new Intent().putExtra("goodsClassId", 1));
        ListView lv = list(a);
        await(() -> lv.getAdapter().getCount() == 4);
        // Without a login, quick add opens the login screen instead of writing to the cart.
        Ui.click(Ui.row(lv, 1).findViewById(R.id.add_cart));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.table("Carts").isEmpty());
    }
}
