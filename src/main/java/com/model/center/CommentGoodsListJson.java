/*
 * Response wrapper with status, message and a counted list of reviewable orders.
 */
package com.model.center;

import java.io.Serializable;
import java.util.List;

public class CommentGoodsListJson implements Serializable {
    
	public int Status;//	提示状态
	public String Message;//	提示信息
	public int DataCount;//	数据列表个数
	public List<CommentGoodsList> DataList;//	数据内容
	
}
