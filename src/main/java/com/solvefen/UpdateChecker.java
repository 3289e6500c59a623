package com.solvefen;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.http.MyHttp;
import com.http.MyRequest;

import org.json.JSONException;
import org.json.JSONObject;

import tools.AbAppUtil;
import tools.Utils;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * Asks the shop server for the newest app version and offers the download when it is newer than
 * this build. The callers pass the full address of the service's UpdateVersion method; only the
 * part after the service path (".asmx", e.g. "/UpdateVersion?VersionType=0") is kept and sent
 * through MyHttp, so the request goes to the base_url server like every other call.
 */
public class UpdateChecker {

    public static void checkForDialog(Activity activity, String url) {
        checkForDialog(activity, url, false);
    }

    /**
     * @param isManual a check the user asked for: "up to date" and failures are told too
     */
    public static void checkForDialog(final Activity activity, String url, final boolean isManual) {
        int service = url.indexOf(".asmx");
        new MyHttp(service < 0 ? url : url.substring(service + ".asmx".length())).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                try {
                    JSONObject version = new JSONObject(mResult);
                    if (version.getInt("Status") != 0) {
                        if (isManual) Utils.MyToast(version.optString("Message"));
                    } else if (version.getInt(Constants.APK_VERSION_CODE) > versionCode(activity)) {
                        showDialog(activity, version);
                    } else if (isManual) {
                        Utils.MyToast("已是最新版本");
                    }
                } catch (JSONException e) {
                    if (isManual) Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                if (isManual) Utils.MyToast("网络不给力呀~");
            }
        });
    }

    private static int versionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A forced update offers only the download. */
    private static void showDialog(final Activity activity, JSONObject version) {
        if (activity.isFinishing()) return;
        final String path = version.optString(Constants.APK_DOWNLOAD_URL);
        String info = "发现新版本\n" + version.optString(Constants.APK_UPDATE_CONTENT);
        if (version.optInt(Constants.APK_VERSION_FORCE_UPDATE) == 1) {
            new DialogUtils(activity).showOneBtn(info, new CustomDialog.OnOneBtnOnClick() {
                @Override
                public void yes() {
                    AbAppUtil.startWeb(activity, path);
                }
            });
        } else {
            new DialogUtils(activity).showTowBtnAllInfo(info, "立即更新", "以后再说", new CustomDialog.OnTwoBtnOnClick() {
                @Override
                public void yes() {
                    AbAppUtil.startWeb(activity, path);
                }

                @Override
                public void no() {
                }
            });
        }
    }
}
