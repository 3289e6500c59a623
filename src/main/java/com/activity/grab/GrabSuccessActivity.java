/*
 * Shows the details of an order the user has just grabbed and lets them act on it. initView reads
 * a GrabOrderSubmit from the intent extra "GrabOrderSubmit", closes at once if it is missing,
 * fills the text views, and starts a thread that posts a tick to mHandler every second. The
 * handler counts nowSecond down on the cancel label; onClick offers cancelling through a
 * confirmation dialog only while time remains, and cancelOrder sends the request to the server.
 * Posting or receiving a GrabToReceiveEvent closes this screen, and onDestroy unregisters from
 * EventBus and stops the tick thread.
 */
package com.activity.grab;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;
import com.model.grab.GrabOrderSubmit;
import com.model.grab.event.GrabToReceiveEvent;

import de.greenrobot.event.EventBus;

import tools.Utils;
import tools.uncommon.MyPhoneUtil;
import tools.uncommon.ViewUtils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * 抢单-》抢单成功
 */
public class GrabSuccessActivity extends BaseActivity {


    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_basic_money)
    TextView mTvBasicMoney;
    @Bind(R.id.tv_random_money)
    TextView mTvRandomMoney;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.tv_wu_liu)
    TextView mTvWuLiu;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_from)
    TextView mTvFrom;
    @Bind(R.id.tv_order_id)
    TextView mTvOrderId;
    @Bind(R.id.tv_from_tel)
    TextView mTvFromTel;
    @Bind(R.id.tv_from_road)
    TextView mTvFromRoad;
    @Bind(R.id.tv_to)
    TextView mTvTo;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_to_tel)
    TextView mTvToTel;
    @Bind(R.id.tv_to_road)
    TextView mTvToRoad;
    @Bind(R.id.tv_remarks)
    TextView mTvRemarks;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.lyt_tag)
    LinearLayout mLytTag;
    @Bind(R.id.tv_give_money)
    TextView mTvGiveMoney;
    @Bind(R.id.lyt_get_now)
    LinearLayout mLytGetNow;
    @Bind(R.id.lyt_please)
    LinearLayout mLytPlease;

    /**
     * Set once in initView; the click handlers and cancelOrder read its numbers and phone fields.
     */
    private GrabOrderSubmit grabOrderSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_success;
    }

    @Override
    protected void initView() {
        // Registration comes before the null check, so onDestroy's unregister is always paired
        // with it even when the screen closes at once.
        EventBus.getDefault().register(this);

        // Returning here skips the labels and the tick thread, so an activity without this extra
        // never counts down.
        grabOrderSubmit = (GrabOrderSubmit) getIntent().getSerializableExtra("GrabOrderSubmit");
        if (grabOrderSubmit == null) {
            finish();
            return;
        }

        mTitle.setText("抢单成功");

        mTvBasicMoney.setText(grabOrderSubmit.OrderCommonIncome);
        mTvRandomMoney.setText(grabOrderSubmit.OrderRewardIncome);
        mTvTime.setText(grabOrderSubmit.OrderArrive);
        mTvOrderNo.setText("订单号：" + grabOrderSubmit.OrderNumber);
        mTvWuLiu.setText("物流号：" + grabOrderSubmit.OrderLogisticsNumber);
        mTvOrderTime.setText("抢单时间：" + grabOrderSubmit.GrabTime);
        mTvFrom.setText(grabOrderSubmit.FromAddr);
        mTvAddress.setText(grabOrderSubmit.ToAddr);
        mTvTo.setText(grabOrderSubmit.ToUser);
        mTvRemarks.setText("订单留言：" + grabOrderSubmit.OrderRemark);

        //设置标签
        ViewUtils.addTagToLinearLayout(mContext, grabOrderSubmit.OrderTag, mLytTag);

        //设置付款金额
        mTvGiveMoney.setText(Utils.setPriceYuan(grabOrderSubmit.OrderPayAmount));

        // The thread does no view work itself; it only posts what=1 messages, and the handler runs
        // them on the thread that created it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop stops once start turns false, either from the handler after the
                // countdown ends or from onDestroy; a tick already sleeping may still post one
                // last message.
                while (start) {
                    try {
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Clearing start ends the tick thread after its current sleep and makes the handler ignore
        // later ticks.
        start = false;
    }

    /**
     * Any GrabToReceiveEvent closes this screen, including the one this activity posts from
     * lyt_get_now.
     */
    public void onEventMainThread(GrabToReceiveEvent grabToReceiveEvent) {
        finish();
    }

    /**
     * Shared by the tick thread and the handler.
     */
    private boolean start = true;
    /**
     * The countdown length in ticks, one per second, so the label starts at 取消(300s).
     */
    private static final int SECOND = 300;
    private int nowSecond = SECOND;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Worked example: ticks show 300 down to 1, the tick at 0 hides the label and
                // drops nowSecond to -1, and the next tick ends the loop here.
                if (nowSecond < 0) {
                    start = false;
                    return;
                }
                //倒计时
                if (start && mTvCancel != null) {
                    // Only reached at exactly 0, the last tick before nowSecond goes negative.
                    if (nowSecond <= 0) {
                        //取消掉
                        mTvCancel.setVisibility(View.GONE);
                    } else {
                        mTvCancel.setText("取消(" + nowSecond + "s)");
                    }
                    // Decrements only while counting is active and the view is bound, so nowSecond
                    // tracks the visible label.
                    nowSecond--;
                }
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.back, R.id.lyt_get_now, R.id.tv_from_tel, R.id.tv_from_road, R.id.tv_to, R.id.lyt_please, R.id.tv_address,
            R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消订单
                if (nowSecond > 0) {
                    // Shown only while nowSecond is above 0; after the countdown a tap on cancel
                    // does nothing. The order is cancelled only through yes().
                    new DialogUtils(this).showTwoBtn("确定取消订单吗？多次取消订单将影响您考核成绩哦！",
                            new CustomDialog.OnTwoBtnOnClick() {

                                @Override
                                public void yes() {
                                    cancelOrder();
                                }

                                @Override
                                public void no() {

                                }
                            });
                }
                break;
            // Passes the order and grab numbers on as the extras "OrderNumber" and "GrabNumber".
            case R.id.lyt_please:
                Intent intent = new Intent(this, GrabPleaseActivity.class);
                intent.putExtra("OrderNumber", grabOrderSubmit.OrderNumber);
                intent.putExtra("GrabNumber", grabOrderSubmit.GrabNumber);
                startActivity(intent);
                break;
            case R.id.tv_from_tel:
                // The sender and receiver rows each dial their own stored phone number.
                MyPhoneUtil.callPhone(this, grabOrderSubmit.FromTelephone);
                break;
            case R.id.tv_to:
                MyPhoneUtil.callPhone(this, grabOrderSubmit.ToTelephone);
                break;
            case R.id.back:
                finish();
                break;
            // Both views only show a toast for now.
            case R.id.tv_from_road:
            case R.id.tv_address:
                Utils.MyToast("敬请期待");
                break;
            // Posts the event before finishing; this activity's own subscriber also calls finish,
            // which has no further effect.
            case R.id.lyt_get_now:
                //去取件
                EventBus.getDefault().post(new GrabToReceiveEvent());
                finish();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        if (grabOrderSubmit != null) {
            // The grab is identified by GrabNumber together with the logged-in user's id, both
            // sent as query parameters.
            String url = "/GrabOrderCancel?GrabNumber=" + grabOrderSubmit.GrabNumber + "&UserId=" + LoginHelper.getUId(this);

            new MyHttp(url, true, this).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    // A null parse result means the body could not be read, and it gets the same
                    // toast as a network failure.
                    CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                    if (commonModel == null) {
                        Utils.MyToast("网络不给力呀~");
                    } else {
                        Utils.MyToast(commonModel.getMessage());
                        // The server message is shown for every reply; only status 0 counts as a
                        // successful cancel and closes the screen.
                        if (commonModel.getStatus() == 0) {
                            //取消成功
                            finish();
                        }
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    Utils.MyToast("网络不给力呀~");
                }
            });
        }
    }
}
