/*
 * Part of the shop server stand-in (see ShopServer): login, registration, password reset and third-party binding.
 * Users rows as in seed-base.json (UserPassword kept as sent); ThirdBinds rows {Type, Value, UserId}.
 * SMS codes (BaseApi's PhoneCodes) by purpose: 00 register, 01 reset password, 02 login without password; a code is used up once accepted.
 */
package backend;

import com.google.gson.JsonObject;

public class LoginApi {

    /** Takes the code issued to the phone for the purpose if it matches; false otherwise. */
    private static boolean useCode(ShopServer s, String phone, String codeType, String code) {
        if (!BaseApi.checkCode(s, phone, codeType, code)) {
            return false;
        }
        for (JsonObject row : s.findAll("PhoneCodes", "Phone", phone)) {
            if (row.get("CodeType").getAsString().equals(codeType)) {
                s.table("PhoneCodes").remove(row);
            }
        }
        return true;
    }

    private static JsonObject checkPassword(ShopServer s, String account, String password) {
        JsonObject user = s.find("Users", "UserAccount", account);
        return user != null && user.get("UserPassword").getAsString().equals(password) ? user : null;
    }

    /** A new account, at the first open station that has no stations under it. */
    private static JsonObject addUser(ShopServer s, String account, String password) {
        int stationId = 0;
        for (JsonObject st : s.table("Stations")) {
            if (st.get("StationState").getAsInt() == 1 && s.find("Stations", "StationFatherId", st.get("StationId").getAsInt()) == null) {
                stationId = st.get("StationId").getAsInt();
                break;
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserId", s.nextId("Users", "UserId"));
        user.addProperty("StationId", stationId);
        user.addProperty("UserAccount", account);
        user.addProperty("UserPassword", password);
        user.addProperty("UserNickName", account);
        user.addProperty("UserTelephone", account);
        user.addProperty("UserPhoto", "");
        user.addProperty("UserLevel", "1");
        user.addProperty("UserIntegral", 0);
        user.addProperty("UserMoney", 0.0);
        user.addProperty("UserCouponsCount", 0);
        s.table("Users").add(user);
        return user;
    }

    /** Binds a platform's account (Type, Value) to the user, in place of an earlier binding of it. */
    private static void bind(ShopServer s, ShopServer.Params p, JsonObject user) {
        for (JsonObject row : s.findAll("ThirdBinds", "Value", p.get("Value"))) {
            if (row.get("Type").getAsInt() == p.getInt("Type")) {
                s.table("ThirdBinds").remove(row);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("Type", p.getInt("Type"));
        row.addProperty("Value", p.get("Value"));
        row.addProperty("UserId", user.get("UserId").getAsInt());
        s.table("ThirdBinds").add(row);
    }

    static void register(final ShopServer s) {
        s.on("UserLogin", p -> {
            JsonObject user = checkPassword(s, p.get("UserAccount"), p.get("UserPassword"));
            return user == null ? ShopServer.status(1, "用户名或密码错误") : ShopServer.okWith(user);
        });
        s.on("UserLoginByCode", p -> {
            JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
            if (user == null) {
                return ShopServer.status(1, "该手机号未注册");
            }
            return useCode(s, p.get("UserAccount"), "02", p.get("PhoneCode")) ? ShopServer.okWith(user) : ShopServer.status(2, "验证码错误");
        });
        s.on("UserRegister", p -> {
            if (s.find("Users", "UserAccount", p.get("UserAccount")) != null) {
                return ShopServer.status(1, "该手机号已注册");
            }
            if (!useCode(s, p.get("UserAccount"), "00", p.get("PhoneCode"))) {
                return ShopServer.status(2, "验证码错误");
            }
            addUser(s, p.get("UserAccount"), p.get("UserPassword"));
            return ShopServer.ok();
        });
        s.on("ResetPassword", p -> {
            JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
            if (user == null) {
                return ShopServer.status(1, "该手机号未注册");
            }
            if (!useCode(s, p.get("UserAccount"), "01", p.get("PhoneCode"))) {
                return ShopServer.status(2, "验证码错误");
            }
            user.addProperty("UserPassword", p.get("UserPassword"));
            return ShopServer.ok();
        });
        s.on("IsUserExist", p -> {
            JsonObject o = ShopServer.ok();
            o.addProperty("Existed", s.find("Users", "UserAccount", p.get("UserAccount")) == null ? 0 : 1);
            return o;
        });
        // BindState 1 with the user's fields when the platform's account (Type, Value) is bound, else BindState 0
        s.on("GetUserThirdBind", p -> {
            for (JsonObject row : s.findAll("ThirdBinds", "Value", p.get("Value"))) {
                JsonObject user = s.find("Users", "UserId", row.get("UserId").getAsInt());
                if (row.get("Type").getAsInt() == p.getInt("Type") && user != null) {
                    JsonObject o = ShopServer.okWith(user);
                    o.addProperty("BindState", 1);
                    return o;
                }
            }
            JsonObject o = ShopServer.ok();
            o.addProperty("BindState", 0);
            return o;
        });
        s.on("UserThirdBind", p -> {
            JsonObject user = checkPassword(s, p.get("UserAccount"), p.get("UserPassword"));
            if (user == null) {
                return ShopServer.status(1, "用户名或密码错误");
            }
            bind(s, p, user);
            return ShopServer.okWith(user);
        });
        s.on("UserThirdRegister", p -> {
            if (s.find("Users", "UserAccount", p.get("UserAccount")) != null) {
                return ShopServer.status(1, "该手机号已注册");
            }
            if (!useCode(s, p.get("UserAccount"), "00", p.get("PhoneCode"))) {
                return ShopServer.status(2, "验证码错误");
            }
            JsonObject user = addUser(s, p.get("UserAccount"), p.get("UserPassword"));
            bind(s, p, user);
            return ShopServer.okWith(user);
        });
    }
}
