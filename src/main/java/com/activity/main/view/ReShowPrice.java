/*
 * Callbacks that redisplay prices and reload the cart, optionally as a refresh.
 */
package com.activity.main.view;

public interface ReShowPrice {

    //显示价格
    void showPrice();

    //刷新购物车
    void getCartList(boolean isRefresh);

}
