/*
 * Shows one product's details from a GoodsInfo that must be handed in through setGoodsInfo before
 * the view is built. initView binds the views and strikes through the old price, then init fills
 * the texts, sizes the picture pager, builds the attribute chips and adds the coloured
 * service-mode tags. Choosing a chip, or the first one by default, goes through changeSelected.
 * That method records selectedAttrId, shows the chip's price and stock, and restyles every chip.
 * Tapping the review row opens GoodsTalkActivity for this product's id.
 */
package com.activity.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.activity.goods.GoodsTalkActivity;
import com.base.BaseFragment;
import com.base.ScreenSupport;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsAttr;
import com.model.goods.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

import view.AdViewPager;
import view.FlowLayout;

/**
 * 商品信息1
 */
public class GoodsInfoFragment1 extends BaseFragment implements View.OnClickListener {
    /**
     * Stays -1 until changeSelected runs, and stays -1 for good when the product has no
     * attributes.
     */
    private int selectedAttrId = -1;
    private TextView tvName, tvInfo, tvPrice, tvOldPrice, tvSellNum, tvTalkNum, tvRating,
            tvStockNum, tvWeight;
    private GoodsInfo mGoodsInfo;
    private AdViewPager mPagerRel;
    private FlowLayout flowLayout, serverFlowLayout;
    private RatingBar ratingBar;
    /**
     * Holds the chips built in setGoodsAttrInfo so that changeSelected can walk them and restyle
     * each one.
     */
    private ArrayList<TextView> tvInFlows;

    private TextView mTvNo, mTvFrom, mTvStoreWay, mTvBrand, mTvGoodsDetail, mTvServiceTime;

    public int getSelectedAttrId() {
        return selectedAttrId;
    }

    /**
     * Must be called before initView, because init reads this field straight away and closes the
     * activity when it is null.
     */
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical1;
    }

    @Override
    protected void initView(View baseView) {
        tvName = (TextView) baseView.findViewById(R.id.tv_name);
        tvInfo = (TextView) baseView.findViewById(R.id.tv_info);
        tvPrice = (TextView) baseView.findViewById(R.id.tv_qj_price);
        tvWeight = (TextView) baseView.findViewById(R.id.tv_weight);
        tvOldPrice = (TextView) baseView.findViewById(R.id.tv_old_price);
        tvSellNum = (TextView) baseView.findViewById(R.id.tv_sell_num);
        tvStockNum = (TextView) baseView.findViewById(R.id.tv_stock_num);
        flowLayout = (FlowLayout) baseView.findViewById(R.id.flowLayout);
        serverFlowLayout = (FlowLayout) baseView.findViewById(R.id.server_flowLayout);
        tvTalkNum = (TextView) baseView.findViewById(R.id.tv_talk_num);
        mPagerRel = (AdViewPager) baseView.findViewById(R.id.pager_rel);
        ratingBar = (RatingBar) baseView.findViewById(R.id.ratingBar);
        tvRating = (TextView) baseView.findViewById(R.id.tv_rating);
        mTvNo = (TextView) baseView.findViewById(R.id.tv_no);
        mTvFrom = (TextView) baseView.findViewById(R.id.tv_from);
        mTvStoreWay = (TextView) baseView.findViewById(R.id.tv_store_way);
        mTvBrand = (TextView) baseView.findViewById(R.id.tv_brand);
        mTvGoodsDetail = (TextView) baseView.findViewById(R.id.tv_goods_detail);
        mTvServiceTime = (TextView) baseView.findViewById(R.id.tv_service_time);

        //商品原价上一条正中细线
        tvOldPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is passed again next to the
        // strike-through flag.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The review row is handled by this fragment's onClick.
        baseView.findViewById(R.id.lyt_talk).setOnClickListener(this);
        init();
    }

    private void init() {
        // Without product data the host activity is closed and no view is filled.
        if (mGoodsInfo == null) {
            getActivity().finish();
        } else {
            setGoodsInfo();
            setGoodsViewPager();
            setGoodsAttrInfo();
            addServerFlows();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setGoodsInfo() {
        if (mGoodsInfo == null) {
            getActivity().finish();
        } else {
            tvName.setText(mGoodsInfo.GoodsName);
            tvInfo.setText(mGoodsInfo.GoodsSlogan);
            tvSellNum.setText("已售出:  " + mGoodsInfo.GoodsSalesVolume + "件");
            tvTalkNum.setText("商品评价 (" + mGoodsInfo.GoodsCommentCount + "人评论)");
            ratingBar.setRating((float) mGoodsInfo.GoodsCommentLevel);
            // The level is printed as a float, so a level of 4 shows as "4.0分".
            tvRating.setText((float) mGoodsInfo.GoodsCommentLevel + "分");
            mTvNo.setText(String.valueOf(mGoodsInfo.GoodsNumber));
            mTvFrom.setText(mGoodsInfo.GoodsSourceArea);
            mTvStoreWay.setText(String.valueOf(mGoodsInfo.GoodsStoreMode));
            mTvBrand.setText(String.valueOf(mGoodsInfo.GoodsBrand));
            mTvGoodsDetail.setText(mGoodsInfo.GoodsReminder);
            mTvServiceTime.setText(mGoodsInfo.GoodsDistribution);

        }
    }

    //商品详情图片 ViewPager
    private void setGoodsViewPager() {
        // The pager height is the screen width divided by 1.35 and truncated, e.g. 1080 px wide
        // gives 800 px high.
        int height = (int) (ScreenSupport.getWidth(getActivity()) / 1.35);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        mPagerRel.setLayoutParams(pagerParams);
        mPagerRel.setPointCount(mGoodsInfo.GoodsPicList);
    }

    //连续容器中添加子视图 (商品属性)
    private void setGoodsAttrInfo() {
        // The list is reused and cleared, so a second call only tracks the chips it creates
        // itself.
        if (tvInFlows == null) {
            tvInFlows = new ArrayList<>();
        } else {
            tvInFlows.clear();
        }
        if (mGoodsInfo != null) {
            List<GoodsAttr> attr = mGoodsInfo.GoodsAttributeList;
            // With no attributes this returns before changeSelected, so the price and stock views
            // are left unset.
            if (attr == null || attr.size() == 0) return;
            for (int i = 0; i < attr.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(attr.get(i).AttributeName);
                tv.setBackgroundResource(R.drawable.selector_cart_round_corner_shape1);
                // The view id carries the attribute id, which lets the click listener and
                // changeSelected match a chip to its attribute; two chips with the same id would
                // both be highlighted.
                tv.setId(attr.get(i).AttributeId);
                tv.setTextSize(12.0f);
                tv.setPadding(10, 12, 10, 12);
                tv.setTextColor(getResources().getColor(R.color.my_green));
                setChildItemClick(tv);
                tvInFlows.add(tv);
                flowLayout.addView(tv);
            }

            //设置第一条属性为默认
            changeSelected(attr.get(0).AttributeId);
        }
    }

    /**
     * 服务模式
     */
    private void addServerFlows() {
        if (mGoodsInfo == null) {
            return;
        }
        // The colours cycle through i % 4, so the fifth tag reuses the first colour.
        String[] color = new String[]{"#FDB813", "#5CCAE5", "#9FD72B", "#2BCAA2"};
        // The service modes are comma-separated; an empty string still splits into one empty
        // element and gives one blank tag.
        String[] array = mGoodsInfo.GoodsServiceMode.split(",");
        if (array.length != 0) {
            for (int i = 0; i < array.length; i++) {
                TextView tv = new TextView(mContext);
                tv.setText(array[i]);
                tv.setBackgroundDrawable(getBackgroundDrawable(color[i % color.length]));
                tv.setTextSize(12.0f);
                tv.setPadding(15, 12, 15, 12);
                tv.setTextColor(getResources().getColor(R.color.white));
                serverFlowLayout.addView(tv);
            }
        }
    }

    /**
     * @param endColor 填充及描边颜色
     * @descrption 通过相关代码设置TextView的背景
     */
    private GradientDrawable getBackgroundDrawable(String endColor) {
        // With a stroke width of 0 and the fill colour also used as the stroke colour, only a
        // filled rectangle with 3dp corners (converted to pixels) shows.
        int strokeWidth = 0;
        int conorSize = Utils.dip2px(3, mContext);
        int startColor = Color.parseColor(endColor);
        int fillColor = Color.parseColor(endColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);// 设置填充背景颜色
        gradientDrawable.setCornerRadius(conorSize);// 设置矩形圆角弧度
        gradientDrawable.setStroke(strokeWidth, startColor);// 设置描边宽度，以及描边颜色
        return gradientDrawable;
    }

    /**
     * 设置商品属性点击
     */
    private void setChildItemClick(TextView textView) {
        // The listener reads back the attribute id that setGoodsAttrInfo stored as the view id.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                changeSelected(id);
            }
        });
    }

    /**
     * Searches the attribute list for tid. If nothing matches, price 0, stock 0 and an empty unit
     * text are shown.
     */
    private void changeSelected(int tid) {
        selectedAttrId = tid;
        double newPrice = 0, oldPrice = 0;
        String priceText = "";
        int stock = 0;
        List<GoodsAttr> attr = mGoodsInfo.GoodsAttributeList;
        for (int i = 0, size = attr.size(); i < size; i++) {
            if (attr.get(i).AttributeId == selectedAttrId) {
                newPrice = attr.get(i).AttributePriceCGJ;
                oldPrice = attr.get(i).AttributePriceSCJ;
                priceText = attr.get(i).AttributePriceText;
                stock = attr.get(i).AttributeStock;
                break;
            }
        }
        //显示到控件
        newPrice = Utils.formatDouble(newPrice);
        tvPrice.setText(String.valueOf(newPrice));
        tvStockNum.setText("库    存:  " + stock + "件");
        tvWeight.setText(priceText);
        // The old price is built from Utils.setPrice followed by the same unit text shown in
        // tvWeight.
        tvOldPrice.setText(Utils.setPrice(oldPrice) + priceText);

        // 遍历TextView 设置选中状态
        for (int i = 0; i < tvInFlows.size(); i++) {
            TextView tView = tvInFlows.get(i);
            if (tView.getId() == tid) {
                tView.setTextColor(getResources().getColor(R.color.white));
                tView.setBackgroundResource(R.drawable.selector_cart_round_corner_shape2);
            } else {
                tView.setBackgroundResource(R.drawable.selector_cart_round_corner_shape1);
                tView.setTextColor(getResources().getColor(R.color.my_green));
            }
        }


    }

    private void startTalk(Context context, int goodsId) {
        Intent starter = new Intent(context, GoodsTalkActivity.class);
        starter.putExtra("goodsId", goodsId);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_talk:
                // The product id is passed to GoodsTalkActivity under the "goodsId" extra.
                startTalk(mContext, mGoodsInfo.GoodsId);
                break;
        }
    }
}
