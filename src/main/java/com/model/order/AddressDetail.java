package com.model.order;

import java.io.Serializable;

/**
 * 编辑地址解析地址
 */
public class AddressDetail implements Serializable {
    /**
     * Status and Message sit beside the address fields, so one object is both reply header and
     * payload.
     */
    public int Status;
    public String Message;
    public String AddrUserName;//	地址所属人姓名
    public String AddrUserTel;//	地址所属人联系方式
    public String AddrTag;//地址标签，【家、公司、学校】
    public int AddrIsDefault;//是否默认，【1 =是默认，0=非默认】
    public int AddrBuildId;//	建筑编号
    public String AddrBuildText;//	建筑文本
    public String AddrCityId;//城市标识
    public String AddrCityText;//	城市标识对应文本
    public int AddrStationId;//	站点编号
    public String AddrStationText;//	站点文本
    public String AddrDetail;//	门牌信息（可选
    public String AddrRemark;//	收货注意事项（可选
}
