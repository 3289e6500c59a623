/*
 * Displays a static status screen whose title says identity verification is under review; the back
 * button, its only action, calls onBackPressed.
 */
package com.activity.grab;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

public class GrabMyUserVerifyActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_user_verify_ing;
    }

    @Override
    protected void initView() {
        mTitle.setText("身份验证审核中");
    }


    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }
}
