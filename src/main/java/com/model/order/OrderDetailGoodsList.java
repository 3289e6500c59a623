package com.model.order;

/**
 * 订单详情商品列表
 */

public class OrderDetailGoodsList {
    public int GoodsId;//	商品ID
    public String GoodsName;//	商品名称
    public double GoodsPrice;//	商品当前价格
    public int GoodsAttributeId;//	商品属性ID
    public String GoodsAttributeName;//	商品属性名称
    public int GoodsCount;//	购买数量
    /**
     * Sample data in OrderUserJson shows thumbnails as site-relative paths under /images/.
     */
    public String GoodsThumbImg1;//	缩略图
}
