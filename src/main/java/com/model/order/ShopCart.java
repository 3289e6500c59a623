package com.model.order;

import java.io.Serializable;

/**
 * One line of the user's cart. GoodsState 1 is a line that can be bought now.
 */
public class ShopCart implements Serializable {
    public int GoodsId;
    public int GoodsAttributeId;
    public int GoodsCount;
    public double GoodsPrice;
    public String GoodsName;
    public String GoodsAttributeName;
    public String GoodsThumbImg1;
    public int GoodsState;
}
