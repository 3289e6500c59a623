// Stand-in for AMap's CircleOptions (not on Maven Central): a circle around a point, radius in metres.
package com.amap.api.maps.model;

public class CircleOptions {
    public LatLng center;
    public double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }
}
