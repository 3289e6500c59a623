/*
 * Tracking response: status, message, TrackNumber, count and a list of OrderFlow entries.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单流程Json
 */

public class OrderFlowJson implements Serializable {

    public int Status;
    public String Message;
    public String TrackNumber;
    public int DataCount;
    public List<OrderFlow> DataList;
}
