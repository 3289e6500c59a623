/*
 * Exercises LoginActivity through the LoginScreens helpers. It covers account-and-password login,
 * a wrong password, SMS-code login with its resend countdown, and the show-password toggle. A Seen
 * subscriber registered on EventBus captures the Member the login posts. Results are read from the
 * backend tables, the member stored by LoginHelper, and whether the screen finishes.
 */
package com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.text;
import static support.Ui.type;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.db.LoginHelper;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends LoginScreens {

    /**
     * A subscriber named for EventBus's onEvent convention that keeps the last Member posted, so a
     * test can check which user the login announced.
     */
    public static class Seen {
        Member member;

        public void onEvent(Member m) {
            member = m;
        }
    }

    @Test
    public void logsInWithAccountAndPassword() {
        Seen seen = new Seen();
        EventBus.getDefault().register(seen);
        // A password holding &, + and a space lets the login succeed only if those characters
        // reach the server unchanged.
        server.find("Users", "UserId", 1).addProperty("UserPassword", "12&34+5 6");
        LoginActivity login = openLogin();
        // This switches to the account form with fields edit_uid and edit_pwd; the SMS test types
        // into edit_uid2 without switching.
        click(login, R.id.tv_change_to_account);
        type(login, R.id.edit_uid, "13800000001");
        type(login, R.id.edit_pwd, "12&34+5 6");
        click(login, R.id.btn_login);
        // Login writes a device-token row, and the test waits for it before it reads the event and
        // the stored member.
        await(() -> !server.table("DeviceTokens").isEmpty());
        EventBus.getDefault().unregister(seen);
        assertEquals(1, seen.member.getUserId());
        // Station 101 comes from the member record the server returned for user 1.
        assertEquals(101, LoginHelper.getMember(context).getStationId());
        assertEquals(1, server.table("DeviceTokens").get(0).get("UserId").getAsInt());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysLoggedOut() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_change_to_account);
        type(login, R.id.edit_uid, "13800000001");
        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.btn_login);
        awaitToast("用户名或密码错误");
        assertFalse(LoginHelper.isLogin(context));
        assertFalse(login.isFinishing());
    }

    @Test
    public void logsInWithTheSmsCodeSentToThePhone() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_uid2, "13800000001");
        // Login requests a code of type 02, while sign-up uses 00. After the request, the button
        // is disabled and shows a countdown.
        String code = getCode(login, "13800000001", "02");
        assertFalse(login.findViewById(R.id.btn_get_code).isEnabled());
        assertTrue(text(login, R.id.btn_get_code).startsWith("获取验证码("));
        // Advancing the main looper by 60 seconds runs the countdown to its end, which restores
        // the plain label and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(login, R.id.btn_get_code));
        assertTrue(login.findViewById(R.id.btn_get_code).isEnabled());
        type(login, R.id.edit_pwd2, code);
        click(login, R.id.btn_login2);
        // The code check returns asynchronously, so the test waits for LoginHelper to report a
        // login before reading the user id.
        await(() -> LoginHelper.isLogin(context));
        assertEquals(1, LoginHelper.getUId(context));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theToggleShowsAndHidesThePassword() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_change_to_account);
        EditText pwd = login.findViewById(R.id.edit_pwd);
        // Each tap flips the transformation: the first tap shows the password as plain text and
        // the second hides it again.
        click(login, R.id.tgbtn_show_psw);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.tgbtn_show_psw);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
