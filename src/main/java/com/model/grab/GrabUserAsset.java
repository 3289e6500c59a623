/*
 * User fund summary response: status, message and four amounts held as float.
 */
package com.model.grab;

/**
 * 获取用户抢单资金信息
 */
public class GrabUserAsset {

    public int Status;
    public String Message;
    //总收入
    public float TotalAmount;
    //可提现金额
    public float CashAmount;
    //冻结金额
    public float FrozenAmount;
    //待发金额
    public float WaitAmount;
}
