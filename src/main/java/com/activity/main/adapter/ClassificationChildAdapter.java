package com.activity.main.adapter;

import android.content.Context;

import com.model.goods.GoodsClass;

import java.util.List;

/**
 * The children of the chosen parent category, "全部" last.
 */
public class ClassificationChildAdapter extends TextRowAdapter<GoodsClass> {

    public ClassificationChildAdapter(Context context, List<GoodsClass> list) {
        super(context, list);
    }

    @Override
    String getName(GoodsClass item) {
        return item.CategoryName;
    }
}
