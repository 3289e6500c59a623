/*
 * Turns GrabMyGetMoneyDetail records into rows showing weekday, date, content, account, amount and
 * status label. A ViewHolder kept in the row view's tag holds the six bound TextViews, so recycled
 * rows skip both inflation and binding.
 */
package com.activity.grab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.model.grab.GrabMyGetMoneyDetail;
import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * 提现历史：one withdrawal per row
 */
public class GrabMyGetMoneyDetailAdapter extends BaseAdapter {
    /** RecordType 0：收入，1：提现，2：审核中 */
    private static final String[] TYPES = {"收入", "提现", "审核中"};
    private LayoutInflater layoutInflater;
    private List<GrabMyGetMoneyDetail> mDatas;

    public GrabMyGetMoneyDetailAdapter(Context context, List<GrabMyGetMoneyDetail> datas) {
        mDatas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GrabMyGetMoneyDetail getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grab_my_get_money_detail, parent, false);
            // The tag is set only on newly inflated rows; reused rows keep theirs, which the cast
            // below relies on.
            view.setTag(new ViewHolder(view));
        }
        GrabMyGetMoneyDetail detail = getItem(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.mTvWeek.setText(detail.RecordWeek);
        holder.mTvDate.setText(detail.RecordDate);
        holder.mTvContent.setText(detail.RecordContent);
        holder.mTvAccount.setText(detail.RecordAccount);
        // RecordCount is turned into text with String.valueOf and no sign, unlike the
        // account-detail rows, which add + or -.
        holder.mTvCount.setText(String.valueOf(detail.RecordCount));
        // Only 0 to 2 map to a TYPES label; any other value, such as -1 or 3, leaves the label
        // empty.
        holder.mTvType.setText(detail.RecordType >= 0 && detail.RecordType < TYPES.length ? TYPES[detail.RecordType] : "");
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_week)
        TextView mTvWeek;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_account)
        TextView mTvAccount;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.tv_type)
        TextView mTvType;

        /**
         * Binding runs once per holder, at the moment its row is inflated.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
