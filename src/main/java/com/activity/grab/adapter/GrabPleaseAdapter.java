/*
 * Turns a list of GrabOrder entries into rows of an AdapterView. For each new row, getView
 * inflates item_grab_will, hides its tv_competition view and stores a ViewHolder as the row's tag;
 * recycled rows reuse that tag. initializeViews then fills the holder from the order at the row's
 * position. The accept button sends the clicked position to the GrabBackI passed in, which is the
 * only way a row talks back to its owner. The list is held by reference, not copied.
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
import com.model.grab.GrabOrder;

import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

public class GrabPleaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<GrabOrder> mDatas;
    private LayoutInflater layoutInflater;
    private GrabBackI grabBackI;

    public GrabPleaseAdapter(Context activity, List<GrabOrder> datas, GrabBackI grabI) {
        this.mContext = activity;
        this.mDatas = datas;
        this.grabBackI = grabI;
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem has no such check, so it relies on being called
        // only for positions below a non-zero count.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GrabOrder getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent ignores any layout params on the row's root element.
            // tv_competition is hidden only at inflation, and recycled rows keep it hidden.
            convertView = layoutInflater.inflate(R.layout.item_grab_will, null);
            convertView.findViewById(R.id.tv_competition).setVisibility(View.GONE);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void initializeViews(GrabOrder grabOrder, ViewHolder holder, final int position) {
        holder.mTvFrom.setText(grabOrder.FromAddr);
        // OrderTimer is shown with the suffix "分钟" appended, so 30 becomes "30分钟".
        holder.mTvTime.setText(grabOrder.OrderTimer + "分钟");
        holder.mTvTo.setText(grabOrder.ToAddr);
        // Tags left from a recycled row are removed first; otherwise each reuse would add this
        // order's tags after the earlier ones.
        holder.mLytKeyword.removeAllViews();
        ViewUtils.addTagToLinearLayout(mContext, grabOrder.OrderTag, holder.mLytKeyword);

        holder.mTvGiveMoney.setText("应付款" + Utils.setPriceYuan(grabOrder.OrderPayAmount));
        holder.mTvBasicMoney.setText(grabOrder.OrderCommonIncome);
        holder.mTvRandomMoney.setText(grabOrder.OrderRewardIncome);

        holder.mBtnCompetition.setText("接单");
        // A new listener is set on every bind so the captured position matches the row's current
        // order. With a null callback the button does nothing.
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
        @Bind(R.id.tv_time)
        TextView mTvTime;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
