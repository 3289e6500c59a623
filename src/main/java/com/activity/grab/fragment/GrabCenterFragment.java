/*
 * Shows the current user's grab profile (avatar, name and level as stars) and opens other screens
 * from a set of menu rows. initView calls GetGrabUserInfo, which first draws any GrabUserInfo
 * cached by DBUtil. It then requests fresh data for the logged-in user id and, when Status is 0,
 * caches the result and draws it again. A single MyHttp instance is reused by resetting its URL,
 * and it is cancelled in onDestroyView before ButterKnife clears the view fields.
 */
package com.activity.grab.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activity.grab.GrabActivityActivity;
import com.activity.grab.GrabJobActivity;
import com.activity.grab.GrabMyAccountActivity;
import com.activity.grab.GrabVerifyUserActivity;
import com.activity.web.WebActivity;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabUserInfo;

import tools.ImageUtils;
import tools.uncommon.MyPhoneUtil;

import view.CircularImage;

public class GrabCenterFragment extends MainBaseFragment {
    @Bind(R.id.img_head)
    CircularImage mImgHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.lyt_data)
    LinearLayout mLytData;
    @Bind(R.id.lyt_user_info)
    LinearLayout mLytUserInfo;
    @Bind(R.id.lyt_talk)
    LinearLayout mLytTalk;
    @Bind(R.id.lyt_msg)
    LinearLayout mLytMsg;
    @Bind(R.id.lyt_info)
    LinearLayout mLytInfo;
    @Bind(R.id.lyt_set)
    LinearLayout mLytSet;
    @Bind(R.id.lyt_kf)
    LinearLayout mLytKf;
    private MyHttp myHttp;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_center;
    }

    @Override
    protected void initView(View baseView) {
        // Loading starts here; onMainResume is empty, so data is fetched once per view creation,
        // not on every return to this screen.
        GetGrabUserInfo();
    }

    @Override
    public void onMainResume() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myHttp != null) {
            myHttp.cancel();
        }
        ButterKnife.unbind(this);
    }

    private void GetGrabUserInfo() {
        // Cached data is drawn before the request so the header fills at once. With no cache, the
        // header stays as laid out until a good reply arrives.
        initSetUserInfo();

        // The logged-in id goes in as a query parameter; for example, id 42 gives
        // "/GetGrabUserInfo?UserId=42".
        String url = "/GetGrabUserInfo?UserId=" + LoginHelper.getUId(mContext);
        // Later calls reuse the existing MyHttp with the new URL instead of creating another, so
        // onDestroyView has only one request to cancel.
        if (myHttp == null) {
            myHttp = new MyHttp(url);
        } else {
            myHttp.reSetUrl(url);
        }
        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GrabUserInfo grabUserInfo = new JSONUtil<GrabUserInfo>().JsonStrToObject(mResult, GrabUserInfo.class);
                // A null parse result and any non-zero Status are handled like a network failure:
                // the same toast appears, nothing is cached, and the cached display stays.
                if (grabUserInfo == null || grabUserInfo.Status != 0) {
                    toast("网络不给力呀~");
                    return;
                }
                // Saved before it is shown, so the next view creation's initSetUserInfo draws this
                // same data.
                DBUtil.saveGrabUserInfo(grabUserInfo, mContext);
                showGrabUserInfo(grabUserInfo);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }

    private void initSetUserInfo() {
        GrabUserInfo grabUserInfo = DBUtil.getGrabUserInfo(mContext);
        if (grabUserInfo == null) {
            return;
        }
        showGrabUserInfo(grabUserInfo);
    }

    /**
     * 给控件赋值
     */
    private void showGrabUserInfo(GrabUserInfo grabUserInfo) {
                /*头像*/
        ImageUtils.setImg(mContext, mImgHead, grabUserInfo.UserImg);

                /*信息*/
        mTvName.setText(grabUserInfo.UserName);

        // Levels outside 1 to 5 show a single star. For example, UserLevel 3 gives rating 3, while
        // 0 or 7 gives rating 1.
        if (grabUserInfo.UserLevel <= 5 && grabUserInfo.UserLevel >= 1) {
            mRatingBar.setRating(grabUserInfo.UserLevel);
        } else {
            mRatingBar.setRating(1);
        }
    }

    @OnClick({R.id.lyt_kf, R.id.img_head, R.id.lyt_data, R.id.lyt_user_info, R.id.lyt_talk, R.id.lyt_msg, R.id.lyt_set})
    public void onClick(View view) {
        // lyt_kf places a call through MyPhoneUtil, lyt_set only shows a "coming soon" toast,
        // lyt_talk opens a fixed web page with a title, and the remaining ids open their own
        // activities. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.lyt_kf:
                MyPhoneUtil.callPhone(mContext);
                break;
            case R.id.img_head:
                startActivity(new Intent(mContext, GrabJobActivity.class));
                break;
            case R.id.lyt_data:
                startActivity(new Intent(mContext, GrabMyAccountActivity.class));
                break;
            case R.id.lyt_user_info:
                startActivity(new Intent(mContext, GrabVerifyUserActivity.class));
                break;
            case R.id.lyt_talk:
                WebActivity.startWebActivity(mContext, "www.delivery-app.example/image/upload/common/GrabCourseRule.html", "教程攻略");
                break;
            case R.id.lyt_msg:
                startActivity(new Intent(mContext, GrabActivityActivity.class));
                break;
            case R.id.lyt_set:
                toast("敬请期待");
                break;
        }
    }
}
