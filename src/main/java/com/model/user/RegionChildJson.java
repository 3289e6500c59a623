/*
 * Response envelope: Status, Message, DataCount and a DataList of RegionChild stations.
 */
package com.model.user;

import java.io.Serializable;
import java.util.List;

public class RegionChildJson implements Serializable{

    public int DataCount;
    public String Message;
    public int Status;
    public List<RegionChild> DataList;




}
