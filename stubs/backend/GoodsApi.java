/*
 * Part of the shop server stand-in (see ShopServer): goods details, hot search words, goods reviews and the cart list.
 * Tables: GoodsDetails {GoodsId, GoodsServiceMode, GoodsNumber, GoodsSourceArea, GoodsStoreMode, GoodsReminder, GoodsDistribution},
 * HotSearches {RecordId, StationId (0: every station), RecordText, RecordCount, RecordIsHot},
 * GoodsComments {GoodsId, UserId, CommentLevel, CommentTime, CommentContent, CommentImageList}; the cart is ShopApi's Carts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoodsApi {

    private static List<JsonObject> comments(ShopServer s, int goodsId) {
        List<JsonObject> rows = s.findAll("GoodsComments", "GoodsId", goodsId);
        rows.sort(Comparator.comparing((JsonObject c) -> c.get("CommentTime").getAsString()).reversed());
        return rows;
    }

    static void register(final ShopServer s) {
        // one goods with its attributes, pictures, detail texts and review summary; the detail page is handed over as a page address
        s.on("GetSingleGoodsInfo", p -> {
            JsonObject goods = s.find("Goods", "GoodsId", p.getInt("GoodsId"));
            if (goods == null) {
                return ShopServer.fail("商品不存在");
            }
            JsonObject reply = ShopServer.ok();
            for (Map.Entry<String, JsonElement> e : goods.entrySet()) {
                reply.add(e.getKey().equals("Attributes") ? "GoodsAttributeList" : e.getKey(), e.getValue());
            }
            JsonObject details = s.find("GoodsDetails", "GoodsId", p.getInt("GoodsId"));
            if (details != null) {
                for (Map.Entry<String, JsonElement> e : details.entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
            if (!reply.has("GoodsServiceMode")) {
                reply.addProperty("GoodsServiceMode", "送货上门");
            }
            reply.addProperty("GoodsAttributeCount", goods.getAsJsonArray("Attributes").size());
            List<JsonObject> comments = comments(s, p.getInt("GoodsId"));
            double sum = 0;
            for (JsonObject c : comments) {
                sum += c.get("CommentLevel").getAsDouble();
            }
            reply.addProperty("GoodsCommentCount", comments.size());
            reply.addProperty("GoodsCommentLevel", comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0);
            String detail = goods.has("GoodsContentDetail") ? goods.get("GoodsContentDetail").getAsString() : "";
            if (!detail.startsWith("http")) {
                try {
                    detail = "data:text/html;charset=utf-8," + URLEncoder.encode(detail, "UTF-8").replace("+", "%20");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            reply.addProperty("GoodsContentDetail", detail);
            return reply;
        });
        // the station's most searched words (and those of every station), most searched first
        s.on("GetHotSearchRecord", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.table("HotSearches")) {
                int station = r.get("StationId").getAsInt();
                if (station == 0 || station == p.getInt("StationId")) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("RecordCount").getAsInt()));
            return ShopServer.list(rows, p.getInt("PageIndex"), p.getInt("PageSize"));
        });
        // a goods' reviews, newest first, with the reviewer's account and photo
        s.on("GetGoodsCommentList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : comments(s, p.getInt("GoodsId"))) {
                JsonObject row = c.deepCopy();
                JsonObject user = s.find("Users", "UserId", c.get("UserId").getAsInt());
                row.addProperty("UserAcount", user == null ? "" : user.get("UserAccount").getAsString());
                row.addProperty("UserPhoto", user == null ? "" : user.get("UserPhoto").getAsString());
                if (!row.has("CommentImageList")) {
                    row.add("CommentImageList", new JsonArray());
                }
                rows.add(row);
            }
            return ShopServer.list(rows, p.getInt("PageIndex"), p.getInt("PageSize"));
        });
        // the user's cart at the station: each line with its goods' name, picture and state and its attribute's name and price
        s.on("GetShopCarList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            int total = 0;
            for (JsonObject line : ShopApi.cart(s, p.getInt("UserId"), p.getInt("StationId"))) {
                JsonObject goods = s.find("Goods", "GoodsId", line.get("GoodsId").getAsInt());
                JsonObject attr = ShopApi.attribute(s, line.get("GoodsId").getAsInt(), line.get("GoodsAttributeId").getAsInt());
                if (goods == null || attr == null) {
                    continue;
                }
                JsonObject row = line.deepCopy();
                row.addProperty("GoodsName", goods.get("GoodsName").getAsString());
                row.addProperty("GoodsThumbImg1", goods.get("GoodsThumbImg1").getAsString());
                // a line whose goods is off sale or whose attribute ran out of stock can't be bought
                row.addProperty("GoodsState", attr.get("AttributeStock").getAsInt() > 0 ? goods.get("GoodsState").getAsInt() : 2);
                row.addProperty("GoodsAttributeName", attr.get("AttributeName").getAsString());
                row.addProperty("GoodsPrice", attr.get("AttributePriceCGJ").getAsDouble());
                rows.add(row);
                total += line.get("GoodsCount").getAsInt();
            }
            JsonObject reply = ShopServer.list(rows);
            reply.addProperty("TotalCount", total);
            return reply;
        });
        // sets a line's count, within the stock
        s.on("UpdateShopCar", p -> {
            for (JsonObject line : ShopApi.cart(s, p.getInt("UserId"), p.getInt("StationId"))) {
                if (line.get("GoodsAttributeId").getAsInt() == p.getInt("GoodsAttributeId")) {
                    JsonObject attr = ShopApi.attribute(s, line.get("GoodsId").getAsInt(), p.getInt("GoodsAttributeId"));
                    if (p.getInt("GoodsCount") < 1 || attr == null || p.getInt("GoodsCount") > attr.get("AttributeStock").getAsInt()) {
                        return ShopServer.fail("库存不足");
                    }
                    line.addProperty("GoodsCount", p.getInt("GoodsCount"));
                    return ShopServer.ok();
                }
            }
            return ShopServer.fail("购物车中没有该商品");
        });
        // GoodsAttributeId: attribute ids separated by commas; removes those lines from the user's cart
        s.on("DeleteMultiShopCar", p -> {
            for (String id : p.get("GoodsAttributeId").split(",")) {
                for (JsonObject line : s.findAll("Carts", "UserId", p.getInt("UserId"))) {
                    if (line.get("GoodsAttributeId").getAsString().equals(id.trim())) {
                        s.table("Carts").remove(line);
                    }
                }
            }
            return ShopServer.ok();
        });
    }
}
