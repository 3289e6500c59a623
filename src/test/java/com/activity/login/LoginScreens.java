package com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;
import static support.Ui.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.BaseApi;
import backend.ShopServer;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import support.Backend;

/** Opens and drives the login screens as the app does; each screen opened is destroyed after the test. */
public abstract class LoginScreens {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected ShopServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = Backend.server();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** The login screen, opened the way the app's screens open it. */
    protected LoginActivity openLogin() {
        Activity caller = open(Activity.class, null);
        LoginHelper.startLoginActivity(caller);
        return next(caller, LoginActivity.class);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen that from starts next (waiting for a reply that starts it). */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void awaitToast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps get-code and returns the code the server sent to the phone for that purpose. */
    protected String getCode(Activity a, String phone, String codeType) {
        click(a, R.id.btn_get_code);
        awaitToast("验证码发送成功");
        return BaseApi.issuedCode(server, phone, codeType);
    }

    /** Fills a code-and-password form (edit_ph, edit_code, edit_pwd, edit_psw_val). */
    protected static void fill(Activity a, String phone, String code, String pwd, String pwd2) {
        type(a, R.id.edit_ph, phone);
        type(a, R.id.edit_code, code);
        type(a, R.id.edit_pwd, pwd);
        type(a, R.id.edit_psw_val, pwd2);
    }

    /** The form's submit is refused with the toast, before any request. */
    protected static void assertRefused(Activity a, String toast, String phone, String code, String pwd, String pwd2) {
        fill(a, phone, code, pwd, pwd2);
        click(a, R.id.btn_sign_up);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
