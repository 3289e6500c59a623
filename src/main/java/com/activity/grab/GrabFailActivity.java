/*
 * Grab-failure screen that only sets its layout and a fixed title. Both back buttons close the
 * activity, so the screen has nothing else to do.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

/**
 * 抢单失败
 */

public class GrabFailActivity extends BaseActivity {


    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.btn_back)
    Button mBtnBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_fail;
    }

    @Override
    protected void initView() {
        mTitle.setText("抢单失败");
    }

    @OnClick({R.id.back, R.id.btn_back})
    public void onClick(View view) {
        // The two ids behave the same and both call finish(), while any other id is ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
