// Stand-in for AMap's location fix (not on Maven Central): an android Location with the place's name.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String poiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /** 0: a fix. */
    public int getErrorCode() {
        return 0;
    }
}
