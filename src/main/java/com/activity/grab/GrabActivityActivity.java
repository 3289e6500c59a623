/*
 * Activity centre screen that pages the logged-in user's activities from /GrabActivityCenter into
 * a pull-to-refresh list with a header view. Pulling down reloads page 1, and pulling up requests
 * the next page. Tapping a row opens WebActivity with that activity's title and url. pageIndex is
 * shared between requests and is rolled back when a load-more fails.
 */
package com.activity.grab;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.adapter.GrabActivityAdapter;
import com.activity.web.WebActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabActivityJson;
import com.model.grab.GrabActivityModel;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 活动中心
 */
public class GrabActivityActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;

    private int pageIndex;
    /**
     * The same list object backs the adapter, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<GrabActivityModel> mGrabActivityModels;
    private GrabActivityAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_activity;
    }

    @Override
    protected void initView() {
        mTitle.setText("活动中心");

        mGrabActivityModels = new ArrayList<>();

        View headerView = ViewUtils.from(mContext, R.layout.item_grab_activity_head);

        mPullRefreshList.getRefreshableView().addHeaderView(headerView);

        mAdapter = new GrabActivityAdapter(mContext, mGrabActivityModels);
        mPullRefreshList.setAdapter(mAdapter);

        ViewUtils.setEmptyView(mContext, mPullRefreshList.getRefreshableView());

        mPullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are offset by 2, so positions below 2 are ignored and position 5 opens
                // the fourth model; the catch covers positions past the end of the list.
                if (i - 2 >= 0) {
                    try {
                        GrabActivityModel grabActivityModel = mGrabActivityModels.get(i - 2);

                        startActivity(new Intent(mContext, WebActivity.class)
                                .putExtra("title", grabActivityModel.ActivityTitle)
                                .putExtra("url", grabActivityModel.ActivityUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 517: 下拉刷新, 351: 上拉加载更多
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getActivityList(517);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getActivityList(351);
            }
        });

        // The first load goes through the refresh path, so it requests page 1.
        getActivityList(517);
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }


    /**
     * pageIndex is advanced before the request and undone on failure, e.g. page 3 loaded, pull up
     * asks for 4, and an error sets it back to 3.
     */
    private void getActivityList(final int type) {
        switch (type) {
            case 351:
                pageIndex++;
                break;
            case 517:
                pageIndex = 1;
                break;
        }

        String url = "/GrabActivityCenter?UserId=" + LoginHelper.getUId(mContext) + "&pageIndex=" + pageIndex;
        // type is only ever 517 or 351, so the second argument is false on every call.
        new MyHttp(url, type == 0, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabActivityJson grabActivityJson = new JSONUtil<GrabActivityJson>().JsonStrToObject(mResult, GrabActivityJson.class);

                if (grabActivityJson != null && grabActivityJson.Status == 0) {

                    // A refresh replaces the list, while a load-more appends to it.
                    if (type != 351) {
                        mGrabActivityModels.clear();
                    }

                    mGrabActivityModels.addAll(grabActivityJson.DataList);
                    mAdapter.notifyDataSetChanged();
                } else if (type == 351) {
                    pageIndex--;
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                if (type == 351) pageIndex--;
                Utils.MyToast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                // Stops the pull indicator once the request finishes.
                mPullRefreshList.onRefreshComplete();
            }
        });
    }
}
