/*
 * Wraps an OrderInvoiceList with an isCheck flag, so each option carries its own checked state.
 */
package com.model.order;

import java.io.Serializable;

/**
 * 存储发票类型列表信息 选择项
 */

public class OrderInvoiceSelect implements Serializable {
    public boolean isCheck;
    public OrderInvoiceList mOrderInvoiceList;

    public OrderInvoiceSelect(boolean isCheck, OrderInvoiceList orderInvoiceList) {
        this.isCheck = isCheck;
        this.mOrderInvoiceList = orderInvoiceList;
    }
}
