/*
 * Shows the signed-in user's orders, filtered by one of four states, with pull-down refresh and
 * pull-up paging against /GetOrderList. A tab click, or the first onResume, goes through
 * changeState, which sets mOrderState, recolours the tab underlines and calls getNewOrders; paging
 * goes through loadMoreData. Both requests hand their parsed OrderUserJson to loadMsg, which fills
 * the shared mOrderUsers list that OrderAdapter reads, and adapterNotify then pushes the current
 * state to the adapter. pageIndex and mOrderState are shared by these paths, so each page request
 * is tied to the state it was sent for.
 */
package com.activity.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.center.WishActivity;
import com.activity.center.interf.CommonInterface;
import com.activity.order.adapter.OrderAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderUser;
import com.model.order.OrderUserJson;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/******************************************************
 * ============我的订单列表===============
 *****************************************************
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mImgNotFound;
    /**
     * Shared with OrderAdapter, which is given this same list instance; it is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing the current rows.
     */
    public List<OrderUser> mOrderUsers = new ArrayList<>();//订单列表
    private OrderAdapter adapter;
    /**
     * Tags passed to loadMsg to tell a first-page reload from an appended page; only the fact that
     * they differ matters.
     */
    private static final int REFRESH = 605;
    private static final int LOAD_MORE = 537;
    private Member member = null;
    private PullToRefreshListView mPullRefreshListView;
    private ImageView myorderUnpayLine;//待支付
    private ImageView myorderPaywayLine;//待出行
    private ImageView myorderFinishedLine;//已完成
    private ImageView myorderCanceledLine;//已取消
    /**
     * Cached colour ints for the tab underlines; zero means they are not loaded yet (see
     * changeState).
     */
    private int my_green = 0;
    private int bl_color_gray_lite = 0;
    /**
     * Sent as OrderState in every request; values 1 to 4 match the four tabs handled in onClick.
     */
    private int mOrderState = 1;//进来的默认状态
    /**
     * 1-based page number; getNewOrders resets it to 1 and loadMoreData advances it.
     */
    private int pageIndex = 1;
    /**
     * Tracks onResume progress: 0 before the first resume, -1 once the incoming tab has been
     * applied.
     */
    private int orderType=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * When the user is not logged in, this shows a toast and finishes the activity; member
     * supplies the UserId for every order request.
     */
    private void initGetMember() {
        member = LoginHelper.getMember(mContext);
        if (!LoginHelper.isLogin(mContext)) {
            Utils.MyToast("没有获取到您的登录信息，请先登录");
            finish();
        }
    }

    @Override
    protected void initView() {
        initGetMember();
        ((TextView) findViewById(R.id.title)).setText("我的订单");
        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        mImgNotFound = (ImageView) findViewById(R.id.not_found);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //待支付
        RelativeLayout rel_un_pay = (RelativeLayout) findViewById(R.id.rel_un_pay);
        //待出行
        RelativeLayout rel_payway = (RelativeLayout) findViewById(R.id.rel_payway);
        //已完成
        RelativeLayout rel_finished = (RelativeLayout) findViewById(R.id.rel_finished);
        //已取消
        RelativeLayout rel_canceled = (RelativeLayout) findViewById(R.id.rel_canceled);
        rel_un_pay.setOnClickListener(this);
        rel_payway.setOnClickListener(this);
        rel_finished.setOnClickListener(this);
        rel_canceled.setOnClickListener(this);
        myorderUnpayLine = (ImageView) findViewById(R.id.img_un_pay);
        myorderPaywayLine = (ImageView) findViewById(R.id.img_payway);
        myorderFinishedLine = (ImageView) findViewById(R.id.img_finished);
        myorderCanceledLine = (ImageView) findViewById(R.id.img_canceled);

        //主要是对ListView的适配和操作
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Subtracts one because the clicked position counts one leading row before the
                // first order, so position 1 opens mOrderUsers[0].
                intent.putExtra("OrderNumber", mOrderUsers.get(position - 1).OrderNumber);
                intent.setClass(mContext, OrderDetailActivity.class);
                startActivity(intent);
            }
        });
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getNewOrders();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });

        // The callback lets the adapter ask for a reload of page 1 in the current state; the state
        // passed here starts at 1 and adapterNotify keeps it updated.
        adapter = new OrderAdapter(mContext, mOrderUsers, new CommonInterface() {
            @Override
            public void backI() {
                //刷新一次订单列表
                getNewOrders();
            }
        }, mOrderState);
        mPullRefreshListView.setAdapter(adapter);
        //设置空页(没有订单时)
        final View emptyView = ViewUtils.from(mContext, R.layout.ui_empty_order);
        Button mBtnGo = (Button) emptyView.findViewById(R.id.btn_go);
        Button mBtnWish = (Button) emptyView.findViewById(R.id.btn_wish);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mPullRefreshListView.getRefreshableView().getParent()).addView(emptyView);
        mPullRefreshListView.getRefreshableView().setEmptyView(emptyView);
        mBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnWish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent starter = new Intent(mContext, WishActivity.class);
                mContext.startActivity(starter);
            }
        });
    }

    //联网请求得到我的最新订单
    private void getNewOrders() {
        // Always restarts at page 1 for the current mOrderState; the old rows are dropped only
        // when loadMsg receives the reply.
        pageIndex = 1;
        String url = "/GetOrderList";
        // Pages hold 20 orders; for example, state 2 builds
        // ?pageSize=20&pageIndex=1&UserId=<id>&OrderState=2.
        url += "?pageSize=20&pageIndex=" + pageIndex
                + "&UserId=" + member.getUserId()
                + "&OrderState=" + mOrderState;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                OrderUserJson orderUserJson = new JSONUtil<OrderUserJson>().JsonStrToObject(mResult, OrderUserJson.class);
                // A null parse result is passed on as well, and loadMsg treats it as no orders for
                // this state.
                loadMsg(orderUserJson, REFRESH);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                //刷新失败
                Utils.MyToast("网络不给力呀~");
                // Stops the refresh spinner and leaves the current rows in place.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    //联网请求继续加载更多/列表
    private void loadMoreData() {
        // Advanced before sending so the request asks for the next page; it is rolled back below
        // if that page never arrives.
        pageIndex++;
        // Captured so that a reply for a tab the user has since left is dropped instead of
        // appended to the new tab's list.
        final int requestState = mOrderState;
        String url = "/GetOrderList";
        url += "?pageSize=20&pageIndex=" + pageIndex
                + "&UserId=" + member.getUserId()
                + "&OrderState=" + mOrderState;
        new MyHttp(url).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                if (requestState != mOrderState) return;
                OrderUserJson orderUserJson = new JSONUtil<OrderUserJson>().JsonStrToObject(mResult, OrderUserJson.class);
                // Unparseable reply: step back so the next pull-up asks for the same page again;
                // for example, pageIndex 3 returns to 2.
                if (orderUserJson == null) pageIndex--;
                loadMsg(orderUserJson, LOAD_MORE);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                //继续加载失败
                if (requestState != mOrderState) return;
                Utils.MyToast("网络不给力呀~");
                pageIndex--;
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }


    /**
     * With REFRESH and null, it swaps the list for the not-found image and empties the rows. With
     * LOAD_MORE and null, it only ends the spinner and re-notifies. With data, it shows the list,
     * clears first unless the type is LOAD_MORE, and appends DataList.
     */
    private void loadMsg(OrderUserJson orderUserJson, int type) { //REFRESH-刷新 LOAD_MORE-继续加载
        // Called first so the pull-to-refresh spinner stops in every branch.
        mPullRefreshListView.onRefreshComplete();
        if (orderUserJson == null && type == REFRESH) {
            mPullRefreshListView.setVisibility(View.GONE);
            mImgNotFound.setVisibility(View.VISIBLE);
            mOrderUsers.clear();
            adapterNotify();
        } else {
            if (orderUserJson != null) {
                mPullRefreshListView.setVisibility(View.VISIBLE);
                mImgNotFound.setVisibility(View.GONE);
                if (type != LOAD_MORE) mOrderUsers.clear(); //刷新和点击切换按钮之后
                mOrderUsers.addAll(orderUserJson.DataList);
            }
            adapterNotify();
        }
    }

    //更新订单列表
    private void adapterNotify() {
        // Keeps the adapter's state in step with the tab the rows came from before it redraws.
        adapter.mOrderState = mOrderState;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首次进入按传入的orderType切换，之后回到本页时刷新订单
        if (orderType==0) {
            orderType = getIntent().getIntExtra("orderType", 1);
            changeState(orderType);
            orderType=-1;
        }else if (orderType==-1&&adapter!=null) {
            getNewOrders();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //待支付
            case R.id.rel_un_pay:
                changeState(1);
                break;
            //待出行
            case R.id.rel_payway:
                changeState(2);
                break;
            //已完成
            case R.id.rel_finished:
                changeState(3);
                break;
            //已取消
            case R.id.rel_canceled:
                changeState(4);
                break;
        }
    }

    private void changeState(int type) {
        // Colours are fetched once and reused; if a resolved colour were 0, it would be fetched
        // again on each call.
        if (my_green == 0 || bl_color_gray_lite == 0) {
            my_green = getResources().getColor(R.color.my_green);
            bl_color_gray_lite = getResources().getColor(R.color.bl_color_gray_lite);
        }
        //待支付
        switch (type) {
            // Each case highlights exactly one underline in my_green and greys the other three. A
            // type outside 1 to 4 leaves the colours and mOrderState unchanged but still reloads
            // the list.
            case 1:
                myorderUnpayLine.setBackgroundColor(my_green);
                myorderPaywayLine.setBackgroundColor(bl_color_gray_lite);
                myorderFinishedLine.setBackgroundColor(bl_color_gray_lite);
                myorderCanceledLine.setBackgroundColor(bl_color_gray_lite);
                mOrderState = 1;
                break;
            //待出行
            case 2:
                myorderUnpayLine.setBackgroundColor(bl_color_gray_lite);
                myorderPaywayLine.setBackgroundColor(my_green);
                myorderFinishedLine.setBackgroundColor(bl_color_gray_lite);
                myorderCanceledLine.setBackgroundColor(bl_color_gray_lite);
                mOrderState = 2;
                break;
            //已完成
            case 3:
                myorderUnpayLine.setBackgroundColor(bl_color_gray_lite);
                myorderPaywayLine.setBackgroundColor(bl_color_gray_lite);
                myorderFinishedLine.setBackgroundColor(my_green);
                myorderCanceledLine.setBackgroundColor(bl_color_gray_lite);
                mOrderState = 3;
                break;
            //已取消
            case 4:
                myorderUnpayLine.setBackgroundColor(bl_color_gray_lite);
                myorderPaywayLine.setBackgroundColor(bl_color_gray_lite);
                myorderFinishedLine.setBackgroundColor(bl_color_gray_lite);
                myorderCanceledLine.setBackgroundColor(my_green);
                mOrderState = 4;
                break;
        }
        //刷新一次
        getNewOrders();
    }
}
