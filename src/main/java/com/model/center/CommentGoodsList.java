/*
 * One order that can still be reviewed: its number, date, remaining review count and the goods it
 * holds.
 */
package com.model.center;

import java.io.Serializable;
import java.util.List;

public class CommentGoodsList implements Serializable {

	public String OrderNumber;//	订单号
	public String OrderDateTime;//	下单日期（yyyy-mm-dd）
	public int CommentGoodsCount;//	当前订单可以使用的评论次数
	public List<CommentGoodsModel> CommentGoodsList;//	商品详情
}
