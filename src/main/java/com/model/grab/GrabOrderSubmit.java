package com.model.grab;

import java.io.Serializable;

/**
 * 抢单表单提交信息
 */
public class GrabOrderSubmit implements Serializable {
    /**
     * Status and Message form the response header for the submit call.
     */
    public int Status;
    public String Message;
    /**
     * 抢单表单提交信息
     */
    public String GrabNumber;
    //    订单号
    public String OrderNumber;
    //start address lng
    public double FromLongitude;
    //    start address lat
    public double FromLatitude;
    public String FromAddr;
    public String FromTelephone;
    //end address lng
    public double ToLongitude;
    //    end address lat
    public double ToLatitude;
    public String ToAddr;
    /**
     * The pickup code is named OrderPickupCode here but OrderPickCode in GrabDetail, so mapping by
     * name will not carry it across.
     */
    public String ToTelephone;
    //    订单状态
    public int OrderState;
    //    订单标签
    public String OrderTag;
    //    订单支付金额
    public double OrderPayAmount;
    //    基础佣金
    public String OrderCommonIncome;
    //    奖励佣金
    public String OrderRewardIncome;
    //    抢单时间处理
    public String GrabTime;
    //    订单打印单号
    public String OrderLogisticsNumber;
    //    订单取消限制时间
    public int GrabCancelLimit;
    //    订单备注
    public String OrderRemark;
    //    收货人取货码
    public String OrderPickupCode;
    //    接件人员
    public String ToUser;
    //    建议到达时间
    public String OrderArrive;
}
