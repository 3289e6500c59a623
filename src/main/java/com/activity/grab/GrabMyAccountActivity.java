/*
 * Shows the user's grab account totals and leads to the withdrawal screens. initView sets the
 * title and fetches the asset figures with one GET keyed by the logged-in user's id, filling four
 * TextViews on success. onClick routes taps by view id. The three amount rows open
 * GrabMyGetDetailActivity with a Type extra of 1, 2 or 3. The history and withdraw controls open
 * their own screens, the explanation row opens a web page, and back closes the screen.
 */
package com.activity.grab;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.web.WebActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabUserAsset;

public class GrabMyAccountActivity extends BaseActivity{
    @Bind(R.id.back)
    Button            mBack;
    @Bind(R.id.title)
    TextView          mTitle;
    @Bind(R.id.tv_can_money)
    TextView          mTvCanMoney;
    @Bind(R.id.lyt_can)
    LinearLayout      mLytCan;
    @Bind(R.id.tv_freeze_money)
    TextView          mTvFreezeMoney;
    @Bind(R.id.lyt_freeze)
    LinearLayout      mLytFreeze;
    @Bind(R.id.tv_wait_money)
    TextView          mTvWaitMoney;
    @Bind(R.id.lyt_explain)
    LinearLayout      mLytExplain;
    @Bind(R.id.btn_get_money)
    Button            mBtnGetMoney;
    @Bind(R.id.tv_total)
    TextView          mTvTotal;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_my_account;
    }
    
    @Override
    protected void initView() {
        mTitle.setText("我的账户");
        getGrabUserAssetInfo();
    }
    
    private void getGrabUserAssetInfo() {
        // The user id travels in the query string. This request is made only from initView, so the
        // figures load once per screen creation.
        String url = "/GetGrabUserAssetInfo?UserId=" + LoginHelper.getUId(this);
        new MyHttp(url, true, this).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabUserAsset grabUserAsset = new JSONUtil<GrabUserAsset>().JsonStrToObject(mResult, GrabUserAsset.class);
                // A null result means the response text could not be turned into a GrabUserAsset.
                // The same toast covers this case, a non-zero Status and a transport failure, and
                // in all three the amount views keep whatever text the layout gave them.
                if (grabUserAsset == null) {
                    toast("网络不给力呀~");
                    return;
                }
                // Status 0 is the only accepted code. Each amount is shown as String.valueOf of
                // its field, with no currency formatting.
                if (grabUserAsset.Status == 0) {
                    mTvTotal.setText(String.valueOf(grabUserAsset.TotalAmount));
                    mTvCanMoney.setText(String.valueOf(grabUserAsset.CashAmount));
                    mTvFreezeMoney.setText(String.valueOf(grabUserAsset.FrozenAmount));
                    mTvWaitMoney.setText(String.valueOf(grabUserAsset.WaitAmount));
                } else {
                    toast("网络不给力呀~");
                }
            }
            
            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }
    
    @OnClick({R.id.lyt_can, R.id.lyt_freeze, R.id.lyt_wait, R.id.lyt_history, R.id.lyt_explain, R.id.btn_get_money, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_can:// 可提现金额
                // The Type extra picks the starting tab in GrabMyGetDetailActivity, which opens
                // page Type - 1. So 1 here lands on the first page, and 3 from lyt_wait lands on
                // the third.
                startActivity(new Intent(mContext, GrabMyGetDetailActivity.class).putExtra("Type", 1));
                break;
            case R.id.lyt_freeze:// 冻结金额
                startActivity(new Intent(mContext, GrabMyGetDetailActivity.class).putExtra("Type", 2));
                break;
            case R.id.lyt_wait:// 待收金额
                startActivity(new Intent(mContext, GrabMyGetDetailActivity.class).putExtra("Type", 3));
                break;
            case R.id.lyt_history:// 提现历史
                startActivity(new Intent(mContext, GrabMyGetMoneyDetailActivity.class));
                break;
            case R.id.lyt_explain:// 提现说明
                WebActivity.startWebActivity(mContext, "http://www.appsite.example/image/upload/common/GrabWithdraw.html", getResources().getString(R.string.stringValue321));
                break;
            case R.id.btn_get_money:// 申请提现
                startActivity(new Intent(mContext, GrabMyAccountGetActivity.class));
                break;
            case R.id.back:// 关闭页面
                finish();
                break;
        }
    }
}
