/*
 * Wallet record response: status, message, total count and record list.
 */
package com.model.grab;

import java.util.List;

/**
 * 我的钱包json
 */
public class GrabMyGetDetailJson {

    public int Status;
    public String Message;
    public int DataCount;
    public List<GrabMyGetDetail> DataList;
}
