/*
 * Shows a screen titled 我的消息 whose only action is closing itself from the back button.
 */
package com.activity.grab;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

/**
 * 抢单-》我的消息
 */
public class GrabMyInfoActivity extends BaseActivity {


    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;

    @Override
    protected void initView() {
        // mTitle must already be bound when this runs, since it is written without a null check.
        mTitle.setText("我的消息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_my_info;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
