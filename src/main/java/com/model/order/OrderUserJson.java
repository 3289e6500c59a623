package com.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 用户订单
 * {
 * "Status":1,
 * "Message":"获取数据成功",
 * "DataCount":1,
 * "DataList":[
 * {
 * "OrderNumber":"1093022885471060",
 * "OrderPayState":1,
 * "OrderState":1,
 * "OrderPayAmount":119.00,
 * "OrderItemCount":1,
 * "OrderDateTime":"2016-11-04 04:42:04",
 * "OrderItemList":[{
 * "GoodsId":45,
 * "GoodsName":"绿色三角梅",
 * "GoodsThumbImg1":"/images/goods/落花与你6.jpg",
 * "GoodsAttributeId":81,
 * "GoodsAttributeName":"120cm|高120cm 花盆28cm紫色",
 * "GoodsCount":1}]}]}
 */

public class OrderUserJson implements Serializable {

    /**
     * The sample above shows Status 1 with a success message, and each DataList entry maps to
     * OrderUser.
     */
    public int Status;
    public String Message;
    public int DataCount;
    public List<OrderUser> DataList;
}
