/*
 * Lists the RegionChildListEntity stations of a district through TextRowAdapter and labels each
 * row by its StationName. No row is dimmed, and highlighting comes from the base class.
 */
package com.activity.main.adapter;

import android.content.Context;

import com.model.user.RegionChildListEntity;

import java.util.List;

/**
 * The stations of the chosen district.
 */
public class StationSelectChildAdapter extends TextRowAdapter<RegionChildListEntity> {

    public StationSelectChildAdapter(Context context, List<RegionChildListEntity> list) {
        super(context, list);
    }

    @Override
    String getName(RegionChildListEntity item) {
        return item.StationName;
    }
}
