package com.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tools.AbAppUtil;
import tools.SPUtils;

/**
 * The app's entry: the guide on the first start or after an update (the IS_FIRST and SHOW_LEAD
 * keys GuideActivity writes), else the main screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFirst = (Boolean) SPUtils.get(this, "IS_FIRST", true);
        int shownLead = (Integer) SPUtils.get(this, "SHOW_LEAD", 0);
        boolean showGuide = isFirst || shownLead != AbAppUtil.getPackageInfo(this).versionCode;
        startActivity(new Intent(this, showGuide ? GuideActivity.class : MainActivity.class));
        finish();
    }
}
