/*
 * Tests SignUpActivity with screens opened through LoginScreens, which destroys them after each
 * test. One test registers a new phone reached from the login screen and expects both screens to
 * finish logged in. One checks each local refusal of the form. One checks that a code issued for
 * one phone is refused when submitted with another.
 */
package com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.dialogText;
import static support.Ui.type;

import android.content.Intent;
import android.widget.CheckBox;

import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends LoginScreens {

    @Test
    public void aNewUserRegistersAndTheLoginScreenLogsHimIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_quick_sign_up);
        // Sign-up is started by the login screen, so login stays open and its finishing after
        // registration can be checked.
        SignUpActivity signUp = next(login, SignUpActivity.class);
        type(signUp, R.id.edit_ph, "13900000003");
        String code = getCode(signUp, "13900000003", "00");
        fill(signUp, "13900000003", code, "abc123", "abc123");
        click(signUp, R.id.btn_sign_up);
        // Registration logs the new user in, and then both sign-up and the login screen that
        // started it finish.
        await(() -> LoginHelper.isLogin(context));
        assertEquals("13900000003", LoginHelper.getMember(context).getUserAccount());
        assertTrue(signUp.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theFormRefusesBadInput() {
        SignUpActivity s = open(SignUpActivity.class, new Intent(context, SignUpActivity.class));
        // Each assertRefused call refills all four fields, so every case changes one input from a
        // valid set. The cases are a ten-digit phone, no code, five characters, an underscore and
        // a mismatched repeat.
        assertRefused(s, "请输入正确的手机号", "1390000000", "123456", "abc123", "abc123");
        assertRefused(s, "请输入验证码", "13900000003", "", "abc123", "abc123");
        assertRefused(s, "密码为6到16位，字母与数字组合", "13900000003", "123456", "abc12", "abc12");
        assertRefused(s, "密码为6到16位，字母与数字组合", "13900000003", "123456", "abc_123", "abc_123");
        assertRefused(s, "两次输入的密码不一致", "13900000003", "123456", "abc123", "abc124");
        ((CheckBox) s.findViewById(R.id.btn_check)).setChecked(false);
        assertRefused(s, "请阅读并同意注册协议", "13900000003", "123456", "abc123", "abc123");
    }

    @Test
    public void aCodeSentToAnotherPhoneIsRefused() {
        SignUpActivity s = open(SignUpActivity.class, new Intent(context, SignUpActivity.class));
        type(s, R.id.edit_ph, "13900000003");
        String code = getCode(s, "13900000003", "00");
        // The code was issued for the number ending 03 but is submitted with 04, so the server
        // refuses it.
        fill(s, "13900000004", code, "abc123", "abc123");
        click(s, R.id.btn_sign_up);
        // The refusal arrives asynchronously and is shown in a dialog rather than a toast, so the
        // test waits for the dialog's text view.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.info_tv) != null);
        assertEquals("验证码错误", dialogText());
        // No user row exists for the other phone after the refusal, and the form stays open.
        assertNull(server.find("Users", "UserAccount", "13900000004"));
        assertFalse(s.isFinishing());
    }
}
