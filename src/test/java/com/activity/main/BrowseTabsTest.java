/*
 * Tests MainActivity's categories and discover tabs with station 101 chosen. Each test first
 * checks the normal flow against the backend's tables and the intents that taps start, read
 * through Ui.next and assertList. It then inserts a row the server cannot read with breakTable and
 * restarts the app. Finally it opens a new MainActivity and checks that the tab shows data from
 * the earlier load.
 */
package com.activity.main;

import static org.junit.Assert.assertEquals;
import static support.Ui.click;
import static support.Ui.clickItem;
import static support.Ui.next;
import static support.Ui.pullUp;
import static support.Ui.start;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;
import com.activity.goods.GoodsInfoActivity;
import com.activity.goods.GoodsListActivity;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.GridViewWithHeaderAndFooter;

/** The categories and discover tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTabsTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.server();
        Ui.chooseStation(101, "文三路站");
    }

    /** A row the table's endpoint can't read: the server answers an error. */
    private void breakTable(String table, String field) {
        JsonObject broken = new JsonObject();
        // The row holds an object where the field's value belongs, and it is inserted at index 0,
        // ahead of every valid row. The app is restarted before the next screen opens.
        broken.add(field, new JsonObject());
        server.table(table).add(0, broken);
        Backend.restartApp();
    }

    private static void assertList(int classId, String name) {
        Intent intent = next();
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as 0, which matches no class id used here, so an absent extra
        // fails the check.
        assertEquals(classId, intent.getIntExtra("goodsClassId", 0));
        assertEquals(name, intent.getStringExtra("ClassName"));
    }

    @Test
    public void categoriesShowParentsAndChildrenAndTheCacheWhenTheServerFails() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.fenleiLayout));
        ListView parents = main.findViewById(R.id.entrust_order_listview_father);
        GridView children = main.findViewById(R.id.gridview_child);
        // The child grid fills from a reply, so the test waits for its adapter to exist and hold
        // three cells. The last cell opens the parent itself.
        Backend.await(() -> children.getAdapter() != null && children.getAdapter().getCount() == 3);
        assertEquals(2, parents.getAdapter().getCount());
        clickItem(children, 0);
        assertList(11, "苹果");
        clickItem(children, 2);
        assertList(1, "水果"); // 全部
        // Choosing the second parent reloads the grid to two children and puts the parent's name
        // in all_tv, which opens class 2.
        clickItem(parents, 1);
        Backend.await(() -> children.getAdapter().getCount() == 2);
        TextView all = main.findViewById(R.id.all_tv);
        assertEquals("蔬菜", all.getText().toString());
        click(all);
        assertList(2, "蔬菜");

        breakTable("Categories", "CategoryFatherId");
        MainActivity again = start(MainActivity.class);
        click(again.findViewById(R.id.fenleiLayout));
        ListView cached = again.findViewById(R.id.entrust_order_listview_father);
        Backend.await(() -> cached.getAdapter() != null);
        // The failed request shows a toast, but the parent list still has the two parents from the
        // earlier load.
        assertEquals("网络不给力呀~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cached.getAdapter().getCount());
    }

    @Test
    public void discoverPagesTheGoodsOpensOneAndShowsTheCacheWhenTheServerFails() throws Exception {
        // Twenty copies of goods 1 with ids 100 to 119 are added so the goods span more than one
        // page.
        for (int i = 0; i < 20; i++) {
            JsonObject goods = server.find("Goods", "GoodsId", 1).deepCopy();
            goods.addProperty("GoodsId", 100 + i);
            server.table("Goods").add(goods);
        }
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.teLayout));
        GridViewWithHeaderAndFooter grid = main.findViewById(R.id.pull_refresh_grid);
        GridView cells = grid.getRefreshableView();
        // The first page holds 20 cells, and pulling up loads the rest, bringing the count to 24.
        // Position 21 then opens goods 117 in the order the server returns.
        Backend.await(() -> cells.getAdapter().getCount() == 20);
        pullUp(grid);
        Backend.await(() -> cells.getAdapter().getCount() == 24);
        clickItem(cells, 21);
        Intent intent = next();
        assertEquals(GoodsInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(117, intent.getIntExtra("goodsId", 0));

        breakTable("Goods", "CategoryId");
        MainActivity again = start(MainActivity.class);
        click(again.findViewById(R.id.teLayout));
        GridView cached = ((GridViewWithHeaderAndFooter) again.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
        // After the failure the grid shows 20 cells, one page, not the 24 shown before.
        Backend.await(() -> cached.getAdapter().getCount() == 20);
    }
}
