/*
 * Response envelope like RegionChildJson, except that DataList holds Region rows.
 */
package com.model.user;

import java.io.Serializable;
import java.util.List;

public class RegionJson implements Serializable {

    public int DataCount;
    public String Message;
    public int Status;

    public List<Region> DataList;

}
