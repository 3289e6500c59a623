/*
 * Binds shopping-cart child orders to the shopping_cart_item row layout, showing image, name,
 * ￥-prefixed formatted price, attribute name and quantity, and reuses row views through a
 * ViewHolder stored as each view's tag.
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
import com.model.order.ShopCartChildOrder;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

public class MyOrderSureAdapter extends BaseAdapter {

	private Context mContext;

	private List<ShopCartChildOrder> list;

	private LayoutInflater inflater = null;

	public MyOrderSureAdapter(Context context, List<ShopCartChildOrder> list) {
		super();
		this.mContext = context;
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			// With a null root, the layout_* attributes on the row's root element in the XML are
			// not applied.
			convertView = inflater.inflate(R.layout.shopping_cart_item, null);

			holder.goodsImg = (ImageView) convertView
					.findViewById(R.id.goods_img);
			holder.entrustShoppingCartName = (TextView) convertView
					.findViewById(R.id.entrust_shopping_cart_name);
			holder.entrustShoppingCartPrice = (TextView) convertView
					.findViewById(R.id.entrust_shopping_cart_price);
			
			holder.entrustAttr = (TextView)convertView
					.findViewById(R.id.entrust_attr);
			
			holder.entrustNum = (TextView)convertView
					.findViewById(R.id.entrust_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The image URL is NetworkManager.mUrlHead followed by the item's pic path.
		ImageUtils.setImg(mContext, holder.goodsImg,
				NetworkManager.mUrlHead + list.get(position).pic);

		holder.entrustShoppingCartName.setText(list.get(position).name);

		holder.entrustShoppingCartPrice.setText("￥"
				+ Utils.formatDouble(list.get(position).price));
		
		// Concatenating with an empty string shows a null attrName as "null" rather than throwing.
		holder.entrustAttr.setText(""+list.get(position).attrName);
		
		// The quantity gets an "X " prefix, so a goods_attr_number of 2 shows as "X 2".
		holder.entrustNum.setText("X "+list.get(position).goods_attr_number);

		return convertView;
	}

	public class ViewHolder {
		ImageView goodsImg;
		TextView entrustShoppingCartName;
		TextView entrustShoppingCartPrice;
		TextView entrustAttr;
		TextView entrustNum;
	}

}
