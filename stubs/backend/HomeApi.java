/*
 * Part of the shop server stand-in (see ShopServer): stations, goods categories, the home page and the daily sign-in.
 * Stations {StationId, StationFatherId (0 for a city), StationName, StationState (0: not in service)}; Categories
 * {CategoryId, CategoryName, CategoryFatherId}; HomeBanners, HomeNotices, HomeTemplates rows belong to a StationId;
 * HomeFunctions are the ten buttons of every station; Signins {UserId, Date}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeApi {
    /** The points a daily sign-in adds to the user's UserIntegral. */
    static final int SIGNIN_POINTS = 5;

    /** The rows of a table that belong to a station, without the StationId. */
    private static List<JsonObject> ofStation(ShopServer s, String table, int stationId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.findAll(table, "StationId", stationId)) {
            JsonObject copy = row.deepCopy();
            copy.remove("StationId");
            rows.add(copy);
        }
        return rows;
    }

    static void register(final ShopServer s) {
        // the cities (StationFatherId 0) or the children of a station
        s.on("GetStationList", p -> ShopServer.list(s.findAll("Stations", "StationFatherId", p.getInt("StationFatherId"))));
        // a city's districts, each with its stations
        s.on("GetCityAllStationList", p -> {
            JsonObject city = s.find("Stations", "StationId", p.getInt("StationFatherId"));
            if (city == null || city.get("StationState").getAsInt() == 0) {
                return ShopServer.status(1, "该城市未开通");
            }
            List<JsonObject> districts = new ArrayList<>();
            for (JsonObject district : s.findAll("Stations", "StationFatherId", city.get("StationId").getAsInt())) {
                JsonObject row = district.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject station : s.findAll("Stations", "StationFatherId", district.get("StationId").getAsInt())) {
                    children.add(station);
                }
                row.addProperty("StationChildrenCount", children.size());
                row.add("StationChildrenList", children);
                districts.add(row);
            }
            return ShopServer.list(districts);
        });
        // the categories under a parent (0: the top ones)
        s.on("GetGoodsCategoryList", p -> ShopServer.list(s.findAll("Categories", "CategoryFatherId", p.getInt("CategoryFatherId"))));
        s.on("GetHomeBannerList", p -> ShopServer.list(ofStation(s, "HomeBanners", p.getInt("StationId"))));
        s.on("GetHomeNoticeList", p -> ShopServer.list(ofStation(s, "HomeNotices", p.getInt("StationId"))));
        s.on("GetHomeFunction", p -> {
            JsonObject reply = ShopServer.list(s.table("HomeFunctions"));
            reply.addProperty("ButtonBg", "");
            return reply;
        });
        s.on("GetHomeTemplate", p -> {
            JsonObject reply = ShopServer.ok();
            JsonArray content = new JsonArray();
            for (JsonObject row : ofStation(s, "HomeTemplates", p.getInt("StationId"))) {
                content.add(row);
            }
            reply.add("TemplateContent", content);
            return reply;
        });
        // once a day per user: adds SIGNIN_POINTS to the user's points
        s.on("UserSignin", p -> {
            JsonObject user = s.find("Users", "UserId", p.getInt("UserId"));
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonObject row : s.findAll("Signins", "UserId", p.getInt("UserId"))) {
                if (row.get("Date").getAsString().equals(today)) {
                    return ShopServer.status(1, "今天已经签到过了");
                }
            }
            JsonObject signin = new JsonObject();
            signin.addProperty("UserId", p.getInt("UserId"));
            signin.addProperty("Date", today);
            s.table("Signins").add(signin);
            user.addProperty("UserIntegral", user.get("UserIntegral").getAsInt() + SIGNIN_POINTS);
            CenterApi.addRecord(s, "IntegralRecords", p.getInt("UserId"), "", 1, SIGNIN_POINTS, "每日签到");
            return ShopServer.status(0, "签到成功");
        });
    }
}
