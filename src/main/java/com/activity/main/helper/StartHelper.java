/*
 * Turns a link type code and a target string into an Intent and starts the matching screen from
 * the given Context. Type 1 opens goods details and type 2 a category goods list, and both parse
 * the target as an integer id. Type 4 opens a web page with the target as its URL.
 */
package com.activity.main.helper;

import android.content.Context;
import android.content.Intent;

import com.activity.goods.GoodsInfoActivity;
import com.activity.goods.GoodsListActivity;
import com.activity.web.WebActivity;

public class StartHelper {
    public static void jumpToActivity(String title, String Url, int type, Context mContext) {
        Intent intent = null;
        // Type 3 and any unlisted type leave intent null, so nothing starts. A non-numeric target
        // for type 1 or 2 makes parseInt throw NumberFormatException.
        switch (type) {
            case 1: // 商品详情
                intent = new Intent();
                intent.setClass(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsId", Integer.parseInt(Url));
                intent.putExtra("title", title);
                break;
            case 2: // 分类商品列表
                intent = new Intent();
                intent.setClass(mContext, GoodsListActivity.class);
                intent.putExtra("goodsClassId", Integer.parseInt(Url));
                intent.putExtra("ClassName", title);
                break;
            case 3:
                return;
            case 4: // 启动后台链接
                intent = new Intent();
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("url", Url);
                intent.putExtra("title", title);
                break;
        }
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }


}
