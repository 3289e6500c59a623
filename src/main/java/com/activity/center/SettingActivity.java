/*
 * Settings screen that shows the app version and the current size of the image cache, and routes
 * taps on its rows to help, update check, cache clearing, the about page, store rating, logout or
 * back. Every tap arrives at onClick, which switches on the view id. Cache clearing and logout
 * both go through a two-button confirmation dialog whose yes callback does the actual work.
 * initView reads the bound fields, so binding must have filled them before it runs.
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
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserLogout;
import com.umeng.analytics.MobclickAgent;
import com.solvefen.UpdateChecker;

import de.greenrobot.event.EventBus;

import tools.AbAppUtil;
import tools.FileUtils;
import tools.ImageUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each field here is filled by SettingActivity$$ViewBinder.bind and nulled by its unbind, and
     * each declared type must match the view in the layout or castView fails.
     */
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;
    @Bind(R.id.lyt_clear)
    LinearLayout mLytClear;
    @Bind(R.id.tv_clean)
    TextView mTvClean;
    @Bind(R.id.tv_about)
    TextView mTvAbout;
    @Bind(R.id.tv_help)
    TextView mTvHelp;
    @Bind(R.id.tv_give_mark)
    TextView mTvGiveMark;
    @Bind(R.id.btn_logout)
    Button mBtnLogout;
    @Bind(R.id.tv_ver)
    TextView mTvVer;
    @Bind(R.id.lyt_update)
    LinearLayout mLytUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_setting;
    }

    @Override
    protected void initView() {
        assignViews();
    }

    /**
     * 初始化控件
     */
    private void assignViews() {
        mTitle.setText("系统设置");
        mTvVer.setText(AbAppUtil.getPackageVersion(this));
        // Total size of the image directory, turned into display text by bytes2kb; the same
        // expression runs again after clearing so the label shows the new size.
        mTvClean.setText(FileUtils.bytes2kb(FileUtils.getFileDirectorySize(FileUtils.getImagePath(mContext))));
    }

    /**
     * These seven ids match the listeners the binder attaches; an id handled in the switch but
     * missing here never reaches onClick.
     */
    @OnClick({R.id.tv_help, R.id.lyt_update, R.id.lyt_clear, R.id.tv_about,
            R.id.tv_give_mark, R.id.btn_logout, R.id.back})
    @Override
    public void onClick(View v) {
        // Any id not listed falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_help://帮助中心
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.lyt_update://检查更新
                // The toast appears before the check is started, so the user gets feedback while
                // the request is in progress.
                toast("正在检查更新...");
                UpdateChecker.checkForDialog(this,
                        "http://www.app-backend.example/api/v1/Mobile/V1.asmx/UpdateVersion?VersionType=0", true);
                break;
            case R.id.lyt_clear://清除缓存
                // Nothing is deleted until the user confirms; no() is empty, so cancelling leaves
                // the cache and the label as they were.
                new DialogUtils(mContext).showTwoBtn("确认清除缓存吗？(该操作会删除您磁盘中的图片文件)", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        ImageUtils.clearImg(mContext);
                        Utils.MyToast("清除成功");
                        // The size is recomputed from disk instead of being set to zero, so any
                        // files that clearImg leaves behind still count in the label.
                        mTvClean.setText(FileUtils.bytes2kb(FileUtils.getFileDirectorySize(FileUtils.getImagePath(mContext))));
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.tv_about://关于我们
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "http://www.app-backend.example/api/v1/upload/common/AboutUs.html");
                mContext.startActivity(intent);
                break;
            case R.id.tv_give_mark://给我们评分
                // Opens the store listing for this app's own package name.
                AbAppUtil.startAppStore(mContext, this.getPackageName());
                break;
            case R.id.btn_logout://退出登录
                logOut();
                break;
            case R.id.back:// 返回
                finish();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logOut() {
        // The four steps in yes() run in one try and in order: clear the stored login, post
        // UserLogout for subscribers, sign off analytics, then finish. If any step throws, the
        // later ones are skipped and the screen stays open with a failure toast.
        new DialogUtils(mContext).showTwoBtn("确定退出登录吗？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                try {
                    LoginHelper.loginOut(mContext);// 退出登录
                    EventBus.getDefault().post(new UserLogout());//发送UserLogout事件
                    MobclickAgent.onProfileSignOff();//友盟：退出登录
                    finish();
                } catch (Exception e) {
                    Utils.MyToast("退出登录失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void no() {

            }
        });
    }

}
