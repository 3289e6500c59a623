/*
 * Grabbed-order list response: status code, message, total count and the orders.
 */
package com.model.grab;

import java.io.Serializable;
import java.util.List;

/**
 * 已抢单列表json
 */
public class GrabOrderYesJson implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    public List<GrabOrderYes> DataList;

}
