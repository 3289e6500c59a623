/*
 * Verification form. The user fills edit_real_name, edit_card and edit_seven and must tick the
 * agreement checkbox; submit then posts these values with the logged-in user id to
 * /GrabAddUserInfo. The reply is parsed into a CommonModel; when parsing succeeds its message is
 * toasted, and the screen closes only on status 0. tv_user_pact opens the agreement in
 * WebActivity.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.web.WebActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;

import tools.Utils;

public class GrabVerifyUserActivity extends BaseActivity {

    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.edit_real_name) EditText mEditRealName;
    @Bind(R.id.edit_card) EditText mEditCard;
    @Bind(R.id.tv_seven) TextView mTvSeven;
    @Bind(R.id.edit_seven) EditText mEditSeven;
    @Bind(R.id.btn_check) CheckBox mBtnCheck;
    @Bind(R.id.tv_user_pact) TextView mTvUserPact;
    @Bind(R.id.btn_submit) Button mBtnSubmit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_verify_user;
    }

    @Override
    protected void initView() {
        mTitle.setText("身份验证");
    }

    @OnClick({R.id.btn_submit, R.id.tv_seven, R.id.tv_user_pact, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                GrabAddUserInfo();
                break;
            case R.id.tv_seven:
                toast("注册七分钱");
                break;
            case R.id.tv_user_pact:
                WebActivity.startWebActivity(mContext, "www.vendor-app.example/image/upload/common/GrabProtocol.html", getResources().getString(R.string.stringValue349));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 抢单认证
     */
    private void GrabAddUserInfo() {
        // The user id is read from LoginHelper at submit time, not cached, so it reflects whoever
        // is logged in when the button is tapped.
        int UserId = LoginHelper.getUId(mContext);
        String UserSevenPay = Utils.editTextToString(mEditSeven);
        String UserRealName = Utils.editTextToString(mEditRealName);
        String UserIdCard = Utils.editTextToString(mEditCard);
        // Missing fields, as judged by Utils.isNulls, are reported before an unticked agreement,
        // so a user with both problems sees only the fill-in prompt first.
        if (Utils.isNulls(UserSevenPay, UserRealName, UserIdCard)) {
            toast("请把信息填写完整");
        } else if (!mBtnCheck.isChecked()) {
            toast("请先阅读并同意抢单协议");
        } else {
            String url = "/GrabAddUserInfo";
            MyParams myParams = new MyParams();
            // The int id is sent as its decimal string through concatenation with an empty string;
            // for example, 42 becomes "42".
            myParams.addBodyParameter("UserId", UserId + "");
            myParams.addBodyParameter("UserSevenPay", UserSevenPay);
            myParams.addBodyParameter("UserRealName", UserRealName);
            myParams.addBodyParameter("UserIdCard", UserIdCard);
            new MyHttp(url, true, this, myParams).doPost(
                    new MyRequest<String>() {
                        @Override
                        public void mSuccess(String mResult) {
                            CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                            // A null here means the body could not be parsed into CommonModel, and
                            // it is reported with the same text as a network failure.
                            if (commonModel == null) {
                                toast("网络不给力呀~");
                            } else {
                                toast(commonModel.getMessage());
                                // Status 0 is the only value that closes the screen; any other
                                // status leaves the form filled so the user can correct it and
                                // submit again.
                                if (commonModel.getStatus() == 0) {
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void mFailure(Exception e, String msg) {
                            // A transport failure shows the same text through Utils.MyToast and
                            // leaves the form open with its input intact.
                            Utils.MyToast("网络不给力呀~");
                        }
                    });
        }
    }
}
