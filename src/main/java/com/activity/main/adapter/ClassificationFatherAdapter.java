/*
 * Shows parent categories as text rows through TextRowAdapter, using each GoodsClass's
 * CategoryName as the row text.
 */
package com.activity.main.adapter;

import android.content.Context;

import com.model.goods.GoodsClass;

import java.util.List;

/**
 * The parent categories.
 */
public class ClassificationFatherAdapter extends TextRowAdapter<GoodsClass> {

    public ClassificationFatherAdapter(Context context, List<GoodsClass> list) {
        super(context, list);
    }

    @Override
    String getName(GoodsClass item) {
        return item.CategoryName;
    }
}
