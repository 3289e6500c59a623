/*
 * Asks for confirmation in a two-button dialog and, on yes, opens the dialer with a number. The
 * number is either the tel number string resource or one supplied by the caller. If starting the
 * dialer throws, the number is copied to the clipboard and a toast tells the user so.
 */
package tools.uncommon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solrirel.qianjidaojia.a1.R;

import tools.AbAppUtil;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * 拔打电话
 */

public class MyPhoneUtil {

    //弹出询问框！~
    public static void callPhone(final Context mContext) {
        DialogUtils mDialog = new DialogUtils(mContext);
        mDialog.showTwoBtn("是否拨打客服电话？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                // ACTION_DIAL only fills the number into the dialer, and the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mContext.getString(R.string.kf_tel_num)));
                // NEW_TASK lets startActivity work when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    toCopy(mContext, mContext.getString(R.string.kf_tel_num));
                }
            }

            @Override
            public void no() {

            }
        });
    }

    /**
     * @param mContext  上下文
     * @param telNumber 要拨打的电话号码
     */
    public static void callPhone(final Context mContext, final String telNumber) {
        DialogUtils mDialog = new DialogUtils(mContext);
        mDialog.showTwoBtn("是否拨打 "+telNumber+" ？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                // telNumber goes into the tel: URI exactly as passed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    toCopy(mContext, telNumber);
                }
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * 拔打电话失败的时候，复制电话号码
     */
    private static void toCopy(Context mContext, String content) {
        Utils.MyToast("额...我可能没有权限，已经帮您复制到剪切板");
        AbAppUtil.copy(mContext, content);
    }

}
