/*
 * Lists activity-centre entries, one GrabActivityModel per row. A new row is inflated from
 * item_grab_activity and gets a ViewHolder stored as its tag; recycled rows reuse that holder, and
 * initializeViews fills the title, summary and image. The constructor keeps the caller's list
 * itself rather than a copy, so changes to that list appear after notifyDataSetChanged.
 */
package com.activity.grab.adapter;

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
import com.model.grab.GrabActivityModel;

import java.util.List;

import tools.ImageUtils;

/**
 * 活动中心
 * Activity Adapter
 */
public class GrabActivityAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GrabActivityModel> mGrabActivityModels = null;

    public GrabActivityAdapter(Context context, List<GrabActivityModel> grabActivityModels) {
        mContext = context;
        this.mGrabActivityModels = grabActivityModels;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows and getItem is not reached.
        return mGrabActivityModels == null ? 0 : mGrabActivityModels.size();
    }

    @Override
    public GrabActivityModel getItem(int i) {
        return mGrabActivityModels.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches an entry only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a fresh view is inflated and given a holder; a recycled view already carries its
        // holder in the tag, which avoids repeating the view lookups.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grab_activity, null);
            view.setTag(new ViewHolder(view));
        }
        final GrabActivityModel grabActivityModel = getItem(position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        initializeViews(grabActivityModel, viewHolder);
        return view;
    }

    /**
     * A recycled holder still shows the previous row's title, summary and image until they are
     * overwritten here. ImageUtils.setImg is given the adapter's context, the image view and
     * ActivityImg.
     */
    private void initializeViews(GrabActivityModel grabActivityModel, final ViewHolder holder) {
        holder.mTvTitle.setText(grabActivityModel.ActivityTitle);
        holder.mTvSimple.setText(grabActivityModel.ActivitySummary);

        ImageUtils.setImg(mContext, holder.mImgGrabActivity, grabActivityModel.ActivityImg);
    }

    /**
     * 查找控件
     */
    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.img_grab_activity)
        ImageView mImgGrabActivity;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_simple)
        TextView mTvSimple;
        @Bind(R.id.tv_look)
        TextView mTvLook;

        /**
         * Binding here fills the annotated fields from itemView through the matching ViewBinder.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
