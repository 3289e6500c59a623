/*
 * Holds the favourites reply as a status, a message and a list of goods, read back through two
 * getters.
 */
package com.model.goods;

import java.util.List;

/**
 * The user's favourite goods (/GetUserFavoriteList).
 */
public class GoodsWish {
    private int Status;
    private String Message;
    private List<GoodsListModel> DataList;

    public int getStatus() {
        return Status;
    }

    public List<GoodsListModel> getDataList() {
        return DataList;
    }
}
