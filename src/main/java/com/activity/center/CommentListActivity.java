/*
 * Lists the logged-in member's ordered goods for commenting, paged twenty at a time with
 * pull-to-refresh. Each load request goes to the presenter with a load type. The presenter answers
 * through refreshData (replace the list), loadMoreData (append), showNoInfo (nothing returned) and
 * onLoadFinish. The list backing the adapter is owned here and changed in place, so the adapter
 * keeps the same list object. A full reload runs on every onResume and on the backI callback.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.center.adapter.OrderCommentAdapter;
import com.activity.center.interf.CommonInterface;
import com.activity.center.presenter.CommentListPresenter;
import com.activity.center.view.CommentListView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.CommentGoodsList;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class CommentListActivity extends MvpActivity<CommentListPresenter> implements
        View.OnClickListener, CommonInterface, CommentListView {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @Bind(R.id.not_found)
    ImageView mNotFound;

    private OrderCommentAdapter mOrderCommentAdapter;

    private List<CommentGoodsList> mCommentGoodsLists;
    /**
     * One-based page last requested. It starts at 0, is set to 1 by any first load or pull-down,
     * is raised by pull-up and is stepped back when a pull-up returns nothing.
     */
    private int pageIndex;
    private int uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    private void initData() {
        if (mCommentGoodsLists == null) {
            mCommentGoodsLists = new ArrayList<>();
        }
        // Without a stored member the screen finishes, and uid stays 0.
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            finish();
        } else {
            uid = member.getUserId();
        }
    }

    @Override
    protected void initView() {
        initData();
        mTitle.setText("商品评论");
        mBack.setOnClickListener(this);
        mPullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshList.setVisibility(View.VISIBLE);
        mPullRefreshList.setShowIndicator(false);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getWishList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getWishList(2);
            }
        });
        // The adapter gets the same list instance that refreshData and loadMoreData mutate, and is
        // then told to redraw.
        mOrderCommentAdapter = new OrderCommentAdapter(mContext, mCommentGoodsLists, this);
        mPullRefreshList.setAdapter(mOrderCommentAdapter);
        ViewUtils.setEmptyView(this, mPullRefreshList.getRefreshableView());

    }

    /**
     * 获取评论商品列表
     *
     * @param pager 0 首次加载，1 下拉刷新，2 上拉加载
     */
    private void getWishList(int pager) {
        // Example: onResume gives pageIndex 1, two pull-ups give 2 then 3, and a pull-down resets
        // it to 1; any other pager value leaves pageIndex unchanged.
        switch (pager) {
            case 0:
                pageIndex = 1;
                break;
            case 1:
                pageIndex = 1;
                break;
            case 2:
                pageIndex++;
                break;
        }
        // The last argument is the load type; only the first load (0) shows the loading dialog.
        mPresenter.getCommentGoodsList(uid, 20, pageIndex, pager);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // Stops the list's refresh indicator once the presenter reports the load is done.
        mPullRefreshList.onRefreshComplete();
    }

    @Override
    public void refreshData(List<CommentGoodsList> goodsLists) {
        // Replaces the content in place rather than swapping the list, keeping the adapter's
        // reference valid.
        mCommentGoodsLists.clear();
        mCommentGoodsLists.addAll(goodsLists);
        mOrderCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(List<CommentGoodsList> goodsLists) {
        // Appends the next page below the rows already shown.
        mCommentGoodsLists.addAll(goodsLists);
        mOrderCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoInfo(int pager) {
        // A pager above 1 is treated as 0 before the check, and its page is stepped back. Only
        // pager 1 hides the list and shows the empty image, while pagers 0 and 2 only show a toast.
        if (pager > 1) {
            pageIndex--;
            pager = 0;
        }
        if (pager != 1) {
            toast("网络不给力呀~");
        } else {
            ImageView noFound = (ImageView) findViewById(R.id.not_found);
            mPullRefreshList.setVisibility(View.GONE);
            noFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen returns to the foreground, so the list
        // reflects changes made while the screen was away.
        getWishList(0);
    }

    @Override
    public void backI() {
        getWishList(0);
    }
}
