/*
 * Shows the user's balance and a paged list of balance records filtered as all, income or expense.
 * Tapping a filter label or pulling the list calls getData, which stores the filter in Type, moves
 * pageIndex, highlights the matching underline and sends a GET for 20 records. The reply updates
 * the balance text and either replaces or extends mMoneyDetails, which the adapter shares. Type
 * and pageIndex persist between calls, so a pull gesture reloads or pages the filter last chosen.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.MoneyAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.MoneyDetail;
import com.model.center.MoneyDetailJson;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class MoneyDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_cz)
    TextView mTvCz;
    @Bind(R.id.tv_all)
    TextView mTvAll;
    @Bind(R.id.tv_in)
    TextView mTvIn;
    @Bind(R.id.tv_out)
    TextView mTvOut;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;
    @Bind(R.id.view_all)
    View mViewAll;
    @Bind(R.id.view_in)
    View mViewIn;
    @Bind(R.id.view_out)
    View mViewOut;

    /**
     * The adapter is built on this same list, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<MoneyDetail> mMoneyDetails = new ArrayList<>();
    private MoneyAdapter adapter;
    /**
     * Number of the last requested page, starting at 1; it is rolled back when a next-page request
     * fails.
     */
    private int pageIndex = 1;
    private int Type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initView() {
        mTitle.setText("余额明细");
        ViewUtils.setEmptyView(this, mListView.getRefreshableView(), R.drawable.empty_money);
        mListView.setShowIndicator(false);
        // Pull down reloads page 1 and pull up fetches the next page, both for the filter stored
        // in Type.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(Type, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(Type, 2);
            }
        });
        adapter = new MoneyAdapter(mContext, mMoneyDetails);
        mListView.setAdapter(adapter);
        getData(0, 1);
    }

    @OnClick({R.id.back, R.id.topRightImg, R.id.tv_all, R.id.tv_in, R.id.tv_out, R.id.tv_cz})
    public void onClick(View view) {
        // Each filter tap restarts from page 1 of that filter, and the pages loaded so far are
        // replaced once the reply arrives.
        switch (view.getId()) {
            case R.id.tv_all:
                getData(0, 1);
                break;
            case R.id.tv_in:
                getData(1, 1);
                break;
            case R.id.tv_out:
                getData(2, 1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * @param Type 记录类型：0全部，1收入，2支出
     * @param loadType 1重新加载第一页，2加载下一页
     */
    private void getData(final int Type, final int loadType) {
        this.Type = Type;
        // The page number moves before the request is sent. For example, on page 3 a pull up sets
        // it to 4; if that request fails, the callbacks set it back to 3, so the next pull asks
        // for page 4 again.
        switch (loadType) {
            case 1:
                pageIndex = 1;
                break;
            case 2:
                pageIndex++;
                break;
        }
        // All underlines are hidden first so that only the one for the current filter shows.
        // INVISIBLE keeps their layout space, and a Type outside 0 to 2 leaves none shown.
        mViewAll.setVisibility(View.INVISIBLE);
        mViewIn.setVisibility(View.INVISIBLE);
        mViewOut.setVisibility(View.INVISIBLE);
        switch (Type) {
            case 0:
                mViewAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                mViewIn.setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewOut.setVisibility(View.VISIBLE);
                break;
        }
        Member member = LoginHelper.getMember(mContext);
        // Without a logged-in member there is no user id for the query, so the screen closes; the
        // page number and underline have already changed by then.
        if (member == null) {
            finish();
            return;
        }
        String url = "/GetUserMoneyRecord" + "?PageSize=20&" +
             "PageIndex=" + pageIndex + "&" +
             "UserId=" + member.getUserId() + "&" +
             "Type=" + Type;
        new MyHttp(url, true, mContext)
                .doGet(new MyRequest<String>() {
                    @Override
                    public void mSuccess(String mResult) {
                        MoneyDetailJson moneyDetailJson = new JSONUtil<MoneyDetailJson>().
                                JsonStrToObject(mResult, MoneyDetailJson.class);
                        if (moneyDetailJson == null) {
                            if (loadType == 2)
                                pageIndex--;
                            Utils.MyToast("网络不给力呀~");
                        } else {
                            // The balance text is updated whenever the reply parses, even when
                            // Status is not 0.
                            mTvMoney.setText(Utils.setPrice(moneyDetailJson.UserMoneyCount));
                            if (moneyDetailJson.Status == 0) {
                                if (mMoneyDetails == null)
                                    mMoneyDetails = new ArrayList<>();
                                // A reload clears the list only after a good reply, so a failed
                                // reload keeps the old records on screen.
                                if (loadType == 1)
                                    mMoneyDetails.clear();
                                mMoneyDetails.addAll(moneyDetailJson.DataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (loadType == 2)
                                    pageIndex--;
                                Utils.MyToast("网络不给力呀~");
                            }
                        }
                    }

                    @Override
                    public void mFailure(Exception e, String msg) {
                        if (loadType == 2)
                            pageIndex--;
                        Utils.MyToast("网络不给力呀~");
                    }

                    @Override
                    public void mFinish() {
                        super.mFinish();
                        // Stops the pull-to-refresh indicator once the request has finished.
                        mListView.onRefreshComplete();
                    }
                });
    }

}
