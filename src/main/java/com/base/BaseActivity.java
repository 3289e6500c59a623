/*
 * Base of the screens: onCreate registers the activity with ActivityStackManager and applies a
 * window flag chosen by the subclass hooks. It then sets the layout, binds the views and only then
 * calls initView, so initView can use the bound fields. Two public flags record finishing and
 * foreground state for later callbacks. onDestroy undoes the registration and the binding.
 */
package com.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import tools.Utils;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the views and calls initView.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    /**
     * True once the activity is finishing or destroyed, so late replies leave its views alone.
     */
    public boolean isActivityFinish;
    /**
     * True while the activity is resumed.
     */
    public boolean isActivityForGround;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getInstance().add(this);
        // Full screen wins when both hooks return true. The translucent status bar is used only
        // when the subclass asks for it and the device is KitKat or later, since the flag does not
        // exist before that.
        if (hiddenStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (showTranslucentStatus() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The order matters: ButterKnife needs the content view to be set, and initView needs the
        // bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected boolean hiddenStatusBar() {
        return false;
    }

    protected boolean showTranslucentStatus() {
        return false;
    }

    protected void toast(String msg) {
        Utils.MyToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityForGround = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityForGround = false;
    }

    @Override
    public void finish() {
        // Also set here, not just in onDestroy, so a reply arriving between finish and destruction
        // already sees the screen as closing.
        isActivityFinish = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isActivityFinish = true;
        // Removing the activity stops exitActivity from finishing one that is already destroyed.
        ActivityStackManager.getInstance().remove(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
