/*
 * Drives the password-reset screen under Robolectric and checks it against the fake backend. The
 * first test reaches the screen from the login screen, submits a wrong code, then submits the real
 * one and expects a reset. The second test opens the screen directly and expects one refusal toast
 * for each bad field.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.type;

import android.content.Intent;

import com.activity.login.LoginActivity;
import com.activity.login.LoginScreens;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest extends LoginScreens {

    @Test
    public void thePasswordIsResetWithTheCodeSentToThePhone() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_find_back_psw);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.edit_ph, "13800000001");
        // The code sent for this number is kept for the second submit. The first submit passes a
        // different code so the server's rejection can be seen first.
        String code = getCode(find, "13800000001", "01");
        fill(find, "13800000001", "000000", "abc123", "abc123");
        click(find, R.id.btn_sign_up);
        awaitToast("验证码错误");
        // A rejected code must leave the screen open, so the user can retry with the form still
        // filled.
        assertFalse(find.isFinishing());
        fill(find, "13800000001", code, "abc123", "abc123");
        click(find, R.id.btn_sign_up);
        await(find::isFinishing);
        assertEquals("您已成功设置密码，请重新登录。", ShadowToast.getTextOfLatestToast());
        // The reset is checked on the stored user row, so the test assumes UserId 1 owns this
        // phone number.
        assertEquals("abc123", server.find("Users", "UserId", 1).get("UserPassword").getAsString());
    }

    @Test
    public void theFormRefusesBadInput() {
        FindPwdActivity f = open(FindPwdActivity.class, new Intent(context, FindPwdActivity.class));
        // Each case changes exactly one field from an otherwise valid set. The cases are a
        // twelve-digit phone, an empty code, a seventeen-character password, and a confirmation
        // that differs only in letter case.
        assertRefused(f, "请输入正确的手机号", "138000000011", "123456", "abc123", "abc123");
        assertRefused(f, "请输入验证码", "13800000001", "", "abc123", "abc123");
        assertRefused(f, "密码为6到16位，字母与数字组合", "13800000001", "123456", "abc1234567890abcd", "abc1234567890abcd");
        assertRefused(f, "两次输入的密码不一致", "13800000001", "123456", "abc123", "ABC123");
    }
}
