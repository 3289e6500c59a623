/*
 * Lists the goods of one order inside an OrderCommentAdapter row, with a thumbnail, a name and a
 * comment button for each item. The order number given to the constructor is shared by every row.
 * When a comment button is pressed, that order number and the tapped goods model are passed to
 * CommentDetailActivity.
 */
package com.activity.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activity.center.CommentDetailActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.CommentGoodsModel;

import java.util.List;

import tools.ImageUtils;

import view.CircularImage;

public class OrderCommentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommentGoodsModel> mOrderInvoiceList;
    private LayoutInflater layoutInflater;
    private String OrderNumber;

    public OrderCommentListAdapter(Context context, List<CommentGoodsModel> mOrderInvoiceList,String OrderNumber) {
        this.mContext = context;
        this.mOrderInvoiceList = mOrderInvoiceList;
        this.OrderNumber=OrderNumber;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null goods list yields an empty list instead of an error.
        return mOrderInvoiceList == null ? 0 : mOrderInvoiceList.size();
    }

    @Override
    public CommentGoodsModel getItem(int position) {
        return mOrderInvoiceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is attached only to freshly inflated rows, and recycled rows reuse their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_comment_goods_list, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final CommentGoodsModel commentGoodsModel, ViewHolder holder) {
        ImageUtils.setImg(mContext, holder.mImgGoods, commentGoodsModel.GoodsThumbImg1);
        holder.mTvNo.setText(commentGoodsModel.GoodsName);
        // A CommentState of 1 hides the comment button. Any other value, including 0, shows it.
        holder.mTvComment.setVisibility(commentGoodsModel.CommentState==1?View.GONE:View.VISIBLE);
        holder.mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the model as an extra requires CommentGoodsModel to match one of
                // putExtra's overloads, such as Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, CommentDetailActivity.class)
                        .putExtra("CommentGoodsModel",commentGoodsModel)
                        .putExtra("OrderNumber",OrderNumber));
            }
        });
    }

    /**
     * Caches the row's image and text views. The binder fills these fields when the holder is
     * constructed.
     */
    static class ViewHolder {
        @Bind(R.id.img_goods)
        CircularImage mImgGoods;
        @Bind(R.id.tv_no)
        TextView mTvNo;
        @Bind(R.id.tv_comment)
        TextView mTvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
