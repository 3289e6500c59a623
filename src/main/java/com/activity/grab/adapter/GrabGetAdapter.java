/*
 * Shows the orders the courier has already grabbed, one GrabOrderYes per row, reusing each row's
 * ViewHolder from the view tag. For each row it fills the addresses, pickup code, tag views and
 * amounts. It then picks the action button's label and colour from OrderState and
 * OrderRewardState. A button click reports only the row position to the GrabBackI callback, which
 * must look the order up itself, for example through getItem.
 */
package com.activity.grab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activity.grab.interf.GrabBackI;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrderYes;

import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

/**
 * 抢件——已抢
 */
public class GrabGetAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GrabOrderYes> mDatas = null;
    /**
     * Receiver for button clicks; when it is null, clicks do nothing.
     */
    private GrabBackI grabBackI;

    public GrabGetAdapter(Context context, List<GrabOrderYes> datas, GrabBackI grabBackI) {
        mContext = context;
        mDatas = datas;
        this.grabBackI = grabBackI;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GrabOrderYes getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // item_grab_ing is inflated only for a new row; a recycled row already carries its
            // holder.
            view = layoutInflater.inflate(R.layout.item_grab_ing, null);
            view.setTag(new ViewHolder(view));
        }
        final GrabOrderYes grabOrderYes = getItem(position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        initializeViews(grabOrderYes, viewHolder, position);
        return view;
    }

    private void initializeViews(GrabOrderYes grabOrder, ViewHolder holder, final int position) {
        holder.mTvFrom.setText(grabOrder.FromAddr);
        holder.mTvCode.setText(grabOrder.OrderPickupCode);
        holder.mTvTo.setText(grabOrder.ToAddr);
        // The container is emptied first because a recycled row still holds the previous order's
        // tag views.
        holder.mLytKeyword.removeAllViews();
        ViewUtils.addTagToLinearLayout(mContext, grabOrder.OrderTag, holder.mLytKeyword);
        // The payable amount is formatted by Utils.setPriceYuan and prefixed with "应付款", while the
        // two income fields are shown as they come.
        holder.mTvGiveMoney.setText("应付款" + Utils.setPriceYuan(grabOrder.OrderPayAmount));
        holder.mTvBasicMoney.setText(grabOrder.OrderCommonIncome);
        holder.mTvRandomMoney.setText(grabOrder.OrderRewardIncome);
        //根据state对button进行处理
        holder.mBtnCompetition.setBackgroundResource(R.drawable.selector_btn_ok_yellow);
        // States 2 and 4, and state 5 without a claimable reward, all show the order-details
        // label. The callback receives only the position, so it must read OrderState itself to
        // tell these cases apart.
        switch (grabOrder.OrderState) {
            case 0://未抢单
                holder.mBtnCompetition.setText("立即抢单");
                break;
            case 1://未支付
                holder.mBtnCompetition.setText("立即支付");
                break;
            case 2://未接客
                holder.mBtnCompetition.setText("订单详情");
                break;
            case 3://未送达
                holder.mBtnCompetition.setText("输码送达");
                break;
            case 4://已送达
                holder.mBtnCompetition.setText("订单详情");
                break;
            case 5://获取红包
                if (grabOrder.OrderRewardState == 1) {//可以领走
                    holder.mBtnCompetition.setText("领取红包");
                    holder.mBtnCompetition.setBackgroundResource(R.drawable.selector_btn_ok_red);
                } else {
                    holder.mBtnCompetition.setText("订单详情");
                }
                break;
        }
        // A new listener on each bind captures the current position, so a recycled button reports
        // its current row rather than the row it was first built for.
        holder.mBtnCompetition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grabBackI != null) {
                    grabBackI.grab(position);
                }
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.tv_from)
        TextView mTvFrom;
        @Bind(R.id.tv_code)
        TextView mTvCode;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.lyt_keyword)
        LinearLayout mLytKeyword;
        @Bind(R.id.tv_give_money)
        TextView mTvGiveMoney;
        @Bind(R.id.tv_basic_money)
        TextView mTvBasicMoney;
        @Bind(R.id.tv_random_money)
        TextView mTvRandomMoney;
        @Bind(R.id.btn_competition)
        Button mBtnCompetition;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }


    }

}
