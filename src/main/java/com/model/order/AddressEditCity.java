/*
 * Holds a parsed city-list response: a status code, a message, a count and a list of city entries,
 * each a CityId and CityText string pair. All top-level fields are private and reached only
 * through getters and setters, and the implicit no-arg constructor leaves them zero or null until
 * setters run. DataCount is stored as given and is never checked against DataList's size.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 解析城市json
 */

public class AddressEditCity implements Serializable {


    /**
     * Status : 1
     * Message : 获取成功
     * DataCount : 1
     * DataList : [{"CityId":"1","CityText":"北京"}]
     */

    private int Status;
    private String Message;
    private int DataCount;
    private List<DataListEntity> DataList;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

    public void setDataList(List<DataListEntity> DataList) {
        this.DataList = DataList;
    }

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public int getDataCount() {
        return DataCount;
    }

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    /**
     * Static, so entries are built without an outer instance; the only constructor takes both
     * values, and CityId stays a String rather than an int.
     */
    public static class DataListEntity {
        /**
         * CityId : 1
         * CityText : 北京
         */

        private String CityId;
        private String CityText;

        public DataListEntity(String cityId, String cityText) {
            CityId = cityId;
            CityText = cityText;
        }

        public String getCityId() {
            return CityId;
        }

        public void setCityId(String cityId) {
            CityId = cityId;
        }

        public String getCityText() {
            return CityText;
        }

        public void setCityText(String cityText) {
            CityText = cityText;
        }
    }

}
