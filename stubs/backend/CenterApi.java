/*
 * Part of the shop server stand-in (see ShopServer): the account centre and the orders after they are placed.
 * Users rows get UserSex, UserBirthday, UserEducation, UserOccupation, UserFamilyMemberCount (the chosen texts) and
 * UserPhoto. Orders rows hold the fields of the app's OrderDetail plus UserId, with OrderState the list tab:
 * 1 unpaid, 2 delivering, 3 received, 4 cancelled. OrderLogistics {OrderNumber, Date, Content} is the tracking,
 * MoneyRecords / IntegralRecords {UserId, OrderNumber, RecordType 1 in / 2 out, RecordDate, RecordCount,
 * RecordContent} the balance and points records, GoodsApi's GoodsComments (with the OrderNumber) / CommentIgnores
 * the goods comments, Feedbacks the feedback.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CenterApi {

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The rows newest first by a date field. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String dateField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject r) -> r.get(dateField).getAsString()).reversed());
        return sorted;
    }

    /** Sets a profile field of the account to the text of the chosen item. */
    private static JsonObject choose(ShopServer s, ShopServer.Params p, String items, String field) {
        JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
        JsonObject item = s.find(items, "RecordNum", p.getInt(field));
        if (user == null || item == null) {
            return ShopServer.fail("选项不存在");
        }
        user.addProperty(field, item.get("RecordText").getAsString());
        return ShopServer.ok();
    }

    /** A user's order, or null. */
    private static JsonObject order(ShopServer s, String orderNumber, int userId) {
        JsonObject order = s.find("Orders", "OrderNumber", orderNumber);
        return order != null && order.get("UserId").getAsInt() == userId ? order : null;
    }

    /** Moves an order from one tab to another, with a tracking line. */
    private static JsonObject move(ShopServer s, ShopServer.Params p, int from, int to, String content, String refused) {
        JsonObject order = order(s, p.get("OrderNumber"), p.getInt("UserId"));
        if (order == null || order.get("OrderState").getAsInt() != from) {
            return ShopServer.fail(refused);
        }
        order.addProperty("OrderState", to);
        JsonObject line = new JsonObject();
        line.addProperty("OrderNumber", p.get("OrderNumber"));
        line.addProperty("Date", now());
        line.addProperty("Content", content);
        s.table("OrderLogistics").add(line);
        return ShopServer.ok();
    }

    /** A page of a user's records of one type (0 all), newest first. */
    private static JsonObject records(ShopServer s, ShopServer.Params p, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.findAll(table, "UserId", p.getInt("UserId"))) {
            if (p.getInt("Type") == 0 || r.get("RecordType").getAsInt() == p.getInt("Type")) {
                rows.add(r);
            }
        }
        return ShopServer.list(newestFirst(rows, "RecordDate"), p.getInt("PageIndex"), p.getInt("PageSize"));
    }

    /** A line of the user's balance or points records (RecordType 1 in, 2 out); a change of 0 makes none. */
    static void addRecord(ShopServer s, String table, int userId, String orderNumber, int type, Number count, String content) {
        if (count.doubleValue() > 0) {
            JsonObject r = new JsonObject();
            r.addProperty("UserId", userId);
            r.addProperty("OrderNumber", orderNumber);
            r.addProperty("RecordType", type);
            r.addProperty("RecordDate", now());
            r.addProperty("RecordCount", count);
            r.addProperty("RecordContent", content);
            s.table(table).add(r);
        }
    }

    private static boolean commented(ShopServer s, String orderNumber, int goodsId) {
        for (JsonObject c : s.findAll("GoodsComments", "OrderNumber", orderNumber)) {
            if (c.get("GoodsId").getAsInt() == goodsId) {
                return true;
            }
        }
        return false;
    }

    static void register(final ShopServer s) {
        // the profile, with empty texts for what the user has not filled in
        s.on("GetUserInfo", p -> {
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject reply = ShopServer.okWith(user);
            reply.remove("UserPassword");
            for (String f : new String[]{"UserSex", "UserBirthday", "UserEducation", "UserOccupation", "UserFamilyMemberCount"}) {
                if (!reply.has(f)) {
                    reply.addProperty(f, "");
                }
            }
            if (!reply.has("UserSevenPay")) {
                reply.addProperty("UserSevenPay", "0");
            }
            return reply;
        });
        s.on("GetUserSexItem", p -> ShopServer.list(s.table("SexItems")));
        s.on("GetUserEducationItem", p -> ShopServer.list(s.table("EducationItems")));
        s.on("GetUserOccupationItem", p -> ShopServer.list(s.table("OccupationItems")));
        s.on("GetUserFamilyMemberCountItem", p -> ShopServer.list(s.table("FamilyMemberCountItems")));
        s.on("UpdateUserSex", p -> choose(s, p, "SexItems", "UserSex"));
        s.on("UpdateUserEducation", p -> choose(s, p, "EducationItems", "UserEducation"));
        s.on("UpdateUserOccupation", p -> choose(s, p, "OccupationItems", "UserOccupation"));
        s.on("UpdateUserFamilyMemberCount", p -> choose(s, p, "FamilyMemberCountItems", "UserFamilyMemberCount"));
        // UserBirthday: a past date as y-M-d
        s.on("UpdateUserBirthday", p -> {
            JsonObject user = s.find("Users", "UserAccount", p.get("UserAccount"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            try {
                if (user == null || format.parse(p.get("UserBirthday")).after(new Date())) {
                    return ShopServer.fail("生日不正确");
                }
            } catch (ParseException e) {
                return ShopServer.fail("生日不正确");
            }
            user.addProperty("UserBirthday", p.get("UserBirthday"));
            return ShopServer.ok();
        });
        s.on("UpdateUserPassword", p -> {
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!user.get("UserPassword").getAsString().equals(p.get("UserPasswordOld"))) {
                return ShopServer.status(1, "原密码错误");
            }
            if (p.get("UserPasswordNew").length() < 6 || p.get("UserPasswordNew").length() > 16) {
                return ShopServer.status(2, "密码为6到16位");
            }
            user.addProperty("UserPassword", p.get("UserPasswordNew"));
            return ShopServer.ok();
        });
        // UserPhoto: the image in Base64; it is kept and the user's photo address becomes its own
        s.on("UpdateUserPhoto", p -> {
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            byte[] image;
            try {
                image = java.util.Base64.getDecoder().decode(p.get("UserPhoto"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (user == null || image.length == 0) {
                return ShopServer.fail("头像上传失败");
            }
            int id = s.nextId("UserPhotos", "PhotoId");
            String url = s.upload("UserPhoto/" + id + ".jpg", p.get("UserPhoto"));
            JsonObject photo = new JsonObject();
            photo.addProperty("PhotoId", id);
            photo.addProperty("UserId", p.getInt("UserId"));
            photo.addProperty("Size", image.length);
            s.table("UserPhotos").add(photo);
            user.addProperty("UserPhoto", url);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("UserPhoto", url);
            return reply;
        });
        s.on("GetUserFavoriteList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.findAll("Favorites", "UserId", p.getInt("UserId"))) {
                JsonObject goods = s.find("Goods", "GoodsId", f.get("GoodsId").getAsInt());
                if (goods != null) {
                    rows.add(ShopApi.listRow(goods));
                }
            }
            return ShopServer.list(rows, p.getInt("PageIndex"), p.getInt("PageSize"));
        });
        // the user's orders of one tab, newest first
        s.on("GetOrderList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.findAll("Orders", "UserId", p.getInt("UserId"))) {
                if (o.get("OrderState").getAsInt() == p.getInt("OrderState")) {
                    rows.add(o);
                }
            }
            return ShopServer.list(newestFirst(rows, "OrderDateTime"), p.getInt("pageIndex"), p.getInt("pageSize"));
        });
        // what the order took from the balance and the points (100 points a yuan, as /GetAddOrderInit says) comes back
        s.on("CancelOrder", p -> {
            JsonObject reply = move(s, p, 1, 4, "订单已取消", "该订单不能取消");
            if (reply.get("Status").getAsInt() == 0) {
                JsonObject order = s.find("Orders", "OrderNumber", p.get("OrderNumber"));
                JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
                double money = user.get("UserMoney").getAsDouble() + order.get("OrderMoneyAmount").getAsDouble();
                user.addProperty("UserMoney", Math.round(money * 100) / 100.0);
                int points = (int) Math.round(order.get("OrderIntegralAmount").getAsDouble() * 100);
                user.addProperty("UserIntegral", user.get("UserIntegral").getAsInt() + points);
                addRecord(s, "MoneyRecords", p.getInt("UserId"), p.get("OrderNumber"), 1, order.get("OrderMoneyAmount").getAsDouble(), "订单取消退回");
                addRecord(s, "IntegralRecords", p.getInt("UserId"), p.get("OrderNumber"), 1, points, "订单取消退回");
            }
            return reply;
        });
        s.on("ConfirmOrderReceipt", p -> move(s, p, 2, 3, "已确认收货", "该订单不能确认收货"));
        // the micropay provider's notice of a paid order: it is paid and goes to delivery
        s.on("OrderPayNotify", p -> {
            JsonObject reply = move(s, p, 1, 2, "订单已支付", "该订单不能支付");
            if (reply.get("Status").getAsInt() == 0) {
                s.find("Orders", "OrderNumber", p.get("OrderNumber")).addProperty("OrderPayState", 1);
            }
            return reply;
        });
        // the detail's OrderState is the full state: 1 待付款, 6 配送中, 8 已完成, 12 已关闭
        s.on("GetOrderDetail", p -> {
            JsonObject order = s.find("Orders", "OrderNumber", p.get("OrderNumber"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject reply = ShopServer.okWith(order);
            reply.addProperty("OrderState", new int[]{0, 1, 6, 8, 12}[order.get("OrderState").getAsInt()]);
            return reply;
        });
        s.on("GetOrderLogisticsInfo", p -> {
            if (s.find("Orders", "OrderNumber", p.get("OrderNumber")) == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject reply = ShopServer.list(newestFirst(s.findAll("OrderLogistics", "OrderNumber", p.get("OrderNumber")), "Date"));
            reply.addProperty("TrackNumber", p.get("OrderNumber"));
            return reply;
        });
        s.on("GetUserMoneyRecord", p -> userRecords(s, p, "MoneyRecords", "UserMoneyCount", "UserMoney"));
        s.on("GetUserIntegralRecord", p -> userRecords(s, p, "IntegralRecords", "UserIntegralCount", "UserIntegral"));
        // received orders not ignored that still have goods without the user's comment; CommentState 1 = commented
        s.on("GetCommentGoodsList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : newestFirst(s.findAll("Orders", "UserId", p.getInt("UserId")), "OrderDateTime")) {
                String no = o.get("OrderNumber").getAsString();
                if (o.get("OrderState").getAsInt() != 3 || s.find("CommentIgnores", "OrderNumber", no) != null) {
                    continue;
                }
                JsonArray goods = new JsonArray();
                Set<Integer> seen = new HashSet<>();
                boolean open = false;
                for (JsonElement e : o.getAsJsonArray("OrderItemList")) {
                    JsonObject item = e.getAsJsonObject();
                    int goodsId = item.get("GoodsId").getAsInt();
                    if (seen.add(goodsId)) {
                        JsonObject g = new JsonObject();
                        g.addProperty("GoodsId", goodsId);
                        g.add("GoodsName", item.get("GoodsName"));
                        g.add("GoodsThumbImg1", item.get("GoodsThumbImg1"));
                        g.addProperty("CommentState", commented(s, no, goodsId) ? 1 : 0);
                        open |= !commented(s, no, goodsId);
                        goods.add(g);
                    }
                }
                if (open) {
                    JsonObject row = new JsonObject();
                    row.addProperty("OrderNumber", no);
                    row.add("OrderDateTime", o.get("OrderDateTime"));
                    row.addProperty("CommentGoodsCount", goods.size());
                    row.add("CommentGoodsList", goods);
                    rows.add(row);
                }
            }
            return ShopServer.list(rows, p.getInt("PageIndex"), p.getInt("PageSize"));
        });
        s.on("IgnoreCommentGoods", p -> {
            if (s.find("Orders", "OrderNumber", p.get("OrderNumber")) == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("OrderNumber", p.get("OrderNumber"));
            s.table("CommentIgnores").add(row);
            return ShopServer.ok();
        });
        // one comment per goods of a received order; CommentImage: Base64 images joined by commas
        s.on("AddGoodsComment", p -> {
            JsonObject order = order(s, p.get("OrderNumber"), p.getInt("UserId"));
            boolean bought = false;
            if (order != null && order.get("OrderState").getAsInt() == 3) {
                for (JsonElement e : order.getAsJsonArray("OrderItemList")) {
                    bought |= e.getAsJsonObject().get("GoodsId").getAsInt() == p.getInt("GoodsId");
                }
            }
            if (!bought || commented(s, p.get("OrderNumber"), p.getInt("GoodsId"))) {
                return ShopServer.fail("该商品不能评论");
            }
            if (p.get("CommentContent").trim().isEmpty() || p.getInt("CommentLevel") < 0 || p.getInt("CommentLevel") > 5) {
                return ShopServer.fail("请输入评论内容");
            }
            JsonObject c = new JsonObject();
            for (String f : new String[]{"UserId", "GoodsId", "CommentLevel"}) {
                c.addProperty(f, p.getInt(f));
            }
            for (String f : new String[]{"OrderNumber", "CommentContent"}) {
                c.addProperty(f, p.get(f));
            }
            // each picture is kept and listed by the address it is served at
            JsonArray images = new JsonArray();
            for (String image : p.get("CommentImage").split(",")) {
                if (!image.isEmpty()) {
                    images.add(s.upload("comment/" + p.get("OrderNumber") + "_" + p.getInt("GoodsId") + "_" + images.size() + ".jpg", image));
                }
            }
            c.add("CommentImageList", images);
            c.addProperty("CommentTime", now().substring(0, 16));
            s.table("GoodsComments").add(c);
            return ShopServer.ok();
        });
        s.on("AddFeedback", p -> {
            if (p.get("Content").trim().isEmpty()) {
                return ShopServer.fail("请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Type", "Content", "Phone"}) {
                row.addProperty(f, p.get(f));
            }
            row.addProperty("Date", now());
            s.table("Feedbacks").add(row);
            return ShopServer.ok();
        });
    }

    /** A page of the user's records, with the user's current total beside them. */
    private static JsonObject userRecords(ShopServer s, ShopServer.Params p, String table, String countName, String userField) {
        JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
        if (user == null) {
            return ShopServer.fail("用户不存在");
        }
        JsonObject reply = records(s, p, table);
        reply.add(countName, user.get(userField));
        return reply;
    }
}
