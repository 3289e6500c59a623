/*
 * Pairs a chosen count with the resulting price, both set at construction.
 */
package com.model.order;

/**
 * 选择积分数量
 */

public class OrderIntegralNum {
    public int num;// 选择积分数量
    public double cutPrice;// 实际需要付款金额

    public OrderIntegralNum(int num, double cutPrice) {
        this.num = num;
        this.cutPrice = cutPrice;
    }
}
