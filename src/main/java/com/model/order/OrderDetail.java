package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail implements Serializable {

    /**
     * Status and Message form the reply header; the remaining fields describe one order.
     */
    public int Status;
    public String Message;
    public String OrderNumber;//	订单号
    public int OrderPayState;//	支付状态，【1=已支付，0=未支付】
    public int OrderItemCount;//	订单项数量
    public double OrderGoodsTotalAmount;//	商品总金额
    /**
     * For example, goods 100 plus freight 10, minus coupon 5, points 3 and balance 2, gives 100.
     */
    public double OrderPayAmount;//	本订单应支付金额 需支付金额=商品总金额+运费-现金抵用券-积分抵用-余额抵用
    public double OrderFreight;//	运费
    public double OrderIntegralAmount;//	积分兑换抵用
    public double OrderMoneyAmount;//	余额抵用
    public double OrderUseCouponsAmount;//	使用现金券抵用
    public String OrderConfirmCode;//	订单确认码
    public int OrderIsNeedInvoice;//	是否需要发票，【1=需要，0=不需要】
    public String OrderInvoiceTitle;//	发票抬头
    public String OrderInvoiceContent;//	发票内容
    public String OrderRecDateTime;//	收货配送时间
    public String OrderRecUserName;//	收货人姓名
    public String OrderRecUserTel;//	收货人联系电话
    public String OrderRecAddrDetail;//	收货人地址细节
    public String OrderRecAddrStationText;//	收货人所选配送站点信息
    public int OrderGetWay;//	取货方式【1=配送，2=自提 】
    public String OrderPayWayText;//	当前订单支付方式名称
    public int OrderType;//	订单类型，【1=商品订单，2=预存订单】
    public String OrderDateTime;//	下单日期
    public String OrderRemark;//	下单备注
    public int OrderState;//	订单状态，【1=待配货，2=待提货，3=待配送，4=待收货，5=待评价，6=已评价】
    /**
     * One entry per item line; OrderItemCount is not checked against this list's size.
     */
    public List<OrderDetailGoodsList> OrderItemList;
}
