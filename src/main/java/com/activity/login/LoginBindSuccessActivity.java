/*
 * Shows that a binding succeeded. The type from the intent selects a label and an image through
 * LoginHelper, and both back and next just close the screen.
 */
package com.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;

/**
 * @desc 绑定成功
 */
public class LoginBindSuccessActivity extends BaseActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.img_bind)
    ImageView mImgBind;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_type_info)
    TextView mTvTypeInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind_success;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", -1);
        String openid = getIntent().getStringExtra("openid");
        // finish does not stop initView, so the lookups below still run even with type -1.
        if (type == -1 || openid == null) {
            finish();
        }
        mTitle.setText("绑定手机号");
        // The layout's text is used as a format pattern, and the type label fills its string
        // placeholder; text without a placeholder is left as it is.
        String beforeStr = mTvTypeInfo.getText().toString();
        String afterStr = String.format(beforeStr, LoginHelper.getTypeStr(type));
        mTvTypeInfo.setText(afterStr);
        mImgBind.setImageResource(LoginHelper.getTypeImg(type));
    }


    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                finish();
                break;
        }
    }

}
