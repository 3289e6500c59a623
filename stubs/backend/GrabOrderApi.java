/*
 * Part of the shop server stand-in (see ShopServer): the courier's grab orders.
 * GrabUsers rows: the fields of com.model.grab.GrabUserInfo plus UserId (UserState 1 正常, 2 待完善资料, 3 认证中, 4 冻结).
 * GrabOrders rows: an order with pickup (From*) and delivery (To*) points, OrderPickupCode / OrderConfirmCode, and
 * OrderState 0 open, 1 to pay, 2 to pick up, 3 to deliver, 4 delivered; a grabbed one also has UserId (its courier),
 * GrabNumber, GrabTime and GrabMillis. Exception reasons in GrabPickupExceptionItems / GrabFinishExceptionItems
 * {RecordNum, RecordText}; reports go to GrabExceptionReports.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GrabOrderApi {
    /** Seconds after a grab in which the courier may still cancel it. */
    public static final int CANCEL_LIMIT = 300;
    /** How far (metres) from the courier open orders are listed, and from a grabbed pickup extra ones are offered. */
    static final double NEAR = 10000, SAME_PICKUP = 1000;
    private static int grabs;

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }

    private static double num(JsonObject row, String field) {
        return row.get(field).getAsDouble();
    }

    /** An order as others may see it: without its codes. */
    private static JsonObject open(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.remove("OrderPickupCode");
        row.remove("OrderConfirmCode");
        return row;
    }

    /** Open orders within radius of a point, nearest first. */
    private static List<JsonObject> openNear(ShopServer s, double lat, double lng, double radius) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : s.findAll("GrabOrders", "OrderState", 0)) {
            if (distance(lat, lng, num(o, "FromLatitude"), num(o, "FromLongitude")) <= radius) {
                found.add(open(o));
            }
        }
        found.sort((a, b) -> Double.compare(distance(lat, lng, num(a, "FromLatitude"), num(a, "FromLongitude")),
                distance(lat, lng, num(b, "FromLatitude"), num(b, "FromLongitude"))));
        return found;
    }

    /** Seconds left to cancel a grabbed order. */
    private static int cancelLimit(JsonObject order) {
        if (!order.has("GrabMillis")) {
            return 0;
        }
        long left = CANCEL_LIMIT - (System.currentTimeMillis() - order.get("GrabMillis").getAsLong()) / 1000;
        return (int) Math.max(0, left);
    }

    /** The courier grabs an open order: it leaves the list for others. */
    private static JsonObject grab(ShopServer s, String orderNumber, int userId) {
        JsonObject courier = s.find("GrabUsers", "UserId", userId);
        JsonObject order = s.find("GrabOrders", "OrderNumber", orderNumber);
        if (courier == null || courier.get("UserState").getAsInt() != 1) {
            return ShopServer.status(2, "请先完成实名认证");
        }
        if (order == null || order.get("OrderState").getAsInt() != 0) {
            return ShopServer.status(1, "手慢了，订单已被抢走");
        }
        order.addProperty("UserId", userId);
        order.addProperty("GrabNumber", "GN" + (++grabs));
        order.addProperty("OrderState", num(order, "OrderPayAmount") > 0 ? 1 : 2);
        order.addProperty("GrabTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("GrabMillis", System.currentTimeMillis());
        JsonObject reply = ShopServer.okWith(order);
        reply.remove("OrderConfirmCode");
        reply.addProperty("Message", "抢单成功");
        reply.addProperty("GrabCancelLimit", cancelLimit(order));
        return reply;
    }

    /** The courier's grabbed order, or null when it is not theirs. */
    private static JsonObject held(ShopServer s, ShopServer.Params p) {
        JsonObject order = s.find("GrabOrders", "GrabNumber", p.get("GrabNumber"));
        return order != null && order.has("UserId") && order.get("UserId").getAsInt() == p.getInt("UserId") ? order : null;
    }

    /** Moves a held order from state `from` to the next when the code matches its field. */
    private static JsonObject step(ShopServer s, ShopServer.Params p, int from, String codeField, String code, String done) {
        JsonObject order = held(s, p);
        if (order == null) {
            return ShopServer.fail("无权操作此订单");
        }
        if (order.get("OrderState").getAsInt() != from) {
            return ShopServer.fail("订单当前状态不能进行此操作");
        }
        if (!order.get(codeField).getAsString().equals(code)) {
            return ShopServer.fail("验证码错误");
        }
        order.addProperty("OrderState", from + 1);
        return ShopServer.status(0, done);
    }

    /** Records a pickup (state 2) or delivery (state 3) problem of a held order, with a listed reason. */
    private static JsonObject report(ShopServer s, ShopServer.Params p, int state, String items) {
        JsonObject order = held(s, p);
        if (order == null || order.get("OrderState").getAsInt() != state) {
            return ShopServer.fail("无权操作此订单");
        }
        if (s.find(items, "RecordNum", p.getInt("PickupErrorCode")) == null || p.get("PickupErrorDetail").trim().isEmpty()) {
            return ShopServer.fail("请选择异常原因并填写说明");
        }
        JsonObject row = new JsonObject();
        row.addProperty("GrabNumber", p.get("GrabNumber"));
        row.addProperty("UserId", p.getInt("UserId"));
        row.addProperty("State", state);
        row.addProperty("RecordNum", p.getInt("PickupErrorCode"));
        row.addProperty("Detail", p.get("PickupErrorDetail"));
        s.table("GrabExceptionReports").add(row);
        return ShopServer.status(0, "上报成功");
    }

    static void register(final ShopServer s) {
        // the courier's profile; a shop user without one gets one that still needs verifying
        s.on("GetGrabUserInfo", p -> {
            JsonObject courier = s.find("GrabUsers", "UserId", p.getInt("UserId"));
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            if (courier == null && user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (courier == null) {
                courier = new JsonObject();
                courier.addProperty("UserId", p.getInt("UserId"));
                courier.addProperty("UserName", user.get("UserNickName").getAsString());
                courier.addProperty("UserState", 2);
                courier.addProperty("UserLevel", 1);
                s.table("GrabUsers").add(courier);
            }
            return ShopServer.okWith(courier);
        });
        s.on("GetGrabOrderList", p -> {
            List<JsonObject> near = openNear(s, p.getDouble("UserLatitude"), p.getDouble("UserLongitude"), NEAR);
            return near.isEmpty() ? ShopServer.status(1691, "附近暂无订单，请稍后再来") : ShopServer.list(near);
        });
        s.on("GrabOrderSubmit", p -> grab(s, p.get("OrderNumber"), p.getInt("UserId")));
        s.on("GrabOrderReceive", p -> grab(s, p.get("OrderNumber"), p.getInt("UserId")));
        // open orders picked up near the courier's grabbed one
        s.on("GetGrabOrderReceiveList", p -> {
            JsonObject order = held(s, p);
            if (order == null) {
                return ShopServer.fail("无权操作此订单");
            }
            return ShopServer.list(openNear(s, num(order, "FromLatitude"), num(order, "FromLongitude"), SAME_PICKUP));
        });
        // back to the open list, while not picked up and within the limit
        s.on("GrabOrderCancel", p -> {
            JsonObject order = held(s, p);
            if (order == null) {
                return ShopServer.fail("无权操作此订单");
            }
            if (order.get("OrderState").getAsInt() > 2 || cancelLimit(order) <= 0) {
                return ShopServer.fail("已超过取消时限，不能取消");
            }
            for (String f : new String[]{"UserId", "GrabNumber", "GrabTime", "GrabMillis"}) {
                order.remove(f);
            }
            order.addProperty("OrderState", 0);
            return ShopServer.status(0, "订单已取消");
        });
        // the courier's orders in a tab: 1 to pay, 2 to pick up, 3 to deliver, 4 done
        s.on("GetGrabOrderDeliveryList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.findAll("GrabOrders", "UserId", p.getInt("UserId"))) {
                if (Math.min(o.get("OrderState").getAsInt(), 4) == p.getInt("State")) {
                    JsonObject row = o.deepCopy();
                    row.remove("OrderConfirmCode");
                    rows.add(row);
                }
            }
            return ShopServer.list(rows);
        });
        s.on("GetGrabOrderDetail", p -> {
            JsonObject order = held(s, p);
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject reply = ShopServer.okWith(order);
            reply.remove("OrderConfirmCode");
            reply.addProperty("Message", "获取成功");
            reply.addProperty("GrabCancelLimit", order.get("OrderState").getAsInt() > 2 ? 0 : cancelLimit(order));
            return reply;
        });
        // the wallet's notice of a paid grab order (orderId: its GrabNumber): it goes on to pickup
        s.on("GrabOrderPayNotify", p -> {
            JsonObject order = s.find("GrabOrders", "GrabNumber", p.get("orderId"));
            if (order == null || order.get("OrderState").getAsInt() != 1) {
                return ShopServer.fail("订单不能支付");
            }
            order.addProperty("OrderState", 2);
            return ShopServer.ok();
        });
        s.on("GrabOrderPickup", p -> step(s, p, 2, "OrderPickupCode", p.get("OrderPickupCode"), "取货成功"));
        // a delivered order's reward (its OrderRewardIncome) waits for its courier in GrabAccountApi's GrabRewards
        s.on("GrabOrderFinish", p -> {
            JsonObject reply = step(s, p, 3, "OrderConfirmCode", p.get("OrderConfirmCode"), "送达成功");
            if (reply.get("Status").getAsInt() == 0) {
                JsonObject reward = new JsonObject();
                reward.addProperty("GrabNumber", p.get("GrabNumber"));
                reward.addProperty("UserId", p.getInt("UserId"));
                reward.addProperty("RewardAmount", num(held(s, p), "OrderRewardIncome"));
                reward.addProperty("RewardState", 1);
                s.table("GrabRewards").add(reward);
            }
            return reply;
        });
        s.on("GetGrabPickupExceptionItem", p -> ShopServer.list(s.table("GrabPickupExceptionItems")));
        s.on("GetGrabFinishExceptionItem", p -> ShopServer.list(s.table("GrabFinishExceptionItems")));
        s.on("GrabOrderPickupException", p -> report(s, p, 2, "GrabPickupExceptionItems"));
        s.on("GrabOrderFinishException", p -> report(s, p, 3, "GrabFinishExceptionItems"));
    }
}
