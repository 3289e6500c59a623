/*
 * Robolectric tests of the first run: LauncherActivity choosing between the guide and the main
 * screen, GuideActivity's pages and its two exits, and the city-then-station choice that
 * MainActivity needs before it stays open. Station picking runs StationSelectActivity then
 * StationSelectChildActivity, each started from the intent the previous screen queued, and the
 * chosen agent id is read back through DBUtil. A further test strips a city's stations from the
 * Backend server to reach the child screen's empty state.
 */
package com.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Ui.app;
import static support.Ui.click;
import static support.Ui.clickItem;
import static support.Ui.idleFor;
import static support.Ui.next;
import static support.Ui.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.ShopServer;
import com.db.DBUtil;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import tools.SPUtils;

/** The start: launcher, guide, and the choice of the delivery station. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Unlike the other main-screen tests, no station is chosen here, which the station test
        // relies on.
        server = Backend.server();
    }

    @Test
    public void theGuideShowsOnTheFirstStartAndAfterAnUpdateOnly() throws Exception {
        start(LauncherActivity.class);
        // On a fresh install the launcher's next intent goes to the guide; start(next()) builds
        // the guide from that intent.
        GuideActivity guide = start(next());
        LinearLayout dots = guide.findViewById(R.id.lyt_guide_dot);
        // Three guide pages, each with one dot.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        click(guide.findViewById(R.id.img_jump)); // skip
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        start(LauncherActivity.class);
        // Once the guide was left, the launcher goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // SHOW_LEAD set to 0 marks the guide as seen by an older version, so the launcher shows it
        // again.
        SPUtils.put(app(), "SHOW_LEAD", 0); // seen with an older version
        start(LauncherActivity.class);
        guide = start(next());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        // On the last page the dots hide, and btn_open replaces the skip control as the way out.
        assertEquals(View.GONE, guide.findViewById(R.id.lyt_guide_dot).getVisibility());
        click(guide.findViewById(R.id.btn_open));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // After leaving by btn_open the guide is not shown again either.
        start(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withoutAStationTheUserPicksCityThenStationAndTheHomeUsesIt() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Without a station the main screen finishes at once and queues the city list.
        assertTrue(main.isFinishing());
        StationSelectActivity cities = start(next());
        ListView cityList = cities.findViewById(R.id.lvArea);
        Backend.await(() -> cityList.getAdapter() != null);
        // Reached without a station, the city list hides its back control.
        assertEquals(View.INVISIBLE, cities.findViewById(R.id.back).getVisibility());
        assertEquals(2, cityList.getAdapter().getCount());
        clickItem(cityList, 1); // 宁波市, not in service
        assertEquals("该城市未启用", ShadowToast.getTextOfLatestToast());
        // The unserved city only shows a toast; the null from next() shows no screen was started.
        assertNull(next());
        clickItem(cityList, 0);

        StationSelectChildActivity stations = start(next());
        ListView districts = stations.findViewById(R.id.lv_father);
        ListView stationList = stations.findViewById(R.id.lvArea);
        Backend.await(() -> stationList.getAdapter() != null);
        assertEquals(2, districts.getAdapter().getCount());
        clickItem(districts, 1); // 滨江区
        // The second district holds one station.
        assertEquals(1, stationList.getAdapter().getCount());
        clickItem(districts, 0); // 西湖区: 文三路站, 古荡站
        clickItem(stationList, 1);
        // Picking row 1 of the first district saves agent id 102 through DBUtil.
        assertEquals(102, DBUtil.getAgentId(app()));

        main = start(next());
        assertFalse(main.isFinishing());
        // Starting the main screen finishes the city list, so Back cannot return to the station
        // choice.
        assertTrue(cities.isFinishing()); // the main screen clears the screens before it
        assertEquals("社区: 古荡站", ((TextView) main.findViewById(R.id.tv_area)).getText().toString());
        idleFor(600); // the home page refreshes itself
        ViewFlipper notices = main.findViewById(R.id.viewFlipper);
        // Station 102 has one notice on the server, where station 101 in HomeTest has two.
        Backend.await(() -> notices.getChildCount() == 1);
        assertEquals("古荡站叶菜当天到家", ((TextView) notices.getChildAt(0).findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void aCityWithoutDistrictsShowsTheRetryImage() throws Exception {
        // Removes every station whose father id is 1, leaving city 1 with no districts.
        server.table("Stations").removeIf(s -> s.get("StationFatherId").getAsInt() == 1);
        StationSelectChildActivity stations = start(new Intent(app(), StationSelectChildActivity.class)
                .putExtra("region", cityOne()));
        // With no districts the retry image shows and the list is hidden.
        Backend.await(() -> stations.findViewById(R.id.no_network).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stations.findViewById(R.id.lyt_list).getVisibility());
    }

    /**
     * Builds a Region with only StationId set, 1, the city whose stations were just removed.
     */
    private static com.model.user.Region cityOne() {
        com.model.user.Region city = new com.model.user.Region();
        city.StationId = 1;
        return city;
    }
}
