/*
 * Callback that receives a latitude, a longitude and an address string.
 */
package com.activity.grab.interf;

public interface ILocation {
    void locationInfo(double latitude,double longitude,String address);
}
