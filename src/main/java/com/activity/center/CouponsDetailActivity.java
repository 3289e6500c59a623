/*
 * Coupon screen with three tabs, all, in and out, over a pull-to-refresh list backed by
 * MoneyAdapter. initView sets the title, empty view and adapter and selects the all tab. Tapping a
 * tab calls getData with 0, 1 or 2, which moves the underline indicator to that tab and closes the
 * screen if no member is logged in.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.MoneyAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.MoneyDetail;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshListView;

public class CouponsDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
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

    private MoneyAdapter adapter;
    /**
     * Created at declaration so the adapter is given a non-null list in initView.
     */
    private List<MoneyDetail> mMoneyDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的优惠券");
        // Passes the ticket drawable as the empty-state image for the inner ListView.
        ViewUtils.setEmptyView(this,mListView.getRefreshableView(),R.drawable.empty_ticket);
        mListView.setShowIndicator(false);
        adapter = new MoneyAdapter(mContext, mMoneyDetails);
        mListView.setAdapter(adapter);
        getData(0);
    }

    @OnClick({R.id.tv_all, R.id.tv_in, R.id.tv_out, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                getData(0);
                break;
            case R.id.tv_in:
                getData(1);
                break;
            case R.id.tv_out:
                getData(2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getData(int Type) {
        // All three indicators are hidden first so that exactly one is visible afterwards; a Type
        // outside 0 to 2 leaves none showing.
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
        // With no stored member the activity finishes, whichever tab was chosen.
        if (member == null) {
            finish();
        }
    }
}
