/*
 * Requests an SMS verification code and drives the 60-second resend countdown shown through the
 * ISMSBack callback. sendCode sends a GET request whose success callback checks the JSON Status
 * and, on 0, posts GET_CODE_SUCC to mHandler. The handler shows a toast and calls countDown, which
 * restarts cTimer and disables the button through smsSetEnabled(false). Each tick pushes the
 * remaining seconds through smsText, and onFinish calls stopTimer to re-enable the button and
 * restore its label. The owner must call onDestroy so that a pending message or a running timer
 * cannot call back after the screen is gone.
 */
package com.base.sms;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.http.MyHttp;
import com.http.MyRequest;

import org.json.JSONObject;

import tools.Utils;

/**
 * des:发送短信验证码
 */
public class SMSHelper {

    private Context mContext;

    private static final int GET_CODE_SUCC = 1;
    private static final int VERIFY_CODE_SUCC = 2;

    /**
     * 获取验证码
     * 00 注册获取验证码
     */
    public static final String GET_CODE_REGISTER = "00";

    /**
     * 获取验证码
     * 01 修改密码
     */
    public static final String GET_CODE_RESET = "01";


    /**
     * 获取验证码
     * 02 快捷登陆（无密码）
     */
    public static final String GET_CODE_NO_PWD = "02";

    /**
     * 获取验证码
     * 03 活动
     */
    public static final String GET_CODE_ACTIVITY = "03";

    /**
     * 获取验证码
     * 04 微信
     */
    public static final String GET_CODE_WECHAT = "04";

    /**
     * 获取验证码
     * 05
     */
    public static final String GET_CODE_NEED = "05";

    /**
     * The callback is required because the timer, stopTimer and setTimer all call it without
     * checking; failing here makes a missing callback show up at construction instead of on the
     * first tick.
     */
    public SMSHelper(Context context, ISMSBack iSMSBack) {
        this.mContext = context;
        this.mISMSBack = iSMSBack;
        if (mISMSBack == null) throw new RuntimeException("mISMSBack == null");
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms; it is started only from setTimer, so it never
     * runs before a code has been sent successfully.
     */
    private CountDownTimer cTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms left shows as "获取验证码(59)" and the
            // last ticks count down toward 0.
            String timeStr = "获取验证码(" + millisUntilFinished / 1000 + ")";
            mISMSBack.smsText(timeStr);
        }

        @Override
        public void onFinish() {
            // Finishing goes through stopTimer so that isCountDown is cleared and the button is
            // enabled again, just as on a manual stop.
            stopTimer();
        }
    };


    /**
     * Removing every queued message stops a late GET_CODE_SUCC from starting the timer after
     * teardown; cancelling the timer stops further smsText calls.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    private ISMSBack mISMSBack;

    public interface ISMSBack {

        public void smsText(String smsText);

        public void smsSetEnabled(boolean enabled);
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that created this helper, and the countdown starts there rather than on the thread that runs
     * the HTTP callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_CODE_SUCC://获取验证码成功
                    Utils.MyToast("验证码发送成功");
                    countDown();
                    break;

            }

        }
    };


    /**
     * Stays true from the start of a countdown until stopTimer runs, so callers can read it to
     * tell whether a resend is still locked.
     */
    public boolean isCountDown = false;

    private void countDown() {
        isCountDown = true;
        setTimer();
    }


    /**
     * Cancelling before starting makes a second successful send restart the full 60 seconds
     * instead of leaving two countdowns running.
     */
    private void setTimer() {
        if (cTimer != null) {
            cTimer.cancel();
            cTimer.start();
        }
        mISMSBack.smsSetEnabled(false);
    }

    /**
     * Also resets the label, because the last onTick text would otherwise stay on the button.
     */
    private void stopTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        isCountDown = false;
        mISMSBack.smsSetEnabled(true);
        mISMSBack.smsText("获取验证码");
    }


    public void sendCode(String phStr, String codeType) {
        String url = "/GetPhoneCode?UserAccount=" + phStr + "&CodeType=" + codeType;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // Starts as a failing status, so a response that cannot be parsed goes to the
                // toast branch with whatever message was read, possibly an empty one.
                int status = 1;
                String messageStr = "";
                try {
                    JSONObject jsonObject = new JSONObject(mResult);
                    status = jsonObject.getInt("Status");
                    messageStr = jsonObject.getString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (status != 0) {
                    Utils.MyToast(messageStr);
                } else {
                    // The success path goes through the handler instead of calling countDown here,
                    // so the timer is started on the handler's thread.
                    Message message = Message.obtain();
                    message.what = GET_CODE_SUCC;
                    mHandler.sendMessage(message);
                }

            }

            @Override
            public void mFailure(Exception e, String msg) {
                // A network failure shows only a toast; the button state is left as it was.
                Utils.MyToast("网络不给力呀~");
            }
        });
    }
}
