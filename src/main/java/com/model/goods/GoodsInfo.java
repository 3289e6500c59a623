package com.model.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {
	public int Status;//状态编码
	public String Message;//状态说明
	public int GoodsId;//	商品编号
	public String GoodsName;//	商品名称
	public String GoodsBrand;//	商品品牌
	public String GoodsNumber;//	商品货号
	public String GoodsDistribution;//	商品产地
	public String GoodsServiceMode;//	商品售后服务模式
	public String GoodsSourceArea;//	商品货源产区
	public String GoodsStoreMode;//	商品存储方式
	public String GoodsReminder;//	商品温馨提示
	public String GoodsThumbImg1;//		商品缩略图1
	public String GoodsContentDetail;//	商品详细内容
	public int GoodsSalesVolume;//	商品月销量
	public int GoodsState;//	商品状态（1：显示，2到货通知，3已经抢完，4立即购买定时提醒，5加入购物车，6数量限购，7进店抢购，8预售，9秒杀抢购定时提醒）
	public String GoodsTagText;//	标签文字（可以为空）
	public int GoodsInDistribution;//商品是否允许分销（0:不允许分销，1：允许分销）
	/**
	 * Lists stay null when absent, unlike the int fields, which default to 0.
	 */
	public List<String> GoodsPicList;
	public List<GoodsAttr> GoodsAttributeList;
	/**
	 * Stored separately from GoodsAttributeList; nothing here keeps the two in step.
	 */
	public int GoodsAttributeCount;//属性/规格的个数
	public double GoodsCommentLevel;//平均评价
	public int GoodsCommentCount;//评论总数
	public String GoodsSlogan;//商品宣传语
	public String GoodsConentSummary;//商品内容概述
}
