/*
 * One product within an order, with its review state and thumbnail image.
 */
package com.model.center;

import java.io.Serializable;

public class CommentGoodsModel implements Serializable {
	
	public int GoodsId;//	商品编号
	public String GoodsName;//	商品名称
	public int CommentState;//	评论状态（1：已评论，2：未评论）
	public String GoodsThumbImg1;//	商品缩略图1
}
