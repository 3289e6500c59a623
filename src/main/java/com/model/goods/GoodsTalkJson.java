/*
 * Response wrapper with status, message and a counted list of GoodsTalk reviews.
 */
package com.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsTalkJson implements Serializable {

	public int Status;//提示状态
	public String Message;//提示信息
	public int DataCount;//数据列表个数
	public List<GoodsTalk> DataList;//评论内容
}
