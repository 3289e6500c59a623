/*
 * Shows a grab order's pickup and delivery points on a map and plans a driving route to the
 * delivery point. startSendActivity passes the order as a parcelable extra, and initView reads it
 * to fill fromLocation and toLocation and set up the header. onClick uses those points to move the
 * camera or to hand the delivery point to an external geo app. The base-class hooks roadSuccess
 * and searchRouteResult use myLocation together with toLocation to draw markers and request the
 * route.
 */
package com.activity.grab.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrder;

import java.util.ArrayList;

public class DriveRouteSendActivity extends BaseDriveRouteActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightTv)
    TextView mTopRightTv;
    @Bind(R.id.tv_get)
    TextView mTvGet;
    @Bind(R.id.lyt_get)
    LinearLayout mLytGet;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.lyt_send)
    LinearLayout mLytSend;
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.lyt_map_top)
    LinearLayout mLytMapTop;

    /**
     * Pickup coordinates, shown when lyt_get is tapped; null until initView reads an order.
     */
    private LatLng fromLocation;
    /**
     * Delivery coordinates, used for the initial camera, the lyt_send tap, the geo intent, the
     * marker and the route destination.
     */
    private LatLng toLocation;

    /**
     * A null context silently does nothing. The key "GrabOrder" must match the one read in
     * initView.
     */
    public static void startSendActivity(Context mContext,GrabOrder grabOrder) {
        if (mContext != null) {
           Intent intent = new Intent(mContext, DriveRouteSendActivity.class);
            intent.putExtra("GrabOrder",grabOrder);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_location;
    }

    @Override
    protected void initView() {
        // Without the order extra the activity finishes, and both location fields stay null.
        GrabOrder grabOrder = getIntent().getParcelableExtra("GrabOrder");
        if (grabOrder == null) {
            finish();
        } else {
            // Hides the top map panel and repurposes the right header text as a navigation button.
            mLytMapTop.setVisibility(View.GONE);
            fromLocation = new LatLng(grabOrder.FromLatitude,grabOrder.FromLongitude);
            toLocation = new LatLng(grabOrder.ToLatitude,grabOrder.ToLongitude);
            mTitle.setText("地图");
            mTopRightTv.setText("导航");
            mTopRightTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is centred on the delivery point only after the base setup has run.
        changeCamera(toLocation);
    }

    @OnClick({R.id.lyt_get, R.id.lyt_send, R.id.back, R.id.topRightTv})
    public  void onClick(View view){
        switch (view.getId()) {
            case R.id.lyt_get:
                changeCamera(fromLocation);
                break;
            case R.id.lyt_send:
                changeCamera(toLocation);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.topRightTv:
                // Opens any app that handles geo URIs at the delivery point, e.g. "geo:31.2,121.4".
                Uri uri = Uri.parse("geo:"+toLocation.latitude+","+toLocation.longitude);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public MapView getMapView() {
        return mMapView;
    }

    @Override
    public void roadSuccess() {
        // Draws an accuracy circle and a position marker at the user's location, then zooms to
        // level 15 there before adding the delivery marker.
        addCircle(myLocation, mAMapLocation.getAccuracy());
        addMarker(myLocation);
        mSensorHelper.setCurrentMarker(mLocMarker);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 15));//地图缩放比例
        addMarkerToMap();
    }

    private void addMarkerToMap() {
        // Only the delivery point gets a marker, using the grab_map_send icon, and it is wrapped
        // in a one-element list for addMarkers.
        MarkerOptions markerOption = getMarkerOptions(toLocation, R.drawable.grab_map_send);
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
        markerOptionlst.add(markerOption);
        aMap.addMarkers(markerOptionlst, true);
    }

    /**
     * 搜索路径
     */
    @Override
    public void searchRouteResult() {
        // The route runs from the user's current location to toLocation, despite the name
        // mStartPoint. Drive mode 0 is used with no waypoints, no avoid areas and an empty
        // avoid-road string.
        LatLonPoint mMyPoint = new LatLonPoint(myLocation.latitude, myLocation.longitude);
        LatLonPoint mStartPoint = new LatLonPoint(toLocation.latitude, toLocation.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mMyPoint, mStartPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The search is asynchronous, so its result arrives through whatever listener mRouteSearch
        // was given, not as a return value here.
        mRouteSearch.calculateDriveRouteAsyn(query);
    }
}
