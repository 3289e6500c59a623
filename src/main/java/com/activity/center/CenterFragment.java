/*
 * Drives the user-centre tab. When the view is created, it wires the header, counters and menu
 * rows and fills them from the member stored in the local database; with no stored member it shows
 * a login prompt and zero counters. With a stored member, it fetches fresh data from the user-info
 * service, saves it back to the database and displays it. The fragment subscribes to the default
 * EventBus so that a posted Member event triggers the same refresh. Rows that need an account
 * check Login.isLogin and open LoginActivity otherwise, and logout clears the stored member after
 * a confirmation dialog.
 */
package com.activity.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.main.LoginActivity;
import com.activity.main.MainActivity;
import com.activity.order.OrderActivity;
import com.db.DBUtil;
import com.db.Login;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.model.a1.Member;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import tools.ImageUtils;
import tools.MyHttp;
import tools.MyRequest;
import tools.Utils;

import view.CircularImage;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class CenterFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private CircularImage centerUserPic;
    private EditText centerNickname;
    private TextView userAccountNum,userAvipointsNum,userCouponNum,userGiftcardNum;
    private Button usercenterLogoutTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity. loginOut later casts it to MainActivity, so this fragment expects to
        // be hosted there.
        mContext = getActivity();

        View baseView = inflater.inflate(R.layout.activity_geren_center, container, false);
        initView(baseView);
        // onCreateView can run again while the same fragment instance lives. The isRegistered
        // check keeps it from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return baseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so Member events stop reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    private void initView(View baseView) {
        centerUserPic = (CircularImage) baseView.findViewById(R.id.center_user_pic);
        centerNickname = (EditText) baseView.findViewById(R.id.center_nickname);
        RelativeLayout frag_center_userLayout = (RelativeLayout) baseView.findViewById(R.id.frag_center_userLayout);
        frag_center_userLayout.setOnClickListener(this);

        Button settingBtn = (Button) baseView.findViewById(R.id.setting_btn);
        settingBtn.setOnClickListener(this);
        userAccountNum = (TextView) baseView.findViewById(R.id.user_account_num);
        userAvipointsNum = (TextView) baseView.findViewById(R.id.user_avipoints_num);
        userCouponNum = (TextView) baseView.findViewById(R.id.user_coupon_num);
        userGiftcardNum = (TextView) baseView.findViewById(R.id.user_giftcard_num);
        usercenterLogoutTv = (Button) baseView.findViewById(R.id.usercenter_logout_txt);


        LinearLayout usercenter_myorder_layout = (LinearLayout) baseView.findViewById(R.id.usercenter_myorder_layout);
        LinearLayout usercenter_prdreviews_layout = (LinearLayout) baseView.findViewById(R.id.usercenter_prdreviews_layout);
        LinearLayout usercenter_mycollection_layout = (LinearLayout) baseView.findViewById(R.id.usercenter_mycollection_layout);
        LinearLayout usercenter_accountmanage_layout = (LinearLayout) baseView.findViewById(R.id.usercenter_accountmanage_layout);
        usercenterLogoutTv.setOnClickListener(this);
        usercenter_myorder_layout.setOnClickListener(this);
        usercenter_prdreviews_layout.setOnClickListener(this);
        usercenter_mycollection_layout.setOnClickListener(this);
        usercenter_accountmanage_layout.setOnClickListener(this);
        centerUserPic.setOnClickListener(this);
        centerNickname.setOnClickListener(this);
        // Every view field above must already be assigned, because getInfoFromDB writes to them
        // immediately.
        getInfoFromDB();
    }

    @Override
    public void onClick(View v) {
        // The user header, the picture and the reviews row only lead to login when logged out, and
        // do nothing otherwise. Settings opens regardless of login state.
        switch (v.getId()) {
            case R.id.usercenter_logout_txt:
                loginOut();
                break;
            case R.id.frag_center_userLayout:
                if (!isLogin())
                    toLoginActivity();
                break;
            case R.id.center_user_pic:
                toLoginActivity();
                break;
            case R.id.setting_btn:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.usercenter_myorder_layout:
                if (isLogin())
                    startActivity(new Intent(mContext, OrderActivity.class));
                else toLoginActivity();
                break;
            case R.id.usercenter_prdreviews_layout:
                if (!isLogin())
                    toLoginActivity();
                break;
            case R.id.usercenter_mycollection_layout:
                if (isLogin())
                    startActivity(new Intent(mContext, WishtActivity.class));
                else toLoginActivity();
                break;
            case R.id.usercenter_accountmanage_layout:
                if (isLogin())
                    startActivity(new Intent(mContext, AccountActivity.class));
                else toLoginActivity();
                break;
        }
    }

    /**
     * A database error is printed and treated like no stored member, so the screen falls back to
     * the logged-out state.
     */
    private void getInfoFromDB() {
        Member memberDB = null;
        try { memberDB = DBUtil.findFirst(mContext,Member.class);
        } catch (DbException e) {e.printStackTrace();}

        if (memberDB == null) {
            centerNickname.setText("登录 | 注册");
            usercenterLogoutTv.setVisibility(View.GONE);
            userAccountNum.setText(String.valueOf(0));
            userAvipointsNum.setText(String.valueOf(0));
            userCouponNum.setText(String.valueOf(0));
            userGiftcardNum.setText(String.valueOf(0));
        } else {
            // The nickname stays blank until getNewMember's response arrives and fills it in.
            centerNickname.setText("");
            usercenterLogoutTv.setVisibility(View.VISIBLE);
            getNewMember(memberDB);
        }

    }

    /**
     * Only the nickname, balance (formatted by Utils.formatDouble), points and photo come from the
     * member. The coupon and gift card counters are always set to 0.
     */
    private void setMemberInfo(Member memberL){
        centerNickname.setText(memberL.getUserNickName());
        userAccountNum.setText(String.valueOf(Utils.formatDouble(memberL.getUserMoney())));
        userAvipointsNum.setText(String.valueOf(memberL.getUserIntegral()));
        userCouponNum.setText(String.valueOf(0));
        userGiftcardNum.setText(String.valueOf(0));
        ImageUtils.setImg(mContext,centerUserPic,memberL.getUserPhoto());
    }

    /**
     * Only the user id of the stored member is used; everything displayed comes from the server
     * response.
     */
    private void getNewMember(Member memberDB){
        String url = "http://203.0.113.3:1235/Mobile/V1.asmx/GetUserInfo?UserId=" + memberDB.getUserId()
                + "&key=YOUR_API_KEY";
        MyRequest<String> myRequest = new MyRequest<String>() {
            @Override
            public void mSuccess(ResponseInfo<String> arg0) {
                Member memberL = (Member) new JSONUtil<Member>().JsonStrToObject(arg0.result, Member.class);
                if(memberL == null){
                    new DialogUtils(mContext).showOneBtnNo("获取信息失败");
                }else{
                    try {
                        // The member is saved before it is displayed. If saving throws,
                        // setMemberInfo is skipped and the nickname stays blank.
                        DBUtil.saveMember(mContext,memberL);
                        setMemberInfo(memberL);
                    } catch (DbException e) {e.printStackTrace();}
                }
            }

            @Override
            public void mFailure(HttpException arg0, String arg1) {
                Utils.MyToast(NetworkManager.NET_ERROR);
            }
        };
        MyHttp myHttp = new MyHttp(url,true,mContext);
        myHttp.doGet(myRequest);
    }


    private boolean isLogin() {
        return Login.isLogin(mContext);
    }

    /**
     * Login is rechecked here, so taps from rows that skip their own check, such as the user
     * picture, do nothing when already logged in.
     */
    private void toLoginActivity() {
        if (!Login.isLogin(mContext)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Called by EventBus on the main thread for posted Member events. A null member shows a toast.
     * Otherwise the screen reloads from the database rather than from the event object.
     */
    public void onEventMainThread(Member member) {
        if(member == null)
            Utils.MyToast("获取登录信息失败！");
        else {
            getInfoFromDB();
        }
    }

    /**
     * Confirming logout deletes every Member row, so the following getInfoFromDB shows the
     * logged-out state. The host is then switched to its main fragment and the analytics profile
     * is signed off. If deleteAll throws, none of these later steps run.
     */
    private void loginOut() {
        new DialogUtils(mContext).showTwoBtn("确定退出登录吗？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                try {
                    DBUtil.deleteAll(mContext,Member.class);
                    getInfoFromDB();
                    ((MainActivity)mContext).changeToMainFragment();
                    MobclickAgent.onProfileSignOff();
                } catch (DbException e){Utils.MyToast("退出登录失败！");
                    e.printStackTrace();}
            }
            @Override public void no() {}
        });
    }

}
