/*
 * Base for scan screens: it sets the title of the shared scan layout from getScanTitle, makes back
 * close the screen, and runs a ScanCamera that reports decoded text through onScanned to the
 * subclass's resultCode.
 */
package com.activity.main;

import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import device.ScanCamera;

/**
 * 扫码基类：相机扫到的文字交给 resultCode
 */
public abstract class ScanBaseActivity extends BaseActivity implements ScanCamera.Callback {
    protected ScanCamera mScanCamera;

    protected abstract String getScanTitle();

    protected abstract void resultCode(String code);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(getScanTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The camera is created here, and onResume and onPause depend on this field being set
        // before the first resume.
        mScanCamera = new ScanCamera(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanCamera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanCamera.stop();
    }

    @Override
    public void onScanned(String text) {
        // Text is passed on unchanged, so resultCode gets every scan the camera reports.
        resultCode(text);
    }
}
