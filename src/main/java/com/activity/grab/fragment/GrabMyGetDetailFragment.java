/*
 * Shows a paged list of the user's grab asset detail records, filtered by the Type argument.
 * initView builds the list, adapter and empty view and starts the first load. Pull gestures call
 * getData with 517 to restart at page one, or with 351 to fetch the next page. getData reuses one
 * MyHttp, cancelling any running request before pointing it at the new URL, and the results either
 * replace or extend mDatas. PageIndex is stepped back when a next-page request fails or its
 * response does not parse, so the next pull asks for the same page again.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.activity.grab.adapter.GrabMyGetDetailAdapter;
import com.base.BaseFragment;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabMyGetDetail;
import com.model.grab.GrabMyGetDetailJson;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabMyGetDetailFragment extends BaseFragment {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;

    private GrabMyGetDetailAdapter mAdapter;
    private List<GrabMyGetDetail> mDatas;
    private int Type;
    private int PageIndex;
    private MyHttp mMyHttp;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Read once here and sent as the Type parameter in every request URL.
        Type = bundle.getInt("Type");
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_my_get;
    }

    @Override
    protected void initView(View mBaseView) {
        // mDatas is the adapter's backing list: getData changes it in place and then calls
        // notifyDataSetChanged, so it must not be reassigned.
        mDatas = new ArrayList<>();
        mAdapter = new GrabMyGetDetailAdapter(mContext, mDatas);
        mListView.setAdapter(mAdapter);
        ViewUtils.setEmptyView(mContext, mListView.getRefreshableView());

        mListView.setShowIndicator(false);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override//下拉
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(517);
            }

            @Override//拉到最底部的时候
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(351);
            }
        });

        getData(517);
    }

    // 351: load next page, 517: reload from first page
    private void getData(final int type) {
        switch (type) {
            case 351:
                // Example: after the first load PageIndex is 1, so the first pull-up requests page
                // 2.
                PageIndex++;
                break;
            case 517:
                PageIndex = 1;
                break;
        }

        String mUrl = "/GetGrabUserAssetDetail?UserId=" + LoginHelper.getUId(mContext) + "&PageIndex="
                + PageIndex + "&Type=" + Type + "&PageSize=20";
        // Cancelling first stops a slower earlier response from landing after this one and
        // changing mDatas or PageIndex out of order.
        if (mMyHttp != null) {
            mMyHttp.cancel();
            mMyHttp.reSetUrl(mUrl);
        } else {
            mMyHttp = new MyHttp(mUrl);
        }
        mMyHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // A reload clears the list only when its response arrives, so the old rows stay
                // visible until then.
                if (type == 517) {
                    mDatas.clear();
                }
                GrabMyGetDetailJson mGrabMyGetDetailJson = new JSONUtil<GrabMyGetDetailJson>()
                        .JsonStrToObject(mResult, GrabMyGetDetailJson.class);
                if (mGrabMyGetDetailJson != null && mGrabMyGetDetailJson.DataList != null && mGrabMyGetDetailJson.DataList.size() > 0) {
                    mDatas.addAll(mGrabMyGetDetailJson.DataList);
                } else if (mGrabMyGetDetailJson == null && type == 351) {
                    PageIndex--;
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void mFailure(Exception err, String msg) {
                if (type == 351) {
                    PageIndex--;
                }
                toast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                // The binder's unbind sets mListView to null, and this callback can arrive after
                // that.
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
            }
        });
    }
}
