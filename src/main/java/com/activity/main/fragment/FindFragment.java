/*
 * Shows a grid of goods for the current station under a header row, and opens the goods detail
 * screen for a tapped item. initView reads the station id, wires the views, then asks the
 * presenter for the first page. The presenter answers through setFindGoods, and onLoadFinish ends
 * the refresh animation. The request code travels both ways: 517 is a full reload that replaces
 * the list and caches the raw JSON, and 351 appends.
 */
package com.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.goods.GoodsInfoActivity;
import com.activity.main.adapter.FindAdapter;
import com.activity.main.presenter.FindPresenter;
import com.activity.main.view.IFindView;
import com.base.mvp.MvpFragment;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsList;
import com.model.goods.GoodsListJson;

import java.util.ArrayList;
import java.util.List;

import tools.SPUtils;
import tools.Utils;
import tools.uncommon.ViewUtils;

import view.GridViewWithHeaderAndFooter;
import view.pull.pulltorefresh.PullToRefreshBase;

public class FindFragment extends MvpFragment<FindPresenter> implements IFindView {
    /**
     * -1 means no station; getStationId overwrites it from the database before any request.
     */
    private int mStationId = -1;
    private FindAdapter adapter;
    private List<GoodsList> goodsList;
    @Bind(R.id.pull_refresh_grid)
    GridViewWithHeaderAndFooter mPullRefreshGrid;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTvTitle;
    @Bind(R.id.back)
    Button mBack;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_layout;
    }

    @Override
    protected void initView(View baseView) {
        getStationId();
        initClick();
        // The first load uses the reload code 517, so setFindGoods clears the list before filling
        // it.
        mPresenter.getFindGoods(517, mStationId);
    }

    private void initClick() {
        mBack.setVisibility(View.GONE);
        mTvTitle.setText("发现");
        View headerView = ViewUtils.from(mContext, R.layout.item_find_head);
        mPullRefreshGrid.addHeaderView(headerView);
        mPullRefreshGrid.setShowIndicator(false);
        mPullRefreshGrid
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                        mPresenter.getFindGoods(517, mStationId);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                        // Pull-up sends 351, so its results are appended to the goods already
                        // shown.
                        mPresenter.getFindGoods(351, mStationId);
                    }
                });
        goodsList = new ArrayList<>();
        // The adapter and the click listener hold this same list instance; setFindGoods must
        // change it in place rather than reassign it, or the grid would stop seeing updates.
        adapter = new FindAdapter(mContext, goodsList, null, null, null, null);
        mPullRefreshGrid.setAdapter(adapter);
        mPullRefreshGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                                            int position,
                                                            long arg3) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("goodsId",
                                                                goodsList.get(position).GoodsId);
                                                        intent.setClass(mContext, GoodsInfoActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }

        );
    }

    private void getStationId() {
        mStationId = DBUtil.getAgentId(mContext);
        // With no stored station the user is asked to pick a region and the host activity is
        // closed.
        if (mStationId == -1) {
            Utils.MyToast("请先选择地区");
            getActivity().finish();
        }
    }

    @Override
    public void setFindGoods(String mResult, int type) {
        GoodsListJson goodsListJson = new JSONUtil<GoodsListJson>()
                .JsonStrToObject(mResult, GoodsListJson.class);
        // A null reply or a missing or empty DataList leaves the current list untouched, so a
        // failed pull-up keeps the goods already shown.
        if (goodsListJson == null || goodsListJson.DataList == null
                || goodsListJson.DataList.size() == 0) {
            Utils.MyToast("网络不给力呀~");
            return;
        }
        // Example: a 517 reply with 20 items clears the list and stores the raw string under
        // SET_FIND_GOODS, leaving 20 items; a following 351 reply with 20 more leaves 40.
        if (type == 517) {
            goodsList.clear();
            SPUtils.put(mContext, "SET_FIND_GOODS", mResult);
        }
        goodsList.addAll(goodsListJson.DataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // unbind sets the grid field to null, so the refresh is only ended while the view is still
        // bound.
        if (mPullRefreshGrid != null) {
            mPullRefreshGrid.onRefreshComplete();
        }
    }

}
