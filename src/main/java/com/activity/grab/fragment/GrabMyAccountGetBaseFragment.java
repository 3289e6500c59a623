/*
 * Provides a withdrawal form whose account details, icon, info text, balance and account type come
 * from the abstract methods that a subclass implements. initView fills the labels from those
 * methods and keeps the typed amount from going above the available balance. The code button asks
 * SMSHelper to send a code to getPhone(), and SMSHelper reports back through smsSetEnabled and
 * smsText. Submitting posts the amount, the code and the account data, and goes back when the
 * server replies with Status 0.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.sms.SMSHelper;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;

import tools.Utils;

/**
 * 抢单账户提现的基类
 */

public abstract class GrabMyAccountGetBaseFragment extends BaseFragment implements
        SMSHelper.ISMSBack {
    @Bind(R.id.tv_account)
    TextView mTvAccount;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.edit_get_price)
    EditText mEditGetPrice;
    @Bind(R.id.tv_have_price)
    TextView mTvHavePrice;
    @Bind(R.id.edit_code)
    EditText mEditCode;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.btn_get)
    Button mBtnGet;
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    @Bind(R.id.img_account)
    ImageView mImgAccount;
    private SMSHelper mSMSHelper;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_my_account_get;
    }

    @Override
    protected void initView(View baseView) {
        // SMSHelper receives this fragment as its callback, so it drives the code button's enabled
        // state and label.
        mSMSHelper = new SMSHelper(mContext, this);
        mTvInfo.setText(getInfo());
        mImgAccount.setImageResource(getIcon());
        String accountStr = getPhone();
        mTvName.setText(getBaseRealName());
        // Both the account line and the bound-phone line show getPhone().
        mTvAccount.setText("账户:" + accountStr);
        mTvPhone.setText("绑定手机:" + accountStr);
        mTvHavePrice.setText(String.valueOf(getAvailableBalance()));
        mEditGetPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns early, which also ends the second pass caused by the
                // setText("") below.
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }

                double d;
                try {
                    // Text that does not parse as a number, such as "1.2.3", is cleared.
                    d = Double.valueOf(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    mEditGetPrice.setText("");
                    return;
                }

                // d is narrowed to float to match getAvailableBalance. With a balance of 50.0,
                // typing 80 passes this test, and Utils.setEditEnd is given "50.0".
                if ((float) d > getAvailableBalance()) {
                    Utils.setEditEnd(mEditGetPrice, "" + getAvailableBalance());
                }
            }
        });
    }

    public abstract String getInfo();

    @DrawableRes
    public abstract int getIcon();

    public abstract String getPhone();

    public abstract String getBaseRealName();

    public abstract float getAvailableBalance();


    @OnClick({R.id.btn_get_code, R.id.btn_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                mSMSHelper.sendCode(getPhone(), "05");
                break;
            case R.id.btn_get:
                GrabSubmitWithdraw();
                break;
        }
    }

    /**
     * 提现
     */
    private void GrabSubmitWithdraw() {
        String UserAccount = getPhone();
        String UserRealName = getBaseRealName();
        String MoneyAmount = Utils.editTextToString(mEditGetPrice);
        String Code = Utils.editTextToString(mEditCode);
        // Only the real name, the amount and the code go through Utils.isNulls. A positive result
        // shows the fill-in prompt, and nothing is sent.
        if (Utils.isNulls(UserRealName, MoneyAmount, Code)) {
            toast("请把信息填写完整");
            return;
        }
        String url = "/GrabSubmitWithdraw";
        MyParams params = new MyParams();
        // AccountType comes from the subclass's getMethod, and the user id from LoginHelper at
        // submission time.
        params.addBodyParameter("AccountType", "" + getMethod());
        params.addBodyParameter("UserId", "" + LoginHelper.getUId(mContext));
        params.addBodyParameter("UserAccount", UserAccount);
        params.addBodyParameter("UserRealName", UserRealName);
        params.addBodyParameter("MoneyAmount", MoneyAmount);
        params.addBodyParameter("PhoneCode", Code);

        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                // A reply that cannot be parsed is reported like a network failure. Otherwise the
                // server message is shown. Status 0 leaves the screen through onBackPressed, and
                // any other status keeps the form open for another try.
                if (commonModel == null) {
                    toast("网络不给力呀~");
                } else {
                    toast(commonModel.getMessage());
                    if (commonModel.getStatus() == 0) {
                        getActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }

    public abstract int getMethod();

    /**
     * Called by SMSHelper to enable or disable the code button.
     */
    @Override
    public void smsSetEnabled(boolean enabled) {
        mBtnGetCode.setEnabled(enabled);
    }

    @Override
    public void smsText(String text) {
        mBtnGetCode.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets SMSHelper release what it holds once the views go away. The null check covers
        // destruction before initView ran.
        if (mSMSHelper != null) {
            mSMSHelper.onDestroy();
        }
    }
}
