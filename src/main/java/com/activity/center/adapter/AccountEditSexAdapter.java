package com.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * One text row per choice of a pick list (sex, education, occupation, family size, city...).
 */
public class AccountEditSexAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater layoutInflater;

    public AccountEditSexAdapter(Context context, List<String> list) {
        this.mList = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_account_edit_sex, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position));
        return convertView;
    }
}
