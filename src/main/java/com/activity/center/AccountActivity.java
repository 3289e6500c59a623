/*
 * Shows the account management screen: a titled page with a back button and two tappable rows, one
 * opening the nickname editor and one opening the password editor. onCreate inflates the layout
 * before init wires the views, and onClick routes each tap by view id.
 */
package com.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privario.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;

public class AccountActivity extends BaseActivity implements View.OnClickListener {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        init();
    }


    private void init() {
        initView();
    }

    /**
     * This runs after setContentView, so every findViewById here resolves against the inflated
     * account layout. The back button is made visible explicitly rather than relying on the
     * layout's default.
     */
    private void initView() {

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("账户管理");
        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        LinearLayout usermanage_nickname_layout = (LinearLayout) findViewById(R.id.user_manage_nickname_layout);
        LinearLayout usermanage_password_layout = (LinearLayout) findViewById(R.id.user_manage_password_layout);

        usermanage_nickname_layout.setOnClickListener(this);
        usermanage_password_layout.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Only the three ids wired in initView are handled, and back just finishes this activity;
        // any other id falls through with no action.
        switch (v.getId()){
            case R.id.user_manage_nickname_layout:
                startActivity(new Intent(this,AccountEditActivity.class));
                break;
            case R.id.user_manage_password_layout:
                startActivity(new Intent(this,AccountEditPsdActivity.class));
                break;
            case R.id.back:
                this.finish();
                break;
        }

    }
}
