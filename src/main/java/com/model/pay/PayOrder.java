/*
 * Holds a recharge payment order: order number, trade number, quantity, total price and
 * payment-way id. Fields are public and also have getters and setters, and the class is
 * Serializable so an order can be passed whole.
 */
package com.model.pay;

import java.io.Serializable;

/**
 * 支付订单
 *
 */
public class PayOrder implements Serializable{
    /**
     * 订单编号
     */
    public String no;
    /**
     * 交易号
     */
    public String jiaoyihao;
    /**
     * 充值数量
     */
    public int num;
    /**
     * 充值总价
     */
    public double total_price;
    /**
     * 充值方式ID
     */
    public int pay_way_id;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getJiaoyihao() {
        return jiaoyihao;
    }

    public void setJiaoyihao(String jiaoyihao) {
        this.jiaoyihao = jiaoyihao;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public int getPay_way_id() {
        return pay_way_id;
    }

    public void setPay_way_id(int pay_way_id) {
        this.pay_way_id = pay_way_id;
    }

    /**
     * Sets every field except jiaoyihao, which stays null until setJiaoyihao is called;
     * total_price is stored as given and is not computed from num.
     */
    public PayOrder(String no, int num, double total_price, int pay_way_id) {
        this.no = no;
        this.num = num;
        this.total_price = total_price;
        this.pay_way_id = pay_way_id;
    }

    public PayOrder() {
    }
}
