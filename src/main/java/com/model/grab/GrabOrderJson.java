/*
 * Order list response: status code, message, total count and the orders.
 */
package com.model.grab;

import java.io.Serializable;
import java.util.List;

/**
 * 抢单json
 */
public class GrabOrderJson implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    public List<GrabOrder> DataList;

}
