/*
 * Lets the user change their nickname. initView fills the input from the "BeforeNickName" intent
 * extra and sends back and confirm clicks to onClick. On confirm, editNickName rejects empty text
 * with a toast and closes the screen if no logged-in Member is stored. Otherwise it passes the
 * name and Member to the presenter, which reports back through editSuccess to close the screen.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.center.presenter.AccountEditPresenter;
import com.activity.center.view.AccountEditView;
import com.base.mvp.MvpActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Member;

import tools.KeyBoardUtils;
import tools.Utils;

/**
 * Class: AccountEditActivity
 * Description： 设置昵称
 */

public class AccountEditActivity extends MvpActivity<AccountEditPresenter>
        implements View.OnClickListener, AccountEditView {


    private EditText editNick;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("昵称修改");
        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        editNick = (EditText) findViewById(R.id.edit_nick);
        Button edit_txt = (Button) findViewById(R.id.edit_txt);
        edit_txt.setOnClickListener(this);
        String beforeNickName =  getIntent().getStringExtra("BeforeNickName");
        // The field is filled only when the caller passed a previous nickname, and
        // Utils.setEditEnd receives the text. With no extra, the field keeps whatever the layout
        // gives it.
        if(beforeNickName!=null){
            Utils.setEditEnd(editNick,beforeNickName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_txt://确定修改
                editNickName();
                break;
            case R.id.back:
                finish();
                // The screen is finished first, and then the soft keyboard that editing may have
                // left open is closed.
                new KeyBoardUtils(this).closeInputKeyBoard();
                break;
            default:
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void editNickName() {
        String nickName = Utils.editTextToString(editNick);
        if (nickName.equals("")) {
            Utils.MyToast("请输入您喜欢的昵称");

        } else {
            Member member = LoginHelper.getMember(mContext);
            // Without a stored Member there is nothing to update, so the screen closes instead of
            // calling the presenter.
            if (member == null) {
                finish();
            } else {
                mPresenter.updateMemberInfo(nickName,member);

            }
        }
    }

    @Override
    public void editSuccess() {
        finish();
    }
}
