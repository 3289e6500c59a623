/*
 * Shows a user's name and ID card number from a GrabUserInfo passed in the launching intent.
 * startUserCardActivity stores the object under the key "GrabUserInfo" and initView reads it back
 * under that same key, so the two strings must match. The back button leaves the screen, and
 * tapping the card row only shows a notice that the active verification cannot be replaced.
 */
package com.activity.grab;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabUserInfo;

public class GrabMyUserCardActivity extends BaseActivity {
    public static void startUserCardActivity(Context mContext, GrabUserInfo mUserInfo) {
        mContext.startActivity(new Intent(mContext, GrabMyUserCardActivity.class).putExtra("GrabUserInfo", mUserInfo));
    }

    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_card)
    TextView mTvCard;
    @Bind(R.id.lyt_card)
    LinearLayout mLytCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_user_card;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的证件管理");
        // The extra is read back as a Serializable; if the screen was opened without it,
        // onBackPressed leaves before any text field is filled.
        GrabUserInfo mUserInfo = (GrabUserInfo) getIntent().getSerializableExtra("GrabUserInfo");
        if (mUserInfo == null) {
            onBackPressed();
        } else {
            mTvName.setText(mUserInfo.UserName);
            mTvCard.setText(mUserInfo.UserIdCard);
        }
    }

    @OnClick({R.id.back, R.id.lyt_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.lyt_card:
                toast("您已开通认证，不能更换");
                break;
        }
    }

}
