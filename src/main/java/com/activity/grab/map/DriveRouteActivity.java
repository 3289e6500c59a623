/*
 * Shows a grab order on a map with its pickup and delivery points and plans a driving route
 * through both. The static starter puts the order in the Intent under "GrabOrder". initView reads
 * it back into fromLocation and toLocation and fills the address rows. The inherited hooks
 * roadSuccess and searchRouteResult then use those points together with the current location.
 * Tapping an address row moves the camera there, and the top-right button lets the user choose
 * which point to open in an external navigation app.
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
import java.util.List;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class DriveRouteActivity extends BaseDriveRouteActivity {

    /**
     * These hold the pickup and delivery coordinates; initView is the only place that sets them,
     * and camera jumps, markers, navigation and the route query all read them.
     */
    private LatLng fromLocation;
    private LatLng toLocation;

    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightTv)
    TextView mTopRightTv;
    @Bind(R.id.tv_get)
    TextView mTvGet;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.lyt_get)
    LinearLayout mLytGet;
    @Bind(R.id.lyt_send)
    LinearLayout mLytSend;

    /**
     * Does nothing when context is null; the "GrabOrder" extra key must match the one read in
     * initView.
     */
    public static void startDriveRouteActivity(Context context, GrabOrder grabOrder)
    {
        if (context != null)
        {
            Intent starter = new Intent(context,DriveRouteActivity.class);
            starter.putExtra("GrabOrder",grabOrder);
            context.startActivity(starter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_location;
    }

    @Override
    protected void initView() {
        // With no order in the Intent the activity finishes and the two locations stay unset.
        GrabOrder grabOrder = getIntent().getParcelableExtra("GrabOrder");
        if (grabOrder == null) {
            finish();
            return;
        } else {
            fromLocation = new LatLng(grabOrder.FromLatitude,grabOrder.FromLongitude);
            toLocation = new LatLng(grabOrder.ToLatitude,grabOrder.ToLongitude);
            mTitle.setText("地图");
            mTopRightTv.setText("导航");
            mTopRightTv.setVisibility(View.VISIBLE);
            mTvGet.setText(grabOrder.FromAddr);
            mTvSend.setText(grabOrder.ToAddr);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads fromLocation only after super.onCreate returns, so it relies on the locations
        // having been set during that call.
        changeCamera(fromLocation);
    }

    @OnClick({R.id.lyt_get,R.id.lyt_send,R.id.back,R.id.topRightTv})
    public void onClick(View view)
    {
        switch (view.getId())
        {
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
                // The dialog's first button (yes) navigates to the pickup point and the second
                // (no) to the delivery point.
                new DialogUtils(mContext).showTowBtnAllInfo("请选择导航路段", "取","送", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        //取
                        String str="geo:"+fromLocation.latitude+ "," + fromLocation.longitude;
                        Uri uri = Uri.parse(str);
                        Intent it = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(it);
                    }

                    @Override
                    public void no() {
                        //送
                        String str="geo:"+toLocation.latitude+ "," + toLocation.longitude;
                        Uri uri = Uri.parse(str);
                        Intent it = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(it);
                    }
                });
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
        // myLocation and mAMapLocation are inherited and must already hold the current fix when
        // this callback runs.
        addCircle(myLocation, mAMapLocation.getAccuracy());//添加定位精度圆
        addMarker(myLocation);//添加定位图标
        mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
        // Centres on the user at zoom level 15 before the order markers are added.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,15));
        addMarkerToMap();
    }

    private void addMarkerToMap() {
        MarkerOptions markerOption = getMarkerOptions(fromLocation, R.drawable.grab_map_get);
        MarkerOptions markerOption1 = getMarkerOptions(toLocation, R.drawable.grab_map_send);
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
        markerOptionlst.add(markerOption);
        markerOptionlst.add(markerOption1);
        // The true flag lets the map re-centre on the two markers just added.
        aMap.addMarkers(markerOptionlst, true);
    }

    @Override
    public void searchRouteResult() {
        /*
        搜索路线
         */
        LatLonPoint mMyPoint = new LatLonPoint(myLocation.latitude,myLocation.longitude);
        LatLonPoint mStartPoint = new LatLonPoint(fromLocation.latitude,fromLocation.longitude);
        LatLonPoint mEndPoint = new LatLonPoint(toLocation.latitude,toLocation.longitude);
        // The query runs from the current position to the delivery point with the pickup point as
        // its only via point, so the planned route is current location, then pickup, then
        // delivery.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mMyPoint, mEndPoint);
        List<LatLonPoint> viaPoints = new ArrayList<>();
        viaPoints.add(mStartPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, viaPoints, null, "");// 第一个参数表示路径规划的起点和终点，   第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Returns at once; the route arrives later through mRouteSearch's listener, not as a
        // return value.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
}
