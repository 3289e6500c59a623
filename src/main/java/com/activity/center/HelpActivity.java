/*
 * Shows the help screen: it names the layout to inflate, sets the title once the views are bound,
 * and routes taps from the bound views through one onClick that switches on the view id. The back
 * view finishes the activity and the tel row hands off to MyPhoneUtil.callPhone. Six rows each
 * start WebActivity with a title and a url extra, and the fk row opens OpinionActivity.
 */
package com.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.web.WebActivity;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import tools.uncommon.MyPhoneUtil;

/**
 * 说明:帮助
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These package-private fields are filled by HelpActivity$$ViewBinder, which assigns them
     * directly, and they are null again after its unbind.
     */
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;
    @Bind(R.id.lyt_tel)
    LinearLayout mLytTel;
    @Bind(R.id.lyt_hy)
    LinearLayout mLytHy;
    @Bind(R.id.lyt_yue)
    LinearLayout mLytYue;
    @Bind(R.id.lyt_qd)
    LinearLayout mLytQd;
    @Bind(R.id.lyt_yhq)
    LinearLayout mLytYhq;
    @Bind(R.id.lyt_xy)
    LinearLayout mLytXy;
    @Bind(R.id.lyt_wt)
    LinearLayout mLytWt;
    @Bind(R.id.lyt_fk)
    LinearLayout mLytFk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    /**
     * mTitle is read here, so this must run only after the binder has filled the fields.
     */
    @Override
    protected void initView() {
        mTitle.setText("帮助反馈");
    }

    @Override
    @OnClick({R.id.back, R.id.topRightImg, R.id.lyt_tel
            , R.id.lyt_hy, R.id.lyt_yue, R.id.lyt_qd, R.id.lyt_yhq, R.id.lyt_xy, R.id.lyt_wt, R.id.lyt_fk,
            R.id.lyt_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lyt_tel://电话

                MyPhoneUtil.callPhone(mContext);
                break;
            case R.id.lyt_hy://会员说明
                // Each row from here to lyt_wt builds the same kind of intent and differs only in
                // the title and url extras passed to WebActivity.
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "会员说明")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/MemberDescription.html"));
                break;
            case R.id.lyt_yue://余额说明
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "余额说明")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/MoneyDescription.html"));
                break;
            case R.id.lyt_qd://钱豆说明
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "钱豆说明")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/IntegralDescription.html"));
                break;
            case R.id.lyt_yhq://优惠券说明
                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "优惠券说明")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/CouponsDescription.html")
                );
                break;
            case R.id.lyt_xy://协议

                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "服务协议")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/RegisteProtocol.html"));
                break;
            case R.id.lyt_wt://问题

                startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", "常见问题")
                        .putExtra("url", "http://www.shop.example/api/v1/upload/common/ProblemDescription.html"));
                break;
            case R.id.lyt_fk://反馈

                // Unlike the web-page rows, the fk row opens its own activity and passes no
                // extras.
                startActivity(new Intent(mContext, OpinionActivity.class));
                break;

        }
    }
}
