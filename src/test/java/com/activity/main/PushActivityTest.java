/*
 * Robolectric test that launches PushActivity with type, title and value extras, checks that it
 * finishes at once, and checks the screen it starts and the extra that screen receives. Types 0
 * and 9 and a push with no extras all lead to MainActivity.
 */
package com.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.app;
import static support.Ui.next;
import static support.Ui.start;

import android.content.Intent;

import com.activity.goods.GoodsInfoActivity;
import com.activity.goods.GoodsListActivity;
import com.activity.order.OrderDetailActivity;
import com.activity.order.OrderFlowActivity;
import com.activity.web.WebActivity;
import com.melvirex.PushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push notification opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        // Each row holds the push type, the value extra, the expected screen, and the expected
        // extra key and value; a null key checks the screen only. For types 1 and 2 the string
        // value arrives as an int, while 4 to 6 pass it on unchanged.
        Object[][] cases = {
                {0, "", MainActivity.class, null, null},
                {1, "3", GoodsInfoActivity.class, "goodsId", 3},
                {2, "12", GoodsListActivity.class, "goodsClassId", 12},
                {4, "file:///android_asset/about.html", WebActivity.class, "url", "file:///android_asset/about.html"},
                {5, "20240101001", OrderDetailActivity.class, "OrderNumber", "20240101001"},
                {6, "20240101001", OrderFlowActivity.class, "OrderNumber", "20240101001"},
                {9, "", MainActivity.class, null, null}};
        for (Object[] c : cases) {
            // The cast makes putExtra store an int extra for the type.
            Intent push = new Intent(app(), PushActivity.class).putExtra("type", (int) c[0])
                    .putExtra("title", "推送").putExtra("value", (String) c[1]);
            // PushActivity is already finishing right after its start, so it closes itself once it
            // has routed the push.
            assertTrue(start(push).isFinishing());
            Intent opened = next();
            assertEquals(((Class<?>) c[2]).getName(), opened.getComponent().getClassName());
            if (c[3] != null) {
                assertEquals(c[4], opened.getExtras().get((String) c[3]));
            }
        }
        assertTrue(start(new Intent(app(), PushActivity.class)).isFinishing()); // no extras: the main screen
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
