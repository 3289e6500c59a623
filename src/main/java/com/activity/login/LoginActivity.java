/*
 * Login screen with two forms, account and password or phone number and SMS code, plus three
 * social-login buttons, all routed through one onClick. Credentials go to a LoginPresenter, and
 * the result returns through loginResult, which saves the Member, posts it on EventBus and closes
 * the screen. SMSHelper runs the code countdown and drives the get-code button through
 * smsSetEnabled and smsText. Social logins go through ShareUtils, whose callback maps each
 * platform to a numeric type and asks the presenter to verify the user. initView must run before
 * clicks, since it registers the event bus and creates the SMS and share helpers the handlers use.
 */
package com.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.FindPwdActivity;
import com.activity.login.presenter.LoginPresenter;
import com.activity.login.view.LoginView;
import com.base.mvp.MvpActivity;
import com.base.sms.SMSHelper;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.solrirel.qianjidaojia.a1.share.ILoginCallback;
import com.solrirel.qianjidaojia.a1.share.ShareUtils;
import com.lidroid.xutils.exception.DbException;
import com.model.user.Member;
import com.model.user.UserInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

import tools.KeyBoardUtils;
import tools.Utils;
import tools.uncommon.MyPhoneUtil;
import tools.uncommon.TextChangedHelper;

import view.anim.AnimationProvider;

/**
 * Implements the presenter's LoginView callbacks, the SMS helper's ISMSBack callbacks and the
 * click and checked listeners itself, so no separate listener objects are kept.
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        LoginView,
        SMSHelper.ISMSBack {
    /**
     * Title shown while the phone-and-code form is visible; LOGIN_STR2 is shown for the account
     * form.
     */
    private static final String LOGIN_STR1 = "手机号快捷登录";
    private static final String LOGIN_STR2 = "帐号密码登录";
    /**
     * Starts true, so the phone form is the first one shown; resetTitle reads it to choose the
     * title and which layout is visible.
     */
    private boolean isFastLogin = true;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.edit_uid)
    EditText mEditUid;
    @Bind(R.id.img_login_clear_uid)
    ImageView mImgLoginClearUid;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.img_login_clear_psw)
    ImageView mImgLoginClearPsw;
    @Bind(R.id.tgbtn_show_psw)
    ToggleButton mTgbtnShowPsw;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.edit_uid2)
    EditText mEditUid2;
    @Bind(R.id.img_login_clear_uid2)
    ImageView mImgLoginClearUid2;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.edit_pwd2)
    EditText mEditPwd2;
    @Bind(R.id.img_login_clear_psw2)
    ImageView mImgLoginClearPsw2;
    @Bind(R.id.btn_login2)
    Button mBtnLogin2;

    @Bind(R.id.img_qq)
    ImageView mImgQq;
    @Bind(R.id.img_wx)
    ImageView mImgWx;
    @Bind(R.id.img_sina)
    ImageView mImgSina;
    @Bind(R.id.tv_change_to_phone)
    TextView mTvChangeToPhone;
    @Bind(R.id.tv_change_to_account)
    TextView mTvChangeToAccount;
    @Bind(R.id.tv_find_back_psw)
    TextView mTvFindBackPsw;
    @Bind(R.id.tv_quick_sign_up)
    TextView mTvQuickSignUp;

    @Bind(R.id.topLayout)
    RelativeLayout mTopLayout;
    @Bind(R.id.lyt_login_by_account)
    LinearLayout mLytLoginByAccount;
    @Bind(R.id.tv_problem)
    TextView mTvProblem;
    @Bind(R.id.lyt_login_by_phone)
    LinearLayout mLytLoginByPhone;

    /**
     * Created in initView; the phone-number watcher and the get-code click both dereference it.
     */
    private SMSHelper mSMSHelper;

    @Override
    protected boolean hiddenStatusBar() {
        return true;
    }

    @Override
    protected boolean showTranslucentStatus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        if (null != mSMSHelper) mSMSHelper.onDestroy();
    }

    /**
     * A UserInfo event fills the account fields and logs in at once, bypassing isCanLogin and
     * regardless of which form is visible.
     */
    public void onEventMainThread(UserInfo userInfo) {
        mEditUid.setText(userInfo.getUserName());
        mEditPwd.setText(userInfo.getPassword());
        mPresenter.login(userInfo.getUserName(), userInfo.getPassword());
    }

    /**
     * Any Member posted on the bus closes this screen, including the one sendMember posts after a
     * successful login.
     */
    public void onEventMainThread(Member member) {
        finish();
    }

    @Override
    protected void initView() {
        // The share helper is created first so onActivityResult and doOauthVerify find it ready;
        // the SMS helper is built right after setOnListener, before the user can type into the
        // phone field whose watcher reads it.
        initOtherLogin();
        EventBus.getDefault().register(this);
        setOnListener();
        mSMSHelper = new SMSHelper(mContext, this);
        resetTitle();
        AnimationProvider.showAlpha(mTvQuickSignUp);
    }

    private void resetTitle() {
        // The two forms are mutually exclusive: when isFastLogin is true the phone layout is
        // VISIBLE and the account layout GONE, and the reverse when it is false.
        mTitle.setText(isFastLogin?LOGIN_STR1:LOGIN_STR2);
        mLytLoginByAccount.setVisibility(isFastLogin?View.GONE:View.VISIBLE);
        mLytLoginByPhone.setVisibility(isFastLogin?View.VISIBLE:View.GONE);
    }

    private void setOnListener() {
        // Each form's two fields are registered twice with their roles swapped, so typing in
        // either field is handled against its partner field, its own clear icon and that form's
        // login button.
        TextChangedHelper.addTextChangeListener(mEditUid, mImgLoginClearUid, mEditPwd, mBtnLogin);
        TextChangedHelper.addTextChangeListener(mEditPwd, mImgLoginClearPsw, mEditUid, mBtnLogin);

        TextChangedHelper.addTextChangeListener(mEditUid2, mImgLoginClearUid2, mEditPwd2, mBtnLogin2);
        TextChangedHelper.addTextChangeListener(mEditPwd2, mImgLoginClearPsw2, mEditUid2, mBtnLogin2);
        // The show-password toggle only changes mEditPwd; the code field in the phone form is not
        // affected.
        mTgbtnShowPsw.setOnCheckedChangeListener(this);
        mEditUid2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                // While a countdown runs the SMS helper owns the button state through
                // smsSetEnabled, so the watcher only re-enables it, for a number passing
                // Utils.isMobile, once no countdown is active.
                if (!mSMSHelper.isCountDown) mBtnGetCode.setEnabled(Utils.isMobile(s.toString()));
            }
        });
    }

    @Override
    @OnClick({R.id.btn_get_code, R.id.back, R.id.tv_quick_sign_up, R.id.img_login_clear_uid, R.id.img_login_clear_psw, R.id.btn_login, R.id.tv_change_to_phone, R.id.tv_find_back_psw, R.id.img_login_clear_uid2,
            R.id.img_login_clear_psw2, R.id.btn_login2, R.id.tv_change_to_account, R.id.tv_problem, R.id.img_qq, R.id.img_wx, R.id.img_sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Sends a code to the number in the phone form, passing the fixed "02" argument
                // expected by SMSHelper.sendCode.
                mSMSHelper.sendCode(Utils.editTextToString(mEditUid2), "02");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_quick_sign_up:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.img_login_clear_uid:
                clearText(mEditUid);
                break;
            case R.id.img_login_clear_psw:
                clearText(mEditPwd);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_change_to_phone:
                // Switching forms only flips the flag and re-renders; text already typed in either
                // form is kept.
                isFastLogin = true;
                resetTitle();
                break;
            case R.id.tv_find_back_psw:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;

            case R.id.img_login_clear_uid2:
                clearText(mEditUid2);
                break;
            case R.id.img_login_clear_psw2:
                clearText(mEditPwd2);
                break;
            case R.id.btn_login2:
                loginByCode();
                break;
            case R.id.tv_change_to_account:
                isFastLogin = false;
                resetTitle();
                break;

            case R.id.tv_problem:
                MyPhoneUtil.callPhone(mContext);
                break;
            case R.id.img_qq:
                // The toast appears before the platform flow starts; the outcome is reported later
                // by the ILoginCallback methods.
                Utils.MyToast("开始登录");
                doOauthVerify(SHARE_MEDIA.QQ);
                break;
            case R.id.img_wx:
                Utils.MyToast("开始登录");
                doOauthVerify(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.img_sina:
                Utils.MyToast("开始登录");
                doOauthVerify(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    private void clearText(EditText edit) {
        edit.setText("");
    }

    private void login() {
        String username = Utils.editTextToString(mEditUid);
        String pwd = Utils.editTextToString(mEditPwd);
        if (isCanLogin(username, pwd)) {
            mPresenter.login(username, pwd);
        }
    }
    /**
     * Phone form: the same empty check, but the pair goes to presenter.loginByCode.
     */
    private void loginByCode() {
        String username = Utils.editTextToString(mEditUid2);
        String pwd = Utils.editTextToString(mEditPwd2);
        if (isCanLogin(username, pwd)) {
            mPresenter.loginByCode(username, pwd);
        }
    }

    private boolean isCanLogin(String username, String pwd) {
        // Only an exact empty string is rejected; no format check is made on either value, for
        // example an account of "a" and password "1" pass.
        if (username.equals("") || pwd.equals("")) {
            Utils.MyToast("用户名或密码为空");
            return false;
        }
        return true;
    }

    @Override
    public void gotoActivity(int type, String openid) {
        // Opens the phone-binding screen, carrying the platform type code (1, 2 or 3 from
        // doOauthVerify) and the platform's user id.
        startActivity(new Intent(this, LoginBindPhoneActivity.class)
                .putExtra("type", type).putExtra("openid", openid));
    }

    /**
     * 登录结果回调
     */
    @Override
    public void loginResult(Member member) {
        // Success requires a non-null member with status 0; a null member or any other status
        // shows the wrong-credentials toast.
        if (member != null && member.getStatus() == 0) {
            // If any call in this block throws DbException, the later steps are skipped, so no
            // Member is posted and the screen stays open with only the save-failed toast.
            try {
                MobclickAgent.onProfileSignIn(member.getUserId() + "");
                DBUtil.saveMember(mContext, member);
                LoginHelper.deleteMember(mContext);
                sendMember(member);
                LoginHelper.upLoadClientId(mContext);
            } catch (DbException e) {
                Utils.MyToast("保存信息失败！");
                e.printStackTrace();
            }
        } else {
            toast("用户名或密码错误");
        }

    }

    private void sendMember(Member member) {
        if (member == null) {
            Utils.MyToast("登录失败！");
        } else {
            // Posting the member lets other subscribers pick up the signed-in user; this activity
            // also receives it through onEventMainThread(Member).
            EventBus.getDefault().post(member);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, such as when SignUpActivity or
        // FindPwdActivity is opened.
        new KeyBoardUtils(this).closeInputKeyBoard();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) mEditPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else mEditPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Called by SMSHelper to block or allow the get-code button while its countdown runs.
     */
    @Override
    public void smsSetEnabled(boolean enabled) {
        mBtnGetCode.setEnabled(enabled);
    }

    @Override
    public void smsText(String text) {
        // SMSHelper writes the button label here, which shows the countdown text during the wait.
        mBtnGetCode.setText(text);
    }

    //===========================================================
    //  第三方
    //===========================================================
    private ShareUtils mShareUtils;

    private void initOtherLogin() {
        // Called first in initView; doOauthVerify still rebuilds the helper lazily if it is null.
        mShareUtils = new ShareUtils(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ShareUtils can receive results returned by the platform login screens it
        // opens.
        mShareUtils.onActivityResult(requestCode, resultCode, data);
    }

    private void doOauthVerify(final SHARE_MEDIA platform) {
        if (null == mShareUtils) mShareUtils = new ShareUtils(this);
        mShareUtils.login(platform, new ILoginCallback() {
            @Override
            public void onSuccess(Map<String, String> data) {
                // Each platform maps to a type code: SINA 3, QQ 1, WEIXIN 2. For SINA the user id
                // and name are read from the JSON string in "result"; if parsing fails only the
                // stack trace is printed, and the success toast below still runs.
                if (platform == SHARE_MEDIA.SINA) {
                    try {
                        JSONObject js = new JSONObject(data.get("result"));
                        int id = js.getInt("id");
                        String screen_name = js.getString("screen_name");
                        verifyUser(String.valueOf(id), screen_name, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (platform == SHARE_MEDIA.QQ) {
                    // QQ and WEIXIN supply openid and screen_name directly in the callback map, so
                    // no parsing is needed.
                    verifyUser(data.get("openid"), data.get("screen_name"), 1);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    verifyUser(data.get("openid"), data.get("screen_name"), 2);
                }
                toast(getString(R.string.login_success));
            }

            @Override
            public void onFailed(String msg) {
                toast(msg);
            }

            @Override
            public void onCancel() {
                toast(getString(R.string.login_cancel));
            }
        });
    }

    private void verifyUser(String openid, String screen_name, int type) {
        // Passes the platform id, display name and type code to the presenter unchanged.
        mPresenter.verifyUser(openid, screen_name, type);
    }

}
