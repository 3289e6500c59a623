/*
 * Lets the user enter an id and a password for a top-up. EditTextChangeHelper links the button to
 * both fields. onClick reads the two values, stops silently if either is judged empty, and
 * otherwise only shows a message without sending any request.
 */
package com.activity.center.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;
import tools.uncommon.EditTextChangeHelper;

/**
 * 充值
 */

public class TopUpFragment2 extends BaseFragment {

    @Bind(R.id.edit_id)
    EditText mEditId;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.btn_top_up2)
    Button mBtnTopUp2;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_up2;
    }

    @Override
    protected void initView(View baseView) {
        /** 按钮会随着EditText = null 和 ！= null 的变化而变化 */
        new EditTextChangeHelper(mBtnTopUp2, mEditId, mEditPwd);
    }

    @OnClick(R.id.btn_top_up2)
    public void onClick() {
        String id = Utils.editTextToString(mEditId);
        String pwd = Utils.editTextToString(mEditPwd);

        // Unlike the first top-up screen, empty input returns without any prompt.
        if (Utils.isNulls(pwd, id)) {
            return;
        }

        Utils.MyToast("敬请期待");
    }
}
