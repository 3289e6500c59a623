/*
 * Lists search words, one TextView row per string, and inflates a new row only when the list
 * offers no recycled one.
 */
package com.activity.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * 搜索记录列表：每行一个搜索词
 */
public class GoodsSearchHotAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mWords;

    public GoodsSearchHotAdapter(Context context, List<String> words) {
        mInflater = LayoutInflater.from(context);
        mWords = words;
    }

    @Override
    public int getCount() {
        // A null word list counts as empty, so the adapter can be built before any words are
        // loaded.
        return mWords == null ? 0 : mWords.size();
    }

    @Override
    public String getItem(int position) {
        return mWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_history)).setText(getItem(position));
        return convertView;
    }
}
