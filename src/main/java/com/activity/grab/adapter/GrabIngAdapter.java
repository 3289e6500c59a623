/*
 * Lists orders that have not been grabbed yet, one GrabOrder per row, and computes distances from
 * the courier's position when each row is shown. getView inflates item_grab_will once for each new
 * row, hides its btn_competition and sets a ViewHolder as the tag; initializeViews then fills in
 * the text and the distances. setLocation replaces the position and redraws the visible rows, so
 * the distances follow location updates without rebuilding the list. Taps on tv_competition send
 * the row position to GrabBackI.
 */
package com.activity.grab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activity.grab.interf.GrabBackI;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrder;

import java.util.List;

import tools.MapUtils;
import tools.Utils;

/**
 * 抢件-未抢 适配器
 */
public class GrabIngAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GrabOrder> mDatas = null;
    /**
     * Click receiver; when it is null, taps are ignored.
     */
    private GrabBackI grabBackI;
    /**
     * The courier's position, from the constructor and then from setLocation once a fix arrives.
     */
    private double Longitude = -1.0;
    private double Latitude = -1.0;

    public GrabIngAdapter(Context context, List<GrabOrder> mDatas, GrabBackI grabBackI, double Longitude, double Latitude) {
        mContext = context;
        this.mDatas = mDatas;
        this.grabBackI = grabBackI;
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes the widget call getView again for the visible rows, so fromStr is
     * recomputed with the new position; toStr does not depend on it.
     */
    public void setLocation(double Longitude, double Latitude) {
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GrabOrder getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grab_will, null);
            // btn_competition is looked up directly because the ViewHolder does not bind it. It is
            // hidden once here, and recycled rows come from this same path, so they are already
            // hidden.
            view.findViewById(R.id.btn_competition).setVisibility(View.GONE);
            view.setTag(new ViewHolder(view));
        }
        final GrabOrder grabOrder = getItem(position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        initializeViews(grabOrder, viewHolder, position);
        return view;
    }

    private void initializeViews(GrabOrder grabOrder, ViewHolder holder, final int position) {
        // Distance from the courier's position to the pickup point; longitude
        // comes before latitude in every call.
        String fromStr = MapUtils.getDistanceByString(Longitude, Latitude, grabOrder.FromLongitude, grabOrder.FromLatitude);
        // The second distance runs from pickup to drop-off and depends only on the order, not on
        // the courier's position.
        String toStr = MapUtils.getDistanceByString(grabOrder.FromLongitude, grabOrder.FromLatitude, grabOrder.ToLongitude, grabOrder.ToLatitude);
        holder.mTvFromKm.setText(fromStr);
        holder.mTvToKm.setText(toStr);
        holder.mTvFrom.setText(grabOrder.FromAddr);
        // The label appends "分钟内送达" to OrderTimer, so an OrderTimer of 30 shows "30分钟内送达".
        holder.mTvTime.setText(grabOrder.OrderTimer + "分钟内送达");
        holder.mTvTo.setText(grabOrder.ToAddr);
        holder.mTvKeyword.setText("标签：" + grabOrder.OrderTag);
        holder.mTvGiveMoney.setText("应付" + Utils.setPriceYuan(grabOrder.OrderPayAmount));
        // Only the payable amount goes through Utils.setPriceYuan; the incomes are shown as they
        // come with fixed decoration. For example, an OrderCommonIncome of "5" shows "¥5" and an
        // OrderRewardIncome of "2" shows "+(2)".
        holder.mTvBasicMoney.setText("¥" + grabOrder.OrderCommonIncome);
        holder.mTvRandomMoney.setText("+(" + grabOrder.OrderRewardIncome + ")");

        // A new listener on each bind captures the current position, so a recycled row reports its
        // current index.
        holder.mTvCompetition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grabBackI != null) {
                    grabBackI.grab(position);
                }
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_basic_money)
        TextView mTvBasicMoney;
        @Bind(R.id.tv_random_money)
        TextView mTvRandomMoney;
        @Bind(R.id.tv_from_km)
        TextView mTvFromKm;
        @Bind(R.id.tv_to_km)
        TextView mTvToKm;
        @Bind(R.id.tv_from)
        TextView mTvFrom;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_keyword)
        TextView mTvKeyword;
        @Bind(R.id.tv_give_money)
        TextView mTvGiveMoney;
        @Bind(R.id.tv_competition)
        TextView mTvCompetition;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }


    }

}
