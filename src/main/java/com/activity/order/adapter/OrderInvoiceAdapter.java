/*
 * Shows invoice content choices in a grid. Each OrderInvoiceSelect is labelled by the RecordText
 * of its mOrderInvoiceList entry, and its isCheck flag alone picks the colours. This adapter only
 * reads isCheck and never changes it.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.model.order.OrderInvoiceSelect;
import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * The invoice contents in a grid; the checked one is drawn in the title colour.
 */
public class OrderInvoiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderInvoiceSelect> mList;

    public OrderInvoiceAdapter(Context context, List<OrderInvoiceSelect> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public OrderInvoiceSelect getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_invoice, parent, false);
        }
        // The inflated item view is cast straight to TextView, so the root of item_order_invoice
        // must itself be a TextView.
        TextView tv = (TextView) convertView;
        OrderInvoiceSelect select = getItem(position);
        tv.setText(select.mOrderInvoiceList.RecordText);
        // Checked gives a title_bg background with white text, unchecked gives bg_gray with black
        // text. Both are set on every call so a reused cell drops its previous state.
        tv.setBackgroundResource(select.isCheck ? R.color.title_bg : R.color.bg_gray);
        tv.setTextColor(mContext.getResources().getColor(select.isCheck ? R.color.white : R.color.black));
        return convertView;
    }
}
