/*
 * Checks the balance and points record screens, which show server records in a pull-to-refresh
 * list. The adapter always counts one more entry than there are records, and the first record sits
 * at position 1. The rows and newest helpers both rely on this layout. Other tests use newest to
 * read the first line of either screen.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    private static int rows(PullToRefreshListView list) {
        return list.getRefreshableView().getAdapter().getCount() - 1;
    }

    /** The newest line of a records screen (MoneyDetailActivity or IntroduceDetailActivity): its text and amount. */
    public static String newest(Class<? extends Activity> screen) {
        PullToRefreshListView list = Robolectric.buildActivity(screen, new Intent()).setup().get().findViewById(R.id.pull_refresh_list);
        // The list fills asynchronously, so this waits until at least one record is present.
        await(() -> rows(list) > 0);
        ListView lv = list.getRefreshableView();
        View row = lv.getAdapter().getView(1, null, lv);
        return text(row, R.id.tv_detail) + " " + text(row, R.id.tv_money);
    }

    @Test
    public void balanceRecordPagesAndFiltersByType() throws Exception {
        // Twenty copies of the first record get distinct December dates from the 10th to the 29th.
        // With the two seeded records the table holds 22: the first page shows 20, and the pull-up
        // loads the last 2.
        for (int i = 0; i < 20; i++) {
            JsonObject r = server.table("MoneyRecords").get(0).deepCopy();
            r.addProperty("RecordDate", "2016-12-" + (10 + i) + " 12:00:00");
            server.table("MoneyRecords").add(r);
        }
        MoneyDetailActivity a = Robolectric.buildActivity(MoneyDetailActivity.class, new Intent()).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
        await(() -> rows(list) == 20);
        assertEquals("¥50.00", text(a, R.id.tv_money));
        Ui.pullUp(list);
        await(() -> rows(list) == 22);
        click(a.findViewById(R.id.tv_out));
        // The outgoing tab reloads the list with spending records only. Exactly one qualifies, so
        // the copies are not of that type.
        await(() -> rows(list) == 1);
        ListView lv = list.getRefreshableView();
        // The header balance uses ¥ with two decimals, while rows use the full-width ￥ with one
        // decimal and a sign.
        assertEquals("-￥30.0", text(lv.getAdapter().getView(1, null, lv), R.id.tv_money));
    }

    @Test
    public void pointsRecordShowsWholePoints() {
        IntroduceDetailActivity a = Robolectric.buildActivity(IntroduceDetailActivity.class, new Intent()).setup().get();
        PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
        // There are two seeded points records. The header shows whole points, and the second
        // record, at position 2, shows a signed whole amount.
        await(() -> rows(list) == 2);
        assertEquals("100", text(a, R.id.tv_money));
        ListView lv = list.getRefreshableView();
        assertEquals("+120", text(lv.getAdapter().getView(2, null, lv), R.id.tv_money));
    }
}
