package com.activity.grab;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.http.MyHttp;
import com.solrirel.qianjidaojia.a1.R;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

/** What the courier screens' tests share: the courier (user 1) logged in, raw calls, rows. */
final class Grab {
    private Grab() {
    }

    static ShopServer login() throws Exception {
        ShopServer server = Backend.server();
        Ui.login(5);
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

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
