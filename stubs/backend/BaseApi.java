/*
 * Part of the shop server stand-in (see ShopServer): the user session endpoints every screen relies on.
 */
package backend;

import com.google.gson.JsonObject;

public class BaseApi {

    static void register(final ShopServer s) {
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
