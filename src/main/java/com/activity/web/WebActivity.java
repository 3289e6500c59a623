/*
 * Loads the "url" extra in a WebView with JavaScript on, under the "title" extra as heading.
 * startWebActivity builds that intent. The views are bound before initView runs.
 */
package com.activity.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * Shows a web page: the extras "title" and "url".
 */
public class WebActivity extends BaseActivity {
    public static void startWebActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /**
     * The title view's id comes from the takephoto library's R class, not the app's own.
     */
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mTitle.setText(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes link navigation stay in this WebView instead of
        // leaving the app for a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.back)
    void onClick() {
        finish();
    }
}
