package com.model.order;

import java.io.Serializable;

/**
 * Serializable route record with a period given as two date strings and a remark, linked to an
 * order item by goods_order_item_id. The constructors fill different subsets of fields.
 */
public class OrderRoutes implements Serializable {
    public int id;
    public int goods_order_item_id;
    public String start_date;
    public String end_date;
    public String remark;

    public OrderRoutes() {
    }

    /**
     * Leaves id at 0.
     */
    public OrderRoutes(int goods_order_item_id, String start_date, String end_date, String remark) {
        this.goods_order_item_id = goods_order_item_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.remark = remark;
    }

    /**
     * Leaves both id and goods_order_item_id at 0.
     */
    public OrderRoutes(String start_date, String end_date, String remark) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.remark = remark;
    }
}
