package com.model.grab;

/**
 * 查询提现记录
 */
public class GrabMyGetMoneyDetail {
    //    交易类型<br/>
//    0：收入<br/>
//    1：提现<br/>
//    2.审核中<br/>
    public int RecordType;
    //交易金额
    public float RecordCount;
    //交易内容
    public String RecordContent;
    //交易日期
    public String RecordDate;
    //交易星期
    public String RecordWeek;
    /**
     * Unlike GrabMyGetDetail, these records also carry RecordWeek and this field.
     */
    public String RecordAccount;
}
