/*
 * Supplies list rows for nearby stations, one per AddressEditNearStationEvent in the list given at
 * construction. A row is inflated only when no recycled view is offered, and its holder, bound by
 * ButterKnife, rides in the view's tag. Every call to getView then refills the checkbox label,
 * distance and address from the item at that position.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;
import com.model.order.AddressEditNearStationEvent;

import java.util.List;

public class AddressEditNearStationAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddressEditNearStationEvent> mList;
    private LayoutInflater layoutInflater;

    public AddressEditNearStationAdapter(Context mContext, List<AddressEditNearStationEvent> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_address_edit_near_station, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Runs for new and recycled rows alike, so text left from an earlier position is always
        // overwritten.
        initializeViews((AddressEditNearStationEvent) getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(AddressEditNearStationEvent mModel, final ViewHolder holder) {
        holder.mCb.setText(mModel.getStationName());
        // Distance is shown in metres, so a value of 350 displays as 距离：350米.
        holder.mTvDistance.setText("距离：" + mModel.getStationDistance() + "米");
        holder.mTvStation.setText("地址：" + mModel.getStationAddr());
    }

    class ViewHolder {

        @Bind(R.id.cb)
        CheckBox mCb;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.tv_station)
        TextView mTvStation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
