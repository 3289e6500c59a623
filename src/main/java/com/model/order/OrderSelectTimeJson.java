/*
 * Holds the receive-time reply: a status, a message and the time slots offered.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 收货时间列表 (/GetOrderRecDateTime)
 */
public class OrderSelectTimeJson implements Serializable {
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
     * One time slot, with its number and the text to show for it. Both are public and can also be
     * read through the getters.
     */
    public static class DataListEntity implements Serializable {
        public int RecordNum;// 时间段编号
        public String RecordText;// 时间段文本

        public int getRecordNum() {
            return RecordNum;
        }

        public String getRecordText() {
            return RecordText;
        }
    }
}
