/*
 * Holds the near-station reply: status, message, a count and the stations. DataCount is its own
 * field and is not taken from the list's size.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 地址附近站点 (/GetNearStationByAddr)
 */
public class AddressEditNearStation implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    public List<AddressEditNearStationEvent> DataList;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public int getDataCount() {
        return DataCount;
    }

    public List<AddressEditNearStationEvent> getDataList() {
        return DataList;
    }
}
