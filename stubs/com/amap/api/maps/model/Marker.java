// Stand-in for AMap's Marker (not on Maven Central): a marker on the map, which can turn.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private float rotateAngle;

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
        rotateAngle = angle;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }
}
