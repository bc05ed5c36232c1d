/*
 * Part of the API server stand-in: departments (channels) and their first-level categories, contents and
 * subscriptions (app/network/UrlConfig.kt /channel/..., /homePage/getFirstCategory; app/division/bean,
 * app/mine/bean/Subscribe*). Subscriptions are kept per user while the server runs.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.image;
import static server.ApiServer.items;
import static server.ApiServer.ok;
import static server.ApiServer.page;

final class DivisionApi {
    private static final Map<Long, Set<Long>> SUBSCRIBED = new ConcurrentHashMap<>(); // user id -> channel ids

    static void register() {
        ApiServer.route(APP + "/homePage/getFirstCategory", r -> ok(firstCategories()));
        ApiServer.route(APP + "/channel/channelList", r -> ok(page(channels(r.param("categoryId"), r.param("keyword")), r)));
        ApiServer.route(APP + "/channel/channelDetail", DivisionApi::detail);
        ApiServer.route(APP + "/channel/channelContent", r -> {
            JsonObject channel = channel(r.param("id"));
            return channel == null ? fail("400", "科室不存在") : ok(page(contents(channel), r));
        });
        ApiServer.route(APP + "/channel/subscribe", DivisionApi::subscribe);
        ApiServer.route(APP + "/channel/myChannelList", r -> {
            JsonObject user = UserApi.user(r);
            if (user == null) return UserApi.expired();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Long id : subscribed(user)) mine.add(entity(channel(String.valueOf(id))));
            return ok(page(mine, r));
        });
    }

    /** "全部" and the first-level categories that have channels. */
    private static List<Map<String, Object>> firstCategories() {
        Map<Long, Map<String, Object>> firsts = new LinkedHashMap<>();
        firsts.put(0L, category(0, "全部"));
        for (JsonObject c : items("categories")) {
            long parent = c.get("parentId").getAsLong();
            for (JsonObject ch : items("channels"))
                if (ch.get("categoryId").getAsLong() == parent) firsts.put(parent, category(parent, c.get("parentName").getAsString()));
        }
        return new ArrayList<>(firsts.values());
    }

    private static Map<String, Object> category(long id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("categoryName", name);
        return m;
    }

    /** Channels of the category (all when empty) whose title holds the keyword, by weight. */
    static List<Map<String, Object>> channels(String categoryId, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<JsonObject> all = items("channels");
        all.sort(Comparator.comparingInt((JsonObject c) -> c.get("weight").getAsInt()).reversed());
        for (JsonObject c : all)
            if ((categoryId.isEmpty() || c.get("categoryId").getAsString().equals(categoryId))
                    && c.get("title").getAsString().contains(keyword)) list.add(entity(c));
        return list;
    }

    static JsonObject channel(String id) {
        for (JsonObject c : items("channels")) if (c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    /** A channel in the shape of DivisionEntity / SubscribeEntity, with its latest content. */
    private static Map<String, Object> entity(JsonObject c) {
        List<Map<String, Object>> contents = contents(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsLong());
        m.put("title", c.get("title").getAsString());
        m.put("weight", c.get("weight").getAsInt());
        m.put("subNum", subNum(c));
        m.put("bgUrl", image(c.get("bgUrl").getAsString()));
        m.put("lastTitle", contents.isEmpty() ? "" : contents.get(0).get("title"));
        m.put("lastTime", contents.isEmpty() ? "" : contents.get(0).get("createTime"));
        m.put("isExternalLink", 0);
        m.put("externalLink", "");
        m.put("yshToSaasUrl", "");
        return m;
    }

    /** The channel's courses (type 1) and news (type 2), newest first, in the shape of DivisionDetailEntity. */
    private static List<Map<String, Object>> contents(JsonObject channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        String id = channel.get("id").getAsString();
        for (JsonObject c : items("courses")) {
            if (!c.get("channelId").getAsString().equals(id)) continue;
            list.add(content(c.get("id").getAsInt(), 1, c.get("courseName").getAsString(), c.get("hospitalName").getAsString(),
                    date(c.get("liveStartTime").getAsLong()), image(c.get("coverPicUrl").getAsString()), image(c.get("headPhoto").getAsString()), 0, 0));
        }
        for (JsonObject n : items("news")) {
            if (!n.get("channelId").getAsString().equals(id)) continue;
            list.add(content(n.get("id").getAsInt(), 2, n.get("title").getAsString(), n.get("source").getAsString(),
                    n.get("createTime").getAsString(), image(n.get("coverUrl").getAsString()), "", n.get("readNum").getAsInt(), n.get("commontNum").getAsInt()));
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed());
        return list;
    }

    private static Map<String, Object> content(int id, int type, String title, String source, String createTime,
                                               String coverUrl, String logo, int readNum, int commontNum) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("title", title);
        m.put("source", source);
        m.put("createTime", createTime);
        m.put("coverUrl", coverUrl);
        m.put("logo", logo);
        m.put("readNum", readNum);
        m.put("commontNum", commontNum);
        m.put("subNum", 0);
        return m;
    }

    /**
     * The channel's head in the shape of DivisionHeadData; subscribe is the signed-in user's state. A channel
     * without a banner picture in the seed has no bannerList.
     */
    private static Object detail(ApiServer.Request r) {
        JsonObject c = channel(r.param("id"));
        if (c == null) return fail("400", r.param("id").isEmpty() ? "科室id不能为空" : "科室不存在");
        JsonObject user = UserApi.user(r);
        int videos = 0;
        for (JsonObject course : items("courses")) if (course.get("channelId").equals(c.get("id"))) videos++;
        String categoryName = "";
        for (JsonObject cat : items("categories"))
            if (cat.get("parentId").equals(c.get("categoryId"))) categoryName = cat.get("parentName").getAsString();
        String bg = image(c.get("bgUrl").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsInt());
        m.put("title", c.get("title").getAsString());
        m.put("summary", c.get("summary").getAsString());
        m.put("program", c.get("program").getAsString());
        m.put("lecturerIntroduction", c.get("lecturerIntroduction").getAsString());
        m.put("categoryId", c.get("categoryId").getAsInt());
        m.put("categoryName", categoryName);
        m.put("subscribe", user != null && subscribed(user).contains(c.get("id").getAsLong()));
        m.put("subNum", subNum(c));
        m.put("videoNum", videos);
        m.put("bgUrl", bg);
        m.put("channelIcon", bg);
        m.put("roleImg", bg);
        m.put("footImg", bg);
        m.put("isExternalLink", 0);
        m.put("externalLink", "");
        m.put("shareTitle", c.get("title").getAsString());
        m.put("shareDescription", c.get("summary").getAsString());
        m.put("shareImg", bg);
        m.put("shareUrl", ApiServer.base() + "/html/channel.html?id=" + c.get("id").getAsString());
        if (c.has("banner")) {
            List<Map<String, Object>> banners = new ArrayList<>();
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("imageUrl", image(c.get("banner").getAsString()));
            banner.put("imageLink", "");
            banners.add(banner);
            m.put("bannerList", banners);
        }
        return ok(m);
    }

    /** operation 1 subscribes the signed-in user to channel id, 2 unsubscribes. */
    private static Object subscribe(ApiServer.Request r) {
        JsonObject user = UserApi.user(r);
        if (user == null) return UserApi.expired();
        JsonObject c = channel(r.param("id"));
        if (c == null) return fail("400", r.param("id").isEmpty() ? "科室id不能为空" : "科室不存在");
        Set<Long> mine = subscribed(user);
        long id = c.get("id").getAsLong();
        switch (r.param("operation")) {
            case "1":
                if (!mine.add(id)) return fail("400", "已订阅");
                return ok("", "订阅成功");
            case "2":
                if (!mine.remove(id)) return fail("400", "未订阅");
                return ok("", "取消订阅成功");
            default:
                return fail("400", "操作类型错误");
        }
    }

    private static Set<Long> subscribed(JsonObject user) {
        return SUBSCRIBED.computeIfAbsent(user.get("id").getAsLong(), k -> Collections.synchronizedSet(new LinkedHashSet<Long>()));
    }

    private static int subNum(JsonObject c) {
        int n = c.get("subNum").getAsInt();
        for (Set<Long> s : SUBSCRIBED.values()) if (s.contains(c.get("id").getAsLong())) n++;
        return n;
    }

    static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(ms);
    }
}
