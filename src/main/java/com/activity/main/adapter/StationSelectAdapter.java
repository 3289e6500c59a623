/*
 * Lists Region cities through TextRowAdapter and labels each row by its StationName. A row whose
 * StationState is 0 gets gray text unless it is the selected row, because in getView the selection
 * colour is checked before dimming.
 */
package com.activity.main.adapter;

import android.content.Context;

import com.model.user.Region;

import java.util.List;

/**
 * The cities; one not in service (StationState 0) is greyed.
 */
public class StationSelectAdapter extends TextRowAdapter<Region> {

    public StationSelectAdapter(Context context, List<Region> list) {
        super(context, list);
    }

    @Override
    String getName(Region item) {
        return item.StationName;
    }

    @Override
    boolean isDimmed(Region item) {
        return item.StationState == 0;
    }
}
