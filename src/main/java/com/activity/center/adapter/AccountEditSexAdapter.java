package com.activity.center.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One line of text per choice (sex, education, work, family size, city, building).
 */
public class AccountEditSexAdapter extends ArrayAdapter<String> {

    public AccountEditSexAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
