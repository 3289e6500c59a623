/*
 * One user order summary with state codes, amount and date; OrderItemCount is stored as given, not
 * counted from OrderItemList.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
public class OrderUser implements Serializable {
    public String OrderNumber;//	订单号
    public int OrderPayState;//	支付状态，【1=已支付，0=未支付】
    public int OrderState;//	订单状态，【1=待配货，2=待提货，3=待配送，4=待收货，5=待评价，6=已评价】
    public double OrderPayAmount;//	本订单应支付金额
    public int OrderItemCount;//	商品数量
    public String OrderDateTime;//	下单日期
    public List<OrderUserChild> OrderItemList;
}
