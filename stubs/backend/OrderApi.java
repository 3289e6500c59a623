/*
 * Part of the shop server stand-in (see ShopServer): delivery addresses, order confirmation, orders and the pay way.
 * Addresses rows {AddrId, UserId, AddrUserName, AddrUserTel, AddrTag, AddrIsDefault, AddrCityId, AddrStationId,
 * AddrDetail}; a city is a Stations row with StationFatherId 0, its stations two levels below. Places {PlaceName,
 * CityId, Longitude, Latitude} stand in for geocoding an address text. Orders rows hold the fields of
 * com.model.order.OrderDetail plus UserId and OrderState (1 待支付, 2 配送中, 3 已完成, 4 已取消).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class OrderApi {
    /** 钱豆 per yuan */
    static final int INTEGRAL_RULE = 100;
    /** home delivery costs FREIGHT below FREE_FREIGHT_FROM; pickup is free */
    static final double FREIGHT = 5, FREE_FREIGHT_FROM = 49;
    static final String[] TIME_SLOTS = {"09:00-12:00", "14:00-18:00"};
    /** stations listed by GetNearStationByAddr are within this many metres of the address */
    static final double NEAR_METRES = 3000;

    static void register(final ShopServer s) {
        s.on("GetUserAddressList", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.findAll("Addresses", "UserId", p.getInt("UserId"))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"AddrId", "AddrUserName", "AddrUserTel", "AddrTag", "AddrIsDefault"}) {
                    row.add(f, a.get(f));
                }
                row.addProperty("AddrContent", name(s, a.get("AddrCityId").getAsInt()) + a.get("AddrDetail").getAsString());
                rows.add(a.get("AddrIsDefault").getAsInt() == 1 ? 0 : rows.size(), row);
            }
            return ShopServer.list(rows);
        });
        s.on("AddUserAddress2", p -> save(s, p, new JsonObject()));
        s.on("UpdateUserAddress2", p -> {
            JsonObject a = address(s, p);
            return a == null ? ShopServer.fail("地址不存在") : save(s, p, a);
        });
        ShopServer.Endpoint single = p -> {
            JsonObject a = s.find("Addresses", "AddrId", p.getInt("AddrId"));
            return a == null ? ShopServer.fail("地址不存在") : ShopServer.okWith(detail(s, a));
        };
        s.on("GetSingleUserAddress", single);
        s.on("GetOrderUserAddress", single);
        // AddrIdArray: ids separated by commas
        s.on("DeleteUserAddress", p -> {
            int removed = 0;
            for (String id : p.get("AddrIdArray").split(",")) {
                for (JsonObject a : s.findAll("Addresses", "UserId", p.getInt("UserId"))) {
                    if (a.get("AddrId").getAsString().equals(id.trim()) && s.table("Addresses").remove(a)) {
                        removed++;
                    }
                }
            }
            return removed == 0 ? ShopServer.fail("地址不存在") : ShopServer.ok();
        });
        // Flag 1 makes the address the user's only default, 0 takes the mark away
        s.on("UpdateUserAddressDefault", p -> {
            JsonObject a = address(s, p);
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            setDefault(s, a, p.getInt("Flag") == 1);
            return ShopServer.ok();
        });
        s.on("GetStationCity", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : s.findAll("Stations", "StationFatherId", 0)) {
                if (c.get("StationState").getAsInt() == 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("CityId", c.get("StationId").getAsString());
                    row.addProperty("CityText", c.get("StationName").getAsString());
                    rows.add(row);
                }
            }
            return ShopServer.list(rows);
        });
        // AddrDetail: the city's name, then the street; the stations of that city near the street, nearest first
        s.on("GetNearStationByAddr", p -> {
            String text = p.get("AddrDetail");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject place : s.table("Places")) {
                JsonObject city = s.find("Stations", "StationId", place.get("CityId").getAsInt());
                if (!text.startsWith(city.get("StationName").getAsString()) || !text.contains(place.get("PlaceName").getAsString())) {
                    continue;
                }
                for (JsonObject st : s.table("Stations")) {
                    if (!st.has("StationLongitude") || st.get("StationState").getAsInt() != 1 || cityOf(s, st) != city) {
                        continue;
                    }
                    long metres = Math.round(metres(place, st));
                    if (metres <= NEAR_METRES) {
                        JsonObject row = new JsonObject();
                        row.add("StationId", st.get("StationId"));
                        row.add("StationName", st.get("StationName"));
                        row.addProperty("StationAddr", city.get("StationName").getAsString()
                                + name(s, st.get("StationFatherId").getAsInt()) + st.get("StationName").getAsString());
                        row.addProperty("StationDistance", String.valueOf(metres));
                        rows.add(row);
                    }
                }
                break;
            }
            rows.sort(java.util.Comparator.comparingInt(r -> r.get("StationDistance").getAsInt()));
            JsonObject reply = ShopServer.list(rows);
            if (rows.isEmpty()) {
                reply.addProperty("Message", "您的地址附近暂无站点，只能送货上门");
            }
            return reply;
        });
        s.on("GetStationBuildList", p -> ShopServer.list(s.findAll("Builds", "StationId", p.getInt("StationId"))));
        // the cart lines to order (GoodsAttributeIdList), priced; the user's means of payment and default address
        s.on("GetAddOrderInit", p -> {
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            List<JsonObject> items = new ArrayList<>();
            String error = user == null ? "用户不存在" : items(s, p.get("GoodsAttributeIdList"), items);
            if (error != null) {
                return ShopServer.fail(error);
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("IntegralRule", INTEGRAL_RULE);
            reply.add("UserMoney", user.get("UserMoney"));
            reply.add("UserIntegralCount", user.get("UserIntegral"));
            reply.add("UserCouponsCount", user.get("UserCouponsCount"));
            reply.addProperty("AddrId", 0);
            for (JsonObject a : s.findAll("Addresses", "UserId", user.get("UserId").getAsInt())) {
                if (a.get("AddrIsDefault").getAsInt() == 1) {
                    JsonObject d = detail(s, a);
                    for (String f : new String[]{"AddrId", "AddrUserName", "AddrUserTel", "AddrTag", "AddrDetail", "AddrStationId", "AddrStationText"}) {
                        reply.add(f, d.get(f));
                    }
                }
            }
            double total = total(items);
            reply.addProperty("OrderFreight", freight(total));
            reply.addProperty("OrderFreight2", 0);
            reply.addProperty("OrderPayAmount", total);
            return reply;
        });
        // the next two days, two slots a day; RecordNum = day * 10 + slot. StationId 0: an address delivered to the door
        s.on("GetOrderRecDateTime", p -> {
            JsonObject st = s.find("Stations", "StationId", p.getInt("StationId"));
            if (p.getInt("StationId") != 0 && (st == null || !st.has("StationLongitude"))) {
                return ShopServer.fail("站点不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int day = 1; day <= 2; day++) {
                for (int slot = 1; slot <= TIME_SLOTS.length; slot++) {
                    JsonObject row = new JsonObject();
                    row.addProperty("RecordNum", day * 10 + slot);
                    row.addProperty("RecordText", timeText(day * 10 + slot));
                    rows.add(row);
                }
            }
            return ShopServer.list(rows);
        });
        s.on("GetOrderInvoiceContent", p -> ShopServer.list(s.table("InvoiceContents")));
        s.on("AddOrderInfo", p -> addOrder(s, p));
        s.on("GetPayWay", p -> {
            JsonObject way = s.find("PayWays", "state", 1);
            return way == null ? ShopServer.fail("暂无支付方式") : ShopServer.okWith(way);
        });
    }

    private static JsonObject addOrder(ShopServer s, ShopServer.Params p) {
        JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
        JsonObject addr = address(s, p.getInt("OrderAddressId"), p.getInt("UserId"));
        List<JsonObject> items = new ArrayList<>();
        String error = user == null ? "用户不存在" : addr == null ? "请选择收货地址" : items(s, p.get("OrderGoodsList"), items);
        if (error != null) {
            return ShopServer.fail(error);
        }
        String recTime = timeText(p.getInt("OrderRecDateTime"));
        int getWay = p.getInt("OrderGetWay");
        double total = total(items);
        double freight = getWay == 1 ? freight(total) : 0;
        double money = p.getDouble("OrderMoneyAmount");
        int integral = p.getInt("OrderIntegralCount");
        double integralAmount = round((double) integral / INTEGRAL_RULE);
        double pay = round(total + freight - money - integralAmount);
        if (recTime == null) {
            return ShopServer.fail("请选择收货时间");
        } else if (getWay == 0 && addr.get("AddrStationId").getAsInt() == 0) {
            return ShopServer.fail("该地址不支持自提");
        } else if (Math.abs(p.getDouble("OrderPayAmount") - total) > 0.001) {
            return ShopServer.fail("商品价格已变动，请重新下单");
        } else if (money < 0 || money > user.get("UserMoney").getAsDouble()) {
            return ShopServer.fail("余额不足");
        } else if (integral < 0 || integral > user.get("UserIntegral").getAsInt()) {
            return ShopServer.fail("钱豆不足");
        } else if (pay < 0) {
            return ShopServer.fail("抵扣金额超过订单金额");
        }
        user.addProperty("UserMoney", round(user.get("UserMoney").getAsDouble() - money));
        user.addProperty("UserIntegral", user.get("UserIntegral").getAsInt() - integral);
        for (JsonObject item : items) {
            for (JsonObject line : s.findAll("Carts", "UserId", p.getInt("UserId"))) {
                if (line.get("GoodsAttributeId").getAsInt() == item.get("GoodsAttributeId").getAsInt()) {
                    s.table("Carts").remove(line);
                }
            }
        }
        JsonObject d = detail(s, addr);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject order = new JsonObject();
        String number;
        do {
            number = now.replaceAll("\\D", "") + (10 + new Random().nextInt(90));
        } while (s.find("Orders", "OrderNumber", number) != null);
        order.addProperty("OrderNumber", number);
        order.addProperty("UserId", user.get("UserId").getAsInt());
        // what balance and points pay in full is paid when placed
        order.addProperty("OrderState", pay > 0 ? 1 : 2);
        order.addProperty("OrderPayState", pay > 0 ? 0 : 1);
        order.addProperty("OrderItemCount", items.size());
        order.addProperty("OrderGoodsTotalAmount", total);
        order.addProperty("OrderPayAmount", pay);
        order.addProperty("OrderFreight", freight);
        order.addProperty("OrderIntegralAmount", integralAmount);
        order.addProperty("OrderMoneyAmount", money);
        order.addProperty("OrderUseCouponsAmount", 0);
        order.addProperty("OrderConfirmCode", String.valueOf(100000 + new Random().nextInt(900000)));
        invoice(s, p.get("OrderInvoice"), order);
        order.addProperty("OrderRecDateTime", recTime);
        order.add("OrderRecUserName", d.get("AddrUserName"));
        order.add("OrderRecUserTel", d.get("AddrUserTel"));
        order.addProperty("OrderRecAddrDetail", d.get("AddrCityText").getAsString() + d.get("AddrDetail").getAsString());
        order.add("OrderRecAddrStationText", d.get("AddrStationText"));
        order.addProperty("OrderGetWay", getWay);
        order.addProperty("OrderPayWayText", "在线支付");
        order.addProperty("OrderType", p.getInt("OrderType"));
        order.addProperty("OrderDateTime", now);
        order.addProperty("OrderRemark", p.get("OrderRemark"));
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        order.add("OrderItemList", list);
        s.table("Orders").add(order);
        CenterApi.addRecord(s, "MoneyRecords", user.get("UserId").getAsInt(), number, 2, money, "订单消费");
        CenterApi.addRecord(s, "IntegralRecords", user.get("UserId").getAsInt(), number, 2, integral, "钱豆抵扣");
        JsonObject reply = ShopServer.status(0, "结账成功");
        reply.addProperty("OrderNumber", number);
        reply.addProperty("OrderPayAmount", pay);
        reply.addProperty("OrderDate", now);
        return reply;
    }

    /** OrderInvoice: {OrderInvoiceType, OrderInvoiceTitle, OrderInvoiceContent (an InvoiceContents RecordNum)} or "" */
    private static void invoice(ShopServer s, String json, JsonObject order) {
        JsonObject content = null;
        String title = "";
        if (!json.isEmpty()) {
            JsonObject inv = new JsonParser().parse(json).getAsJsonObject();
            content = s.find("InvoiceContents", "RecordNum", inv.get("OrderInvoiceContent").getAsInt());
            title = inv.has("OrderInvoiceTitle") ? inv.get("OrderInvoiceTitle").getAsString() : "";
        }
        order.addProperty("OrderIsNeedInvoice", content == null ? 0 : 1);
        order.addProperty("OrderInvoiceTitle", content == null ? "" : title);
        order.addProperty("OrderInvoiceContent", content == null ? "" : content.get("RecordText").getAsString());
    }

    /** Reads [{GoodsId, GoodsAttributeId, GoodsCount}] into order lines; the reason when one can't be ordered. */
    private static String items(ShopServer s, String json, List<JsonObject> items) {
        JsonArray lines;
        try {
            lines = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return "请选择商品";
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = s.find("Goods", "GoodsId", line.get("GoodsId").getAsInt());
            JsonObject attr = ShopApi.attribute(s, line.get("GoodsId").getAsInt(), line.get("GoodsAttributeId").getAsInt());
            int count = line.get("GoodsCount").getAsInt();
            if (goods == null || attr == null || goods.get("GoodsState").getAsInt() != 1) {
                return "商品已下架";
            }
            if (count <= 0 || count > attr.get("AttributeStock").getAsInt()) {
                return goods.get("GoodsName").getAsString() + "库存不足";
            }
            JsonObject item = new JsonObject();
            item.add("GoodsId", goods.get("GoodsId"));
            item.add("GoodsName", goods.get("GoodsName"));
            item.add("GoodsPrice", attr.get("AttributePriceCGJ"));
            item.add("GoodsAttributeId", attr.get("AttributeId"));
            item.add("GoodsAttributeName", attr.get("AttributeName"));
            item.addProperty("GoodsCount", count);
            item.add("GoodsThumbImg1", goods.get("GoodsThumbImg1"));
            items.add(item);
        }
        return items.isEmpty() ? "请选择商品" : null;
    }

    private static double total(List<JsonObject> items) {
        double total = 0;
        for (JsonObject item : items) {
            total += item.get("GoodsPrice").getAsDouble() * item.get("GoodsCount").getAsInt();
        }
        return round(total);
    }

    private static double freight(double total) {
        return total >= FREE_FREIGHT_FROM ? 0 : FREIGHT;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** "yyyy-MM-dd 09:00-12:00" for RecordNum day * 10 + slot, or null */
    private static String timeText(int num) {
        int day = num / 10, slot = num % 10;
        if (day < 1 || day > 2 || slot < 1 || slot > TIME_SLOTS.length) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()) + " " + TIME_SLOTS[slot - 1];
    }

    /** The user's address AddrId (both from the request), or null. */
    private static JsonObject address(ShopServer s, ShopServer.Params p) {
        return address(s, p.getInt("AddrId"), p.getInt("UserId"));
    }

    private static JsonObject address(ShopServer s, int addrId, int userId) {
        JsonObject a = s.find("Addresses", "AddrId", addrId);
        return a != null && a.get("UserId").getAsInt() == userId ? a : null;
    }

    /** Add (an empty row) or update an address from the request; a station must lie in the chosen city. */
    private static JsonObject save(ShopServer s, ShopServer.Params p, JsonObject a) {
        JsonObject city = s.find("Stations", "StationId", p.getInt("AddrCityId"));
        JsonObject station = s.find("Stations", "StationId", p.getInt("AddrStationId"));
        if (s.find("Users", "UserId", p.getInt("UserId")) == null) {
            return ShopServer.fail("用户不存在");
        }
        for (String f : new String[]{"AddrUserName", "AddrUserTel", "AddrTag", "AddrDetail"}) {
            if (p.get(f).trim().isEmpty()) {
                return ShopServer.fail("地址信息不完整");
            }
        }
        if (city == null || city.get("StationFatherId").getAsInt() != 0) {
            return ShopServer.fail("请选择城市");
        }
        if (p.getInt("AddrStationId") != 0 && (station == null || cityOf(s, station) != city)) {
            return ShopServer.fail("站点不在该城市");
        }
        if (!a.has("AddrId")) {
            a.addProperty("AddrId", s.nextId("Addresses", "AddrId"));
            a.addProperty("UserId", p.getInt("UserId"));
            s.table("Addresses").add(a);
        }
        for (String f : new String[]{"AddrUserName", "AddrUserTel", "AddrTag", "AddrDetail"}) {
            a.addProperty(f, p.get(f).trim());
        }
        a.addProperty("AddrCityId", p.get("AddrCityId"));
        a.addProperty("AddrStationId", p.getInt("AddrStationId"));
        setDefault(s, a, p.getInt("AddrIsDefault") == 1);
        return ShopServer.ok();
    }

    private static void setDefault(ShopServer s, JsonObject a, boolean isDefault) {
        if (isDefault) {
            for (JsonObject other : s.findAll("Addresses", "UserId", a.get("UserId").getAsInt())) {
                other.addProperty("AddrIsDefault", 0);
            }
        }
        a.addProperty("AddrIsDefault", isDefault ? 1 : 0);
    }

    /** An address as com.model.order.AddressDetail reads it. */
    private static JsonObject detail(ShopServer s, JsonObject a) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"AddrId", "AddrUserName", "AddrUserTel", "AddrTag", "AddrIsDefault", "AddrCityId", "AddrStationId", "AddrDetail"}) {
            d.add(f, a.get(f));
        }
        d.addProperty("AddrCityText", name(s, a.get("AddrCityId").getAsInt()));
        d.addProperty("AddrStationText", name(s, a.get("AddrStationId").getAsInt()));
        return d;
    }

    private static String name(ShopServer s, int stationId) {
        JsonObject st = s.find("Stations", "StationId", stationId);
        return st == null ? "" : st.get("StationName").getAsString();
    }

    private static JsonObject cityOf(ShopServer s, JsonObject station) {
        while (station != null && station.get("StationFatherId").getAsInt() != 0) {
            station = s.find("Stations", "StationId", station.get("StationFatherId").getAsInt());
        }
        return station;
    }

    private static double metres(JsonObject place, JsonObject station) {
        double lat1 = Math.toRadians(place.get("Latitude").getAsDouble()), lat2 = Math.toRadians(station.get("StationLatitude").getAsDouble());
        double dLng = Math.toRadians(station.get("StationLongitude").getAsDouble() - place.get("Longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
