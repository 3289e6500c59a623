/*
 * Backs a grid of goods, filling each recycled row from a GoodsList entry with name, prices,
 * thumbnail, a sale-state label and an add-to-cart button. A tap on the button, acted on only for
 * goods in state 1, checks for a logged-in member and requests one unit be added to the cart.
 * Success brings a toast, a fly-to-cart animation from the row's thumbnail and the IAddSuccess
 * callback with the new cart total; a rejected reply or a failed request shows a one-button
 * dialog.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activity.goods.adapter.GoodsSortAdapter;
import com.db.LoginHelper;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsList;
import com.model.user.Member;

import java.util.List;

import org.json.JSONObject;

import tools.ImageUtils;
import tools.Utils;

import view.anim.GoodsAnimationHelper;
import view.dialog.DialogUtils;

public class FindAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsList> goodsList;
    private LayoutInflater mInflater;
    /**
     * Built once from the cart views passed to the constructor; animates a goods image toward the
     * cart icon after a successful add.
     */
    private GoodsAnimationHelper mGoodsAnimationHelper;
    /**
     * Optional listener told the cart's total count after each successful add; when null the
     * notification is skipped.
     */
    private GoodsSortAdapter.IAddSuccess mIAddSuccess;

    public FindAdapter(Context context, List<GoodsList> goodsList,
                       View cartParent, ImageView cartIcon, ViewGroup parentLayout,
                       GoodsSortAdapter.IAddSuccess addSuccess) {
        this.mContext = context;
        this.goodsList = goodsList;
        this.mIAddSuccess = addSuccess;
        if (mInflater == null) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        mGoodsAnimationHelper = new GoodsAnimationHelper(context, cartParent, cartIcon, parentLayout);
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain row positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row gets a ViewHolder stored as its tag and a recycled row reads it back;
        // resetViewHolder then overwrites the row so nothing from the previous goods stays
        // visible.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ui_gridview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodsList goods = goodsList.get(position);
        resetViewHolder(viewHolder, goods);
        return convertView;
    }

    private void resetViewHolder(final ViewHolder viewHolder, final GoodsList goods) {
        if(goods != null){
            viewHolder.mTvGoodsName.setText(goods.GoodsName);
            viewHolder.mTvPrice.setText(Utils.setPrice(goods.AttributePriceCGJ));
        }

        viewHolder.mTvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
        viewHolder.mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中度线
        viewHolder.mTvOldPrice.setText(Utils.setPrice(goods.AttributePriceSCJ));

        ImageUtils.setImg(mContext,viewHolder.mImg,  goods.GoodsThumbImg1);

        // The listener is replaced on every bind so a recycled row acts on its current goods, and
        // the state is checked again at tap time so only state 1 reaches the cart request.
        viewHolder.mImgAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods.GoodsState == 1) {
                    mImgAddCart(goods, viewHolder.mImg);
                }
            }
        });
        int state = goods.GoodsState;
        if (state == 1) {
            viewHolder.mImgAddCart.setImageResource(R.drawable.cart_normal);
        } else {
            viewHolder.mImgAddCart.setImageResource(R.drawable.cart_undo);
        }

        // Every branch sets the label's visibility, so a recycled row never keeps a stale label:
        // state 1 hides it, states 2 to 4 get their own text, and any other value gets a generic
        // cannot-buy text.
        switch (state) {
            // 可以购买
            case 1:
                viewHolder.mTvState.setVisibility(View.GONE);
                break;
            // (2售完 / 3待售 / 4下线)
            case 2:
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvState.setText("售完");
                break;
            case 3:
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvState.setText("待售");
                break;
            case 4:
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvState.setText("下线");
                break;
            // 无法购买
            default:
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvState.setText("无法购买");
                break;
        }
    }

    /**
     * Sends the add-to-cart request for one goods entry; without a logged-in member it opens the
     * login screen instead and sends nothing.
     */
    private void mImgAddCart(final GoodsList mGoodsList, final ImageView mImgGoods) {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            final int goodsNum = 1;
            // Values are concatenated as they are with a count fixed at 1, so user 5, station 2,
            // attribute 10 and goods 7 give
            // /AddShopCar?UserId=5&StationId=2&GoodsAttributeId=10&GoodsId=7&GoodsCount=1.
            final String url = "/AddShopCar?UserId=" + member.getUserId()+
                    "&StationId="+member.getStationId()+"&GoodsAttributeId=" + mGoodsList.AttributeId +
                    "&GoodsId="+mGoodsList.GoodsId +
                    "&GoodsCount=" + goodsNum;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    // Status starts at -1 so a reply that fails to parse leads to the failure
                    // dialog; if parsing stops after Status was read as 0, the add still counts as
                    // a success and the reported total stays 0.
                    int Status = -1;
                    int TotalCount = 0;
                    try {
                        JSONObject js = new JSONObject(mResult);
                        Status = js.getInt("Status");
                        js.getString("Message");
                        TotalCount = js.getInt("TotalCount");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Status != -1 && Status == 0) {
                        Utils.MyToast("添加成功");
                        mGoodsAnimationHelper.setImgFrom(mImgGoods, mGoodsList.GoodsThumbImg1);
                        if (mIAddSuccess != null) {
                            mIAddSuccess.cartNum(TotalCount);
                        }
                    } else {
                        showDialog("添加失败,请稍候再试~");
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    showDialog("添加失败,请稍候再试~");
                }
            });
        }
    }

    /**
     * Used by both the rejected-reply and the request-failure paths, which show the same message.
     */
    private void showDialog(String info) {
        new DialogUtils(mContext).showOneBtnNo(info);
    }

    static class ViewHolder {
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @Bind(R.id.tv_old_price)
        TextView mTvOldPrice;
        @Bind(R.id.tv_qj_price)
        TextView mTvPrice;
        @Bind(R.id.img_add_cart)
        ImageView mImgAddCart;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
