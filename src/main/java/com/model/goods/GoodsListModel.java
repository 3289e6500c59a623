/*
 * Serializable product-list row that combines a product's display fields with one attribute's
 * name, prices and stock. Every field is public and also has a getter and setter, so direct access
 * and the accessors reach the same value. Each setter copies its argument unchanged and checks
 * nothing.
 */
package com.model.goods;

import java.io.Serializable;

public class GoodsListModel implements Serializable {

	public int GoodsId;// 商品编号
	public String GoodsName;// 商品名称
	public String GoodsThumbImg1;// 商品缩略图1
	public String GoodsSlogan;// 商品宣传语
	public int GoodsState;// 商品状态（1：显示，2到货通知，3已经抢完，4立即购买定时提醒，5加入购物车，6数量限购，7进店抢购，8预售，9秒杀抢购定时提醒）
	public String GoodsTagText;// 标签文字（可以为空）
	public int AttributeId;// 商品属性编号
	public String AttributeName;// 商品属性名称
	/**
	 * Prices are doubles, so adding them can carry binary rounding, for example 0.1 + 0.2 gives
	 * 0.30000000000000004 rather than 0.3.
	 */
	public double AttributePriceCGJ;// 商品属性促销价（实际售价）
	public double AttributePriceSCJ;// 商品属性市场价（原价）
	/**
	 * The int stock takes any value, including zero or a negative number.
	 */
	public int AttributeStock;// 商品属性库存
	public int GoodsInDistribution;// 商品是否参与分销（0：不参与，1：参与）

	public int getGoodsId() {
		return GoodsId;
	}

	/**
	 * The parameter names start in lowercase and the fields in uppercase, so the assignment needs
	 * no this. prefix to tell them apart.
	 */
	public void setGoodsId(int goodsId) {
		GoodsId = goodsId;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public String getGoodsThumbImg1() {
		return GoodsThumbImg1;
	}

	public void setGoodsThumbImg1(String goodsThumbImg1) {
		GoodsThumbImg1 = goodsThumbImg1;
	}

	public String getGoodsSlogan() {
		return GoodsSlogan;
	}

	public void setGoodsSlogan(String goodsSlogan) {
		GoodsSlogan = goodsSlogan;
	}

	public int getGoodsState() {
		return GoodsState;
	}

	public void setGoodsState(int goodsState) {
		GoodsState = goodsState;
	}

	public String getGoodsTagText() {
		return GoodsTagText;
	}

	public void setGoodsTagText(String goodsTagText) {
		GoodsTagText = goodsTagText;
	}

	public int getAttributeId() {
		return AttributeId;
	}

	public void setAttributeId(int attributeId) {
		AttributeId = attributeId;
	}

	public String getAttributeName() {
		return AttributeName;
	}

	public void setAttributeName(String attributeName) {
		AttributeName = attributeName;
	}

	public double getAttributePriceCGJ() {
		return AttributePriceCGJ;
	}

	public void setAttributePriceCGJ(double attributePriceCGJ) {
		AttributePriceCGJ = attributePriceCGJ;
	}

	public double getAttributePriceSCJ() {
		return AttributePriceSCJ;
	}

	public void setAttributePriceSCJ(double attributePriceSCJ) {
		AttributePriceSCJ = attributePriceSCJ;
	}

	public int getAttributeStock() {
		return AttributeStock;
	}

	public void setAttributeStock(int attributeStock) {
		AttributeStock = attributeStock;
	}

	public int getGoodsInDistribution() {
		return GoodsInDistribution;
	}

	/**
	 * Any int is accepted here, though the field comment describes only 0 and 1.
	 */
	public void setGoodsInDistribution(int goodsInDistribution) {
		GoodsInDistribution = goodsInDistribution;
	}

}
