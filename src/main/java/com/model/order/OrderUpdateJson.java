/*
 * One line for an order update, holding goods id, attribute id and count, all set together by the
 * constructor.
 */
package com.model.order;

import java.io.Serializable;

/**
 * 更新订单
 */

public class OrderUpdateJson implements Serializable {

    public int GoodsId;
    public int GoodsAttributeId;
    public int GoodsCount;

    public OrderUpdateJson(int goodsId, int goodsAttributeId, int goodsCount) {
        GoodsId = goodsId;
        GoodsAttributeId = goodsAttributeId;
        GoodsCount = goodsCount;
    }
}
