/*
 * Part of the shop server stand-in (see ShopServer): the cart and favourite calls that goods, cart and account screens make.
 * Carts rows {UserId, StationId, GoodsId, GoodsAttributeId, GoodsCount}; Favorites rows {UserId, GoodsId}.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ShopApi {

    /** A goods' attribute row, or null. */
    public static JsonObject attribute(ShopServer s, int goodsId, int attributeId) {
        JsonObject goods = s.find("Goods", "GoodsId", goodsId);
        if (goods != null) {
            for (com.google.gson.JsonElement a : goods.getAsJsonArray("Attributes")) {
                if (a.getAsJsonObject().get("AttributeId").getAsInt() == attributeId) {
                    return a.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's cart lines at a station. */
    public static List<JsonObject> cart(ShopServer s, int userId, int stationId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : s.findAll("Carts", "UserId", userId)) {
            if (line.get("StationId").getAsInt() == stationId) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** A goods as a list row: its fields with its first attribute's id, prices and stock beside them. */
    public static JsonObject listRow(JsonObject goods) {
        JsonObject row = new JsonObject();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : goods.entrySet()) {
            if (!e.getKey().equals("Attributes")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        JsonObject first = goods.getAsJsonArray("Attributes").get(0).getAsJsonObject();
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : first.entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return row;
    }

    private static double price(JsonObject goods) {
        return goods.getAsJsonArray("Attributes").get(0).getAsJsonObject().get("AttributePriceCGJ").getAsDouble();
    }

    static void register(final ShopServer s) {
        // CategoryId: 0 all goods, a category (with its children), or a special list: -2 特惠, -3 热销排行, -4 新品尝鲜,
        // -5 会员专享 (by tag). KeyWord filters the names. SortFlag: 0 as listed (热销排行 by sales, 新品尝鲜 newest first),
        // ±1 sales, ±2 price, ±3 newest; a positive flag (shown with a down arrow) puts the most sold, the dearest or the
        // newest first, a negative one the other way.
        s.on("GetCategoryGoodsList", p -> {
            int category = p.getInt("CategoryId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : s.table("Goods")) {
                int own = goods.get("CategoryId").getAsInt();
                JsonObject parent = s.find("Categories", "CategoryId", own);
                String tag = goods.has("GoodsTagText") ? goods.get("GoodsTagText").getAsString() : "";
                // -1: the home page's flash sale, the goods marked GoodsSeckill
                boolean inList = category == 0 || category == -3 || category == -4
                        || category > 0 && (own == category || parent != null && parent.get("CategoryFatherId").getAsInt() == category)
                        || category == -1 && goods.has("GoodsSeckill") || category == -2 && tag.contains("特惠") || category == -5 && tag.contains("会员");
                if (inList && goods.get("GoodsName").getAsString().contains(p.get("KeyWord"))) {
                    found.add(goods);
                }
            }
            int sort = p.getInt("SortFlag") != 0 ? p.getInt("SortFlag") : category == -3 ? 1 : category == -4 ? 3 : 0;
            java.util.Comparator<JsonObject> order = null;
            switch (Math.abs(sort)) {
                case 1:
                    order = java.util.Comparator.comparingInt(g -> -g.get("GoodsSalesVolume").getAsInt());
                    break;
                case 2:
                    order = java.util.Comparator.comparingDouble(g -> -price(g));
                    break;
                case 3:
                    order = java.util.Comparator.comparingInt(g -> -g.get("GoodsId").getAsInt());
                    break;
            }
            if (order != null) {
                found.sort(sort > 0 ? order : order.reversed());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : found) {
                rows.add(listRow(goods));
            }
            return ShopServer.list(rows, p.getInt("pageIndex"), p.getInt("pageSize"));
        });
        // adds the count to the line of that goods and attribute, within the stock, for goods on sale; answers the cart's total
        s.on("AddShopCar", p -> {
            JsonObject goods = s.find("Goods", "GoodsId", p.getInt("GoodsId"));
            JsonObject attr = attribute(s, p.getInt("GoodsId"), p.getInt("GoodsAttributeId"));
            if (s.find("Users", "UserId", p.getInt("UserId")) == null || goods == null || attr == null) {
                return ShopServer.fail("商品不存在");
            }
            if (goods.get("GoodsState").getAsInt() != 1 || p.getInt("GoodsCount") <= 0) {
                return ShopServer.fail("该商品暂不能购买");
            }
            JsonObject line = null;
            for (JsonObject l : cart(s, p.getInt("UserId"), p.getInt("StationId"))) {
                if (l.get("GoodsAttributeId").getAsInt() == p.getInt("GoodsAttributeId")) {
                    line = l;
                }
            }
            int count = (line == null ? 0 : line.get("GoodsCount").getAsInt()) + p.getInt("GoodsCount");
            if (count > attr.get("AttributeStock").getAsInt()) {
                return ShopServer.fail("库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("UserId", p.getInt("UserId"));
                line.addProperty("StationId", p.getInt("StationId"));
                line.addProperty("GoodsId", p.getInt("GoodsId"));
                line.addProperty("GoodsAttributeId", p.getInt("GoodsAttributeId"));
                s.table("Carts").add(line);
            }
            line.addProperty("GoodsCount", count);
            // the cart's new number of pieces, for the badge
            int total = 0;
            for (JsonObject l : cart(s, p.getInt("UserId"), p.getInt("StationId"))) {
                total += l.get("GoodsCount").getAsInt();
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("TotalCount", total);
            return reply;
        });
        // the number of pieces in the user's cart
        s.on("GetShopCarCount", p -> {
            int total = 0;
            for (JsonObject line : cart(s, p.getInt("UserId"), p.getInt("StationId"))) {
                total += line.get("GoodsCount").getAsInt();
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("TotalCount", total);
            return reply;
        });
        s.on("IsExistInFavorite", p -> {
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Existed", isFavorite(s, p.getInt("UserId"), p.getInt("GoodsId")) ? 1 : 0);
            return reply;
        });
        s.on("AddUserFavorite", p -> {
            if (s.find("Goods", "GoodsId", p.getInt("GoodsId")) == null) {
                return ShopServer.fail("商品不存在");
            }
            if (!isFavorite(s, p.getInt("UserId"), p.getInt("GoodsId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("UserId", p.getInt("UserId"));
                row.addProperty("GoodsId", p.getInt("GoodsId"));
                s.table("Favorites").add(row);
            }
            return ShopServer.ok();
        });
        // GoodsIdArray: ids separated by commas
        s.on("DeleteMultiUserFavorite", p -> {
            for (String id : p.get("GoodsIdArray").split(",")) {
                for (JsonObject row : s.findAll("Favorites", "UserId", p.getInt("UserId"))) {
                    if (row.get("GoodsId").getAsString().equals(id.trim())) {
                        s.table("Favorites").remove(row);
                    }
                }
            }
            return ShopServer.ok();
        });
    }

    private static boolean isFavorite(ShopServer s, int userId, int goodsId) {
        for (JsonObject row : s.findAll("Favorites", "UserId", userId)) {
            if (row.get("GoodsId").getAsInt() == goodsId) {
                return true;
            }
        }
        return false;
    }
}
