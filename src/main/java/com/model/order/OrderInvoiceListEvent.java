/*
 * Carries a chosen invoice option (RecordNum and RecordText) plus fpType and free-text content,
 * all four taken straight from the constructor arguments.
 */
package com.model.order;

/**
 * 存储发票类型列表信息 通知详情更新发票信息
 */

public class OrderInvoiceListEvent {
    public int fpType; // 1=单位开票  ，2=个人开票，
    public int RecordNum;
    public String RecordText;
    public String content;

    public OrderInvoiceListEvent(int fpType, int recordNum, String recordText, String content) {
        this.fpType = fpType;
        RecordNum = recordNum;
        RecordText = recordText;
        this.content = content;
    }
}
