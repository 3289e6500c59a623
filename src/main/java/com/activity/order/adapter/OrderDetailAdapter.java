/*
 * Binds each goods entry of an order to a reused list row. getView inflates the row layout only
 * when no view is offered for recycling. It caches the five child views in a ViewHolder stored as
 * the view's tag. It then fills the image, name, formatted price, attribute text and an X-prefixed
 * count from the entry at that position.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderDetailGoodsList;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

public class OrderDetailAdapter extends BaseAdapter {
	private List<OrderDetailGoodsList> list;
	private LayoutInflater inflater = null; 
	private Context context;
	
	public OrderDetailAdapter(Context context, List<OrderDetailGoodsList> list) {
			this.context = context;
			this.list = list;
			inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_shopping_cart, null);
			holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
			holder.entrust_shopping_cart_name = (TextView) convertView.findViewById(R.id.entrust_shopping_cart_name);
			holder.entrust_shopping_cart_price = (TextView) convertView.findViewById(R.id.entrust_shopping_cart_price);
			holder.entrust_attr = (TextView) convertView.findViewById(R.id.entrust_attr);
			holder.entrust_num = (TextView) convertView.findViewById(R.id.entrust_num);
			
			convertView.setTag(holder); 
		} else {
			// A recycled view already carries the holder set when it was first inflated, so the
			// lookups by id are not repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every field is set on each call, which overwrites whatever a recycled row showed for an
		// earlier position.
		ImageUtils.setImg(context, holder.goods_img, list.get(position).GoodsThumbImg1);
		holder.entrust_shopping_cart_name.setText(list.get(position).GoodsName);
		holder.entrust_shopping_cart_price.setText(Utils.setPrice(list.get(position).GoodsPrice));
		holder.entrust_attr.setText("" + list.get(position).GoodsAttributeName);
		// A count of 3 is shown as X3.
		holder.entrust_num.setText("X" + list.get(position).GoodsCount);
		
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
