/*
 * Lists the user's grab delivery orders for one order state and sends each row to the screen that
 * matches its OrderState. The State argument set by the parent pager decides which list is
 * requested. initView wires pull-to-refresh, row clicks and the adapter's grab callback, then
 * loads the list. The list also reloads on lazyLoad once a first request exists, and on
 * payment-success or reward-success events while registered with EventBus. One MyHttp is reused:
 * any running request is cancelled before the next one is sent, and again when the view is
 * destroyed.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.activity.grab.GrabDetailActivity;
import com.activity.grab.GrabHandWtActivity;
import com.activity.grab.GrabRewardIncomeActivity;
import com.activity.grab.GrabSuccessPayActivity;
import com.activity.grab.adapter.GrabGetAdapter;
import com.activity.grab.interf.GrabBackI;
import com.base.BaseFragment;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrderYes;
import com.model.grab.GrabOrderYesJson;
import com.model.grab.event.GrabGetRewardSuccessEvent;
import com.model.grab.event.GrabPaySuccEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class GrabWaitGetFragment extends BaseFragment {

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;

    private int PageIndex;
    private List<GrabOrderYes> mDatas;
    private GrabGetAdapter mAdapter;

    private int uid, state;
    private MyHttp mMyHttp;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A missing bundle leaves state at 0, which is then sent as State=0.
        state = bundle != null ? bundle.getInt("State") : 0;
    }

    @Override
    protected void lazyLoad() {
        // mMyHttp is created only by the first getData in initView, so lazyLoad does nothing
        // before the view is built and forces a reload after that.
        if (mMyHttp != null) {
            getData(517);
        }
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_get;
    }

    @Override
    protected void initView(View mBaseView) {
        EventBus.getDefault().register(this);
        uid = LoginHelper.getUId(mContext);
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is reduced by one before indexing mDatas: a click at position
                // 3 opens mDatas.get(2).
                gotoGrabDetail(position - 1);
            }
        });

        ViewUtils.setEmptyView(mContext, mListView.getRefreshableView(), R.drawable.empty_grab);

        mDatas = new ArrayList<>();
        mAdapter = new GrabGetAdapter(mContext, mDatas, new GrabBackI() {
            @Override
            public void grab(int position) {
                grabGoIn(position);
            }
        });
        mListView.setAdapter(mAdapter);
        // Only pull-from-start is enabled, so gestures trigger just the 517 reload, not the 351
        // next-page branch.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        getData(517);
    }

    /**
     * Both events reload from the first page so that changed order states appear in the list.
     */
    public void onEventMainThread(GrabPaySuccEvent mGrabPaySuccEvent) {
        getData(517);
    }

    public void onEventMainThread(GrabGetRewardSuccessEvent mGrabPaySuccEvent) {
        getData(517);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps a late response from updating this fragment after its view is
        // gone.
        if (mMyHttp != null) {
            mMyHttp.cancel();
        }
    }

    // 351: load next page, 517: reload from first page
    private void getData(final int type) {
        switch (type) {
            case 351:
                PageIndex++;
                break;
            case 517:
                PageIndex = 1;
                break;
        }

        // The request carries only UserId and State; PageIndex is updated above but not sent.
        String mUrl = "/GetGrabOrderDeliveryList?UserId=" + uid + "&State=" + state;
        if (mMyHttp != null) {
            mMyHttp.cancel();
            mMyHttp.reSetUrl(mUrl);
        } else {
            mMyHttp = new MyHttp(mUrl);
        }
        mMyHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // A reload clears the old rows only once a response arrives, not when the request
                // is sent.
                if (type == 517) {
                    mDatas.clear();
                }
                GrabOrderYesJson mGrabOrderYesJson = new JSONUtil<GrabOrderYesJson>()
                        .JsonStrToObject(mResult, GrabOrderYesJson.class);
                if (mGrabOrderYesJson != null && mGrabOrderYesJson.DataList != null && mGrabOrderYesJson.DataList.size() > 0) {
                    mDatas.addAll(mGrabOrderYesJson.DataList);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void mFailure(Exception err, String msg) {
                // A failed next-page request steps PageIndex back so the next attempt asks for the
                // same page.
                if (type == 351) {
                    PageIndex--;
                }
                toast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                // The binder's unbind sets mListView to null, and this callback can run after
                // that.
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
            }
        });
    }


    private void grabGoIn(int position) {
        // OrderState picks the action. 0 only shows a hint, 1 opens payment with the grab number
        // and pay amount, 2 and 4 open the detail screen, 3 opens hand-over, and 5 depends on the
        // reward state. Any other value shows an unknown-state toast.
        switch (mDatas.get(position).OrderState) {
            case 0:
                toast("请到我要抢单,进行抢单");
                break;
            case 1:
                // 去支付
                startActivity(new Intent(mContext, GrabSuccessPayActivity.class)
                        .putExtra("orderNo", mDatas.get(position).GrabNumber)
                        .putExtra("price", mDatas.get(position).OrderPayAmount));
                break;
            case 2:
                gotoGrabDetail(position);
                break;
            case 3:
                startActivity(new Intent(mContext, GrabHandWtActivity.class)
                        .putExtra("GrabNumber", mDatas.get(position).GrabNumber));
                break;
            case 4:
                gotoGrabDetail(position);
                break;
            case 5:
                // Only a reward state of 1 opens the reward income screen. Any other value falls
                // back to the detail screen.
                if (mDatas.get(position).OrderRewardState == 1) {
                    startActivity(new Intent(mContext, GrabRewardIncomeActivity.class)
                            .putExtra("GrabNumber", mDatas.get(position).GrabNumber));
                } else {
                    gotoGrabDetail(position);
                }
                break;
            default:
                toast("未知状态");
        }
    }

    private void gotoGrabDetail(int position) {
        // position must be a valid mDatas index: grabGoIn passes the adapter position directly,
        // and row clicks pass the click position minus one.
        startActivity(new Intent(mContext, GrabDetailActivity.class)
                .putExtra("GrabNumber", mDatas.get(position).GrabNumber));
    }
}
