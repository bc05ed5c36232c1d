/*
 * Part of the API server stand-in: the home feed (app/network/UrlConfig.kt /homePage/..., /course/list): categories,
 * banners, today's lives, headlines, channels, hot (recorded) lessons and the control panel, from seed.json, with paging and
 * filters by the request's parameters.
 */
package server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiServer.APP;
import static server.ApiServer.image;
import static server.ApiServer.items;
import static server.ApiServer.ok;
import static server.ApiServer.page;

final class HomeApi {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static void register() {
        // Live lessons went on air startsMinutesAgo before the server started (later when negative), for lastsMinutes.
        for (com.google.gson.JsonElement e : ApiServer.seed().getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("startsMinutesAgo")) continue;
            long start = LiveApi.STARTED - c.get("startsMinutesAgo").getAsLong() * 60000;
            c.addProperty("liveStartTime", start);
            c.addProperty("liveEndTime", start + c.get("lastsMinutes").getAsLong() * 60000);
        }
        ApiServer.route(APP + "/homePage/categories", r -> {
            Map<String, Object> answer = ok(null);
            answer.put("list", items("categories"));
            return answer;
        });
        ApiServer.route(APP + "/course/list", r -> ok(page(courses(r.param("firstId"), r.param("secondId")), r)));
        ApiServer.route(APP + "/homePage/banner", r -> {
            List<JsonObject> banners = items("banners");
            for (JsonObject b : banners) {
                b.addProperty("picUrl", image(b.get("picUrl").getAsString()));
                b.addProperty("web_url", absolute(b.get("web_url").getAsString()));
            }
            return ok(banners);
        });
        ApiServer.route(APP + "/homePage/todayLiveCourse", r -> ok(todayLives(System.currentTimeMillis())));
        ApiServer.route(APP + "/homePage/headLine", r -> ok(page(headLines(), r)));
        ApiServer.route(APP + "/homePage/indexChannel", r -> ok(page(DivisionApi.channels("", ""), r)));
        ApiServer.route(APP + "/homePage/hotCourse", r -> {
            List<JsonObject> hot = items("courses");
            hot.sort(Comparator.comparingInt((JsonObject c) -> c.get("viewNum").getAsInt()).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : hot) if (!c.has("startsMinutesAgo")) list.add(course(c));
            return ok(page(list, r));
        });
        ApiServer.route(APP + "/homePage/controlPanel", r -> {
            List<JsonObject> panels = items("panels");
            for (JsonObject p : panels) {
                p.addProperty("coverPicUrl", image(p.get("coverPicUrl").getAsString()));
                p.addProperty("link", absolute(p.get("link").getAsString()));
            }
            return ok(panels);
        });
    }

    /** Lessons of the first-level category firstId and second-level secondId (each ignored when empty), newest first. */
    static List<Map<String, Object>> courses(String firstId, String secondId) {
        List<JsonObject> all = items("courses");
        all.sort(Comparator.comparingLong((JsonObject c) -> c.get("liveStartTime").getAsLong()).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : all)
            if ((firstId.isEmpty() || c.get("firstId").getAsString().equals(firstId))
                    && (secondId.isEmpty() || c.get("secondId").getAsString().equals(secondId))) list.add(course(c));
        return list;
    }

    /** Lessons on air or still to come today, by start time. */
    static List<Map<String, Object>> todayLives(long now) {
        List<JsonObject> all = items("courses");
        all.sort(Comparator.comparingLong((JsonObject c) -> c.get("liveStartTime").getAsLong()));
        long dayEnd = LocalDate.now(ZONE).plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : all)
            if (c.get("liveEndTime").getAsLong() > now && c.get("liveStartTime").getAsLong() < dayEnd) list.add(course(c));
        return list;
    }

    /** A lesson in the shape of CourseListEntity (and of the home feed's lesson and live items). */
    static Map<String, Object> course(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsLong());
        m.put("courseName", c.get("courseName").getAsString());
        m.put("hospitalName", c.get("hospitalName").getAsString());
        m.put("userName", c.get("userName").getAsString());
        m.put("duties", c.get("duties").getAsString());
        m.put("liveStartTime", c.get("liveStartTime").getAsLong());
        m.put("liveEndTime", c.get("liveEndTime").getAsLong());
        m.put("coverPicUrl", image(c.get("coverPicUrl").getAsString()));
        m.put("headPhoto", image(c.get("headPhoto").getAsString()));
        return m;
    }

    /** News, newest first, in the shape of HeadLineEntity. */
    static List<Map<String, Object>> headLines() {
        List<JsonObject> all = items("news");
        all.sort(Comparator.comparing((JsonObject n) -> n.get("createTime").getAsString()).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject n : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.get("id").getAsInt());
            m.put("title", n.get("title").getAsString());
            m.put("abstractContent", n.get("abstractContent").getAsString());
            m.put("source", n.get("source").getAsString());
            m.put("createDt", LocalDate.parse(n.get("createTime").getAsString()).atStartOfDay(ZONE).toInstant().toEpochMilli());
            m.put("readNum", n.get("readNum").getAsInt());
            m.put("commontNum", n.get("commontNum").getAsInt());
            m.put("subNum", 0);
            m.put("coverUrl", image(n.get("coverUrl").getAsString()));
            m.put("logoUrl", image(n.get("coverUrl").getAsString()));
            list.add(m);
        }
        return list;
    }

    /** A lesson's time as the app shows it, e.g. "2026-01-06 19:00". */
    static String time(long ms) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(ms).atZone(ZONE));
    }

    private static String absolute(String link) {
        return link.startsWith("/") ? ApiServer.base() + link : link;
    }
}
