/*
 * Shows one grabbed delivery order. The order key arrives as the GrabNumber intent extra, initView
 * fetches the detail, and setGrabDetail fills the views, starts the cancel countdown and picks the
 * action panel from OrderState. mGrabDetail is the shared state: it stays null until a fetch
 * returns Status 0, and the click handlers that need order data check it first. Taps lead to phone
 * calls, route screens, scan, hand-entry or exception screens chosen by state, payment, or a
 * confirmed cancel. The screen closes after a successful cancel or when a scan pickup or delivery
 * event arrives on the EventBus.
 */
package com.activity.grab;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.map.DriveRouteGetActivity;
import com.activity.grab.map.DriveRouteSendActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;
import com.model.grab.GrabDetail;
import com.model.grab.event.GrabScanGetEvent;
import com.model.grab.event.GrabScanWtEvent;

import de.greenrobot.event.EventBus;

import tools.Utils;
import tools.uncommon.MyPhoneUtil;
import tools.uncommon.ViewUtils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * 抢单详情
 * GrabNumber	string	抢单编号
 */
public class GrabDetailActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;//后退
    @Bind(R.id.title)
    TextView mTitle;//标题
    @Bind(R.id.tv_basic_money)
    TextView mTvBasicMoney;//基本费用
    @Bind(R.id.tv_random_money)
    TextView mTvRandomMoney;//随机费用
    @Bind(R.id.tv_time)
    TextView mTvTime;//送达时间
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;//订单编号
    @Bind(R.id.tv_wu_liu)
    TextView mTvWuLiu;//物流编号
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;//取消
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;//抢单时间
    @Bind(R.id.tv_from)
    TextView mTvFrom;//发件地址
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;//订单id
    @Bind(R.id.tv_from_tel)
    TextView mTvFromTel;//发件人电话
    @Bind(R.id.tv_from_road)
    TextView mTvFromRoad;//发件人路线
    @Bind(R.id.tv_to)
    TextView mTvTo;//收件人
    @Bind(R.id.tv_address)
    TextView mTvAddress;//收件人地址
    @Bind(R.id.tv_to_tel)
    TextView mTvToTel;//收件人电话
    @Bind(R.id.tv_to_road)
    TextView mTvToRoad;//收件人路线
    @Bind(R.id.tv_remarks)
    TextView mTvRemarks;//订单备注
    @Bind(R.id.tv_tag)
    TextView mTvTag;//标签
    @Bind(R.id.lyt_tag)
    LinearLayout mLytTag;
    @Bind(R.id.tv_give_money)
    TextView mTvGiveMoney;//付款金额
    /**
     * Shown only for OrderState 1; mLytThree is the panel used for states 2 and 3.
     */
    @Bind(R.id.lyt_one)
    LinearLayout mLytOne;//第一个ui
    @Bind(R.id.tv_error)
    TextView mTvError;//异常提示文字
    @Bind(R.id.lyt_error)
    LinearLayout mLytError;//异常
    @Bind(R.id.tv_scan)
    TextView mTvScan;//扫码
    @Bind(R.id.lyt_scan)
    LinearLayout mLytScan;//扫码
    @Bind(R.id.tv_oneself)
    TextView mTvOneself;//自己
    @Bind(R.id.lyt_oneself)
    LinearLayout mLytOneself;//自己
    @Bind(R.id.lyt_three)
    LinearLayout mLytThree;//第三个ui
    @Bind(R.id.btn_pay)
    Button mBtnPay;//付款

    /**
     * The order key from the intent extra. It is passed unchanged to the detail request and to the
     * scan, hand-entry and exception screens.
     */
    private String GrabNumber;
    /**
     * Null until a detail response with Status 0 arrives, so the order-data handlers check it
     * first.
     */
    private GrabDetail mGrabDetail;

    /**
     * Seconds in which cancelling is still offered. It is seeded from GrabCancelLimit, and
     * cancelTimer counts it down.
     */
    private int remainingSeconds;//取消倒计时

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_detail;
    }

    @Override
    protected void initView() {
        // Registers for the two scan events handled below. onDestroy unregisters; both must stay
        // paired or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
        mTitle.setText("订单详情");
        mTvCancel.setVisibility(View.GONE);
        GrabNumber = getIntent().getStringExtra("GrabNumber");
        // Without the extra there is nothing to load, so the screen closes instead of sending a
        // request.
        if (GrabNumber == null) finish();
        else getGrabDetail();
    }

    /**
     * Also stops the countdown, since a running timer would keep ticking and touching this
     * activity's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (cancelTimer != null) {
            cancelTimer.cancel();
        }
    }

    /**
     * The order-data cases do nothing while mGrabDetail is null, that is, before the detail has
     * loaded or after loading failed.
     */
    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_from_tel, R.id.tv_from_road, R.id.tv_to_tel, R.id.tv_to_road,
            R.id.lyt_error, R.id.lyt_scan, R.id.lyt_oneself, R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel:
                isCancelOrder();
                break;
            case R.id.tv_from_tel:
                if (mGrabDetail != null) {
                    MyPhoneUtil.callPhone(GrabDetailActivity.this, mGrabDetail.FromTelephone);
                }
                break;
            case R.id.tv_from_road:
                if (mGrabDetail != null) {
                    DriveRouteGetActivity.startGetActivity(mContext, mGrabDetail);
                }
                break;
            case R.id.tv_to_tel:
                if (mGrabDetail != null) {
                    MyPhoneUtil.callPhone(GrabDetailActivity.this, mGrabDetail.ToTelephone);
                }
                break;
            case R.id.tv_to_road:
                if (mGrabDetail != null) {
                    DriveRouteSendActivity.startSendActivity(mContext, mGrabDetail);
                }
                break;
            case R.id.lyt_error:
                //异常
                grabError();
                break;
            case R.id.lyt_scan:
                grabScan();
                break;
            case R.id.lyt_oneself:
                //自己
                grabOneself();
                break;
            case R.id.btn_pay:
                // Opens payment with the grab number as orderNo and the pay amount as price, both
                // taken from the loaded order.
                if (mGrabDetail != null)
                    startActivity(new Intent(mContext, GrabSuccessPayActivity.class).putExtra("orderNo",
                            mGrabDetail.GrabNumber).putExtra("price", mGrabDetail.OrderPayAmount));
                break;
        }
    }


    /**
     * 获取详情
     */
    private void getGrabDetail() {
        // The request is keyed by the grab number and the logged-in user's id.
        final String url = "/GetGrabOrderDetail?GrabNumber=" + GrabNumber + "&UserId=" + LoginHelper.getUId(this);
        (new MyHttp(url, true, this)).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // A null parse result gets the same network toast as a failed request.
                final GrabDetail data = new JSONUtil<GrabDetail>().JsonStrToObject(mResult,
                        GrabDetail.class);
                if (data == null) {
                    toast("网络不给力呀~");
                } else {
                    // The server message is shown for every parsed response. Only Status 0 stores
                    // the order and fills the screen.
                    toast(data.Message);
                    if (data.Status == 0) {
                        mGrabDetail = data;
                        setGrabDetail();
                    }
                }
            }

            @Override
            public void mFailure(Exception e, String mErrorInfo) {
                toast("网络不给力呀~");
            }
        });
    }

    /**
     * Reads mGrabDetail without a null check, so it must only run after a successful fetch has set
     * it.
     */
    private void setGrabDetail() {
        mTvBasicMoney.setText(mGrabDetail.OrderCommonIncome);
        mTvRandomMoney.setText(mGrabDetail.OrderRewardIncome);
        mTvTime.setText(mGrabDetail.OrderArrive);
        mTvOrderNo.setText("订单号：" + mGrabDetail.OrderNumber);
        mTvWuLiu.setText("物流号：" + mGrabDetail.OrderLogisticsNumber);
        mTvOrderTime.setText("抢单时间：" + mGrabDetail.GrabTime);
        mTvFrom.setText(mGrabDetail.FromAddr);
        mTvAddress.setText(mGrabDetail.ToAddr);
        mTvTo.setText(mGrabDetail.ToUser);
        mTvRemarks.setText("订单留言：" + mGrabDetail.OrderRemark);
        ViewUtils.addTagToLinearLayout(mContext, mGrabDetail.OrderTag, mLytTag);
        // Only the pay amount goes through Utils.setPriceYuan; the other money fields are shown as
        // received.
        mTvGiveMoney.setText(Utils.setPriceYuan(mGrabDetail.OrderPayAmount));

        //显示后台传来的时间
        remainingSeconds = mGrabDetail.GrabCancelLimit;
        // A limit of zero or less keeps the cancel text hidden and the timer idle. For a limit of
        // 3, the label shows 3, 2 and then 1 on the first three ticks, and the fourth tick hides
        // it.
        if (remainingSeconds > 0) {
            mTvCancel.setVisibility(View.VISIBLE);
            cancelTimer.start();
        }


        //1 第一个ui 2 取货 3 送达
        mLytOneself.setVisibility(View.VISIBLE);
        // Both action buttons are made visible first, and each state then hides one. State 2 keeps
        // scanning and hides hand entry; state 3 keeps hand entry and hides scanning.
        mLytScan.setVisibility(View.VISIBLE);
        // State 1 shows the first panel, 2 the pickup actions and 3 the delivery actions, with the
        // labels switched to match. Any other state hides both panels.
        if (mGrabDetail.OrderState == 1) {
            mLytOne.setVisibility(View.VISIBLE);
            mLytThree.setVisibility(View.GONE);
        } else if (mGrabDetail.OrderState == 2) {
            mLytOne.setVisibility(View.GONE);
            mLytThree.setVisibility(View.VISIBLE);
            mTvError.setText("取货异常");
            mTvScan.setText("扫码取货");
            mLytOneself.setVisibility(View.GONE);
            mTvOneself.setText("输码取货");
        } else if (mGrabDetail.OrderState == 3) {
            mLytOne.setVisibility(View.GONE);
            mLytThree.setVisibility(View.VISIBLE);
            mTvError.setText("送达异常");
            mTvScan.setText("扫码送达");
            mLytScan.setVisibility(View.GONE);
            mTvOneself.setText("输码送达");
        } else {
            mLytOne.setVisibility(View.GONE);
            mLytThree.setVisibility(View.GONE);
        }
    }


    /**
     * 扫码
     */
    private void grabScan() {
        // Picks the scan screen for pickup (state 2) or delivery (state 3). Any other state only
        // shows an unknown-state toast and returns without opening anything.
        if (mGrabDetail != null) {
            Class cls = null;
            switch (mGrabDetail.OrderState) {
                case 2:
                    cls = GrabScanGetActivity.class;
                    break;
                case 3:
                    cls = GrabScanTtActivity.class;
                    break;
                default:
                    toast("未知状态");
                    return;
            }
            startActivity(new Intent(mContext, cls).putExtra("GrabNumber", GrabNumber));
        }
    }

    /**
     * 自己
     */
    private void grabOneself() {
        // Makes the same state-to-screen choice as grabScan, but for entering the code by hand.
        if (mGrabDetail != null) {
            Class cls = null;
            switch (mGrabDetail.OrderState) {
                case 2:
                    cls = GrabHandGetActivity.class;
                    break;
                case 3:
                    cls = GrabHandWtActivity.class;
                    break;
                default:
                    toast("未知状态");
                    return;
            }
            startActivity(new Intent(mContext, cls).putExtra("GrabNumber", GrabNumber));
        }
    }

    /**
     * 异常
     */
    private void grabError() {
        // Makes the same choice for reporting a pickup or delivery exception.
        if (mGrabDetail != null) {
            Class cls = null;
            switch (mGrabDetail.OrderState) {
                case 2:
                    cls = GrabWaitErrorGetActivity.class;
                    break;
                case 3:
                    cls = GrabWaitErrorWtActivity.class;
                    break;
                default:
                    toast("未知状态");
                    return;
            }
            startActivity(new Intent(mContext, cls).putExtra("GrabNumber", GrabNumber));
        }
    }


    //扫码取货,结束本页面
    public void onEventMainThread(GrabScanGetEvent event) {
        // Called on the main thread when a GrabScanGetEvent is posted on the default bus.
        finish();
    }

    //扫码送达,结束本页面
    public void onEventMainThread(GrabScanWtEvent event) {
        finish();
    }


    /**
     * 是否取消
     */
    private void isCancelOrder() {
        // Only the yes button sends the cancel request; no just closes the dialog.
        new DialogUtils(this).showTwoBtn("确定取消订单吗？多次取消订单将影响您考核成绩哦！", new CustomDialog
                .OnTwoBtnOnClick() {

            @Override
            public void yes() {
                cancelOrder();
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        if (mGrabDetail != null) {
            // Uses the grab number from the loaded order rather than the intent extra.
            final String url = "/GrabOrderCancel?GrabNumber=" + mGrabDetail.GrabNumber + "&UserId=" +
                    LoginHelper.getUId(this);
            (new MyHttp(url, true, this)).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    final CommonModel data = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel
                            .class);
                    if (data == null) {
                        toast("网络不给力呀~");
                    } else {
                        toast(data.getMessage());
                        // Only a successful cancel closes the screen. On failure the user stays
                        // here with the server message shown.
                        if (data.getStatus() == 0) {
                            finish();
                        }
                    }
                }

                @Override
                public void mFailure(Exception e, String mErrorInfo) {
                    toast("网络不给力呀~");
                }
            });
        }
    }

    /**
     * Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer never reaches
     * onFinish. It ticks every second and stops itself with cancel once remainingSeconds reaches
     * zero.
     */
    private CountDownTimer cancelTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label is set before the decrement below, so it shows the count as it stood at
            // the start of this tick.
            if (remainingSeconds > 0) {
                if (mTvCancel != null) {
                    mTvCancel.setText("取消(" + remainingSeconds + ")秒");
                }
            } else {
                // At zero the cancel option disappears and the timer stops. The decrement below
                // still runs, leaving remainingSeconds at -1.
                mTvCancel.setVisibility(View.GONE);
                cancel();
            }
            remainingSeconds -= 1;
        }

        @Override
        public void onFinish() {

        }
    };
}
