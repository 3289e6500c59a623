/*
 * Map screen for the pickup leg of a grab order only. It hides the top map bar, places a single
 * pickup marker and plans a drive from the current location straight to the pickup point. The
 * starter stores the order under "GrabOrder", initView copies its coordinates into fromLocation
 * and toLocation, and the inherited hooks roadSuccess and searchRouteResult use fromLocation with
 * the current fix. The navigation button opens the pickup point in an external map app without
 * asking.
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

public class DriveRouteGetActivity extends BaseDriveRouteActivity {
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
    @Bind(R.id.lyt_map_top)
    LinearLayout mLytMapTop;

    /**
     * Does nothing when context is null; the extra key must match the one initView reads.
     */
    public static void startGetActivity(Context context, GrabOrder grabOrder)
    {
        if (context != null)
        {
            Intent starter = new Intent(context,DriveRouteGetActivity.class);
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
        GrabOrder grabOrder = getIntent().getParcelableExtra("GrabOrder");
        if (grabOrder == null) {
            finish();
            return;
        } else {
            // Hides the top map bar; this screen sets no address text.
            mLytMapTop.setVisibility(View.GONE);
            fromLocation = new LatLng(grabOrder.FromLatitude,grabOrder.FromLongitude);
            // toLocation is used only by the lyt_send camera jump; no marker or route uses it
            // here.
            toLocation = new LatLng(grabOrder.ToLatitude,grabOrder.ToLongitude);
            mTitle.setText("地图");
            mTopRightTv.setText("导航");
            mTopRightTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same ordering rule as the two-point screen: fromLocation must have been set during
        // super.onCreate.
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
                //取
                String str="geo:"+fromLocation.latitude+ "," + fromLocation.longitude;
                Uri uri = Uri.parse(str);
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(it);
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
        addCircle(myLocation, mAMapLocation.getAccuracy());//添加定位精度圆
        addMarker(myLocation);//添加定位图标
        mSensorHelper.setCurrentMarker(mLocMarker);//定位图标旋转
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,15));
        addMarkerToMap();
    }

    private void addMarkerToMap() {
        // Adds only the pickup marker, and the true flag lets the map re-centre on it.
        MarkerOptions markerOption = getMarkerOptions(fromLocation, R.drawable.grab_map_get);
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
        markerOptionlst.add(markerOption);
        aMap.addMarkers(markerOptionlst, true);
    }

    @Override
    public void searchRouteResult() {
        /*
        搜索路线
         */
        LatLonPoint mMyPoint = new LatLonPoint(myLocation.latitude,myLocation.longitude);
        LatLonPoint mStartPoint = new LatLonPoint(fromLocation.latitude,fromLocation.longitude);
        // The start is the current fix and the end is the pickup point; the null via list means no
        // intermediate stops.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mMyPoint, mStartPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，   第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Asynchronous: the route reaches the base class later through mRouteSearch's listener.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
}
