package com.activity.grab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.db.DBUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.http.MyHttp;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.Backend;
import view.pull.pulltorefresh.PullToRefreshListView;

/** What the courier screens' tests share: the courier (user 1) logged in, raw calls, rows, clicks. */
final class Grab {
    private Grab() {
    }

    static ShopServer login() throws Exception {
        ShopServer server = Backend.server();
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(1, 5, "13800000001", "小明", "13800000001", "", "1", 100, 50.0, "123456", 0));
        return server;
    }

    /** A call to the backend stand-in, as the app makes it. */
    static JsonObject get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(MyHttp.getBaseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static JsonObject order(ShopServer s, String orderNumber) {
        return s.find("GrabOrders", "OrderNumber", orderNumber);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    static int rows(View root) {
        ListView lv = list(root);
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount();
    }

    /** The row view of data item i (after the list's header row). */
    static View row(View root, int i) {
        ListView lv = list(root);
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
