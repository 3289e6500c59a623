package com.model.order;

import java.io.Serializable;

/**
 * Serializable pair of a ShopCartChildOrder and a flag saying whether it is selected. Both fields
 * are public, so callers can bypass the getters and setters.
 */
public class ShopCartChildOrderSelect implements Serializable {
    public ShopCartChildOrder shopCartChildOrder;
    public boolean isSelect;

    public ShopCartChildOrder getShopCartChildOrder() {
        return shopCartChildOrder;
    }

    public void setShopCartChildOrder(ShopCartChildOrder shopCartChildOrder) {
        this.shopCartChildOrder = shopCartChildOrder;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The boolean accessors are named isSelect and setSelect, following the bean convention.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Leaves shopCartChildOrder null and isSelect false.
     */
    public ShopCartChildOrderSelect() {
    }

    public ShopCartChildOrderSelect(ShopCartChildOrder shopCartChildOrder, boolean isSelect) {
        this.shopCartChildOrder = shopCartChildOrder;
        this.isSelect = isSelect;
    }
}
