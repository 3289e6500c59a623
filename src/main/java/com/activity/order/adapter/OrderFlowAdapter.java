/*
 * Shows an order's progress entries as list rows, each with a date, the entry text and an icon
 * whose background sets the first entry apart from the rest. The two icon drawables are loaded
 * once in the constructor and shared by all rows. getView reuses recycled row views through a
 * ViewHolder kept in the view tag, and it rebinds all fields on every call.
 */
package com.activity.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderFlow;

import java.util.List;

public class OrderFlowAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<OrderFlow> mOrderFlows;
    
    /**
     * drawable2 is used for position 0 only, and drawable1 for every other position.
     */
    private Drawable drawable1;
	private Drawable drawable2;

    public OrderFlowAdapter(Context context, List<OrderFlow> orderFlows) {
        mContext = context;
        mOrderFlows = orderFlows;
        if (mInflater == null) {
        	mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        drawable1 = context.getResources().getDrawable(R.drawable.order_flow_icon1);
        drawable2 = context.getResources().getDrawable(R.drawable.order_flow_icon2);
    }

    @Override
    public int getCount() {
        return mOrderFlows == null ? 0 : mOrderFlows.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderFlows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The annotation silences lint's API-level warning for the setBackground calls below.
     */
    @SuppressLint("NewApi")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_flow, null);
            viewHolder.order_flow_date_txt = (TextView)convertView.findViewById(R.id.order_flow_date_txt);
            viewHolder.order_flow_time_txt = (TextView)convertView.findViewById(R.id.order_flow_time_txt);
            viewHolder.order_flow_item_icon = (TextView)convertView.findViewById(R.id.order_flow_item_icon);
            viewHolder.order_flow_item_txt = (TextView)convertView.findViewById(R.id.order_flow_item_txt);
            convertView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder)convertView.getTag();
        }
        
        viewHolder.order_flow_date_txt.setText(mOrderFlows.get(position).Date);
        // The time field is always blanked, so a recycled row never keeps time text from an
        // earlier binding.
        viewHolder.order_flow_time_txt.setText("");
        viewHolder.order_flow_item_txt.setText(mOrderFlows.get(position).Content);
        
        // Both branches set a background, and this matters for recycling: a view first used at
        // position 0 and reused at position 3 gets drawable1 back.
        if (position == 0) {
        	viewHolder.order_flow_item_icon.setBackground(drawable2);
        } else {
        	viewHolder.order_flow_item_icon.setBackground(drawable1);
        }
        
        return convertView;
    }

    private class ViewHolder {
        private TextView order_flow_date_txt;
        private TextView order_flow_time_txt;
        private TextView order_flow_item_icon;
        private TextView order_flow_item_txt;
    }
}
