/*
 * Leaf station entry with coordinates, number, name and state; unlike RegionChild, it has no child
 * list.
 */
package com.model.user;

import java.io.Serializable;

public class RegionChildListEntity implements Serializable{

    public int StationId;
    public double StationLatitude;
    public double StationLongitude;
    public String StationName;
    public String StationNumber;
    public int StationState;

}
