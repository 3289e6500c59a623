/*
 * Holds a checkout response: status, message, order number, amount to pay and order date. Fields
 * are private, with setter and getter pairs. Because only the implicit no-arg constructor exists,
 * every value is zero or null until its setter runs. OrderDate stays a String, so no date parsing
 * happens here.
 */
package com.model.order;

import java.io.Serializable;

/**
 * 订单更新返回数据
 */

//{"Status": 1,"Message": "结账成功","OrderNumber":"1090032863511224",
//"OrderPayAmount": 49.99,"OrderDate": "2017-01-06 05:00:00"}
public class OrderUpdateResult implements Serializable {
    private int Status;
    private String Message;
    private String OrderNumber;
    private double OrderPayAmount;
    private String OrderDate;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public void setOrderPayAmount(double OrderPayAmount) {
        this.OrderPayAmount = OrderPayAmount;
    }

    public void setOrderDate(String OrderDate) {
        this.OrderDate = OrderDate;
    }

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public double getOrderPayAmount() {
        return OrderPayAmount;
    }

    public String getOrderDate() {
        return OrderDate;
    }
}
