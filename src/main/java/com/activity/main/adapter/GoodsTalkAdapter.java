/*
 * Lists product reviews, filling each recycled row with the reviewer's name and avatar, the review
 * text, time, star rating and up to four review photos. Each bind fills the photo slots from the
 * review's image list, then attaches click handlers that open PhotoActivity on the full image list
 * at the tapped slot's index.
 */
package com.activity.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.activity.center.PhotoActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsTalk;

import java.util.List;

import tools.ImageUtils;

public class GoodsTalkAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GoodsTalk> mGoodsTalks;

    public GoodsTalkAdapter(Context context, List<GoodsTalk> goodsTalks) {
        this.mContext = context;
        this.mGoodsTalks = goodsTalks;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mGoodsTalks == null ? 0 : mGoodsTalks.size();
    }

    @Override
    public GoodsTalk getItem(int position) {
        return mGoodsTalks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row stores its ViewHolder as its tag; a recycled row reuses that tag, and
        // initializeViews rewrites all of its views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_goods_talk, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        GoodsTalk mGoodsTalk = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        initializeViews(mGoodsTalk, holder);
        return convertView;
    }

    /**
     * Gives the view at index i a listener that opens PhotoActivity with the whole list as the
     * images extra and i as pageIndex; the list is copied into an array at tap time, so it holds
     * the list's contents as they are then.
     */
    private void showPic(final List<String> CommentImageList, View... views) {
        for (int i = 0; i < views.length; i++) {
            final int j = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] images = CommentImageList.toArray(new String[CommentImageList.size()]);
                    mContext.startActivity(new Intent(mContext, PhotoActivity.class)
                            .putExtra("images", images).putExtra("pageIndex", j));
                }
            });
        }
    }

    private void initializeViews(GoodsTalk mGoodsTalk, ViewHolder holder) {
        holder.tvNickname.setText(mGoodsTalk.UserAcount);
        ImageUtils.setImg(mContext, holder.imgHead, mGoodsTalk.UserPhoto);
        holder.tvContent.setText(mGoodsTalk.CommentContent);
        holder.tvTime.setText(mGoodsTalk.CommentTime);
        holder.ratingBar.setRating((float) mGoodsTalk.CommentLevel);
        // The level is shown as a float with the unit appended, so a level of 4 reads 4.0分.
        holder.tvRating.setText((float) mGoodsTalk.CommentLevel + "分");

        // CommentImageList must not be null. Only its first four entries are shown; a recycled
        // row's slots are cleared, and slots past the list are hidden.
        List<String> imgUrls = mGoodsTalk.CommentImageList;
        ImageView[] slots = {holder.imgTalk1, holder.imgTalk2, holder.imgTalk3, holder.imgTalk4};
        // With two URLs, slots 1 and 2 load them while slots 3 and 4 turn invisible but keep their
        // layout space; any URLs beyond the fourth get no slot.
        for (int i = 0; i < slots.length; i++) {
            slots[i].setImageDrawable(null);
            slots[i].setVisibility(i < imgUrls.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < imgUrls.size()) {
                ImageUtils.setImg(mContext, slots[i], imgUrls.get(i));
            }
        }
        // The whole photo strip is set to GONE when the review has no images, so the row takes no
        // space for it.
        if (imgUrls.size() > 0) {
            holder.mLytImg.setVisibility(View.VISIBLE);
        } else {
            holder.mLytImg.setVisibility(View.GONE);
        }
        // Handlers go on all four slots whatever the list size, and each bind replaces those left
        // from the row's previous review.
        showPic(mGoodsTalk.CommentImageList, holder.imgTalk1,holder.imgTalk2,holder.imgTalk3,holder.imgTalk4);
    }

    /**
     * Looks up every row widget once by id, so later binds skip repeated findViewById calls.
     */
    protected class ViewHolder {
        private ImageView imgHead;
        private TextView tvNickname;
        private RatingBar ratingBar;
        private TextView tvRating;
        private TextView tvTime;
        private TextView tvContent;
        private ImageView imgTalk1,imgTalk2,imgTalk3,imgTalk4;
        private LinearLayout mLytImg;

        public ViewHolder(View view) {
            imgHead = (ImageView) view.findViewById(R.id.img_head);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            tvRating = (TextView) view.findViewById(R.id.tv_rating);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            imgTalk1 = (ImageView) view.findViewById(R.id.img_talk1);
            imgTalk2 = (ImageView) view.findViewById(R.id.img_talk2);
            imgTalk3 = (ImageView) view.findViewById(R.id.img_talk3);
            imgTalk4 = (ImageView) view.findViewById(R.id.img_talk4);
            mLytImg = (LinearLayout) view.findViewById(R.id.lyt_img);
        }
    }
}
