/*
 * Feeds TextRowAdapter a list of RegionChild districts and labels each row by its StationName.
 * Selection, colours and the empty-list count come from the base class.
 */
package com.activity.main.adapter;

import android.content.Context;

import com.model.user.RegionChild;

import java.util.List;

/**
 * The districts of the chosen city.
 */
public class StationFatherAdapter extends TextRowAdapter<RegionChild> {

    public StationFatherAdapter(Context context, List<RegionChild> list) {
        super(context, list);
    }

    @Override
    String getName(RegionChild item) {
        return item.StationName;
    }
}
