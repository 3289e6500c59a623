/*
 * Changes the logged-in user's password. editPwd checks three rules locally: both required fields
 * are filled, the new and repeated passwords match, and the new password is 6 to 16 characters and
 * passes Utils.isPwd. It shows a toast for the first rule that fails. If all pass and a Member is
 * stored, the presenter checks the old password and answers through parseResult. On status 0, the
 * Member is saved with the new password, the login copy is deleted, and the screen closes once the
 * user confirms the success dialog.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.center.presenter.AccountEditPwdPresenter;
import com.activity.center.view.AccountEditPwdView;
import com.base.mvp.MvpActivity;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Member;
import com.model.user.ResultInfo;

import tools.KeyBoardUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * Class: AccountEditPwdActivity
 * Description： 修改密码
 */

public class AccountEditPwdActivity extends MvpActivity<AccountEditPwdPresenter>
        implements View.OnClickListener, AccountEditPwdView {

    /**
     * 输入原密码
     */
    private EditText passwordInputTxt;
    /**
     * 输入新密码
     */
    private EditText passwordNewInputTxt;
    /**
     * 再次输入新密码
     */
    private EditText passwordNewReInputTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_pwd_edit;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("密码修改");
        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        passwordInputTxt = (EditText) findViewById(R.id.password_input_txt);
        passwordNewInputTxt = (EditText) findViewById(R.id.password_new_input_txt);
        passwordNewReInputTxt = (EditText) findViewById(R.id.password_new_re_input_txt);
        Button edit_txt = (Button) findViewById(R.id.edit_txt);
        edit_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_txt://确定修改
                editPwd();
                break;
            case R.id.back:
                finish();
                new KeyBoardUtils(this).closeInputKeyBoard();
                break;
            default:
                break;
        }
    }

    /**
     * 设置新密码
     */
    private void editPwd() {

        String oldPwd = Utils.editTextToString(passwordInputTxt);
        String newPwd = Utils.editTextToString(passwordNewInputTxt);
        String reNewPwd = Utils.editTextToString(passwordNewReInputTxt);
        // Only the old and new fields are checked for emptiness here. An empty repeat field fails
        // the next rule instead, because it cannot equal a non-empty new password.
        if (oldPwd.equals("") || newPwd.equals("")) {
            toast("请填写完整");
        } else if (!newPwd.equals(reNewPwd)) {
            toast("两次输入的密码不一致");
        } else if (newPwd.length() < 6 || newPwd.length() > 16 || !Utils.isPwd(newPwd)) {
            toast("密码为6到16位，字母与数字组合");
        } else {
            Member member = LoginHelper.getMember(this);

            // If no Member is stored, nothing is sent and the screen stays open with no message.
            if (member != null) {
                mPresenter.checkOldPwd(member, oldPwd, newPwd);

            }
        }
    }

    @Override
    public void parseResult(ResultInfo resultInfo, String newPwd) {
        // A null result gets a generic failure dialog. A non-zero status shows the server's own
        // message, and the stored data is left unchanged.
        if (resultInfo == null) {
            new DialogUtils(mContext).showOneBtnNo("获取信息失败，请稍候再试");
        } else {
            if (resultInfo.getStatus() != 0) {
                new DialogUtils(mContext).showOneBtnNo(resultInfo.getMessage());
            } else {
                Member member = LoginHelper.getMember(mContext);
                // If the Member is gone by the time the reply arrives, no dialog is shown and the
                // screen stays open.
                if (member != null) {
                    try {
                        // The member is saved with the new password through DBUtil before
                        // LoginHelper's stored copy is deleted.
                        member.setPasswordMD5(newPwd);
                        DBUtil.saveMember(mContext, member);
                        LoginHelper.deleteMember(mContext);
                    } catch (Exception e) {
                        new DialogUtils(mContext).showOneBtnNo("修改失败");
                        return;
                    }
                    // The screen closes only when the user taps the dialog's button, not as soon
                    // as the dialog appears.
                    new DialogUtils(mContext).showOneBtn("修改成功", new CustomDialog.OnOneBtnOnClick() {
                        @Override
                        public void yes() {
                            finish();
                        }
                    });
                }
            }
        }
    }

}
