/*
 * Response envelope for grab-order activities: a status code, a message, a total count and the
 * activity list.
 */
package com.model.grab;

import java.io.Serializable;
import java.util.List;

/**
 * 抢单活动json
 */
public class GrabActivityJson implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    public List<GrabActivityModel> DataList;

}
