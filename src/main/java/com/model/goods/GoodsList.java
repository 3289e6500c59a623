package com.model.goods;

public class GoodsList {

	// 商品编号
	public int GoodsId;
	// 商品名称
	public String GoodsName;
	// 商品缩略图1
	public String GoodsThumbImg1;
	// 商品宣传语
	public String GoodsSlogan;
	// 商品状态（1：显示，2到货通知，3已经抢完，4立即购买定时提醒，5加入购物车，6数量限购，7进店抢购，8预售，9秒杀抢购定时提醒）
	public int GoodsState;
	// 标签文字（可以为空）
	public String GoodsTagText;
	/**
	 * Unassigned, it reads as 0, which GoodsListModel and GoodsInfo treat as not distributed.
	 */
	public int GoodsInDistribution;

	// 商品属性编号
	public int AttributeId;
	// 商品属性名称
	public String AttributeName;
	// 商品属性促销价（实际售价）
	public double AttributePriceCGJ;
	// 商品属性市场价（原价）
	public double AttributePriceSCJ;
	// 商品属性库存
	public int AttributeStock;

}
