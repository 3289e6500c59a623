/*
 * Shows the logistics trail for one order, taken from the OrderNumber extra. initView sets up a
 * header showing the order number and a pull-down-only list, then calls getData to request
 * /GetOrderLogisticsInfo. getOrderFlow then creates the mOrderRoutes list and the adapter that the
 * reply fills. Each pull-down repeats getData, which replaces the rows only when the reply parses
 * and has Status 0.
 */
package com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.order.adapter.OrderFlowAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderFlow;
import com.model.order.OrderFlowJson;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/******************************************************
 * ============物流明细===============
 *****************************************************
 */

public class OrderFlowActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;
    /**
     * Required; without it the activity closes at once.
     */
    private String OrderNumber;
    private TextView mTvFlowInfo;
    private OrderFlowAdapter mAdapter;
    private List<OrderFlow> mOrderRoutes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_flow;
    }

    @Override
    protected void initView() {
        OrderNumber = getIntent().getStringExtra("OrderNumber");
        // With no number, the activity finishes and returns so no request is sent with a null
        // OrderNumber.
        if (OrderNumber == null) {
            finish();
            return;
        }
        mTitle.setText("物流明细");
        mBack.setOnClickListener(this);
        ViewUtils.setEmptyView(this, mListView.getRefreshableView(), R.drawable.empty_flow);
        View headView = ViewUtils.from(mContext, R.layout.item_flow_head);
        mTvFlowInfo = (TextView) headView.findViewById(R.id.tv_flow_info);
        mTvFlowInfo.setText(OrderNumber);
        // The header row shows the order number above the logistics steps.
        mListView.getRefreshableView().addHeaderView(headView);
        mListView.setShowIndicator(false);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        // Only pull-down is enabled; each fetch replaces the whole trail, and there is no paging.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //获取网络数据
        getData();
        //显示数据
        getOrderFlow();
    }

    /**
     * Builds the list the adapter reads; getData's reply writes into this same list and notifies
     * this adapter.
     */
    private void getOrderFlow() {
        mOrderRoutes = new ArrayList<>();
        mAdapter = new OrderFlowAdapter(mContext, mOrderRoutes);
        mListView.setAdapter(mAdapter);
    }

    private void getData() {
        String url = "/GetOrderLogisticsInfo" + "?OrderNumber=" + OrderNumber;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                OrderFlowJson orderFlowJson = new JSONUtil<OrderFlowJson>().JsonStrToObject(mResult, OrderFlowJson.class);
                //必须有状态
                if (orderFlowJson == null) {
                    Utils.MyToast("网络不给力呀~");
                } else if (orderFlowJson.Status == 0) {
                    mOrderRoutes.clear();
                    mOrderRoutes.addAll(orderFlowJson.DataList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
