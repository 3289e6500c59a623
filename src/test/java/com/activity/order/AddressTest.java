/*
 * Robolectric tests of the address screens against the Backend server with a logged-in user: the
 * list, adding an address through its city and nearby-station pickers, editing one with no station
 * nearby, moving the default, deleting, and form checks. Each picker is reached with
 * next(activity, type), and a pick fills the field back in the form, which the tests read through
 * text. Saved rows are checked in the server's Addresses table, which starts with one address,
 * AddrId 1.
 */
package com.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.clickItem;
import static support.Ui.confirm;
import static support.Ui.next;
import static support.Ui.text;
import static support.Ui.type;

import android.content.Intent;
import android.widget.ListView;

import backend.ShopServer;
import com.google.gson.JsonObject;
import com.model.order.Address;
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

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        // The address calls run for a logged-in user, so each test starts with a session.
        Ui.login();
    }

    private AddressListActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("fromCenter", true);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.pull_refresh_list);
        // Waits for the list's first load before any test touches the rows.
        await(() -> rows.getAdapter() != null);
        return list;
    }

    @Test
    public void addAnAddressWithItsCityAndNearStation() throws Exception {
        AddressListActivity list = openList();
        click(list, R.id.topRightTv);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        type(add, R.id.edit_label, "公司");
        type(add, R.id.edit_name, "小红");
        type(add, R.id.edit_phone, "13900000002");
        click(add, R.id.tv_city);
        AddressEditCityActivity city = next(add, AddressEditCityActivity.class);
        // Row 0 of the city list is saved as city id "1".
        clickItem(city, R.id.listview, 0);
        assertEquals("杭州市", text(add, R.id.tv_city));
        type(add, R.id.edit_detail, "古荡新村3#楼A+B座");
        click(add, R.id.tv_station);
        AddressEditNearStationActivity near = next(add, AddressEditNearStationActivity.class);
        // The nearby-station screen receives the city name joined to the typed detail, with the #
        // and + characters kept as typed.
        assertEquals("杭州市古荡新村3#楼A+B座", near.getIntent().getStringExtra("AddrDetail"));
        clickItem(near, R.id.listview, 0);
        assertEquals("古荡站", text(add, R.id.tv_station));
        click(add, R.id.topRightTv);
        // Saving closes the form; the row then holds station 102 from the pick, the city id as the
        // string "1", and the detail unchanged.
        await(add::isFinishing);
        JsonObject saved = server.find("Addresses", "AddrUserName", "小红");
        assertEquals(102, saved.get("AddrStationId").getAsInt());
        assertEquals("1", saved.get("AddrCityId").getAsString());
        assertEquals("古荡新村3#楼A+B座", saved.get("AddrDetail").getAsString());
    }

    @Test
    public void anAddressWithNoStationNearbyIsSavedForDoorDeliveryAfterAsking() throws Exception {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra("AddrId", 1)).setup().get();
        // The form fills from the server, so the test waits for the name before reading the
        // station.
        await(() -> text(edit, R.id.edit_name).equals("小明"));
        assertEquals("文三路站", text(edit, R.id.tv_station));
        type(edit, R.id.edit_detail, "西溪路1号A+B座 #2");
        click(edit, R.id.tv_station);
        AddressEditNearStationActivity near = next(edit, AddressEditNearStationActivity.class);
        // With no station near the new detail the picker closes itself and shows a toast that only
        // door delivery is possible.
        await(near::isFinishing);
        assertEquals("您的地址附近暂无站点，只能送货上门", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.topRightTv);
        // Saving an address with no station asks first; after confirming, the row is stored with
        // AddrStationId 0.
        confirm();
        await(edit::isFinishing);
        JsonObject saved = server.find("Addresses", "AddrId", 1);
        assertEquals("西溪路1号A+B座 #2", saved.get("AddrDetail").getAsString());
        assertEquals(0, saved.get("AddrStationId").getAsInt());
    }

    @Test
    public void theListDeletesAnAddressAndMovesTheDefault() throws Exception {
        // A copy of address 1 as AddrId 2, not default, so the list has two rows.
        JsonObject second = server.find("Addresses", "AddrId", 1).deepCopy();
        second.addProperty("AddrId", 2);
        second.addProperty("AddrIsDefault", 0);
        second.addProperty("AddrTag", "公司");
        server.table("Addresses").add(second);
        AddressListActivity list = openList();
        ListView rows = list.findViewById(R.id.pull_refresh_list);
        await(() -> rows.getAdapter().getCount() == 2);
        // Row 1 is the non-default copy; after confirming, it becomes default and moves to the
        // top, and address 1 loses the flag.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.lyt_default).performClick();
        confirm();
        await(() -> ((Address) rows.getAdapter().getItem(0)).AddrId == 2);
        assertEquals(0, server.find("Addresses", "AddrId", 1).get("AddrIsDefault").getAsInt());
        // Row 0 is now address 2; deleting it leaves one row in the list and one in the server
        // table.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("Addresses").size());
    }

    @Test
    public void theFormRefusesAnIncompleteAddress() throws Exception {
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // Each pass fills one more field and checks the next refusal; the 0 in the first slot
        // types nothing, so the label refusal comes first, then name, phone and city.
        int[] fields = {0, R.id.edit_label, R.id.edit_name, R.id.edit_phone};
        String[] refusals = {"想一个好的标签吧", "请填写您的姓名", "电话不能为空", "请选择城市"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) {
                type(add, fields[i], "x");
            }
            click(add, R.id.topRightTv);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // The station picker also refuses without a city, and nothing was saved or closed.
        click(add, R.id.tv_station);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing() && server.table("Addresses").size() == 1);
    }
}
