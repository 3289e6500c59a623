// Stand-in for AMap's Marker (not on Maven Central): a marker on the map; it draws nothing.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setRotateAngle(float angle) {
    }
}
