/*
 * Base of the single-line name lists: subclasses give each row's label through getName and may
 * grey rows through isDimmed. This class inflates or reuses the row view and paints the selected
 * row. Callers set the highlighted row with setMySelection, which redraws the list, and read it
 * back with getIndex.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

import java.util.List;

/**
 * A list of names (stations, categories); the row given to setMySelection is highlighted, one
 * that isDimmed is greyed.
 */
abstract class TextRowAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> mList;
    /**
     * -1 matches no position, so every row starts unselected with the grey background until
     * setMySelection is called.
     */
    private int mSelection = -1;

    TextRowAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    abstract String getName(T item);

    boolean isDimmed(T item) {
        return false;
    }

    public void setMySelection(int position) {
        mSelection = position;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return mSelection;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getItem is never reached
        // on null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused row keeps its old colours, so both the background and the text colour are
            // set again below on every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_text, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(getName(getItem(position)));
        convertView.setBackgroundResource(position == mSelection ? R.color.white : R.color.bg_gray);
        // The selection wins over dimming. With mSelection 2, row 2 is white with green text even
        // if dimmed, a dimmed row 0 is grey with gray text, and any other row has black text.
        int color = position == mSelection ? R.color.my_green : isDimmed(getItem(position)) ? R.color.gray : R.color.black;
        tvName.setTextColor(mContext.getResources().getColor(color));
        return convertView;
    }
}
