/*
 * Withdrawal record response: status, message, total count and the record list.
 */
package com.model.grab;

import java.util.List;

/**
 * 查询提现记录json
 */
public class GrabMyGetMoneyDetailJson {

    public int Status;
    public String Message;
    public int DataCount;
    public List<GrabMyGetMoneyDetail> DataList;
}
