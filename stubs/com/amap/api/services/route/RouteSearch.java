// Stand-in for AMap's route search (not on Maven Central): with no road network, a drive route is the straight legs
// from the start through the points passed by to the end; it is answered on the main thread, code 1000 (success).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedBy != null) {
            points.addAll(query.passedBy);
        }
        points.add(query.fromAndTo.to);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(points), 1000);
                }
            }
        });
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedBy;
        }
    }
}
