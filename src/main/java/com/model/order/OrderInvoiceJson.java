package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单发票Json
 */

/**
 * {
 * "Status": 1,
 * "Message": "获取活动列表成功",
 * "DataCount": 2,
 * "DataList": [{"RecordNum": 1, "RecordText": "单位开票"},
 * {"RecordNum": 2, "RecordText": "个人开票"}]
 * }
 */
public class OrderInvoiceJson implements Serializable {
    public int Status;
    public String Message;
    public int DataCount;
    /**
     * In the sample above, RecordNum 1 means company invoicing and 2 means personal invoicing.
     */
    public List<OrderInvoiceList> DataList;
}
