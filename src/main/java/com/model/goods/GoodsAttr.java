package com.model.goods;

import java.io.Serializable;

/**
 * 商品属性/规格：名称、价格与库存
 */
public class GoodsAttr implements Serializable {
	public int AttributeId;// 商品属性编号
	public String AttributeName;// 商品属性名称
	public double AttributePriceCGJ;// 商品属性促销价（实际售价）
	public double AttributePriceSCJ;// 商品属性市场价（原价）
	public String AttributePriceText;// 价格单位文字
	public int AttributeStock;// 商品属性库存
}
