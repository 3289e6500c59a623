/*
 * Claims the reward of one order as soon as the screen is built, with a GET to /GrabGetReward
 * carrying the order number from the intent and the logged-in user id. The reply is parsed into
 * GrabReward: an unparseable reply shows a network toast, a non-zero Status shows the server's
 * Message in the reward line, and Status 0 shows the amount formatted by Utils.setPriceYuan and
 * posts GrabGetRewardSuccessEvent on the default EventBus. Both buttons only close the screen.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.grab.GrabReward;
import com.model.grab.event.GrabGetRewardSuccessEvent;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;
import tools.Utils;

/**
 * 领取赏金: opened with the delivered order's "GrabNumber"; takes the order's reward into the
 * account and shows it. A reward taken tells the order lists to reload.
 */
public class GrabRewardIncomeActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_reward)
    TextView mTvReward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_reward_income;
    }

    @Override
    protected void initView() {
        mTitle.setText("领取赏金");
        // The order number is joined into the query as it is; a missing extra becomes the text
        // null in the URL.
        String url = "/GrabGetReward?GrabNumber=" + getIntent().getStringExtra("GrabNumber")
                + "&UserId=" + LoginHelper.getUId(mContext);
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabReward grabReward = new JSONUtil<GrabReward>().JsonStrToObject(mResult, GrabReward.class);
                if (grabReward == null) {
                    toast("网络不给力呀~");
                } else if (grabReward.Status != 0) {
                    mTvReward.setText(grabReward.Message);
                } else {
                    mTvReward.setText("赏金 " + Utils.setPriceYuan(grabReward.RewardAmount));
                    // The event is posted only on Status 0, so listeners never hear of refused or
                    // failed claims.
                    EventBus.getDefault().post(new GrabGetRewardSuccessEvent());
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }

    /**
     * Both ids share this handler, and it does not check which one was tapped.
     */
    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View view) {
        finish();
    }
}
