/*
 * Checks the two courier route screens against one order. setUp puts the courier at 30.27,120.12
 * and fills the order with a pickup point and a delivery point, and open() passes that order to a
 * screen under the extra "GrabOrder". points() and markers() turn map geometry into "lat,lng"
 * strings so a whole route compares as one string. The pickup route must pass through all three
 * places, while the delivery route goes straight from the courier to the recipient. Both screens
 * hand off to navigation with a geo: intent for the delivery point.
 */
package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.activity.grab.map.DriveRouteActivity;
import com.activity.grab.map.DriveRouteSendActivity;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.model.grab.GrabOrder;
import com.solrirel.qianjidaojia.a1.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.Backend;

@RunWith(RobolectricTestRunner.class)
public class DriveRouteActivityTest {
    private final GrabOrder order = new GrabOrder();

    @Before
    public void setUp() {
        // Fixes the location the map screens read, so the route starts here.
        AMapLocationClient.setLocation(RuntimeEnvironment.getApplication(), 30.27, 120.12, "学院路");
        order.FromLatitude = 30.281;
        order.FromLongitude = 120.131;
        order.ToLatitude = 30.29;
        order.ToLongitude = 120.14;
    }

    /**
     * Formats each point as latitude then longitude, joined by spaces in list order, so the order
     * of a route matters to the assertions.
     */
    private static String points(List<LatLng> points) {
        List<String> s = new ArrayList<>();
        for (LatLng p : points) {
            s.add(p.latitude + "," + p.longitude);
        }
        return String.join(" ", s);
    }

    /**
     * Markers are listed in the order getMapScreenMarkers returns them.
     */
    private static String markers(AMap map) {
        List<LatLng> at = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            at.add(m.getPosition());
        }
        return points(at);
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("GrabOrder", order)).setup().get();
    }

    @Test
    public void theRouteRunsFromTheCourierThroughThePickupToTheDelivery() {
        DriveRouteActivity a = open(DriveRouteActivity.class);
        AMap map = a.getMapView().getMap();
        // The route is drawn only after an asynchronous search, so the test waits for the single
        // polyline.
        Backend.await(() -> map.getPolylines().size() == 1);
        assertEquals("30.27,120.12 30.281,120.131 30.29,120.14", points(map.getPolylines().get(0).getPoints()));
        assertEquals("30.27,120.12 30.281,120.131 30.29,120.14", markers(map));

        // The top-right action first asks in a dialog which leg to navigate.
        click(Grab.root(a).findViewById(R.id.topRightTv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn));// 送
        assertEquals("geo:30.29,120.14", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDeliveryRouteNavigatesToTheRecipient() {
        DriveRouteSendActivity a = open(DriveRouteSendActivity.class);
        AMap map = a.getMapView().getMap();
        Backend.await(() -> map.getPolylines().size() == 1);
        // There is no pickup stop here: the line joins only the courier and the delivery point.
        assertEquals("30.27,120.12 30.29,120.14", points(map.getPolylines().get(0).getPoints()));
        // The top bar layout is hidden on the delivery screen.
        assertEquals(View.GONE, Grab.root(a).findViewById(R.id.lyt_map_top).getVisibility());
        click(Grab.root(a).findViewById(R.id.topRightTv));
        assertEquals("geo:30.29,120.14", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
