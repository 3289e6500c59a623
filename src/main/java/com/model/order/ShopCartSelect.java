/*
 * Wraps a ShopCart with selection flags; the constructor sets isSelect and isUseful, leaving
 * isEditSelect false.
 */
package com.model.order;

/**
 * 购物单
 */

public class ShopCartSelect {
    public boolean isSelect;
    public boolean isEditSelect;
    public boolean isUseful;//true 可用商品，false 失效商品
    public ShopCart mShopCar;

    public ShopCartSelect(boolean isSelect, boolean isUseful, ShopCart shopCar) {
        this.isSelect = isSelect;
        this.isUseful = isUseful;
        this.mShopCar = shopCar;
    }
}
