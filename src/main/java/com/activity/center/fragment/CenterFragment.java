/*
 * Shows the logged-in user's profile page, with avatar, nickname, balance, points and a level
 * badge, plus shortcuts to order lists and other screens. getUserInfo runs on view setup, on each
 * main resume and on each non-null Member event. It first renders the JSON cached in SPUtils, then
 * fetches fresh data and renders that on success. parseUserInfo shows and caches only records with
 * Status 0 whose UserId matches the current login, and removes the cache when a Status 0 record
 * belongs to another id. One MyHttp instance is reused for every request and cancelled in
 * onDestroy, when the EventBus subscription also ends.
 */
package com.activity.center.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.CommentListActivity;
import com.activity.center.CouponsDetailActivity;
import com.activity.center.HelpActivity;
import com.activity.center.IntroduceDetailActivity;
import com.activity.center.MoneyDetailActivity;
import com.activity.center.SettingActivity;
import com.activity.center.UserInfoActivity;
import com.activity.center.WishActivity;
import com.activity.center.adapter.CenterFunctionAdapter;
import com.activity.order.AddressListActivity;
import com.activity.order.OrderActivity;
import com.base.MainBaseFragment;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserInfo;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import tools.ImageUtils;
import tools.SPUtils;
import tools.Utils;
import tools.uncommon.MyPhoneUtil;

import view.CircularImage;
import view.GridViewFixedHeight;

/**
 * Des：个人中心
 */
public class CenterFragment extends MainBaseFragment implements View.OnClickListener {

    /**
     * These fields are package-private, not private, so the generated binder can assign them
     * directly.
     */
    @Bind(R.id.topLayout)
    RelativeLayout mTopLayout;
    @Bind(R.id.lyt_setting)
    LinearLayout mLytSetting;
    @Bind(R.id.img_head)
    CircularImage mImgHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_lv)
    TextView mTvLv;
    @Bind(R.id.img_lv)
    ImageView mImgLv;
    @Bind(R.id.lyt_head)
    LinearLayout mLytHead;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.lyt_top_money)
    LinearLayout mLytTopMoney;
    @Bind(R.id.tv_coupon)
    TextView mTvCoupon;
    @Bind(R.id.lyt_top_copon)
    LinearLayout mLytTopCopon;
    @Bind(R.id.tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.lyt_top_integral)
    LinearLayout mLytTopIntegral;
    @Bind(R.id.tv_all_order)
    TextView mTvAllOrder;
    @Bind(R.id.lyt_no_pay)
    LinearLayout mLytNoPay;
    @Bind(R.id.lyt_wait_receive)
    LinearLayout mLytWaitReceive;
    @Bind(R.id.lyt_over)
    LinearLayout mLytOver;
    @Bind(R.id.lyt_cancel)
    LinearLayout mLytCancel;
    @Bind(R.id.lyt_comment)
    LinearLayout mLytComment;
    @Bind(R.id.gridView_function)
    GridViewFixedHeight mGridViewFunction;

    /**
     * The last record shown. It stays null until a matching record is parsed, so onClick must
     * handle null.
     */
    private UserInfo mUserInfo;
    /**
     * Created lazily on the first getUserInfo and later re-pointed with reSetUrl, so at most one
     * request object exists per fragment.
     */
    private MyHttp myhttp;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (myhttp != null)
            myhttp.cancel();
    }

    @Override
    public void onMainResume() {
        // Refreshes on every resume so that balance and points changed on other screens appear
        // when the user returns.
        getUserInfo();
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initView(View baseView) {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mGridViewFunction.setAdapter(new CenterFunctionAdapter(mContext));
        mGridViewFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 follow the adapter's item order; any other position does
                // nothing. Position 2 only shows a toast, and position 3 places a call through
                // MyPhoneUtil.
                switch (position) {
                    case 0:
                        startActivity(new Intent(mContext, UserInfoActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, AddressListActivity.class).putExtra("fromCenter", true));
                        break;
                    case 2:
                        toast("敬请期待");
                        break;
                    case 3:
                        MyPhoneUtil.callPhone(mContext);
                        break;
                    case 4:
                        startActivity(new Intent(mContext, WishActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(mContext, HelpActivity.class));
                        break;
                }
            }
        });

        // 获取用户信息
        getUserInfo();
    }

    /**
     * 获取用户信息
     * @param m
     */
    public void onEventMainThread(Member m) {
        // EventBus runs this on the main thread because of the method name, so it is safe to start
        // UI work and requests here. A null Member shows a toast and skips the request.
        if (m == null)
            Utils.MyToast("获取登录信息失败！");
        else
            getUserInfo();
    }

    private void getUserInfo() {
        // Rendering the cache first fills the screen before the network replies. When nothing is
        // cached, the default value goes through the same checks in parseUserInfo.
        parseUserInfo((String) SPUtils.get(mContext, "GET_USER_INFO", ""));

        // The user id is read fresh on each call, so a login change is picked up on the next
        // refresh.
        String url = "/GetUserInfo?UserId=" + LoginHelper.getUId(mContext);
        if (myhttp == null)
            myhttp = new MyHttp(url, true, mContext);
        else
            myhttp.reSetUrl(url);
        myhttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                parseUserInfo(mResult);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // On failure only a toast appears; whatever the cache render already showed stays
                // on screen.
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    private void parseUserInfo(String mResult) {
        UserInfo userInfo = new JSONUtil<UserInfo>().JsonStrToObject(mResult, UserInfo.class);
        // A null parse or a non-zero Status leaves both the display and the cache untouched.
        if (userInfo != null && userInfo.Status == 0) {
            // A record for a different id than the current login is not shown. The cache is
            // removed so the next call does not render it again either.
            if (userInfo.UserId != LoginHelper.getUId(mContext)) {
                SPUtils.remove(mContext, "GET_USER_INFO");
            } else {
                // The raw JSON is stored, not the object, so the next call can feed it straight
                // back into this same method.
                SPUtils.put(mContext, "GET_USER_INFO", mResult);
                setUserInfo(userInfo);
            }
        }
    }

    private void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        ImageUtils.setImg(mContext, mImgHead, mUserInfo.UserPhoto);
        mTvName.setText(mUserInfo.UserNickName);
        mTvMoney.setText(Utils.formatDouble(mUserInfo.UserMoney) + "");
        mTvIntegral.setText(mUserInfo.UserIntegral + "");

        // UserLevel is either a plain integer or a string whose characters from index 3 on are an
        // integer. For example, "3" gives 3, a seven-character value ending in "2" with a
        // three-character prefix gives 2, and a non-numeric value of three or fewer characters
        // stays at 0.
        int lv = 0;
        if (Utils.isInteger(userInfo.UserLevel))
            lv = Utils.toInt(userInfo.UserLevel);
        else if (userInfo.UserLevel.length() > 3) {
            String tempStr = userInfo.UserLevel.substring(3, userInfo.UserLevel.length());
            if (tempStr.length() > 0 && Utils.isInteger(tempStr))
                lv = Utils.toInt(tempStr);
        }
        // Levels 0 to 4 each have their own badge. Any other value falls to the last branch, so
        // for example level 7 shows the same badge as level 5.
        if (lv == 0)
            mImgLv.setImageResource(R.drawable.new_z0_user_center);
        else if (lv == 1)
            mImgLv.setImageResource(R.drawable.new_z1_user_center);
        else if (lv == 2)
            mImgLv.setImageResource(R.drawable.new_z2_user_center);
        else if (lv == 3)
            mImgLv.setImageResource(R.drawable.new_z3_user_center);
        else if (lv == 4)
            mImgLv.setImageResource(R.drawable.new_z4_user_center);
        else
            mImgLv.setImageResource(R.drawable.new_z5_user_center);
    }

    /**
     * Serves both as the View.OnClickListener override and as the binder's click target. The
     * binder attaches listeners to all twelve ids listed here, each of which calls this method.
     */
    @Override
    @OnClick({R.id.lyt_head, R.id.img_head, R.id.lyt_setting, R.id.lyt_top_money, R.id.lyt_top_copon,
            R.id.lyt_top_integral, R.id.tv_all_order, R.id.lyt_no_pay,
            R.id.lyt_wait_receive, R.id.lyt_over, R.id.lyt_cancel, R.id.lyt_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_head:
            case R.id.img_head:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.lyt_top_money:
                startActivity(new Intent(mContext, MoneyDetailActivity.class));
                break;
            case R.id.lyt_top_copon:
                startActivity(new Intent(mContext, CouponsDetailActivity.class));
                break;
            case R.id.lyt_top_integral:
                // When no user record has loaded yet, 0 is passed so the detail screen still
                // receives an integer extra.
                startActivity(new Intent(mContext, IntroduceDetailActivity.class).putExtra("Introduce", mUserInfo == null ? 0 : mUserInfo.UserIntegral));
                break;
            case R.id.lyt_setting:
                // Unlike the other cases, this one starts the screen through mContext instead of
                // the fragment's own startActivity.
                Intent starter = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(starter);
                break;
            case R.id.tv_all_order:
                // All orders opens OrderActivity with no orderType extra, while the four status
                // rows below pass 1 to 4.
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.lyt_no_pay:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderType", 1));
                break;
            case R.id.lyt_wait_receive:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderType", 2));
                break;
            case R.id.lyt_over:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderType", 3));
                break;
            case R.id.lyt_cancel:
                startActivity(new Intent(mContext, OrderActivity.class).putExtra("orderType", 4));
                break;
            case R.id.lyt_comment:
                startActivity(new Intent(mContext, CommentListActivity.class));
                break;
        }

    }

}
