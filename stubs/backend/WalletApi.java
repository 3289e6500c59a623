/*
 * Stand-in for the 七分钱 wallet's server (a payment service), served by the same ShopServer under its own
 * method names Wallet*: the cashier's HttpClientService posts a request bean's fields there and reads
 * {returnCode, returnMessage, ...}. It keeps registered accounts (WalletAccounts), the SMS codes it issued
 * (WalletCodes) and the payments asked for (WalletPayments). Every payment is answered unpaid (UNPAID)
 * unless a test's own call to answerPayments sets another code; a paid one is notified to the shop method that
 * orderInfo's notifyUrl names.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public class WalletApi {

    /** Test hook: the returnCode (SUCCESS, FAILURE, UNPAID or another) the next payments get, until reset(). */
    public static void answerPayments(ShopServer s, String returnCode) {
        s.table("WalletSettings").clear();
        JsonObject row = new JsonObject();
        row.addProperty("PayAnswer", returnCode);
        s.table("WalletSettings").add(row);
    }

    static JsonObject reply(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("returnMessage", message);
        return o;
    }

    /** Signs an account in: a new token, handed back as newToken. */
    static JsonObject session(JsonObject account, String message) {
        account.addProperty("Token", UUID.randomUUID().toString());
        JsonObject o = reply("SUCCESS", message);
        o.addProperty("custId", account.get("CustId").getAsString());
        o.addProperty("newToken", account.get("Token").getAsString());
        return o;
    }

    /** Null when step one's fields hold, else the refusal. */
    static JsonObject checkStepOne(ShopServer s, ShopServer.Params p) {
        if (s.find("WalletAccounts", "Account", p.get("account")) != null) {
            return reply("FAILURE", "该手机号已被注册！");
        }
        JsonObject code = s.find("WalletCodes", "Mobile", p.get("account"));
        if (code == null || !code.get("Code").getAsString().equals(p.get("verifyCode"))) {
            return reply("FAILURE", "验证码错误");
        }
        if (p.get("password").length() < 6 || !p.get("password").equals(p.get("rePassword"))) {
            return reply("FAILURE", "两次输入的密码必须一致");
        }
        return "1".equals(p.get("isAgree")) ? null : reply("FAILURE", "请同意用户协议");
    }

    static void register(final ShopServer s) {
        s.on("WalletGetVerifyCode", p -> {
            if (!p.get("mobile").matches("1\\d{10}")) {
                return reply("FAILURE", "手机号码不正确");
            }
            s.table("WalletCodes").remove(s.find("WalletCodes", "Mobile", p.get("mobile")));
            JsonObject code = new JsonObject();
            code.addProperty("Mobile", p.get("mobile"));
            code.addProperty("Usage", p.get("usage"));
            code.addProperty("Code", String.valueOf(100000 + new Random().nextInt(900000)));
            s.table("WalletCodes").add(code);
            return reply("SUCCESS", "验证码已发送");
        });
        s.on("WalletLogin", p -> {
            JsonObject account = s.find("WalletAccounts", "Account", p.get("account"));
            if (account == null || !account.get("Password").getAsString().equals(p.get("password"))) {
                return reply("FAILURE", "账户名或密码错误");
            }
            return session(account, "登录成功");
        });
        s.on("WalletRegisterVerify", p -> {
            JsonObject refused = checkStepOne(s, p);
            return refused != null ? refused : reply("SUCCESS", "验证成功");
        });
        s.on("WalletRegister", p -> {
            JsonObject refused = checkStepOne(s, p);
            if (refused != null) {
                return refused;
            }
            if (p.get("custName").trim().isEmpty() || p.get("certifyNo").trim().isEmpty()) {
                return reply("FAILURE", "请填写姓名和身份证号码");
            }
            if (!p.get("tradePwd").matches("\\d{6}") || !p.get("tradePwd").equals(p.get("reTradePwd"))) {
                return reply("FAILURE", "支付密码应为两次相同的6位数字");
            }
            JsonObject account = new JsonObject();
            account.addProperty("CustId", String.valueOf(s.nextId("WalletAccounts", "CustId")));
            for (String field : new String[]{"account", "password", "custName", "certifyNo", "tradePwd", "questNo", "questAnswer"}) {
                account.addProperty(Character.toUpperCase(field.charAt(0)) + field.substring(1), p.get(field));
            }
            s.table("WalletAccounts").add(account);
            s.table("WalletCodes").remove(s.find("WalletCodes", "Mobile", p.get("account")));
            return session(account, "注册成功");
        });
        s.on("WalletPay", p -> {
            JsonObject account = s.find("WalletAccounts", "Token", p.get("loginToken"));
            if (p.get("loginToken").isEmpty() || account == null) {
                return reply("LOGIN_TIMEOUT", "登录已超时，请重新登录");
            }
            String answer = s.table("WalletSettings").isEmpty() ? "UNPAID"
                    : s.table("WalletSettings").get(0).get("PayAnswer").getAsString();
            JsonObject payment = new JsonObject();
            for (String field : new String[]{"orderId", "orderAmount", "orderInfo"}) {
                payment.addProperty(Character.toUpperCase(field.charAt(0)) + field.substring(1), p.get(field));
            }
            payment.addProperty("Account", account.get("Account").getAsString());
            payment.addProperty("State", answer);
            s.table("WalletPayments").add(payment);
            for (String info : p.get("orderInfo").split("&")) {
                if ("SUCCESS".equals(answer) && info.startsWith("notifyUrl=")) {
                    s.call(info.substring("notifyUrl=".length()), p);
                }
            }
            return reply(answer, "SUCCESS".equals(answer) ? "支付成功" : "UNPAID".equals(answer) ? "订单未支付" : "支付结果确认中");
        });
    }
}
