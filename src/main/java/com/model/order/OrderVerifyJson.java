/*
 * Result of validating a new order: status, message, balance, point and coupon figures, the chosen
 * address, two freight values and the amount left to pay.
 */
package com.model.order;

import java.io.Serializable;

/**
 * 下单 ： 创建订单校验后的返回数据
 */
public class OrderVerifyJson implements Serializable {

    public int Status;
    public String Message;
    public int IntegralRule;// 积分兑换规则
    public double UserMoney;// 使用账户余额
    public int UserIntegralCount;// 使用积分兑换
    public int UserCouponsCount;// 使用现金券积分兑换
    public int AddrId;// 使用的地址
    public String AddrUserName;
    public String AddrUserTel;
    public String AddrTag;
    public String AddrDetail;
    public int AddrStationId;
    public String AddrStationText;
    public double OrderFreight;
    /**
     * A second freight figure kept alongside OrderFreight; nothing here chooses between them.
     */
    public double OrderFreight2;
    public double OrderPayAmount;// 需付款金额 需支付金额=商品总金额+运费-现金抵用券-积分抵用-余额抵用
}
