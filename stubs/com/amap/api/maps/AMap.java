// Stand-in for the AMap map controller (not on Maven Central): keeps the markers, circles and lines put on the
// map; it draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolylineOptions> lines = new ArrayList<>();

    /**
     * Empty in this stub; AMap moves the camera to the update's target and zoom.
     */
    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
        }
        return added;
    }

    /**
     * Gives every marker ever added, while AMap gives only those in the visible area.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        lines.add(options);
    }

    public List<PolylineOptions> getPolylines() {
        return lines;
    }
}
