/*
 * Cart response whose TotalCount and DataCount are stored as sent, not computed from DataList.
 */
package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 购物单Json
 */

public class ShopCartJson implements Serializable {
    public int Status;
    public String Message;
    public int TotalCount;// 购物车商品总数量
    public int DataCount;
    public List<ShopCart> DataList;

}
