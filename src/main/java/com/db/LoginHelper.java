/*
 * Tracks the logged-in user and handles login-related server calls. The current Member is cached
 * in a static field that getMember fills from DBUtil on first use; isLogin, getUId, upLoadClientId
 * and loginVerify all read it through getMember. loginOut deletes the Member rows and clears the
 * cache, which is how loginVerify logs out a user whose session the server rejects. upLoadClientId
 * sends the push client id for the current user and records the pair in SPUtils, so it is sent
 * again only when the user or the client id changes. getTypeStr and getTypeImg map the four
 * account-type constants to a label and a drawable.
 */
package com.db;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.activity.login.LoginActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.DbException;
import com.login.R;
import com.model.common.CommonModel;
import com.model.user.Member;

import tools.SPUtils;
import tools.Utils;

public class LoginHelper {


    /**
     * 新浪微博
     */
    public static final int SINATYPE = 3;
    public static final String SINATYPESTR = "新浪微博";

    /**
     * 微信
     */
    public static final int WXTYPE = 2;
    public static final String WXTYPESTR = "微信";

    /**
     * qq
     */
    public static final int QQTYPE = 1;
    public static final String QQTYPESTR = "QQ";

    /**
     * 七分钱
     */
    public static final int SEVENTYPE = 4;
    public static final String SEVENTYPESTR = "七分钱";


    /**
     * Cache of the current user; null means either not logged in or not loaded yet, so getMember
     * queries the database again each time it is still null.
     */
    public static Member member;

    /**
     * 获取类型名字
     *
     * @param type
     * @return
     */
    public static String getTypeStr(int type) {
        // Any type other than the four constants returns an empty string.
        String typeStr = "";
        switch (type) {
            case WXTYPE://微信
                typeStr = WXTYPESTR;
                break;
            case QQTYPE://QQ
                typeStr = QQTYPESTR;
                break;
            case SINATYPE://新浪
                typeStr = SINATYPESTR;
                break;
            case SEVENTYPE://七分钱
                typeStr = SEVENTYPESTR;
                break;
            default:
                break;
        }
        return typeStr;
    }

    /**
     * 获取类型图片
     *
     * @param type
     * @return
     */
    public static int getTypeImg(int type) {
        // Starts as the QQTYPE icon, so QQTYPE and every unknown type both get this drawable.
        int img = R.drawable.umeng_socialize_qq_on;
        switch (type) {
            case WXTYPE://微信
                img = R.drawable.umeng_socialize_wechat;
                break;
            case SINATYPE://新浪
                img = R.drawable.umeng_socialize_sina_on;
                break;
            case SEVENTYPE://七分钱
                img = com.solrirel.qianjidaojia.a1.R.drawable.seven_app_icon;
                break;
            default:
                break;
        }
        return img;
    }


    /**
     * 1. 是否登陆
     */
    public static boolean isLogin(Context mContext) {
        Member member = getMember(mContext);
        return member != null;
    }

    /**
     * 2. 获取当前用户
     */
    @Nullable
    public static synchronized Member getMember(Context mContext) {
        // Runs inside the synchronized method, so two threads cannot load the Member at the same
        // time; a DbException leaves the cache null and returns null.
        if (member == null)
            try {
                member = DBUtil.findFirst(mContext, Member.class);
            } catch (DbException e) {
                e.printStackTrace();
            }

        return member;
    }

    /**
     * 2.退出登陆清空member对象
     */
    public static synchronized void deleteMember(Context mContext) {
        // Clears only the cache; the Member row stays in the database, so the next getMember call
        // loads it again unless it was deleted first, as loginOut does.
        member = null;
    }

    /**
     * 3. 获取uId
     */
    public static int getUId(Context mContext) {
        Member member = getMember(mContext);
        // Returns 0 when nobody is logged in, so callers must not treat 0 as a real user id.
        return member == null ? 0 : member.getUserId();
    }


    /**
     * 5. 跳转到登陆页
     */
    public static void startLoginActivity(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * 6.自动上传token
     */
    public static void upLoadClientId(final Context mContext) {
        Member member = getMember(mContext);
        if (member == null) return;
        final int userId = member.getUserId();

        //本地临时存储userId
        Integer spUserId = (Integer) SPUtils.get(mContext, "spUserId", -1);
        //本地临时存储clientId
        String spClientId = (String) SPUtils.get(mContext, "spClientId", "");
        //提交的clientId
        final String ClientId = PushManager.getInstance().getClientid(mContext);

        // Skips the upload when both this client id and this user id were already recorded after
        // an earlier successful upload.
        if (spClientId != null && ClientId != null &&
                ClientId.equals(spClientId) && spUserId != null && spUserId == userId) return;

        // Without a client id from the push manager there is nothing to register; the upload is
        // tried again on a later call.
        if (ClientId == null) return;


        String url = "/AddUserDeviceToken?UserId=" + userId + "&DeviceType=1&DeviceToken=" + ClientId;
        new MyHttp(url).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                // The pair is recorded only when the server reports Status 0, so a failed or
                // unparsable response leaves the stored values unchanged and the next call
                // retries.
                if (commonModel == null || commonModel.getStatus() != 0) return;
                SPUtils.put(mContext, "spClientId", ClientId);
                SPUtils.put(mContext, "spUserId", userId);
            }

            @Override
            public void mFailure(Exception e, String msg) {

            }
        });

    }

    /**
     * 7.登陆验证(过期时提示并退出登陆）
     */
    public static void loginVerify(final Context mContext) {
        Member member = getMember(mContext);
        if (member == null) return;
        // Only a stored Member starts the check, because the request needs that Member's account.
        String url = "/IsUserLoginValidity?UserAccount=" + member.getUserAccount();
        new MyHttp(url, false, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                Member member = new JSONUtil<Member>().JsonStrToObject(mResult, Member.class);
                // A response that cannot be parsed counts as expired, the same as a nonzero
                // Status; a network failure does nothing, so the user stays logged in.
                if (member == null || member.getStatus() != 0) {
                    Utils.MyToast("身份验证过期,请重新登录");
                    LoginHelper.loginOut(mContext);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {

            }
        });
    }

    /**
     * 9.退出登陆
     */
    public static void loginOut(Context mContext) {
        // Deletes the database rows before clearing the cache, so a later getMember finds no row
        // to reload; if the delete throws, the exception is only printed and the cache is left as
        // it was.
        try {
            DBUtil.deleteAllMember(mContext);
            LoginHelper.deleteMember(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
