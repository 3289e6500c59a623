/*
 * Holds the station-building reply: a status, a message and a list of buildings, each a number
 * paired with its text.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 站点楼宇列表 (/GetStationBuildList)
 */
public class AddressEditBuild implements Serializable {
    public int Status;
    public String Message;
    public List<DataListEntity> DataList;

    public int getStatus() {
        return Status;
    }

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    /**
     * One entry of DataList, with its id and its text exactly as the server sent them.
     */
    public static class DataListEntity implements Serializable {
        public int BuildId;
        public String BuildText;

        public int getBuildId() {
            return BuildId;
        }

        public String getBuildText() {
            return BuildText;
        }
    }
}
