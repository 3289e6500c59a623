/*
 * Shows nearby orders that the user can grab, fetched from the server once a location is known,
 * and lets the user claim one. Location arrives through locationInfo, which stores the
 * coordinates, pushes them into the adapter and triggers the first fetch. Until then getData only
 * reports that positioning is in progress. getData sends a list request whose callbacks feed
 * grabGetSuccess or showError, and its mFinish runs refreshFinish. The type argument decides
 * whether the list is cleared (517) or appended to. A claim goes from the adapter's grab callback
 * through a confirm dialog to GrabOrderSubmit, which opens a detail or failure screen.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.GrabDetailActivity;
import com.activity.grab.GrabFailActivity;
import com.activity.grab.GrabMainActivity;
import com.activity.grab.adapter.GrabIngAdapter;
import com.activity.grab.interf.GrabBackI;
import com.activity.grab.interf.ILocation;
import com.activity.grab.map.DriveRouteActivity;
import com.base.MainBaseFragment;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrder;
import com.model.grab.GrabOrderJson;
import com.model.grab.GrabOrderSubmit;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

import view.anim.AnimationProvider;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;
import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 我要抢单
 */

public class GrabIngFragment extends MainBaseFragment implements
        ILocation {
    /**
     * Holds only the latest list request, so onDestroyView can cancel it. Order submissions create
     * their own MyHttp, which is not stored here.
     */
    private MyHttp mMyHttp;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;

    private GrabIngAdapter mAdapter;
    private List<GrabOrder> mDatas;
    /**
     * -1 marks a coordinate not yet received. getData refuses to fetch while either value is -1,
     * and locationInfo uses Latitude == -1 to detect the first fix.
     */
    private double Longitude = -1;
    private double Latitude = -1;
    private int uid;
    @Bind(R.id.lyt_list)
    LinearLayout mLytList;
    @Bind(R.id.img_no_network)
    ImageView mImgNoNetwork;
    @Bind(R.id.img_error)
    ImageView mImgError;
    @Bind(R.id.tv_error)
    TextView mTvError;
    @Bind(R.id.rel_empty)
    RelativeLayout mRelEmpty;
    @Bind(R.id.img_refresh)
    ImageView mImgRefresh;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    Button mBack;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_ing;
    }

    @Override
    protected void initView(View baseView) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.toolbar_menu);
        mBack.setCompoundDrawablesWithIntrinsicBounds(drawable,
                null, null, null);
        mTitle.setText("我要抢单");
        // Reads the user id before the list is set up, because getData puts uid into the request
        // URL.
        initData();
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMyHttp != null) {
            mMyHttp.cancel();
        }
    }

    @Override
    public void onMainResume() {
        // Fetches with type 517, so the shown list is replaced rather than extended each time the
        // main screen resumes.
        getData(517);
    }

    private void initView() {
        // Pull-down fetches with type 517, which clears the list first. Pull-up uses 351, so
        // grabGetSuccess appends the new page to mDatas.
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
        ViewUtils.setEmptyView(mContext, mListView.getRefreshableView(),
                R.drawable.empty_grab, "抱歉,暂无订单,请等待哦~");
        mDatas = new ArrayList<>();
        // The adapter shares mDatas, so each later clear or addAll followed by
        // notifyDataSetChanged is what updates the rows. The adapter starts with the -1
        // coordinates, and locationInfo passes real ones through setLocation.
        mAdapter = new GrabIngAdapter(mContext, mDatas, new GrabBackI() {
            @Override
            public void grab(final int position) {
                // Confirming the dialog submits the order at that adapter position; choosing no
                // does nothing.
                new DialogUtils(mContext).showTowBtnAllInfo(
                        getResources().getString(R.string.grab_sure1),
                        getResources().getString(R.string.grab_sure2),
                        getResources().getString(R.string.cancel), new CustomDialog.OnTwoBtnOnClick() {
                            @Override
                            public void yes() {
                                GrabOrderSubmit(position);
                            }

                            @Override
                            public void no() {

                            }
                        });
            }
        }, Longitude, Latitude);
        mListView.setAdapter(mAdapter);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before indexing mDatas, so the row
                // at position 1 opens the route for mDatas.get(0).
                GrabOrder grabOrder = mDatas.get(position - 1);
                DriveRouteActivity.startDriveRouteActivity(mContext, grabOrder);
            }
        });

    }

    private void initData() {
        uid = LoginHelper.getUId(mContext);
    }

    /**
     * 抢单
     * @param position
     */
    private void GrabOrderSubmit(int position) {
        // The order number and the user id are read at submission time and sent as query
        // parameters of a GET request.
        String OrderNumber = mDatas.get(position).OrderNumber;
        int uid = LoginHelper.getUId(mContext);
        String url = "/GrabOrderSubmit?OrderNumber=" + OrderNumber + "&UserId=" + uid;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabOrderSubmit grabOrderSubmit = new JSONUtil<GrabOrderSubmit>().
                        JsonStrToObject(mResult, GrabOrderSubmit.class);
                // A reply that cannot be parsed counts as a failure and opens the failure screen.
                // Otherwise the server's message is shown. Status 0 opens the detail screen with
                // GrabNumber as an extra, and any other status opens the failure screen.
                if (grabOrderSubmit == null) {
                    toast("抢单失败了...");
                    mContext.startActivity(new Intent(mContext, GrabFailActivity.class));
                } else {
                    toast(grabOrderSubmit.Message);
                    if (grabOrderSubmit.Status == 0) {
                        startActivity(new Intent(mContext, GrabDetailActivity.class)
                        .putExtra("GrabNumber", grabOrderSubmit.GrabNumber));
                    } else {
                        mContext.startActivity(new Intent(mContext, GrabFailActivity.class));
                    }
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }

    private void getData(final int type) {
        // Without both coordinates no request is made. If isCreate is set, the title shows the
        // positioning notice and refreshFinish stops the pull indicator and the refresh animation.
        if (Latitude == -1 || Longitude == -1) {
            if (isCreate) {
                mTitle.setText("正在定位，请稍后...");
                refreshFinish();
            }
            return;
        }

        // Hides the no-network and empty views and spins the refresh icon; refreshFinish stops the
        // spin once the request finishes.
        mImgNoNetwork.setVisibility(View.GONE);
        mRelEmpty.setVisibility(View.GONE);
        if (mImgRefresh != null) {
            mImgRefresh.startAnimation(AnimationProvider.getRotateAnimation(mContext));
        }
        String url = "/GetGrabOrderList?UserId=" + uid + "&UserLongitude=" + Longitude + "&UserLatitude=" + Latitude;
        // Replacing mMyHttp keeps the newest request available to onDestroyView. The type is
        // captured so the callbacks know whether to clear or append.
        mMyHttp = new MyHttp(url);
        mMyHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                grabGetSuccess(mResult, type);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                if (isActivityForGround) {
                    showError(type);
                }

            }

            @Override
            public void mFinish() {
                super.mFinish();
                refreshFinish();
            }
        });
    }

    private void grabGetSuccess(String mResult, int type) {
        // Replies that arrive while isActivityForGround is false are dropped without touching the
        // list.
        if (!isActivityForGround) {
            return;
        }
        GrabOrderJson grabOrderJson = new JSONUtil<GrabOrderJson>().JsonStrToObject(mResult, GrabOrderJson.class);
        if (grabOrderJson == null) {
            showError(type);
            return;
        }

        // Only type 517 clears the old orders. After a clear, an empty or null DataList leaves the
        // list empty; for other types it leaves the list unchanged.
        if (type == 517) {
            mDatas.clear();
        }
        if (grabOrderJson.DataList != null && grabOrderJson.DataList.size() > 0) {
            mDatas.addAll(grabOrderJson.DataList);
        }

        mAdapter.notifyDataSetChanged();

        mImgNoNetwork.setVisibility(View.GONE);
        mLytList.setVisibility(View.VISIBLE);


        // Status 1691 overrides the visibility set just above, so the list stays hidden even if
        // orders were added to mDatas.
        if (grabOrderJson.Status == 1691) {
            // status 1691 shows the empty view with the server's message
            mLytList.setVisibility(View.GONE);
            mRelEmpty.setVisibility(View.VISIBLE);
            mTvError.setText(grabOrderJson.Message);
            return;
        } else {
            mLytList.setVisibility(View.VISIBLE);
            mRelEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks let this run from the request's finish callback even after unbind has
     * cleared the view fields.
     */
    private void refreshFinish() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mImgRefresh != null) {
            mImgRefresh.clearAnimation();
        }
    }

    private void showError(int type) {
        toast("网络不给力呀~");
        // For type 517 the list is emptied. For other types, orders already loaded stay in mDatas
        // while the list area is hidden.
        if (type == 517) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        mImgNoNetwork.setVisibility(View.VISIBLE);
        mLytList.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_refresh, R.id.img_no_network,R.id.back,R.id.topRightImg})
    public void onClick(View view) {
        // Both refresh images reload with type 517. Back opens the drawer of GrabMainActivity, so
        // the fragment must be hosted by that activity or the cast fails.
        switch (view.getId()) {
            case R.id.img_refresh:
                getData(517);
                break;
            case R.id.img_no_network:
                getData(517);
                break;
            case R.id.back:
                ((GrabMainActivity)mContext).showDrawerLayout();
                break;
            case R.id.topRightImg:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again with type 517 on every fragment resume, separately from onMainResume.
        getData(517);
    }

    @Override
    public void locationInfo(double latitude, double longitude, String poiName) {
        // Ignored until mTitle is bound. The first fix (Latitude still -1) stores the coordinates
        // and fetches right away. Later fixes update the title, the coordinates and the adapter
        // without sending a new request.
        if (this.mTitle != null) {
            if (Latitude == -1) {
                Latitude = latitude;
                Longitude = longitude;
                getData(517);
            }
            this.mTitle.setText(poiName);
            Latitude = latitude;
            Longitude = longitude;
            mAdapter.setLocation(Longitude, Latitude);
        }
    }

}
