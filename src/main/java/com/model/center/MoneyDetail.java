package com.model.center;

public class MoneyDetail {
	public String OrderNumber;//	订单编号
	public int RecordType;//	记录类型：1收入（红包、连单等）、2支出（提现）
	public String RecordDate;//	收支日期
	/**
	 * A double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public double RecordCount;//	收支金额
	public String RecordContent;//	收支描述
}
