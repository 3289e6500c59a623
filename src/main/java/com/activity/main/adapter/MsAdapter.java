/*
 * Binds a list of GoodsList items to RecyclerView rows inflated from item_ms, filling picture,
 * name and both prices on each bind. Clicks and long clicks go to an optional OnItemClickListener
 * with the holder's adapter position at the moment of the tap, not the position it had when bound.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsList;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

/**
 * The flash-sale goods of the home page, in one horizontal row: picture, name, price and the
 * struck-through old price. Taps go to the OnItemClickListener with the row's position.
 */
public class MsAdapter extends RecyclerView.Adapter<MsAdapter.ViewHolder> {

    /**
     * Both callbacks receive the tapped row view and that row's current adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private List<GoodsList> mGoodsLists;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public MsAdapter(List<GoodsList> goodsLists, Context context) {
        this.mGoodsLists = goodsLists;
        this.mContext = context;
    }

    /**
     * The listener can be set or replaced at any time; rows read this field on every tap, so rows
     * already bound use the new one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ms, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsList goods = mGoodsLists.get(position);
        ImageUtils.setImg(mContext, holder.img, goods.GoodsThumbImg1);
        holder.tvName.setText(goods.GoodsName);
        holder.tvPrice.setText(Utils.setPrice(goods.AttributePriceCGJ));
        holder.tvOldPrice.setText(Utils.setPrice(goods.AttributePriceSCJ));
        // setFlags replaces the paint's whole flag set with strike-through alone; it runs on every
        // bind, so a reused row looks the same each time.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // New listeners are made on every bind; they capture the holder, not the position, so rows
        // moved or inserted after binding still report the right position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives NO_POSITION (-1) while a row is being removed or
                    // before a data change has been laid out, and that -1 is passed on as it is.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mGoodsLists == null ? 0 : mGoodsLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName, tvPrice, tvOldPrice;

        /**
         * Views are looked up once per holder, so each bind only sets content.
         */
        ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            tvName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_qj_price);
            tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
        }
    }
}
