/*
 * List adapter for goods rows, each showing name, slogan, thumbnail, a struck-through market
 * price, a second price, a sale-state label and a cart button. Tapping the cart on an item in
 * state 1 sends an add-to-cart request for one unit. On success it shows a toast, starts the
 * animation helper from the row's image, and reports the new cart total through IAddSuccess.
 * Without a logged-in member, the tap opens the login screen instead. Failures show a one-button
 * dialog.
 */
package com.activity.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GoodsSortAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsList> goodsList;
    private LayoutInflater mInflater;
    private GoodsAnimationHelper mGoodsAnimationHelper;
    private IAddSuccess mIAddSuccess;

    /**
     * bottomView, targetView and parentView go straight to the animation helper. mIAddSuccess may
     * be null, and then cart totals are not reported.
     */
    public GoodsSortAdapter(Context context, List<GoodsList> goodsList, View bottomView, ImageView targetView, ViewGroup parentView, IAddSuccess mIAddSuccess) {
        mContext = context;
        this.goodsList = goodsList;
        this.mIAddSuccess = mIAddSuccess;

        if (mInflater == null) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        mGoodsAnimationHelper = new GoodsAnimationHelper(context, bottomView, targetView, parentView);
    }


    @Override
    public int getCount() {
        // A null list is shown as zero rows, so getView is not called for it.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Each row inflates its views once and caches them in a ViewHolder tag. Recycled rows
        // reuse the holder, and every field is reset below, so no content from an earlier item
        // stays.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_goods, null);
            holder.mImgGoods = (ImageView) convertView.findViewById(R.id.img);
            holder.mTvSimple = (TextView) convertView.findViewById(R.id.tv_simple);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvScPrice = (TextView) convertView.findViewById(R.id.tv_sc_price);
            holder.mTvQjPrice = (TextView) convertView.findViewById(R.id.tv_qj_price);
            holder.addCart = (ImageView) convertView.findViewById(R.id.add_cart);
            holder.mTvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsList goods = goodsList.get(position);
        holder.goodsName.setText(goods.GoodsName);
        holder.mTvQjPrice.setText(Utils.setPrice(goods.AttributePriceCGJ));
        holder.mTvScPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Replaces the paint flags so the market price is drawn anti-aliased and struck through.
        holder.mTvScPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mTvScPrice.setText(Utils.setPrice(goods.AttributePriceSCJ));
        ImageUtils.setImg(mContext, holder.mImgGoods, goods.GoodsThumbImg1);

        holder.mTvSimple.setText(goods.GoodsSlogan);

        // A new listener is set on every bind, so a recycled row's button acts on the item now
        // shown rather than the one it held before.
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 购物车的处理逻辑
                if (goods.GoodsState == 1) {
                    addCart(goods, holder.mImgGoods);
                }
            }
        });

        // State 1 is the only state the cart button acts on, and it gets the normal icon with the
        // label hidden. States 2, 3, 4 and any other value show the disabled icon and a label:
        // sold out, not yet on sale, offline, or cannot buy.
        int goodsState = goods.GoodsState;
        if (goodsState == 1) {
            holder.addCart.setImageResource(R.drawable.cart_normal);
        } else {
            holder.addCart.setImageResource(R.drawable.cart_undo);
        }

        switch (goodsState) {
            case 1:
                holder.mTvState.setVisibility(View.GONE);
                holder.mTvState.setText("售中");
                break;
            case 2:
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("售完");
                break;
            case 3:
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("待售");
                break;
            case 4:
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("下线");
                break;
            default:
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText("无法购买");
                break;
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView mImgGoods;
        TextView mTvSimple;
        TextView goodsName;
        TextView mTvScPrice;
        TextView mTvQjPrice;
        ImageView addCart;
        TextView mTvState;
    }

    private void addCart(final GoodsList mGoodsList, final ImageView mImgGoods) {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
            return;
        }

        // Each tap always adds one unit. For example, user 7, station 3, attribute 20 and goods 55
        // give /AddShopCar?UserId=7&StationId=3&GoodsAttributeId=20&GoodsId=55&GoodsCount=1.
        int GoodsCount = 1;
        String url = "/AddShopCar?UserId=" + member.getUserId() + "&StationId=" + member.getStationId() +
                "&GoodsAttributeId=" + mGoodsList.AttributeId + "&GoodsId=" + mGoodsList.GoodsId + "&GoodsCount=" + GoodsCount;
        MyHttp mMyHttp = new MyHttp(url, true, mContext);
        mMyHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // If the reply cannot be parsed, these defaults make it count as a failure with a
                // total of 0. Status is read first, so a reply with Status 0 but no Message or
                // TotalCount still counts as a success with a total of 0.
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
                // Every status other than 0 gets the same failure message as -1.
                if (Status == -1) {
                    showDialog("添加失败,请稍候再试~");
                } else if (Status == 0) {
                    Utils.MyToast("添加成功");
                    mGoodsAnimationHelper.setImgFrom(mImgGoods, mGoodsList.GoodsThumbImg1);

                    // Passes on the server's count, so a TotalCount of 4 calls cartNum(4).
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

    /**
     * Creates a new dialog helper for each message and shows the text with a single button.
     */
    private void showDialog(String info) {
        DialogUtils mDialogUtils = new DialogUtils(mContext);
        mDialogUtils.showOneBtnNo(info);
    }

    /**
     * Lets the owner of the list receive the cart total after each successful add.
     */
    public interface IAddSuccess {
        void cartNum(int num);
    }
}
