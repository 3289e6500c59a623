/*
 * Base for driving-route map screens built on the location base. It holds the AMap of the
 * subclass's MapView, a RouteSearch whose driving results come back to onDriveRouteSearched, and
 * an orientation-sensor helper. On the first location fix it stores myLocation, calls roadSuccess
 * so the subclass can draw, then calls searchRouteResult so it can start a route query; later
 * fixes are ignored. A successful driving result is drawn as one polyline through its points.
 */
package com.activity.grab.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.activity.grab.base.GrabBaseLocationActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.solrirel.qianjidaojia.a1.R;

/**
 * 驾车路线地图基类：首次定位后 roadSuccess 画出自己的位置和标记，searchRouteResult 发起路线规划，结果画成路线
 */
public abstract class BaseDriveRouteActivity extends GrabBaseLocationActivity implements RouteSearch.OnRouteSearchListener {
    protected AMap aMap;
    protected LatLng myLocation;//当前位置
    protected Marker mLocMarker;//当前位置的标记
    protected RouteSearch mRouteSearch;
    /**
     * The helper turns only a marker handed to it through setCurrentMarker, so a subclass that
     * wants the location marker turned passes mLocMarker after addMarker.
     */
    protected SensorEventHelper mSensorHelper;

    public abstract MapView getMapView();

    public abstract void roadSuccess();

    public abstract void searchRouteResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getMapView is called right after super.onCreate, so it must already return a live view;
        // the MapView gets onCreate with the saved state before its map is fetched.
        getMapView().onCreate(savedInstanceState);
        aMap = getMapView().getMap();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        mSensorHelper = new SensorEventHelper(this);
    }

    @Override
    protected void onResume() {
        // The map view and the orientation listener follow the activity's resume and pause, next
        // to the location client that the base class starts and stops.
        super.onResume();
        getMapView().onResume();
        mSensorHelper.registerSensorListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMapView().onPause();
        mSensorHelper.unRegisterSensorListener();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, which destroys the location client.
        getMapView().onDestroy();
        super.onDestroy();
    }

    @Override
    public void locationInfo(double latitude, double longitude, String poiName) {
        // myLocation doubles as the first-fix flag: once it is set, later fixes only update
        // mAMapLocation in the base class and never redraw or search again. A finishing activity
        // skips this first-fix work.
        if (myLocation == null && !isFinishing()) {//首次定位
            myLocation = new LatLng(latitude, longitude);
            // The subclass draws first and searches second, and myLocation is already set for
            // both.
            roadSuccess();
            searchRouteResult();
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Any error code other than 1000, or a null result, ends in a toast with nothing drawn.
        if (errorCode != 1000 || result == null) {
            toast("路线规划失败");
            return;
        }
        PolylineOptions line = new PolylineOptions();
        // Points are copied in order from the search result's LatLonPoint to the map's LatLng;
        // each successful search adds a new polyline and leaves earlier ones on the map.
        for (LatLonPoint p : result.getPoints()) {
            line.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        aMap.addPolyline(line);
    }

    protected void changeCamera(LatLng latLng) {
        // Every camera move uses the fixed zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    protected void addCircle(LatLng latLng, float radius) {
        // The radius goes in unchanged, in metres as CircleOptions takes it; no stroke or fill is
        // set here.
        aMap.addCircle(new CircleOptions().center(latLng).radius(radius));
    }

    protected void addMarker(LatLng latLng) {
        // Each call adds a new marker and overwrites mLocMarker, so only the latest marker stays
        // reachable through the field while earlier ones stay on the map.
        mLocMarker = aMap.addMarker(getMarkerOptions(latLng, R.drawable.grab_map_me));
    }

    protected MarkerOptions getMarkerOptions(LatLng latLng, int drawable) {
        return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(drawable));
    }

    /**
     * 按手机朝向旋转当前位置的标记
     */
    public static class SensorEventHelper implements SensorEventListener {
        private final SensorManager mSensorManager;
        private Marker mMarker;

        public SensorEventHelper(Context context) {
            // The sensor manager is fetched once; listening starts and stops with the activity's
            // resume and pause.
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        public void registerSensorListener() {
            // Only values[0] of the orientation sensor, the azimuth in degrees, is used; a device
            // without this sensor gets no listener and the marker never turns.
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        public void unRegisterSensorListener() {
            // This removes the listener from every sensor it was registered for, and does nothing
            // if registration was skipped.
            mSensorManager.unregisterListener(this);
        }

        public void setCurrentMarker(Marker marker) {
            mMarker = marker;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (mMarker != null) {
                // The angle is 360 minus the azimuth, so facing east (90) sets 270 and facing
                // north (0) sets 360.
                mMarker.setRotateAngle(360 - event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
