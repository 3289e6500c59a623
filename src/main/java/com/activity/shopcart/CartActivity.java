/*
 * Hosts ShopCartFragment on its own screen in lyt_body and passes it the isFromCart argument.
 */
package com.activity.shopcart;

import android.os.Bundle;

import com.activity.main.fragment.ShopCartFragment;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

/**
 * 购物车界面：单独打开的购物车，内容与首页购物车标签相同
 */
public class CartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initView() {
        // After a recreation the fragment manager has already restored the fragment into lyt_body,
        // so adding another would put a second cart over it.
        if (getSupportFragmentManager().findFragmentById(R.id.lyt_body) != null) {
            return;
        }
        Bundle args = new Bundle();
        // 显示返回键，"去逛逛"关闭本界面
        args.putBoolean("isFromCart", true);
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.lyt_body, fragment).commit();
    }
}
