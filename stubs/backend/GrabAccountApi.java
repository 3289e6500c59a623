/*
 * Part of the shop server stand-in (see ShopServer): the courier's account (balances, records, withdrawals),
 * identity verification, head photo, activity centre, order rewards, and the app's version.
 * Tables: GrabUsers (courier profiles), GrabAssets (balances per UserId), GrabAssetRecords (Type 1 可提现 / 2 冻结 /
 * 3 待收), GrabWithdraws, GrabActivities, GrabRewards (per GrabNumber, RewardState 1 to take, 2 taken), AppVersions.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GrabAccountApi {
    static final int ACTIVITY_PAGE_SIZE = 10;
    static final double MAX_LIMIT = 5000;

    static void register(final ShopServer s) {
        s.on("GetGrabUserAssetInfo", p -> {
            JsonObject asset = asset(s, p.getInt("UserId"));
            return asset == null ? ShopServer.fail("用户不存在") : ShopServer.okWith(asset);
        });
        s.on("GetGrabUserAssetDetail", p -> {
            java.util.List<JsonObject> rows = s.findAll("GrabAssetRecords", "UserId", p.getInt("UserId"));
            rows.removeIf(r -> r.get("Type").getAsInt() != p.getInt("Type"));
            return ShopServer.list(rows, p.getInt("PageIndex"), p.getInt("PageSize"));
        });
        s.on("GetGrabUserWithdrawDetail", p -> ShopServer.list(s.findAll("GrabWithdraws", "UserId", p.getInt("UserId")),
                p.getInt("PageIndex"), p.getInt("PageSize")));
        s.on("GetGrabWithdrawInit", p -> {
            JsonObject user = s.find("GrabUsers", "UserId", p.getInt("UserId"));
            JsonObject asset = asset(s, p.getInt("UserId"));
            if (user == null || asset == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject o = ShopServer.ok();
            o.addProperty("IsAvailable", user.get("UserState").getAsInt() == 1 ? 1 : 0);
            o.addProperty("MaxLimit", MAX_LIMIT);
            o.addProperty("SevenPayAccount", account(s, user, 2));
            o.addProperty("QjdjAccount", account(s, user, 1));
            o.addProperty("UserRealName", user.get("UserName").getAsString());
            o.addProperty("AvailableBalance", asset.get("CashAmount").getAsDouble());
            return o;
        });
        // AccountType 2 pays to the 七分钱 account, 1 to the shop account; the SMS code is one issued for "05"
        s.on("GrabSubmitWithdraw", p -> {
            JsonObject user = s.find("GrabUsers", "UserId", p.getInt("UserId"));
            JsonObject asset = asset(s, p.getInt("UserId"));
            if (user == null || asset == null) {
                return ShopServer.fail("用户不存在");
            }
            if (user.get("UserState").getAsInt() != 1) {
                return ShopServer.fail("请先完成身份验证");
            }
            String account = account(s, user, p.getInt("AccountType"));
            if (account.isEmpty() || !account.equals(p.get("UserAccount"))) {
                return ShopServer.fail("提现账户不正确");
            }
            if (!BaseApi.checkCode(s, account, "05", p.get("PhoneCode"))) {
                return ShopServer.fail("验证码错误");
            }
            double amount = p.getDouble("MoneyAmount");
            double cash = asset.get("CashAmount").getAsDouble();
            if (amount <= 0) {
                return ShopServer.fail("请输入正确的提现金额");
            }
            if (amount > cash + 1e-9) {
                return ShopServer.fail("提现金额超出可提现余额");
            }
            if (amount > MAX_LIMIT) {
                return ShopServer.fail("超出单笔最大提现金额");
            }
            asset.addProperty("CashAmount", Math.round((cash - amount) * 100) / 100.0);
            s.table("GrabAssetRecords").add(0, record(p.getInt("UserId"), 1, 0, amount, "提现到" + account));
            JsonObject withdraw = record(p.getInt("UserId"), 0, 2, amount, "提现申请");
            withdraw.remove("Type");
            withdraw.addProperty("RecordWeek", new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date()));
            withdraw.addProperty("RecordAccount", account);
            s.table("GrabWithdraws").add(0, withdraw);
            return ShopServer.status(0, "提现申请已提交");
        });
        // the courier's identity goes to review (UserState 3); a verified courier (1) can't change it
        s.on("GrabAddUserInfo", p -> {
            int uid = p.getInt("UserId");
            if (s.find("Users", "UserId", uid) == null) {
                return ShopServer.fail("用户不存在");
            }
            if (p.get("UserSevenPay").isEmpty() || p.get("UserRealName").trim().isEmpty() || p.get("UserIdCard").isEmpty()) {
                return ShopServer.fail("请把信息填写完整");
            }
            if (!p.get("UserSevenPay").matches("1\\d{10}")) {
                return ShopServer.fail("七分钱账户不正确");
            }
            if (!isIdCard(p.get("UserIdCard"))) {
                return ShopServer.fail("身份证号码不正确");
            }
            JsonObject user = s.find("GrabUsers", "UserId", uid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("UserId", uid);
                user.addProperty("UserNumber", String.format(Locale.US, "QS%04d", uid));
                user.addProperty("UserImg", "");
                user.addProperty("UserLevel", 1);
                s.table("GrabUsers").add(user);
            } else if (user.get("UserState").getAsInt() == 1) {
                return ShopServer.fail("您已开通认证，不能更换");
            }
            user.addProperty("UserName", p.get("UserRealName").trim());
            user.addProperty("UserIdCard", p.get("UserIdCard").toUpperCase(Locale.US));
            user.addProperty("UserSevenPay", p.get("UserSevenPay"));
            for (String photoOrStations : new String[]{"UserPhoto", "UserCardPhoto", "UserStationIds"}) {
                if (!p.get(photoOrStations).isEmpty()) {
                    user.addProperty(photoOrStations, p.get(photoOrStations));
                }
            }
            user.addProperty("UserState", 3);
            return ShopServer.status(0, "提交成功，请等待审核");
        });
        // the photo is kept with the courier; its address (on this server) changes with each upload
        s.on("GrabUpdateUserPhoto", p -> {
            JsonObject user = s.find("GrabUsers", "UserId", p.getInt("UserId"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (p.get("UserPhoto").isEmpty()) {
                return ShopServer.fail("请选择头像");
            }
            user.addProperty("UserPhotoData", p.get("UserPhoto"));
            user.addProperty("UserImg", s.upload("GrabUserPhoto/" + p.getInt("UserId") + "_"
                    + Integer.toHexString(p.get("UserPhoto").hashCode()) + ".jpg", p.get("UserPhoto")));
            JsonObject o = ShopServer.status(0, "头像已更新");
            o.addProperty("UserPhoto", user.get("UserImg").getAsString());
            return o;
        });
        s.on("GrabActivityCenter", p -> ShopServer.list(s.table("GrabActivities"), p.getInt("pageIndex"), ACTIVITY_PAGE_SIZE));
        // a delivered order's reward goes into the courier's withdrawable balance, once
        s.on("GrabGetReward", p -> {
            JsonObject reward = s.find("GrabRewards", "GrabNumber", p.get("GrabNumber"));
            JsonObject asset = asset(s, p.getInt("UserId"));
            if (reward == null || asset == null || reward.get("UserId").getAsInt() != p.getInt("UserId")) {
                return ShopServer.fail("没有可领取的赏金");
            }
            if (reward.get("RewardState").getAsInt() != 1) {
                return ShopServer.fail("赏金已领取");
            }
            double amount = reward.get("RewardAmount").getAsDouble();
            reward.addProperty("RewardState", 2);
            asset.addProperty("CashAmount", asset.get("CashAmount").getAsDouble() + amount);
            asset.addProperty("TotalAmount", asset.get("TotalAmount").getAsDouble() + amount);
            s.table("GrabAssetRecords").add(0, record(p.getInt("UserId"), 1, 1, amount, "订单赏金 " + p.get("GrabNumber")));
            JsonObject o = ShopServer.status(0, "领取成功");
            o.addProperty("RewardAmount", amount);
            return o;
        });
        s.on("UpdateVersion", p -> {
            JsonObject version = s.find("AppVersions", "VersionType", p.getInt("VersionType"));
            return version == null ? ShopServer.fail("没有版本信息") : ShopServer.okWith(version);
        });
    }

    /** The courier's balances; a courier without any yet starts at zero. */
    private static JsonObject asset(ShopServer s, int uid) {
        JsonObject asset = s.find("GrabAssets", "UserId", uid);
        if (asset == null && s.find("GrabUsers", "UserId", uid) != null) {
            asset = new JsonObject();
            asset.addProperty("UserId", uid);
            for (String amount : new String[]{"TotalAmount", "CashAmount", "FrozenAmount", "WaitAmount"}) {
                asset.addProperty(amount, 0.0);
            }
            s.table("GrabAssets").add(asset);
        }
        return asset;
    }

    /** AccountType 2: the 七分钱 account given at verification; 1: the shop account (its phone). */
    private static String account(ShopServer s, JsonObject user, int accountType) {
        if (accountType == 2) {
            return user.has("UserSevenPay") ? user.get("UserSevenPay").getAsString() : "";
        }
        JsonObject shopUser = s.find("Users", "UserId", user.get("UserId").getAsInt());
        return accountType == 1 && shopUser != null ? shopUser.get("UserAccount").getAsString() : "";
    }

    private static JsonObject record(int uid, int type, int recordType, double count, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("UserId", uid);
        r.addProperty("Type", type);
        r.addProperty("RecordType", recordType);
        r.addProperty("RecordCount", count);
        r.addProperty("RecordContent", content);
        r.addProperty("RecordDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        return r;
    }

    /** An 18-character resident ID number whose last character is the check digit of the first 17. */
    static boolean isIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
