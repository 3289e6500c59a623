/*
 * Settings screen. It shows a fixed title and the installed package version. On a tap, lyt_kf
 * places a call through MyPhoneUtil, lyt_version shows a toast and starts an UpdateChecker dialog
 * check, and back leaves the screen.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.solvefen.UpdateChecker;

import tools.AbAppUtil;
import tools.uncommon.MyPhoneUtil;

public class GrabSettingActivity extends BaseActivity {
    @Bind(R.id.back) Button mBack;
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.lyt_kf) LinearLayout mLytKf;
    @Bind(R.id.lyt_version) LinearLayout mLytVersion;
    @Bind(R.id.tv_ver) TextView mTvVer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_setting;
    }
    @Override
    protected void initView() {
        mTitle.setText("设置");
        // The version text comes from AbAppUtil.getPackageVersion for this context and is set
        // once, when the view is built.
        mTvVer.setText(AbAppUtil.getPackageVersion(this));
    }

    /**
     * These ids must match the three that the view binder wires to onClick; an id added here
     * without a listener there never reaches this method.
     */
    @OnClick({R.id.lyt_kf, R.id.lyt_version,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_kf:
                MyPhoneUtil.callPhone(mContext);
                break;
            case R.id.lyt_version:
                toast("正在检查更新...");
                UpdateChecker.checkForDialog(this, "http://www.vendor-app.example/api/v1/Mobile/V1.asmx/UpdateVersion?VersionType=0", true);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
