/*
 * Turns a list of GrabMyGetDetail records into rows showing content, date, type label and signed
 * amount. Rows are reused through a ViewHolder stored as the view's tag, so only a newly inflated
 * row pays for the ButterKnife binding.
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

import com.model.grab.GrabMyGetDetail;
import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * 账户明细：one asset record per row
 */
public class GrabMyGetDetailAdapter extends BaseAdapter {
    /** RecordType 0：提现，1：收入，2：佣金 */
    private static final String[] TYPES = {"提现", "收入", "佣金"};
    private LayoutInflater layoutInflater;
    private List<GrabMyGetDetail> mDatas;

    public GrabMyGetDetailAdapter(Context context, List<GrabMyGetDetail> datas) {
        mDatas = datas;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public GrabMyGetDetail getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grab_my_get_detail, parent, false);
            // The holder is attached once, when the row is inflated; a recycled view already
            // carries one, which the cast below relies on.
            view.setTag(new ViewHolder(view));
        }
        GrabMyGetDetail detail = getItem(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.mTvContent.setText(detail.RecordContent);
        holder.mTvDate.setText(detail.RecordDate);
        // Types outside 0 to 2 get an empty label rather than an out-of-range index, for example
        // RecordType 5 shows no label.
        holder.mTvType.setText(detail.RecordType >= 0 && detail.RecordType < TYPES.length ? TYPES[detail.RecordType] : "");
        // The sign depends only on the type: RecordType 0 gets a minus and any other value a plus,
        // so count 20 shows -20 for type 0, +20 for type 1, and also +20 for an unknown type 7.
        holder.mTvCount.setText((detail.RecordType == 0 ? "-" : "+") + detail.RecordCount);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_count)
        TextView mTvCount;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
