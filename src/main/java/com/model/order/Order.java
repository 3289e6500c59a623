/*
 * Describes one order for storage under the table name "Order" through the xUtils Table
 * annotation, holding an OrderChild list along with totals and contact details. Every field is
 * public and also has a getter and setter, so callers may read or write it either way. Two
 * constructors exist: an empty one and one that fills all eleven fields.
 */
package com.model.order;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 */
@Table(name = "Order")
public class Order implements Serializable {
    public int id;
    public String jiaoyihao;//订单号
    public int payment_state;//支付状态 0 未支付，1已支付
    public String no;//平台订单号
    public String telephone;//用户编号
    public String name;//用户名称
    public String address;//地址
    /**
     * Stored independently of order_child; nothing here keeps it equal to that list's size.
     */
    public int cnt;
    public double price;//金额
    public List<OrderChild> order_child;
    public String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJiaoyihao() {
        return jiaoyihao;
    }

    public void setJiaoyihao(String jiaoyihao) {
        this.jiaoyihao = jiaoyihao;
    }

    public int getPayment_state() {
        return payment_state;
    }

    public void setPayment_state(int payment_state) {
        this.payment_state = payment_state;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Leaves id, payment_state, cnt and price at zero and every reference field null.
     */
    public Order() {
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order's items.
     */
    public List<OrderChild> getOrder_child() {
        return order_child;
    }

    public void setOrder_child(List<OrderChild> order_child) {
        this.order_child = order_child;
    }

    /**
     * Argument order differs from declaration order: payment_state comes last, after date, so a
     * misplaced int argument still compiles.
     */
    public Order(int id, String jiaoyihao, String no, String telephone, String name, String address, int cnt, double price, List<OrderChild> order_child, String date, int payment_state) {
        this.id = id;
        this.jiaoyihao = jiaoyihao;
        this.no = no;
        this.telephone = telephone;
        this.name = name;
        this.address = address;
        this.cnt = cnt;
        this.price = price;
        this.order_child = order_child;
        this.date = date;
        this.payment_state = payment_state;
    }
}
