/*
 * Shows a product's full description page in a WebView. initView(View) only binds the views. The
 * public no-arg initView loads url once per fragment instance, so setUrl and view binding must
 * both happen before it is called. After loading starts it keeps link navigation inside the same
 * WebView and sets JavaScript and cache options.
 */
package com.activity.goods.fragment;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseFragment;
import com.solrirel.qianjidaojia.a1.R;

import view.slide.CustWebView;

/**
 * 商品信息3
 */
public class GoodsInfoFragment3 extends BaseFragment {

    private CustWebView webview;

    //网页链接地址
    private String url;

    private View progressBar;

    /**
     * Ensures only one load; it stays false if initView() runs before the views are bound, so a
     * later call still loads.
     */
    private boolean hasInited = false;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical3;
    }

    @Override
    protected void initView(View baseView) {
        webview = (CustWebView) baseView.findViewById(R.id.fragment3_webview);
        progressBar = baseView.findViewById(R.id.progressbar);
    }

    public void initView() {
        if (webview != null && !hasInited) {
            hasInited = true;
            // The progress bar is hidden as soon as loading starts.
            progressBar.setVisibility(View.GONE);
            webview.loadUrl(url); // url为商品详情下完整介绍访问路径

            // Loading the new url in the same view and returning true keeps followed links inside
            // this WebView.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url); // 在当前的webview中跳转到新的url
                    return true;
                }
            });

            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Uses a cached copy even when it is stale, and goes to the network only when nothing
            // is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

}
