/*
 * Part of the shop server stand-in (see ShopServer): the user session endpoints every screen relies on.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

public class BaseApi {

    /** The code last issued to a phone for a purpose (CodeType), or null. */
    public static String issuedCode(ShopServer s, String phone, String codeType) {
        for (JsonObject row : s.findAll("PhoneCodes", "Phone", phone)) {
            if (row.get("CodeType").getAsString().equals(codeType)) {
                return row.get("Code").getAsString();
            }
        }
        return null;
    }

    /** True when code is the one issued to the phone for that purpose. */
    public static boolean checkCode(ShopServer s, String phone, String codeType, String code) {
        String issued = issuedCode(s, phone, codeType);
        return issued != null && issued.equals(code);
    }

    static void register(final ShopServer s) {
        // an SMS code for a phone and a purpose; a new one replaces the last
        s.on("GetPhoneCode", p -> {
            if (!p.get("UserAccount").matches("1\\d{10}")) {
                return ShopServer.fail("手机号码不正确");
            }
            for (JsonObject row : s.findAll("PhoneCodes", "Phone", p.get("UserAccount"))) {
                if (row.get("CodeType").getAsString().equals(p.get("CodeType"))) {
                    s.table("PhoneCodes").remove(row);
                }
            }
            JsonObject code = new JsonObject();
            code.addProperty("Phone", p.get("UserAccount"));
            code.addProperty("CodeType", p.get("CodeType"));
            code.addProperty("Code", String.valueOf(100000 + new Random().nextInt(900000)));
            s.table("PhoneCodes").add(code);
            return ShopServer.ok();
        });
        // the push client id of a user's device
        s.on("AddUserDeviceToken", p -> {
            if (s.find("Users", "UserId", p.getInt("UserId")) == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject token = new JsonObject();
            token.addProperty("UserId", p.getInt("UserId"));
            token.addProperty("DeviceType", p.getInt("DeviceType"));
            token.addProperty("DeviceToken", p.get("DeviceToken"));
            s.table("DeviceTokens").removeAll(s.findAll("DeviceTokens", "UserId", p.getInt("UserId")));
            s.table("DeviceTokens").add(token);
            return ShopServer.ok();
        });
        // a login stays valid while the account exists and is not disabled
        s.on("IsUserLoginValidity", p -> {
            JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
            if (user == null || (user.has("Disabled") && user.get("Disabled").getAsBoolean())) {
                return ShopServer.status(1, "登录已失效");
            }
            return ShopServer.okWith(user);
        });
        s.on("UpdateUserNickName", p -> {
            JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
            if (user == null || p.get("UserNickName").trim().isEmpty()) {
                return ShopServer.fail("昵称不能为空");
            }
            user.addProperty("UserNickName", p.get("UserNickName").trim());
            return ShopServer.ok();
        });
    }
}
