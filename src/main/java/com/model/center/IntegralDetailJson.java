/*
 * Points-detail response. Its entries reuse MoneyDetail records, and UserIntegralCount holds the
 * user's point total.
 */
package com.model.center;

import java.io.Serializable;
import java.util.List;

public class IntegralDetailJson implements Serializable{

    public int Status;//提示状态
	public String Message;//提示信息
	public int DataCount;//数据列表个数
	public int UserIntegralCount;//用户积分总数
	public List<MoneyDetail> DataList;//详情数据
}
