package com.model.order;

import java.io.Serializable;

/**
 * 订单子项目
 */
public class OrderUserChild implements Serializable {
    /**
     * Same item fields as OrderDetailGoodsList, but without a price.
     */
    public int GoodsId;//	商品ID
    public String GoodsName;//	商品名称
    public String GoodsThumbImg1;//	商品图片
    public int GoodsAttributeId;//	商品属性ID
    public String GoodsAttributeName;//	商品属性名称
    public int GoodsCount;//	商品数量
}
