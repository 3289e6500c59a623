/*
 * Lists the grab orders for the order and grab numbers given in the intent, lets the user grab
 * one, and refreshes the list on a ten-second countdown. onResume, the retry image, a successful
 * grab and the countdown all call getData, which reuses one MyHttp, rebuilds mDatas and shows
 * either the list or the no-network image. The first successful load starts a TimerRunnable thread
 * that posts one tick per second to handler on the main thread, which counts secondsLeft down. The
 * volatile thread field is the shared stop signal: rePause clears it, and onPause also closes the
 * screen.
 */
package com.activity.grab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.adapter.GrabPleaseAdapter;
import com.activity.grab.interf.GrabBackI;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabOrder;
import com.model.grab.GrabOrderJson;
import com.model.grab.GrabOrderSubmit;
import com.model.grab.event.GrabToReceiveEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 抢单
 */
public class GrabPleaseActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mListView;
    @Bind(R.id.tv_time)
    TextView mTvTime;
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
    @Bind(R.id.btn_go_grab)
    Button mBtnGoGrab;

    /**
     * Set to 10 by reSetTimer and by the handler at zero, lowered by one on each tick, and set to
     * 0 by rePause.
     */
    private int secondsLeft = 0;//刷新时间
    private int StationId;//用户的StationId
    private int PageIndex;//抢单列表当前页数
    private String OrderNumber;//请求抢单的订单号
    private String GrabNumber;//抢单号
    private int uid;//用户的id
    private List<GrabOrder> mDatas;
    private GrabPleaseAdapter mAdapter;
    /**
     * The runner loops only while this still refers to its own thread; volatile makes a null
     * written on the main thread visible to the timer thread.
     */
    private volatile Thread thread;
    private boolean isTimerStart;//是否自动请求的定时器已开始

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_please;
    }

    @Override
    protected void initView() {
        // initData loads the station, user and order identifiers first; it returns false, so the
        // list setup below runs.
        if (!initData()) {
            mTitle.setText("请求派单");
            mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                    getData(517);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载
                    getData(351);
                }
            });
            ViewUtils.setEmptyView(mContext, mListView.getRefreshableView(), R.drawable.empty_grab);
            mDatas = new ArrayList<GrabOrder>();
            // The adapter's GrabBackI callback passes a row position, and GrabOrderReceive uses it
            // as an index into mDatas.
            mAdapter = new GrabPleaseAdapter(mContext, mDatas, new GrabBackI() {
                @Override
                public void grab(int position) {
                    GrabOrderReceive(position);
                }
            });
            mListView.setAdapter(mAdapter);
            // DISABLED turns off the pull gestures, so loads come only from onResume, the retry
            // image, a successful grab and the countdown.
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    private boolean initData() {//获取本地信息
        StationId = DBUtil.getAgentId(mContext);
        uid = LoginHelper.getUId(mContext);
        OrderNumber = getIntent().getStringExtra("OrderNumber");
        GrabNumber = getIntent().getStringExtra("GrabNumber");
        return false;
    }

    private MyHttp receiveHttp;

    /**
     * 抢单
     */
    private void GrabOrderReceive(int position) {
        String orderNumber = mDatas.get(position).OrderNumber;
        int userId = LoginHelper.getUId(mContext);
        String addUrl = "/GrabOrderReceive?OrderNumber=" + orderNumber + "&UserId=" + userId;
        // One MyHttp is kept per request kind: a later grab cancels the pending one and reuses the
        // object with the new URL.
        if (receiveHttp != null) {
            receiveHttp.cancel();
            receiveHttp.reSetUrl(addUrl);
        } else {
            receiveHttp = new MyHttp(addUrl, true, mContext);
        }
        receiveHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String result) {
                GrabOrderSubmit mInfo = new JSONUtil<GrabOrderSubmit>().JsonStrToObject(result, GrabOrderSubmit.class);
                if (mInfo == null) {
                    Utils.MyToast("抢单失败了...");
                } else {
                    Utils.MyToast(mInfo.Message);
                    // Status 0 reloads page one so the list reflects the grab; any other status
                    // shows the server message and then a network notice.
                    if (mInfo.Status == 0) {//请求成功
                        getData(517);
                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }
            }

            @Override
            public void mFailure(Exception error, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    @OnClick({R.id.back, R.id.img_no_network, R.id.btn_go_grab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_no_network:
                getData(517);
                break;
            case R.id.btn_go_grab:
                finish();
                break;
        }
    }

    private MyHttp receiveListHttp;

    // type: 517 刷新第一页, 351 加载下一页
    private void getData(final int type) {
        // Example: type 517 sets PageIndex to 1; type 351 on page 2 moves it to 3, and a failed
        // load returns it to 2. Any other type leaves it unchanged.
        switch (type) {
            case 517:
                PageIndex = 1;
                break;
            case 351:
                PageIndex++;
                break;
        }
        String addUrl = "/GetGrabOrderReceiveList?OrderNumber=" + OrderNumber + "&GrabNumber="
                + GrabNumber + "&UserId=" + uid;
        if (receiveListHttp != null) {
            receiveListHttp.cancel();
            receiveListHttp.reSetUrl(addUrl);
        } else {
            receiveListHttp = new MyHttp(addUrl, true, mContext);
        }
        receiveListHttp.doGet(new MyRequest<String>() {
            @Override
            public void mFinish() {
                super.mFinish();
                mListView.onRefreshComplete();
            }

            @Override
            public void mSuccess(String result) {
                GrabOrderJson mJson = new JSONUtil<GrabOrderJson>().JsonStrToObject(result, GrabOrderJson.class);
                // A body that does not parse into GrabOrderJson is handled like a network failure,
                // including undoing a page advance.
                if (mJson == null) {
                    if (type == 351)
                        PageIndex--;
                    showError(type);
                } else {
                    // Type 517 clears mDatas before adding, so page one replaces the rows, while
                    // 351 appends. A null or empty DataList adds nothing but still shows the list
                    // instead of the no-network image.
                    if (type == 517)
                        mDatas.clear();
                    if (mJson.DataList != null && mJson.DataList.size() > 0)
                        mDatas.addAll(mJson.DataList);
                    mAdapter.notifyDataSetChanged();
                    mImgNoNetwork.setVisibility(View.GONE);
                    mLytList.setVisibility(View.VISIBLE);
                    // Reached only after a good parse, so the countdown starts with the first
                    // successful response and not on screen entry.
                    reSetTimerIfNotStart();
                }
            }

            @Override
            public void mFailure(Exception error, String msg) {
                if (type == 351)
                    PageIndex--;
                showError(type);
            }
        });
    }

    /**
     * The synchronized isTimerStart check lets the timer start only once, however many loads
     * succeed.
     */
    private synchronized void reSetTimerIfNotStart() {
        if (!isTimerStart) {
            rePause(false);
            reSetTimer();
            isTimerStart = true;
        }
    }

    private void showError(int type) {
        Utils.MyToast("网络不给力呀~");
        if (type == 517) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Stopping the timer keeps a failed load from counting down toward more requests; the
        // no-network image becomes the way to retry.
        rePause(false);
        mImgNoNetwork.setVisibility(View.VISIBLE);
        mLytList.setVisibility(View.GONE);
    }

    private void reSetTimer() {
        secondsLeft = 10;
        // A new Thread is built only when the field is null, as rePause leaves it; the runner then
        // compares itself to this field on each loop.
        if (thread == null) {
            thread = new Thread(new TimerRunnable());
        }
        thread.start();
    }

    /**
     * isClose true also finishes the activity; false only stops the countdown, as after a failed
     * load.
     */
    private void rePause(boolean isClose) {
        secondsLeft = 0;
        thread = null;
        if (isClose) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground closes the screen as well as stopping the timer, so the list does
        // not keep refreshing in the background.
        rePause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes to the front, page one is loaded, and success then starts the
        // countdown.
        getData(517);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiveHttp != null)
            receiveHttp.cancel();
        if (receiveListHttp != null)
            receiveListHttp.cancel();
        thread = null;
        // Removing queued ticks stops the handler from touching views or starting requests after
        // destroy; nulling thread ends the timer loop after its current sleep.
        handler.removeCallbacksAndMessages(null);
        // Subscribers to GrabToReceiveEvent are told each time this screen is destroyed, whatever
        // the outcome.
        EventBus.getDefault().post(new GrabToReceiveEvent());
    }

    /**
     * 计时
     */
    public class TimerRunnable implements Runnable {
        @Override
        public void run() {
            Thread thisThread = Thread.currentThread();
            // Exits once rePause or onDestroy replaces the field. One tick per second: the list is
            // asked for again every 10 s.
            while (thread == thisThread) {//刷新
                try {
                    Thread.sleep(1000);
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created without a Looper argument while the activity is constructed, so handleMessage runs
     * on the main thread, where the views and secondsLeft are updated.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Example: starting from 10, ten ticks show 9秒 down to 0秒; at 0 a foreground
                    // screen goes back to 10 and reloads.
                    secondsLeft--;
                    // mTvTime is null after unbind, so a tick arriving then only lowers the
                    // counter.
                    if (mTvTime != null) {
                        mTvTime.setText(secondsLeft + "秒");
                        // At zero the list is asked for again and the countdown restarts; in the background the screen closes.
                        if (secondsLeft <= 0 && isActivityForGround) {
                            secondsLeft = 10;
                            getData(517);//刷新请求...
                        } else if (secondsLeft <= 0) {
                            rePause(true);
                        }
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
}
