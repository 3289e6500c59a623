/*
 * Runs an AMap location client while the screen is in the foreground and hands each successful fix
 * to the subclass through locationInfo. The client is created on the first resume, started on
 * every resume, stopped on pause and destroyed with the activity.
 */
package com.activity.grab.base;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseActivity;

/**
 * 抢单页面的定位基类：每次回到页面时定位，得到位置后交给 locationInfo
 */
public abstract class GrabBaseLocationActivity extends BaseActivity implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    /**
     * Only fixes with error code 0 are stored, so this stays null until the first successful fix.
     */
    protected AMapLocation mAMapLocation;//最近一次定位结果

    public abstract void locationInfo(double latitude, double longitude, String poiName);

    @Override
    protected void onResume() {
        super.onResume();
        // Creating the client only once keeps a single client across resume cycles instead of
        // making a new one each time.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results and fixes with a non-zero error code are dropped, and the subclass is not
        // told about them.
        if (location != null && location.getErrorCode() == 0) {
            mAMapLocation = location;
            locationInfo(location.getLatitude(), location.getLongitude(), location.getPoiName());
        }
    }
}
