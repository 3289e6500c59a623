/*
 * Carries one nearby station's id, name, address and distance, all set by the single constructor.
 * Unlike the build and city events, its fields are private and are reached through getter and
 * setter pairs.
 */
package com.model.order;

/**
 * 选择附近站点事件
 */

public class AddressEditNearStationEvent {

    private int StationId;
    private String StationName;
    private String StationAddr;
    /**
     * Kept as text, so any unit or formatting is whatever the caller supplied; nothing here parses
     * or compares it.
     */
    private String StationDistance;

    public AddressEditNearStationEvent(int stationId, String stationName, String stationAddr, String stationDistance) {
        StationId = stationId;
        StationName = stationName;
        StationAddr = stationAddr;
        StationDistance = stationDistance;
    }

    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStationAddr() {
        return StationAddr;
    }

    public void setStationAddr(String stationAddr) {
        StationAddr = stationAddr;
    }

    public String getStationDistance() {
        return StationDistance;
    }

    public void setStationDistance(String stationDistance) {
        StationDistance = stationDistance;
    }
}
