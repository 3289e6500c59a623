/*
 * One station with coordinates plus a nested list of its child stations; StationChildrenCount is a
 * separate field, not derived from that list.
 */
package com.model.user;

import java.io.Serializable;
import java.util.List;

public class RegionChild implements Serializable{

    public int StationChildrenCount;
    public int StationId;
    public double StationLatitude;
    public double StationLongitude;
    public String StationName;
    public String StationNumber;
    public int StationState;
    public List<RegionChildListEntity> StationChildrenList;



}
