/*
 * Renders saved-goods rows with an image, name, slogan, two prices and a state label, and lets a
 * row's cart button add one unit of that goods to the shopping cart. getView recycles row views
 * through a ViewHolder stored in the tag. initializeViews then rebinds every field, including the
 * click listener, for the item at that position. The cart button only acts for goods whose
 * GoodsState is 1, and mAddCart sends the user to login when no member is stored.
 */
package com.activity.center.adapter;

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

import com.db.LoginHelper;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsListModel;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tools.ImageUtils;
import tools.Utils;

public class MyWishAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with its argument, so the adapter reads the caller's list
     * directly and sees its changes after notifyDataSetChanged.
     */
    private List<GoodsListModel> mGoodsListModels = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;

    public MyWishAdapter(Context context,List<GoodsListModel> goodsListModels) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.mGoodsListModels = goodsListModels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mGoodsListModels==null?0:mGoodsListModels.size();
    }

    @Override
    public GoodsListModel getItem(int position) {
        return mGoodsListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new holder. A recycled row keeps the one in its tag,
        // which the cast below relies on.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_wish, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final GoodsListModel goodsListModel, ViewHolder viewHolder) {
        ImageUtils.setImg(mContext,viewHolder.mImg,goodsListModel.getGoodsThumbImg1());
        viewHolder.mTvName.setText(goodsListModel.getGoodsName());
        viewHolder.mTvQjPrice.setText(Utils.setPrice(goodsListModel.AttributePriceCGJ));
        viewHolder.mTvSimple.setText(goodsListModel.GoodsSlogan);

        viewHolder.mTvScPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the market
        // price is drawn crossed out.
        viewHolder.mTvScPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.mTvScPrice.setText(Utils.setPrice(goodsListModel.AttributePriceSCJ));

        // A new listener is set on each bind, so a recycled row doesn't act on the goods it showed
        // before.
        viewHolder.mAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goodsListModel.GoodsState==1)
                    mAddCart(goodsListModel);
            }
        });

        // State 1 gets the cart_normal icon and hides the label. Every other state gets the
        // cart_undo icon.
        int state = goodsListModel.GoodsState;
        if(state==1){
            viewHolder.mAddCart.setImageResource(R.drawable.cart_normal);
        }else{
            viewHolder.mAddCart.setImageResource(R.drawable.cart_undo);
        }
        // States 2, 3 and 4 each show their own label. Any other value, for example 0 or 5, falls
        // back to the generic label.
        switch (state){
            case 1:
                viewHolder.mTvState.setVisibility(View.GONE);
                break;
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
            default:
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvState.setText("无法购买");
                break;
        }
    }

    /**
     * Without a stored member the user is sent to login. Otherwise one unit of the chosen goods
     * attribute is requested for this user and station.
     */
    private void mAddCart(GoodsListModel goodsListModel) {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            int goodsNum = 1;
            String url = "/AddShopCar" +
                    "?UserId=" + member.getUserId() +
                    "&StationId=" + member.getStationId() +
                    "&GoodsAttributeId=" + goodsListModel.AttributeId +
                    "&GoodsId=" + goodsListModel.GoodsId +
                    "&GoodsCount=" + goodsNum;

            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {

                    // status starts at -1 and stays there if the reply can't be parsed, which
                    // leads to the failure toast; only Status 0 counts as added. A missing Message
                    // throws only after Status has been read, so it doesn't change the outcome.
                    int status = -1;
                    try {
                        JSONObject js = new JSONObject(mResult);
                        status = js.getInt("Status");
                        js.getString("Message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (status != -1 && status == 0) {
                        Utils.MyToast("添加成功");
                    } else {
                        Utils.MyToast("添加失败,请稍候再试~");
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    Utils.MyToast("添加失败,请稍候再试~");
                }
            });
        }
    }

    static class ViewHolder {
        @Bind(R.id.img)
        ImageView mImg;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_simple)
        TextView mTvSimple;
        @Bind(R.id.tv_qj_price)
        TextView mTvQjPrice;
        @Bind(R.id.tv_sc_price)
        TextView mTvScPrice;
        @Bind(R.id.add_cart)
        ImageView mAddCart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
