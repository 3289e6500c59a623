/*
 * Lists the goods of an order from shopping-cart entries, one row per entry. getView inflates a
 * row only when no recycled view is given and wraps its child views in a ViewHolder stored as the
 * tag. It then hands the entry and the holder to initializeViews, which writes the thumbnail,
 * name, count, formatted price and attribute text into the row.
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
import com.model.order.ShopCart;

import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.Utils;

public class OrderGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount
     * reports 0 in that case.
     */
    private List<ShopCart> mShopCarts = new ArrayList<ShopCart>();
    private LayoutInflater layoutInflater;

    public OrderGoodsListAdapter(Context context, List<ShopCart> mShopCarts) {
        mContext = context;
        this.mShopCarts = mShopCarts;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mShopCarts == null ? 0 : mShopCarts.size();
    }

    @Override
    public ShopCart getItem(int position) {
        return mShopCarts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_order_goods_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    /**
     * Sets every view on each call, so a recycled row shows only this entry. A count of 2 appears
     * as x2, and the attribute name goes into the view with id tv_price_single.
     */
    private void initializeViews(ShopCart shopCart, ViewHolder holder) {
    	ImageUtils.setImg(mContext, holder.imgGoods, shopCart.GoodsThumbImg1);
    	holder.tvGoodsName.setText(shopCart.GoodsName);
    	holder.tvGoodsNum.setText("x" + shopCart.GoodsCount);
    	holder.tvPrice.setText(Utils.setPrice(shopCart.GoodsPrice));
    	holder.tvPriceSingle.setText(shopCart.GoodsAttributeName);
    }

    protected class ViewHolder {
        private ImageView imgGoods;
        private TextView tvGoodsName;
        private TextView tvPrice;
        private TextView tvPriceSingle;
        private TextView tvGoodsNum;

        public ViewHolder(View view) {
            imgGoods = (ImageView) view.findViewById(R.id.img_goods);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_qj_price);
            tvPriceSingle = (TextView) view.findViewById(R.id.tv_price_single);
            tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
        }

    }


}
