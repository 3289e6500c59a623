/*
 * Flat Serializable order record that repeats Order's fields and adds pay_way_id and pay_way_name.
 * Unlike Order, it holds order_child as one String instead of a list, and nothing in this class
 * converts between the two forms.
 */
package com.model.order;

import java.io.Serializable;

/**
 * 数据库缓存订单jason类
 */

public class OrderJson implements Serializable {
    public int id;
    /**
     * 交易号（平台）
     */
    public String jiaoyihao;
    /**
     * 支付状态
     */
    public int payment_state;
    /**
     * 编号
     */
    public String no;
    /**
     * 用户名
     */
    public String telephone;
    /**
     * 收货人
     */
    public String name;
    /**
     * 收货地址
     */
    public String address;
    /**
     * 商品数目
     */
    public int cnt;

    /**
     * 金额
     */
    public double price;
    /**
     * 付款方式id
     */
    public int pay_way_id;
    /**
     * 付款方式名称
     */
    public String pay_way_name;

    /**
     * 订单item数组
     */
    public String order_child;

    /**
     * 日期
     */
    public String date;
}
