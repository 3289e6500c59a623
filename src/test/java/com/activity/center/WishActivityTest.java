/*
 * Runs the favourites screen with a logged-in user against the fake backend. It acts on the first
 * favourite by its cart button, by an item click and by a long press. The adapter counts one more
 * entry than there are favourites, so a count of 3 means two favourites, and the first is at
 * position 1.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.confirm;
import static support.Ui.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.goods.GoodsInfoActivity;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class WishActivityTest {

    @Test
    public void favouritesGoToTheCartOpenTheirGoodsAndAreRemovedByLongPress() throws Exception {
        ShopServer server = Backend.server();
        Ui.login();
        WishActivity a = Robolectric.buildActivity(WishActivity.class, new Intent()).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 3);
        View orange = list.getAdapter().getView(1, null, list);
        assertEquals("赣南脐橙", text(orange, R.id.tv_name));
        assertEquals("待售", text(list.getAdapter().getView(2, null, list), R.id.tv_state));
        // A quick add from the favourites list must put goods 2 in the cart as its first line.
        click(orange.findViewById(R.id.add_cart));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.table("Carts").get(0).get("GoodsId").getAsInt());

        // An item click opens the goods detail screen with that favourite's goods id.
        list.performItemClick(orange, 1, 1);
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("goodsId", 0));

        // The long-press listener is called directly. The favourite is removed only after confirm
        // accepts the dialog, and the count then drops to 2.
        list.getOnItemLongClickListener().onItemLongClick(list, orange, 1, 1);
        confirm();
        await(() -> list.getAdapter().getCount() == 2);
        // find returns null once the favourite for goods 2 has been deleted on the server.
        assertNull(server.find("Favorites", "GoodsId", 2));
    }
}
