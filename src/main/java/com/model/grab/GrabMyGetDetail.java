/*
 * One wallet record: type code, amount, description text and date string.
 */
package com.model.grab;

/**
 * 我的钱包 明细
 */
public class GrabMyGetDetail {
    //0：提现，1：收入，2：佣金
    public int RecordType;
    public float RecordCount;
    public String RecordContent;
    public String RecordDate;
}
