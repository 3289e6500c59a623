// Stand-in for AMap's DriveRouteResult (not on Maven Central): the points the route runs through, in order.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {
    private final List<LatLonPoint> points;

    DriveRouteResult(List<LatLonPoint> points) {
        this.points = points;
    }

    public List<LatLonPoint> getPoints() {
        return points;
    }
}
