/*
 * Binds a list of orders to list rows, each showing the order date, formatted price, up to three
 * product thumbnails, an item-count note and a payment area whose visibility follows the payment
 * state. getView inflates the row layout only for a new view and caches its child views in a
 * ViewHolder kept as the view's tag, so later binds only read the tag and rewrite each field.
 * Images are loaded through ImageUtils from NetworkManager.mUrlHead joined with each child's pic
 * path. The nested MyChildAdapter uses the same holder pattern for a list of order children, one
 * image per row.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.Order;
import com.model.order.OrderChild;

import java.util.List;

import tools.ImageUtils;
import tools.MyDialog;
import tools.Utils;

public class MyOrderAdapter extends BaseAdapter {
	private MyDialog myDialog;
	private Context context;
	/**
	 * Held by reference, not copied, and read on every getCount and getView call, so it must be
	 * non-null, and changes the caller makes to it show once the list view is told to refresh.
	 */
	private List<Order> ordersList;
	private LayoutInflater mInflater;
	
	public MyOrderAdapter(Context context, List<Order> ordersList){
		this.context = context;
		this.ordersList = ordersList;
		if (mInflater == null) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		}
	}

	@Override
	public int getCount() {
		return ordersList.size();
	}

	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a new view needs inflating and its children looked up; a recycled convertView
		// already carries its ViewHolder as its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.activity_myorder_item, null);
			viewHolder.order_date_txt = (TextView)convertView.findViewById(R.id.order_date_txt);
			viewHolder.order_price_num = (TextView)convertView.findViewById(R.id.order_price_num);
			viewHolder.order_pay_state = (TextView)convertView.findViewById(R.id.order_pay_state);
			viewHolder.order_pay_btn = (TextView)convertView.findViewById(R.id.order_pay_btn);
			viewHolder.order_prd_pic1 = (ImageView)convertView.findViewById(R.id.order_prd_pic1);
			viewHolder.order_prd_pic2 = (ImageView)convertView.findViewById(R.id.order_prd_pic2);
			viewHolder.order_prd_pic3 = (ImageView)convertView.findViewById(R.id.order_prd_pic3);
			viewHolder.order_prd_des = (TextView)convertView.findViewById(R.id.order_prd_des);
			viewHolder.order_pay_layout = convertView.findViewById(R.id.order_pay_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.order_date_txt.setText(""+ordersList.get(position).date);
		viewHolder.order_price_num.setText(""+Utils.formatDouble(ordersList.get(position).price));
		// All three thumbnails are hidden first because a recycled row may still show pictures
		// from an order with more children; the switch below then reveals only the ones it fills.
		viewHolder.order_prd_pic1.setVisibility(View.GONE);
		viewHolder.order_prd_pic2.setVisibility(View.GONE);
		viewHolder.order_prd_pic3.setVisibility(View.GONE);
		// Shows one thumbnail per child, up to three: with 2 children, pic1 and pic2 get
		// order_child.get(0) and get(1) and pic3 stays hidden; the default branch covers four or
		// more children and, like case 3, shows only the first three.
		switch (ordersList.get(position).order_child.size()) {
		case 0:
			break;
		case 1:
			ImageUtils.setImg(context, viewHolder.order_prd_pic1, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(0).pic);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			break;
		case 2:
			ImageUtils.setImg(context, viewHolder.order_prd_pic1, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(0).pic);
			ImageUtils.setImg(context, viewHolder.order_prd_pic2, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(1).pic);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			break;
		case 3:
			ImageUtils.setImg(context, viewHolder.order_prd_pic1, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(0).pic);
			ImageUtils.setImg(context, viewHolder.order_prd_pic2, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(1).pic);
			ImageUtils.setImg(context, viewHolder.order_prd_pic3, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(2).pic);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic3.setVisibility(View.VISIBLE);
			break;
		default:
			ImageUtils.setImg(context, viewHolder.order_prd_pic1, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(0).pic);
			ImageUtils.setImg(context, viewHolder.order_prd_pic2, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(1).pic);
			ImageUtils.setImg(context, viewHolder.order_prd_pic3, NetworkManager.mUrlHead+ordersList.get(position).order_child.get(2).pic);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic3.setVisibility(View.VISIBLE);
			break;
		}
		// Cleared on every bind so a recycled row does not keep an earlier count; with 5 children
		// the text becomes "...共5件", and with three or fewer it stays empty.
		viewHolder.order_prd_des.setText("");
		if (ordersList.get(position).order_child.size()>3) 
			viewHolder.order_prd_des.setText("...共"+ordersList.get(position).order_child.size()+"件");
		
		
		// A payment_state of 2 hides the payment area and any other value shows it; both branches
		// set visibility because the row may be recycled from another order.
		if (ordersList.get(position).payment_state==2) 
			viewHolder.order_pay_layout.setVisibility(View.GONE);
		else
			viewHolder.order_pay_layout.setVisibility(View.VISIBLE);
		
		return convertView;
	}
	
	/**
	 * Cached child views of one order row, stored as that row's tag.
	 */
	private class ViewHolder {
		private TextView order_date_txt;
		private TextView order_price_num;
		private TextView order_pay_state;
		private TextView order_pay_btn;
		private ImageView order_prd_pic1;
		private ImageView order_prd_pic2;
		private ImageView order_prd_pic3;
		private TextView order_prd_des;
		private View order_pay_layout;
	}

	/**
	 * Inner, non-static adapter that shows one image per order child using the
	 * activity_myorder_item1 layout; it keeps its own context and inflater from its constructor
	 * argument rather than the outer adapter's.
	 */
	class MyChildAdapter extends BaseAdapter {
		private MyDialog myDialog;
		private Context context;
		private List<OrderChild> order_child;
		private LayoutInflater mInflater;
		
		public MyChildAdapter(Context context, List<OrderChild> order_child){
			this.context = context;
			this.order_child = order_child;
			if (mInflater == null) {
				mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			}
		}

		@Override
		public int getCount() {
			return order_child.size();
		}

		@Override
		public Object getItem(int position) {
			return order_child.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.activity_myorder_item1, null);
				viewHolder.img = (ImageView)convertView.findViewById(R.id.img);
				convertView.setTag(viewHolder);
			} else {
				// This ViewHolder resolves to the nested class below, which shadows the outer
				// adapter's ViewHolder, so the tag must be one this adapter set.
				viewHolder = (ViewHolder)convertView.getTag();
			}
			ImageUtils.setImg(context, viewHolder.img, NetworkManager.mUrlHead+order_child.get(position).pic);
			return convertView;
		}
		
		private class ViewHolder {
			private ImageView img;
		}
	}

}
