/*
 * Carries an order's number, goods count and payable amount as public serializable fields.
 */
package com.model.pay;

import java.io.Serializable;

public class StateForPay implements Serializable{
    public int GoodsNum;
    public String OrderNumber;
    public double OrderPayAmount;
}
