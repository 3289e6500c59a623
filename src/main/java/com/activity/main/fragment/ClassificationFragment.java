/*
 * Shows a two-level goods category screen: a list of top-level categories on the left and a grid
 * of the chosen category's children. The top-level list is first read from a SharedPreferences
 * cache, then fetched from the server. Each successful reply replaces the cache and builds the
 * list, and the first category is selected. Picking a category fetches its children into a shared
 * list that always ends with an extra "全部" entry carrying the parent's id. Tapping a child or the
 * title text opens GoodsListActivity with a category id and name.
 */
package com.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.goods.GoodsListActivity;
import com.activity.main.adapter.ClassificationChildAdapter;
import com.activity.main.adapter.ClassificationFatherAdapter;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsClass;
import com.model.goods.GoodsClassJson;

import java.util.ArrayList;
import java.util.List;

import tools.SPUtils;
import tools.Utils;

public class ClassificationFragment extends MainBaseFragment {

    private ClassificationFatherAdapter fatherAdapter;
    private ClassificationChildAdapter childAdapter;
    private GridView childGridView;
    private ListView fatherListView;
    private TextView all_tv;
    /**
     * Each request object is kept and reused, so a new request can cancel the previous one first.
     */
    private MyHttp childHttp, fatherHttp;
    /**
     * Shared in place with childAdapter; it is cleared and refilled rather than replaced, so one
     * adapter instance stays valid.
     */
    private ArrayList<GoodsClass> classes;
    private int stationId;
    private List<GoodsClass> goodsClasses;
    private ScrollView mScrollView;
    /**
     * Set by getChildList and read by the title text's click listener; -1 means no category has
     * been picked yet.
     */
    private String fatherClassName = "";
    private int fatherClassId = -1;
    private ImageView mNoNetwork;
    private LinearLayout mLytClass;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any category requests still running when the view is torn down.
        if (childHttp != null) {
            childHttp.cancel();
        }
        if (fatherHttp != null) {
            fatherHttp.cancel();
        }
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_child;
    }

    @Override
    protected void initView(View baseView) {
        mLytClass = (LinearLayout) baseView.findViewById(R.id.lyt_class);
        mNoNetwork = (ImageView) baseView.findViewById(R.id.no_network);
        baseView.findViewById(R.id.back).setVisibility(View.GONE);

        mScrollView = (ScrollView) baseView.findViewById(R.id.scrollView_category);
        fatherListView = (ListView) baseView.findViewById(R.id.entrust_order_listview_father);
        childGridView = (GridView) baseView.findViewById(R.id.gridview_child);
        all_tv = (TextView) baseView.findViewById(R.id.all_tv);
        ((TextView) baseView.findViewById(R.id.title)).setText("分类");

        initListener();
        initGetStationId();
        getGoodsClass();
    }

    @Override
    public void onMainResume() {

    }

    private void initListener() {
        childGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid position is the "全部" entry added by setChildViewAdapter; its name
                // is replaced with the selected parent's name before the list screen opens.
                if (position == classes.size() - 1) {
                    classes.get(position).CategoryName = goodsClasses.get(fatherAdapter.getIndex()).CategoryName;
                }
                startActivity(new Intent(mContext, GoodsListActivity.class)
                        .putExtra("goodsClassId", classes.get(position).CategoryId)
                        .putExtra("ClassName", classes.get(position).CategoryName));
            }
        });
        mNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsClass();
            }
        });
    }

    private void initGetStationId() {
        int stationId = DBUtil.getAgentId(mContext);
        // A -1 result finishes the host activity, and stationId keeps its default of 0 for the
        // requests started right after.
        if (stationId == -1) {
            getActivity().finish();
        } else {
            this.stationId = stationId;
        }
    }

    private void getGoodsClass() {
        // Called with false, the cached reply only fills goodsClasses and shows the layout,
        // without building the list; the network reply that follows builds it.
        setGoodsClass((String) SPUtils.get(mContext, "GET_GOODS_CLASS", ""), false);
        String url = "/GetGoodsCategoryList?StationId=" + stationId + "&CategoryFatherId=0";
        if (fatherHttp == null)
            fatherHttp = new MyHttp(url, true, mContext);
        else {
            fatherHttp.cancel();
            fatherHttp.reSetUrl(url);
        }
        fatherHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                setGoodsClass(mResult, true);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
                // On failure the cache is used as a final answer; an empty cache then leads to the
                // no-network image, which retries when tapped.
                setGoodsClass((String) SPUtils.get(mContext, "GET_GOODS_CLASS", ""), true);
            }
        });
    }

    private void setGoodsClass(String mResult, boolean isShowNoNetWork) {
        GoodsClassJson goodsClassJson = new JSONUtil<GoodsClassJson>().JsonStrToObject(mResult, GoodsClassJson.class);
        // An empty or unparsable reply changes nothing unless the raw text also passes
        // Utils.isNulls on a final call, in which case the category layout is swapped for the
        // no-network image.
        if (goodsClassJson == null || goodsClassJson.DataList == null || goodsClassJson.DataList.size() == 0) {
            if (Utils.isNulls(mResult) && isShowNoNetWork) {
                mLytClass.setVisibility(View.GONE);
                mNoNetwork.setVisibility(View.VISIBLE);
            }
        } else {
            // Only a reply with at least one category overwrites the cache.
            SPUtils.put(mContext, "GET_GOODS_CLASS", mResult);
            goodsClasses = goodsClassJson.DataList;
            mLytClass.setVisibility(View.VISIBLE);
            mNoNetwork.setVisibility(View.GONE);
            if (isShowNoNetWork)
                initFatherListView();
        }
    }

    private void initFatherListView() {
        fatherAdapter = new ClassificationFatherAdapter(mContext, goodsClasses);
        fatherListView.setAdapter(fatherAdapter);
        // Expects goodsClasses to be non-empty, which setGoodsClass ensures before calling here.
        fatherAdapter.setMySelection(0);
        getChildList(0);
        all_tv.setText(goodsClasses.get(0).CategoryName);
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GoodsListActivity.class).putExtra("goodsClassId", fatherClassId).putExtra("ClassName", fatherClassName));
            }
        });

        fatherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls by row height times position; with 120-pixel rows, tapping position 3
                // scrolls to y = 360.
                mScrollView.smoothScrollTo(0, view.getHeight() * position);
                fatherAdapter.setMySelection(position);
                all_tv.setText(goodsClasses.get(position).CategoryName);
                getChildList(position);
            }
        });
    }

    private void getChildList(int position) {
        // Stored before the request so that the "全部" entry and the title text click both use the
        // category picked last.
        fatherClassId = goodsClasses.get(position).CategoryId;
        fatherClassName = goodsClasses.get(position).CategoryName;
        String url = "/GetGoodsCategoryList?StationId=" + stationId + "&CategoryFatherId=" + fatherClassId;
        if (childHttp == null)
            childHttp = new MyHttp(url);
        else {
            childHttp.cancel();
            childHttp.reSetUrl(url);
        }
        if (classes == null)
            classes = new ArrayList<>();
        // The list is cleared only once a parsable reply arrives; a reply of four children leaves
        // five entries after "全部" is added.
        childHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GoodsClassJson goodsClassJson = new JSONUtil<GoodsClassJson>().JsonStrToObject(mResult, GoodsClassJson.class);
                if (goodsClassJson != null) {
                    classes.clear();
                    if (goodsClassJson.DataList != null)
                        classes.addAll(goodsClassJson.DataList);
                    setChildViewAdapter();
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // A failed request leaves the grid with just the "全部" entry for the current
                // parent.
                classes.clear();
                setChildViewAdapter();
            }
        });
    }

    /**
     * Must run after classes has been refilled, since it appends the "全部" entry to the end of that
     * list.
     */
    private void setChildViewAdapter() {
        GoodsClass goodsClass = new GoodsClass();
        goodsClass.CategoryId = fatherClassId;
        goodsClass.CategoryName = "全部";
        classes.add(goodsClass);

        // The adapter is created on the first result only; later results reuse it and just notify
        // the change.
        if (childAdapter == null) {
            childAdapter = new ClassificationChildAdapter(mContext, classes);
            childGridView.setAdapter(childAdapter);
        } else
            childAdapter.notifyDataSetChanged();

    }


}
