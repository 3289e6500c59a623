/*
 * Binds order child items to the shopping_cart_item row layout, showing each product's image,
 * name, ￥-prefixed price and attribute text, with child views cached in a ViewHolder kept as the
 * row's tag.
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
import com.model.order.OrderChild;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

public class MyOrderDetailAdapter extends BaseAdapter {

	private Context context;

	private List<OrderChild> list;

	private LayoutInflater inflater = null;

	public MyOrderDetailAdapter(Context context, List<OrderChild> list) {
		super();
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates and looks up child views only when no recycled view is passed in; otherwise it
	 * reuses the holder from the tag, then rewrites every field for the item at position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopping_cart_item, null);

			holder.goods_img = (ImageView) convertView
					.findViewById(R.id.goods_img);
			holder.entrust_shopping_cart_name = (TextView) convertView
					.findViewById(R.id.entrust_shopping_cart_name);
			holder.entrust_shopping_cart_price = (TextView) convertView
					.findViewById(R.id.entrust_shopping_cart_price);
			holder.entrust_attr = (TextView)convertView.findViewById(R.id.entrust_attr);
			holder.entrust_num = (TextView)convertView.findViewById(R.id.entrust_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The image URL is NetworkManager.mUrlHead followed by the item's pic path.
		ImageUtils.setImg(context, holder.goods_img,
				NetworkManager.mUrlHead + list.get(position).pic);

		holder.entrust_shopping_cart_name.setText(list.get(position).name);

		holder.entrust_shopping_cart_price.setText("￥"
				+ Utils.formatDouble(list.get(position).price));

		// Concatenating with an empty string shows a null attr as the text "null" instead of
		// throwing.
		holder.entrust_attr.setText(""+list.get(position).attr);
		
		// The shared layout's quantity field is always left blank by this adapter.
		holder.entrust_num.setText("");
		return convertView;
	}

	public class ViewHolder {
		ImageView goods_img;
		TextView entrust_shopping_cart_name;
		TextView entrust_shopping_cart_price;
		TextView entrust_attr;
		TextView entrust_num;
	}

}
