// Stand-in for AMap's BitmapDescriptor (not on Maven Central): a marker icon, by drawable id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
