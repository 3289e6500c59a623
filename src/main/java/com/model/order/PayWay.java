package com.model.order;

import java.io.Serializable;

public class PayWay implements Serializable {
    public int id;//	支付方式编号
    public String name;//	支付方式名称
    public String remark;//	支付方式备注
    public int state;//	支付方式状态
    public int agent_id;//	代理商ID -1表示已有的银行网关,其他的平台代理商支付
    /**
     * Sort ascending: a payment way with sort 1 comes before one with sort 2.
     */
    public int sort;//	排序号（小优先）
    public String partId;//	合作身份者ID
    public String securityId;//	安全校验码
    public String sellerUserId;//	签约卖家用户ID
    public String PARTNER;
    public String SELLER;
}
