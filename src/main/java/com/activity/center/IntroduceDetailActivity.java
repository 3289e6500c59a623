/*
 * Shows an integral balance and a paged record list, filtered by a type of 0, 1 or 2 that the all,
 * in and out tabs pick. Every load goes through getData, which stores the type, resets or advances
 * pageIndex, shows the matching tab indicator and asks the presenter for a page of 20. Results
 * come back through getIntegralSuccess or getIntegralFailure with the same loadType, and
 * onLoadFinish ends the pull-to-refresh animation. pageIndex, Type and mMoneyDetails are the state
 * these calls share.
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
import com.activity.center.presenter.IntroduceDetailPresenter;
import com.activity.center.view.IntroduceDetailView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.IntegralDetailJson;
import com.model.center.MoneyDetail;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 说明:钱豆详情
 */
public class IntroduceDetailActivity extends MvpActivity<IntroduceDetailPresenter> implements IntroduceDetailView {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;
    @Bind(R.id.tv_explanation)
    TextView mTvExplanation;
    @Bind(R.id.tv_yue)
    TextView mTvYue;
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
    private MoneyAdapter adapter;
    /**
     * This list is handed to the adapter in initView, so it is edited in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MoneyDetail> mMoneyDetails = new ArrayList<>();
    /**
     * The 1-based number of the last requested page. getData moves it, and the result callbacks
     * step it back when a load-more request does not succeed.
     */
    private int pageIndex = 1;
    @Bind(R.id.view_all)
    View mViewAll;
    @Bind(R.id.view_in)
    View mViewIn;
    @Bind(R.id.view_out)
    View mViewOut;
    /**
     * The current filter, kept so that pull to refresh and load more repeat the same type.
     */
    private int Type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initView() {
        mTitle.setText("钱豆明细");
        // The screen uses R.layout.activity_money, so the tv_cz view is hidden and the label texts
        // are set here.
        mTvCz.setVisibility(View.INVISIBLE);
        mTvYue.setText("钱豆余额：");
        mTvMoney.setText("0");
        mTvExplanation.setText("通过签到、购物等方式可获取更多钱豆~");

        ViewUtils.setEmptyView(this, mListView.getRefreshableView(), R.drawable.empty_money);
        mListView.setShowIndicator(false);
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
        adapter.setIntroduce(true);
        mListView.setAdapter(adapter);
        // The first load shows type 0 and starts at page 1.
        getData(0, 1);
    }


    @OnClick({R.id.back, R.id.topRightImg, R.id.tv_cz, R.id.tv_all, R.id.tv_in, R.id.tv_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_all://全部
                getData(0, 1);
                break;
            case R.id.tv_in://收入
                getData(1, 1);
                break;
            case R.id.tv_out://支出
                getData(2, 1);
                break;
        }
    }

    /**
     * Example: on type 1, page 3, pulling up calls getData(1, 2), so pageIndex becomes 4; tapping
     * tv_out then calls getData(2, 1), resetting pageIndex to 1 and showing only mViewOut. A
     * loadType other than 1 or 2 leaves pageIndex unchanged.
     */
    private void getData(int Type, int loadType) {
        this.Type = Type;
        switch (loadType) {
            case 1://下拉刷新
                pageIndex = 1;
                break;
            case 2://上拉加载更多
                pageIndex++;
                break;
        }
        // All three indicators are hidden first so that exactly one shows for types 0 to 2; any
        // other type leaves them all hidden.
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
        // Without a logged-in member no request is sent and the screen closes.
        if (member == null) {
            finish();
        } else
            mPresenter.getUserIntegralRecord(20, pageIndex, member.getUserId(), Type, loadType);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // Stops the list's pull-to-refresh indicator after the base class has handled the end of a
        // load.
        mListView.onRefreshComplete();
    }

    @Override
    public void getIntegralSuccess(IntegralDetailJson model, int loadType) {
        // The balance is updated from every reply, even when Status is nonzero.
        mTvMoney.setText(String.valueOf(model.UserIntegralCount));
        if (model.Status == 0) {
            if (mMoneyDetails == null) mMoneyDetails = new ArrayList<>();
            // A refresh (loadType 1) replaces the list contents, while a load more (loadType 2)
            // appends the new page to them.
            if (loadType == 1) mMoneyDetails.clear();
            mMoneyDetails.addAll(model.DataList);
            adapter.notifyDataSetChanged();
        } else {
            // Undoes the increment from getData so the next pull up asks for the same page again;
            // for example, pageIndex 4 goes back to 3.
            if (loadType == 2) pageIndex--;
            toast("网络不给力呀~");
        }
    }

    @Override
    public void getIntegralFailure(int loadType) {
        // Same rollback as a nonzero Status: a failed load more leaves pageIndex at the last page
        // requested before it, and a failed refresh keeps it at 1.
        if (loadType == 2) pageIndex--;
    }

}
