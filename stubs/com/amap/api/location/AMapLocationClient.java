// Stand-in for AMap's location client (not on Maven Central). No positioning: the fix is a setting, the app's
// SharedPreferences file "amap_location" (keys Latitude, Longitude, Accuracy as text, PoiName; a test may write them
// with setLocation). Unset, it is the 文三路 station in Hangzhou. startLocation hands the fix to the listener once,
// on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String PREFS = "amap_location";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setLocation(Context context, double latitude, double longitude, String poiName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("Latitude", "" + latitude)
                .putString("Longitude", "" + longitude).putString("PoiName", poiName).apply();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final AMapLocation fix = new AMapLocation("setting");
        fix.setLatitude(Double.parseDouble(sp.getString("Latitude", "30.2810")));
        fix.setLongitude(Double.parseDouble(sp.getString("Longitude", "120.1310")));
        fix.setAccuracy(Float.parseFloat(sp.getString("Accuracy", "30")));
        fix.setPoiName(sp.getString("PoiName", "文三路"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
