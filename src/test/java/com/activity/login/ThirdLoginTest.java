/*
 * Tests logging in with a third-party account through UMShareAPI. Each platform's identity is set
 * with setIdentity before the tap and cleared for every platform after each test. An unbound QQ
 * identity goes through the bind-phone screen and binds an existing account by password. An
 * unbound WeChat identity registers a new phone and binds it. A Sina identity already in
 * ThirdBinds logs in directly. Bind flows end on LoginBindSuccessActivity and leave a ThirdBinds
 * row pointing at the user.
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

import android.widget.ImageView;

import com.db.LoginHelper;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest extends LoginScreens {

    /**
     * Builds a map from alternating key and value arguments, for example ("openid", "qq-42") gives
     * one entry. An odd count throws on the last key, because pairs[i + 1] is out of range.
     */
    private static Map<String, String> identity(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        return data;
    }

    @After
    public void forgetIdentities() {
        // Every platform is cleared, not only the one used, so no identity carries over into
        // another test.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setIdentity(platform, null);
        }
    }

    private void assertBindSuccess(LoginBindSuccessActivity done, String name, int icon) {
        assertEquals("您已成功绑定" + name + "账号", text(done, R.id.tv_type_info));
        // Compares the resource id the drawable was created from, which checks the platform icon
        // without comparing images.
        assertEquals(icon, shadowOf(((ImageView) done.findViewById(R.id.img_bind)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anUnboundQqAccountIsBoundToTheRegisteredPhone() {
        UMShareAPI.setIdentity(SHARE_MEDIA.QQ, identity("openid", "qq-42", "screen_name", "小Q"));
        LoginActivity login = openLogin();
        click(login, R.id.img_qq);
        // Which screen follows the bind-phone step depends on the phone. The registered
        // 13800000001 leads to LoginBindDjActivity, and the unregistered 13900000002 in the WeChat
        // test leads to SignUpBindActivity.
        LoginBindPhoneActivity phone = next(login, LoginBindPhoneActivity.class);
        type(phone, R.id.edit_tel, "13800000001");
        click(phone, R.id.btn_next);
        LoginBindDjActivity dj = next(phone, LoginBindDjActivity.class);
        // The account field arrives filled with the phone from the previous step and disabled, so
        // only the password can be entered.
        assertEquals("13800000001", text(dj, R.id.edit_account));
        assertFalse(dj.findViewById(R.id.edit_account).isEnabled());
        // The password is set on the server just before it is typed, and its & must arrive intact
        // for the bind to succeed.
        server.find("Users", "UserId", 1).addProperty("UserPassword", "12&3456");
        type(dj, R.id.edit_pwd, "12&3456");
        click(dj, R.id.btn_next);
        assertBindSuccess(next(dj, LoginBindSuccessActivity.class), "QQ", com.login.R.drawable.umeng_socialize_qq_on);
        assertEquals(1, LoginHelper.getUId(context));
        // The bind row is keyed by the QQ openid and points at user 1.
        assertEquals(1, server.find("ThirdBinds", "Value", "qq-42").get("UserId").getAsInt());
        // A successful bind finishes both the phone screen and the login screen behind it.
        assertTrue(phone.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anUnboundWeChatAccountRegistersANewPhone() {
        UMShareAPI.setIdentity(SHARE_MEDIA.WEIXIN, identity("openid", "wx-7", "screen_name", "小微"));
        LoginActivity login = openLogin();
        click(login, R.id.img_wx);
        LoginBindPhoneActivity phone = next(login, LoginBindPhoneActivity.class);
        type(phone, R.id.edit_tel, "13900000002");
        click(phone, R.id.btn_next);
        SignUpBindActivity signUp = next(phone, SignUpBindActivity.class);
        // The phone field is locked to the number entered on the bind-phone screen.
        assertFalse(signUp.findViewById(R.id.edit_ph).isEnabled());
        String code = getCode(signUp, "13900000002", "00");
        fill(signUp, "13900000002", code, "abc123", "abc123");
        click(signUp, R.id.btn_sign_up);
        assertBindSuccess(next(signUp, LoginBindSuccessActivity.class), "微信", com.login.R.drawable.umeng_socialize_wechat);
        assertEquals("13900000002", LoginHelper.getMember(context).getUserAccount());
        assertEquals(LoginHelper.getUId(context), server.find("ThirdBinds", "Value", "wx-7").get("UserId").getAsInt());
    }

    @Test
    public void aBoundSinaAccountLogsInAtOnce() {
        JsonObject bind = new JsonObject();
        // A binding of value 777 to user 1 is added directly, and its Value matches the id inside
        // the Sina result JSON below.
        bind.addProperty("Type", 3);
        bind.addProperty("Value", "777");
        bind.addProperty("UserId", 1);
        server.table("ThirdBinds").add(bind);
        // The Sina identity carries its data as a JSON string under result, and its id of 777 is
        // what matches the existing binding.
        UMShareAPI.setIdentity(SHARE_MEDIA.SINA, identity("result", "{\"id\":777,\"screen_name\":\"微博用户\"}"));
        LoginActivity login = openLogin();
        click(login, R.id.img_sina);
        // Because the binding already exists, no bind screen is started; the login completes and
        // the screen finishes.
        await(() -> LoginHelper.isLogin(context));
        assertEquals(1, LoginHelper.getUId(context));
        assertTrue(login.isFinishing());
    }
}
