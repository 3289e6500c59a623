/*
 * Turns an OrderSelectTimeJson reply into a one-line-per-row list of its entries' RecordText, kept
 * in the reply's order.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.model.order.OrderSelectTimeJson;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery time slots, one line each, in the reply's order.
 */
public class OrderSelectAdapter extends ArrayAdapter<String> {

    public OrderSelectAdapter(Context context, OrderSelectTimeJson json) {
        super(context, android.R.layout.simple_list_item_1, texts(json));
    }

    /**
     * Static because it runs inside the super constructor call, before the instance exists. json
     * and its data list must be non-null, or the for-each throws and construction fails.
     */
    private static List<String> texts(OrderSelectTimeJson json) {
        List<String> list = new ArrayList<>();
        for (OrderSelectTimeJson.DataListEntity entity : json.getDataList()) {
            list.add(entity.getRecordText());
        }
        return list;
    }
}
