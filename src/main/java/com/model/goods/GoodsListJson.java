/*
 * Response wrapper with status, message and a counted list of GoodsList products.
 */
package com.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsListJson implements Serializable {

	public int Status;// 状态编码
	public String Message;// 状态说明
	public int DataCount;// 集合中的元素个数
	public List<GoodsList> DataList;// 获得查询列表

}
