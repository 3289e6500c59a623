/*
 * Funds-detail response carrying status, message, the user's funds total and a list of MoneyDetail
 * entries.
 */
package com.model.center;

import java.io.Serializable;
import java.util.List;

public class MoneyDetailJson implements Serializable {

	public int Status;//提示状态
	public String Message;//提示信息
	public int DataCount;//数据列表个数
	public double UserMoneyCount;//用户资金总数
	public List<MoneyDetail> DataList;//详情数据
	
}
