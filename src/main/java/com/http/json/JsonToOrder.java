/*
 * Turns an order response string into Order objects in two steps. First getOrderJsonStr maps the
 * whole string onto OrderJsonStr through JSONUtil. Then getOrderList copies each OrderJson from
 * its list into an Order. Each order's order_child field holds a nested JSON array string, which
 * orderChildArray parses by hand with org.json into OrderChild values.
 */
package com.http.json;

import com.http.JSONUtil;
import com.model.order.Order;
import com.model.order.OrderChild;
import com.model.order.OrderJson;
import com.model.order.OrderJsonStr;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonToOrder {
    // 获得OrderJsonStr数据
    public static OrderJsonStr getOrderJsonStr(String jsonStr){
        JSONUtil<OrderJsonStr> jsonUtil = new JSONUtil<OrderJsonStr>();
        OrderJsonStr orderJsonStr = null;
        orderJsonStr = jsonUtil.JsonStrToObject(jsonStr, OrderJsonStr.class);
        return orderJsonStr;
    }
    // 获得Order列表
    public static ArrayList<Order> getOrderList(OrderJsonStr orderJsonStr){
        List<OrderJson> orderJsons = new ArrayList<OrderJson>();
        // Requires orderJsonStr and its list to be non-null, since addAll on a null collection
        // throws NullPointerException.
        orderJsons.addAll(orderJsonStr.list);
        // 将orderJsonStr转到orderList
        ArrayList<Order> orders = new ArrayList<Order>();
        for(int i = 0; i < orderJsons.size(); i++){
            OrderJson orderJson = orderJsons.get(i);
            Order order = new Order(orderJson.id, orderJson.jiaoyihao,
                    orderJson.no, orderJson.telephone, orderJson.name,
                    orderJson.address,orderJson.cnt, orderJson.price,
                    orderChildArray(orderJson.order_child), orderJson.date,
                    orderJson.payment_state);
            orders.add(order);
        }
        return orders;
    }

    // 将orderChild解析成ArrayList<OrderChild>
    private static ArrayList<OrderChild> orderChildArray(String orderChildStr){
        ArrayList<OrderChild> orderChilds = new ArrayList<OrderChild>();
        try {

            // Every element must carry all eight keys with convertible values, because getInt,
            // getString and getDouble throw JSONException otherwise.
            JSONArray jsonObjs = new JSONArray(orderChildStr);
            for(int i = 0; i < jsonObjs.length(); i++){
                JSONObject jsonObj = jsonObjs.getJSONObject(i);
                int id = jsonObj.getInt("id");
                String no = jsonObj.getString("no");
                String batch_no = jsonObj.getString("batch_no");
                String name = jsonObj.getString("name");
                String pic = jsonObj.getString("pic");
                String attr = jsonObj.getString("attr");
                double price = jsonObj.getDouble("price");
                int number = jsonObj.getInt("number");
                OrderChild orderChild = new OrderChild(id, no, batch_no, name
                        , pic, attr, price, number);
                orderChilds.add(orderChild);
            }

        } catch (JSONException e) {
            // A parse failure stops the loop but keeps the children already added, so a bad third
            // element yields the first two, and a malformed string yields an empty list.
            e.printStackTrace();
        }

        return orderChilds;
    }
}
