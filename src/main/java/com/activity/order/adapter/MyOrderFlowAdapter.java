/*
 * Lists the route steps of an order, one row per OrderRoutes entry with its end date and remark,
 * and marks the first row with a different icon from the rest. Both icon drawables are loaded once
 * in the constructor and reused for every row, while row views are recycled through a ViewHolder
 * kept as the view's tag.
 */
package com.activity.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderRoutes;

import java.util.List;

import tools.MyDialog;

public class MyOrderFlowAdapter extends BaseAdapter {
	private MyDialog myDialog;
	private Context context;
	private List<OrderRoutes> orderRoutes;
	private LayoutInflater mInflater;
	private Drawable drawable2;
	private Drawable drawable1;
	
	public MyOrderFlowAdapter(Context context, List<OrderRoutes> orderRoutes){
		this.context = context;
		this.orderRoutes = orderRoutes;
		if (mInflater == null) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		}
		// Loaded once here so getView only assigns them; all rows with the same icon share one
		// Drawable instance.
		drawable1 = context.getResources().getDrawable(R.drawable.order_flow_icon1);
		drawable2 = context.getResources().getDrawable(R.drawable.order_flow_icon2);
	}

	@Override
	public int getCount() {
		return orderRoutes.size();
	}

	@Override
	public Object getItem(int position) {
		return orderRoutes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * View.setBackground was added in API level 16, and the annotation silences lint's warning
	 * about calling it.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_myorder_flow_item, null);
			viewHolder.order_flow_date_txt = (TextView)convertView.findViewById(R.id.order_flow_date_txt);
			viewHolder.order_flow_time_txt = (TextView)convertView.findViewById(R.id.order_flow_time_txt);
			viewHolder.order_flow_item_icon = (TextView)convertView.findViewById(R.id.order_flow_item_icon);
			viewHolder.order_flow_item_txt = (TextView)convertView.findViewById(R.id.order_flow_item_txt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.order_flow_date_txt.setText(""+orderRoutes.get(position).end_date);
		// The time field is cleared on each bind and is never filled by this adapter.
		viewHolder.order_flow_time_txt.setText("");
		viewHolder.order_flow_item_txt.setText(""+orderRoutes.get(position).remark);
		// Position 0 gets order_flow_icon2 and every later row gets order_flow_icon1; both
		// branches set the background so a recycled first row does not keep the first-row icon.
		if (position==0) {
			viewHolder.order_flow_item_icon.setBackground(drawable2);
		}else {
			viewHolder.order_flow_item_icon.setBackground(drawable1);
		}
		return convertView;
	}
	
	private class ViewHolder {
		private TextView order_flow_date_txt;
		private TextView order_flow_time_txt;
		private TextView order_flow_item_icon;
		private TextView order_flow_item_txt;
	}

}
