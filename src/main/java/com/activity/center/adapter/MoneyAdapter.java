/*
 * Renders a list of money records as rows showing a description, a date and a signed amount. A
 * flag switches the amount between a figure with the ￥ sign and a bare whole number.
 */
package com.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;
import com.model.center.MoneyDetail;

import java.util.List;

public class MoneyAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<MoneyDetail> objects;
    /**
     * When true, the amount has no ￥ sign and is cut to an int. The flag is read on every bind, so
     * rows drawn before a change keep the old text until they are bound again.
     */
    private boolean isIntroduce;

    public void setIntroduce(boolean isIntroduce) {
        this.isIntroduce = isIntroduce;
    }

    public MoneyAdapter(Context context, List<MoneyDetail> objects) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem is only reached for positions below this count.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_money, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initializeViews((MoneyDetail) getItem(position), viewHolder);
        return convertView;
    }

    private void initializeViews(MoneyDetail moneyDetail, ViewHolder viewHolder) {
        viewHolder.mTvDetail.setText(moneyDetail.RecordContent);
        viewHolder.mTvDate.setText(moneyDetail.RecordDate);
        String tvMoneyStr = "";
        // Type 1 gets a leading +, type 2 gets a -, and any other type gets no sign.
        switch (moneyDetail.RecordType) {
            case 1:
                tvMoneyStr += "+";
                break;
            case 2:
                tvMoneyStr += "-";
                break;
        }
        if (!isIntroduce) {
            tvMoneyStr += "￥";
        }
        // For example, RecordType 2 with RecordCount 12.5 gives "-￥12.5" normally and "-12" when
        // isIntroduce is set. A count of 10.0 prints as "10.0" in the first form.
        double count = moneyDetail.RecordCount;
        if (!isIntroduce)
            tvMoneyStr += count;
        else
            tvMoneyStr += (int)count;
        viewHolder.mTvMoney.setText(tvMoneyStr);
    }

    static class ViewHolder {
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_money)
        TextView mTvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
