/*
 * Declares an activity that adds nothing of its own to WXCallbackActivity.
 */
package com.solrirel.qianjidaojia.a1.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * The empty body means every inherited method runs unchanged.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
