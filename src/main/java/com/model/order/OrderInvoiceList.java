/*
 * One invoice option: a numeric RecordNum paired with its RecordText label.
 */
package com.model.order;

/**
 * 存储发票类型列表信息
 */

public class OrderInvoiceList {
    public int RecordNum;
    public String RecordText;

    public OrderInvoiceList(int recordNum, String recordText) {
        RecordNum = recordNum;
        RecordText = recordText;
    }
}
