/*
 * Supplies a fixed set of six entries, each an icon and a label, and recycles row views through a
 * ViewHolder kept in each row's tag. The entries are built once in the constructor and never
 * change, so getCount is always six.
 */
package com.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

import java.util.ArrayList;
import java.util.List;

public class CenterFunctionAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<FunctionModel> mFunctionModels;

    public CenterFunctionAdapter(Context context) {
        this.context = context;
        // initFunction needs no inflater, so it can run before layoutInflater is set.
        initFunction();
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Icons and labels are paired by index, so both arrays must keep the same length and order.
     * The loop runs over res, so a shorter strings array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private void initFunction() {
        int[] res = new int[]{R.drawable.center_order5, R.drawable.center_order6, R.drawable.center_order7
                , R.drawable.center_order8, R.drawable.center_order3, R.drawable.center_order9};
        String[] strings = new String[]{"个人信息","收货地址","消息中心","联系客服","我的收藏","帮助反馈"};
        mFunctionModels = new ArrayList<FunctionModel>();
        for (int i = 0; i < res.length; i++) {
            mFunctionModels.add(new FunctionModel(res[i], strings[i]));
        }
    }

    @Override
    public int getCount() {
        return mFunctionModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mFunctionModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the entries are fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. A recycled view already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_function_center, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        initializeViews((FunctionModel) getItem(position), viewHolder);
        return convertView;
    }

    private void initializeViews(FunctionModel functionModel, ViewHolder viewHolder) {
        viewHolder.imgFunction.setImageResource(functionModel.imgResId);
        viewHolder.tvFunction.setText(functionModel.functionName);
    }
    /**
     * One menu entry: a drawable resource id and the label shown with it.
     */
    private class FunctionModel {
        public int imgResId;
        public String functionName;

        public FunctionModel(int imgResId, String functionName) {
            this.imgResId = imgResId;
            this.functionName = functionName;
        }
    }
    static class ViewHolder {
        @Bind(R.id.img_function)
        ImageView imgFunction;
        @Bind(R.id.tv_function)
        TextView tvFunction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
