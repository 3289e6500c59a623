/*
 * Withdrawal screen. initView labels the title, shows a top-right history link, then POSTs the
 * user id to load withdrawal setup data. When the response parses with Status 0, that data is
 * handed to a pager adapter and the tab strip is linked to the pager, so tabs appear only after a
 * successful call. onClick handles back and opens the withdrawal history list.
 */
package com.activity.grab;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.adapter.GrabMyAccountGetPagerAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabMyAccountGet;

public class GrabMyAccountGetActivity extends BaseActivity{
    @Bind(R.id.back)
    Button      mBack;
    @Bind(R.id.title)
    TextView    mTitle;
    @Bind(R.id.topRightTv)
    TextView    mTopRightTv;
    @Bind(R.id.tl_account_get)
    TabLayout   mTlAccountGet;
    @Bind(R.id.vp_account_get)
    ViewPager   mVpAccountGet;
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_my_account_get;
    }
    
    @Override
    protected void initView() {
        mTitle.setText("账户提现");
        mTopRightTv.setText("提现历史");
        mTopRightTv.setVisibility(View.VISIBLE);
        GetGrabWithdrawInit();
    }
    
    private void GetGrabWithdrawInit() {
        String url = "/GetGrabWithdrawInit";
        MyParams params = new MyParams();
        // The user id goes in the POST body here, turned into text by prefixing an empty string.
        params.addBodyParameter("UserId", "" + LoginHelper.getUId(mContext));
        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabMyAccountGet grabMyAccountGet = new JSONUtil<GrabMyAccountGet>().JsonStrToObject(mResult, GrabMyAccountGet.class);
                if (grabMyAccountGet == null || grabMyAccountGet.Status != 0) {
                    toast("网络不给力呀~");
                    return;
                }
                // The adapter has to be set before setupWithViewPager, because the tabs are built
                // from the adapter's pages. On any failure neither line runs and the pager stays
                // without an adapter.
                mVpAccountGet.setAdapter(new GrabMyAccountGetPagerAdapter(getSupportFragmentManager(), grabMyAccountGet));
                mTlAccountGet.setupWithViewPager(mVpAccountGet); // 关联
            }
            
            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }
    
    @OnClick({R.id.back, R.id.topRightTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back goes through onBackPressed rather than finish, so any back handling in the
                // activity chain still applies.
                onBackPressed();
                break;
            case R.id.topRightTv:
                startActivity(new Intent(mContext, GrabMyGetMoneyDetailActivity.class));
                break;
        }
    }
}
