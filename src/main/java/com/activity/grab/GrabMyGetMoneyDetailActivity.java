/*
 * Paged withdrawal-history list with pull-to-refresh. initView creates an empty list and adapter,
 * registers pull-down and pull-up handlers, and loads the first page. getData adjusts PageIndex,
 * sends a GET through one reused MyHttp, replaces or appends rows in mDatas and notifies the
 * adapter. It ends the refresh indicator in mFinish. mDatas is the list the adapter holds, so it
 * is changed in place and never replaced.
 */
package com.activity.grab;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.adapter.GrabMyGetMoneyDetailAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabMyGetMoneyDetail;
import com.model.grab.GrabMyGetMoneyDetailJson;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabMyGetMoneyDetailActivity extends BaseActivity{
    @Bind(R.id.back)
    Button                      mBack;
    @Bind(R.id.title)
    TextView                    mTitle;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView       mListView;
    private List<GrabMyGetMoneyDetail>    mDatas;
    private GrabMyGetMoneyDetailAdapter         mAdapter;
    /**
     * The last page number requested. It starts at 0 and is set to 1 by the first load, so pages
     * are 1-based.
     */
    private int                 PageIndex;
    private MyHttp mMyHttp;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_my_get_money_detail;
    }
    
    @Override
    protected void initView() {
        mTitle.setText("提现历史");
        ViewUtils.setEmptyView(mContext, mListView.getRefreshableView());
    
        mListView.setShowIndicator(false);
        mDatas = new ArrayList<>();
        mAdapter = new GrabMyGetMoneyDetailAdapter(mContext, mDatas);
        mListView.setAdapter(mAdapter);
    
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(517);
            }
        
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(351);
            }
        });
        getData(517);
    }
    
    // type 517: refresh from the first page, 351: load the next page
    private void getData(final int type) {
        switch (type) {
            case 351:
                // The index moves forward before the request so the URL asks for the next page,
                // and the failure paths below step it back. Example: after page 1, a pull-up asks
                // for PageIndex=2; a failure restores 1, so the next pull-up retries page 2.
                PageIndex++;
                break;
            case 517:
                PageIndex = 1;
                break;
        }
        String url = "/GetGrabUserWithdrawDetail?UserId=" + LoginHelper.getUId(mContext) + "&PageIndex=" + PageIndex + "&PageSize=20";
        // One MyHttp serves the whole screen. On reuse it first gets cancel() for any earlier
        // request, then is pointed at the new URL.
        if (mMyHttp != null) {
            mMyHttp.cancel();
            mMyHttp.reSetUrl(url);
        } else {
            mMyHttp = new MyHttp(url);
        }
        mMyHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // Old rows are cleared only once a response arrives, so a pull-down keeps showing
                // them while it waits.
                if (type == 517) {
                    mDatas.clear();
                }
                GrabMyGetMoneyDetailJson grabMyGetDetailJson = new JSONUtil<GrabMyGetMoneyDetailJson>().JsonStrToObject(mResult, GrabMyGetMoneyDetailJson.class);
                if (grabMyGetDetailJson != null) {
                    if (grabMyGetDetailJson.DataList != null && grabMyGetDetailJson.DataList.size() > 0) {
                        mDatas.addAll(grabMyGetDetailJson.DataList);
                    }
                } else if (type == 351) {
                    // A page that fails to parse rolls a pull-up's index back, so the same page is
                    // asked for again next time.
                    PageIndex--;
                }
                mAdapter.notifyDataSetChanged();
            }
            
            @Override
            public void mFailure(Exception e, String msg) {
                if (type == 351) {
                    PageIndex--;
                }
                toast("网络不给力呀~");
            }
            
            @Override
            public void mFinish() {
                super.mFinish();
                // The binder's unbind sets mListView to null, so this check keeps a response that
                // arrives afterward from crashing.
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
            }
        });
    }
    
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
