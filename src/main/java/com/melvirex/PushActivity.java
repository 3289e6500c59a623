/*
 * Routes a tap on a push notification to a screen. onCreate reads type, title and value from the
 * launching intent's extras, starts the matching activity, then finishes, so this activity only
 * routes and shows nothing itself. With no extras at all it opens MainActivity through startByUri.
 */
package com.melvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.activity.main.MainActivity;
import com.activity.main.helper.StartHelper;
import com.activity.order.OrderDetailActivity;
import com.activity.order.OrderFlowActivity;

//点击推送通知进入页面
public class PushActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras is null only when the intent carries no extras at all; an intent that has
        // extras but no "type" key still takes the else branch.
        Bundle bundle = getIntent().getExtras();
        //获取intent中携带的数据
        if (bundle == null) {
            //无携带数据时进入首页
            startByUri();

        } else {
            //走自定义推送
            int type = bundle.getInt("type");
            String title = bundle.getString("title");
            String value = bundle.getString("value");
            switch (type) {
                //首页
                case 0:
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    break;
                //交由StartHelper处理的页面跳转
                case 1:
                case 2:
                case 3:
                case 4:
                    // Types 1 to 4 pass the type on together with title and value, so StartHelper
                    // can tell them apart.
                    StartHelper.jumpToActivity(title, value, type, this);
                    break;
                //订单详情
                case 5:
                    Intent intent_detail = new Intent(this, OrderDetailActivity.class)
                            .putExtra("OrderNumber", value);
                    startActivity(intent_detail);
                    break;
                //订单流程
                case 6:
                    Intent intent_flow = new Intent(this, OrderFlowActivity.class);
                    intent_flow.putExtra("OrderNumber", value);
                    startActivity(intent_flow);
                    break;
                //默认首页
                default:
                    Intent intent_zhuangtai = new Intent(this, MainActivity.class);
                    startActivity(intent_zhuangtai);
                    break;
            }
            // Runs after every case, including default, so the router closes whichever screen was
            // chosen.
            finish();
        }

    }

    /**
     * Reached only when there are no extras; it calls finish itself because the finish in the else
     * branch is never reached on this path.
     */
    private void startByUri( ) {
        Intent intent = new Intent(PushActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
