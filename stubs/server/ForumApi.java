/*
 * Part of the API server stand-in: the case forum (hot topics, posts by topic, a new post, post and case
 * search), the headline list and its search, lesson search, the live schedule, topic (special) pages and their
 * introductions (pages under /special/), and the menus of a department's detail page, in the shapes of
 * app/home/bean and app/division/bean. New posts are kept while the server runs.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.image;
import static server.ApiServer.items;
import static server.ApiServer.ok;
import static server.ApiServer.page;

final class ForumApi {
    private static final List<JsonObject> NEW_POSTS = Collections.synchronizedList(new ArrayList<JsonObject>());
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    static void register() {
        ApiServer.route(APP + "/info/topicList", r -> ok(page(items("topics"), r).get("list")));
        ApiServer.route(APP + "/info/caseShare", r -> ok(page(posts(r.param("topicId"), "", ""), r)));
        ApiServer.route(APP + "/info/searchContent", r -> ok(page(posts("", r.param("keyword"), r.param("type")), r)));
        ApiServer.route(APP + "/info/addNote", ForumApi::addNote);
        ApiServer.route(APP + "/info/topNews", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : HomeApi.headLines())
                if (((String) n.get("title")).contains(r.param("keyword"))) list.add(n);
            return ok(page(list, r));
        });
        ApiServer.route(APP + "/course/search", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : HomeApi.courses("", ""))
                if (((String) c.get("courseName")).contains(r.param("keyword"))) list.add(c);
            return ok(page(list, r));
        });
        ApiServer.route(APP + "/course/livePreview", r -> ok(livePreview(System.currentTimeMillis())));
        ApiServer.route(APP + "/cjmdm/specialInfo", ForumApi::special);
        ApiServer.route(APP + "/cjmdm/getSpecialListShareInfo", r -> {
            JsonObject s = specialById(r.param("id"));
            if (s == null) return fail("400", "专题不存在");
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("link", ApiServer.base() + "/special/" + s.get("id").getAsString());
            share.put("title", s.get("name").getAsString());
            share.put("content", s.get("summary").getAsString());
            share.put("pic", image(s.get("bannerPic").getAsString()));
            return ok(share);
        });
        ApiServer.route("/special/*", r -> {
            for (JsonObject s : items("specials")) {
                if (r.path.equals(s.get("courseIntroduce").getAsString()))
                    return ("<html><body>" + s.get("introducePage").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            }
            return fail("404", "页面不存在");
        });
        ApiServer.route(APP + "/v_718/channelMenus/selectByChannelList", r -> menus(r.param("id")));
        ApiServer.route(APP + "/v_718/channelMenus/selectByChannelMenu", r -> menuCourses(r.intParam("id", 0)));
        ApiServer.route(APP + "/v_718/channelMenus/selectByMenuConsult", r -> menuNews(r.intParam("id", 0)));
    }

    /** Posts of a topic (any when empty) whose title or content holds the keyword; type 2 cases only, 1 the rest. */
    static List<Map<String, Object>> posts(String topicId, String keyword, String type) {
        List<JsonObject> all = items("posts");
        synchronized (NEW_POSTS) {
            for (JsonObject p : NEW_POSTS) all.add(p.deepCopy());
        }
        all.sort(Comparator.comparing((JsonObject p) -> p.get("createTime").getAsString()).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : all) {
            if (!topicId.isEmpty() && !p.getAsJsonArray("topicIds").toString().matches(".*\\b" + topicId + "\\b.*")) continue;
            if (!keyword.isEmpty() && !(p.get("title").getAsString() + p.get("content").getAsString()).contains(keyword)) continue;
            boolean isCase = "case".equals(p.get("dataType").getAsString());
            if ("2".equals(type) && !isCase || "1".equals(type) && isCase) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "dataType", "title", "content", "userName", "real_name", "duty", "hospital",
                    "date", "createTime", "readNum", "commontNum", "subNum"}) m.put(k, ApiServer.GSON.fromJson(p.get(k), Object.class));
            m.put("id", p.get("id").getAsLong());
            m.put("headPhoto", image(p.get("headPhoto").getAsString()));
            m.put("backPic", p.get("backPic").getAsString().isEmpty() ? null : image(p.get("backPic").getAsString()));
            list.add(m);
        }
        return list;
    }

    /** A new post of the signed-in user: title and content required, topics as "id;id;". */
    static Object addNote(ApiServer.Request r) {
        JsonObject user = UserApi.user(r);
        if (user == null) return UserApi.expired();
        if (r.param("title").isEmpty() || r.param("content").isEmpty()) return fail("400", "标题和内容不能为空");
        JsonObject p = new JsonObject();
        p.addProperty("id", NEXT_ID.incrementAndGet());
        p.addProperty("dataType", "note");
        com.google.gson.JsonArray topics = new com.google.gson.JsonArray();
        for (String t : r.param("topic").split(";")) if (!t.trim().isEmpty()) topics.add(Long.parseLong(t.trim()));
        p.add("topicIds", topics);
        p.addProperty("title", r.param("title"));
        p.addProperty("content", r.param("content"));
        p.addProperty("userId", user.get("id").getAsLong());
        p.addProperty("userName", user.get("nickName").getAsString());
        p.addProperty("real_name", user.get("fullName").getAsString());
        p.addProperty("duty", user.get("dutyName").getAsString());
        p.addProperty("hospital", user.get("hospitalName").getAsString());
        p.addProperty("headPhoto", "user-" + user.get("id").getAsString());
        p.addProperty("backPic", "");
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        p.addProperty("date", now.substring(0, 10));
        p.addProperty("createTime", now);
        p.addProperty("readNum", 0);
        p.addProperty("commontNum", 0);
        p.addProperty("subNum", 0);
        NEW_POSTS.add(p);
        return ok("", "发布成功");
    }

    /** Lessons on air or still to come, by start time, in the shape of LivingForeshowEntity. */
    static List<Map<String, Object>> livePreview(long now) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : HomeApi.courses("", "")) if ((Long) c.get("liveEndTime") > now) list.add(c);
        list.sort(Comparator.comparingLong(c -> (Long) c.get("liveStartTime")));
        return list;
    }

    static JsonObject specialById(String id) {
        for (JsonObject s : items("specials")) if (s.get("id").getAsString().equals(id)) return s;
        return null;
    }

    /** A topic page in the shape of SpecialInfoData, its items paged. */
    static Object special(ApiServer.Request r) {
        JsonObject s = specialById(r.param("id"));
        if (s == null) return fail("400", "专题不存在");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i.get("id").getAsInt());
            m.put("name", i.get("name").getAsString());
            m.put("introduce", i.get("introduce").getAsString());
            m.put("picUrl", image(i.get("picUrl").getAsString()));
            m.put("skipType", i.get("skipType").getAsInt());
            m.put("skipId", i.get("skipId").getAsInt());
            items.add(m);
        }
        Map<String, Object> list = page(items, r);
        list.put("name", s.get("name").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", s.get("id").getAsInt());
        data.put("name", s.get("name").getAsString());
        data.put("summary", s.get("summary").getAsString());
        data.put("bannerPic", image(s.get("bannerPic").getAsString()));
        data.put("courseIntroduce", ApiServer.base() + s.get("courseIntroduce").getAsString());
        data.put("specialIntroduce", s.get("specialIntroduce").getAsString());
        data.put("sort", s.get("sort").getAsInt());
        data.put("list", list);
        return ok(data);
    }

    /** A department's menus (SelectByChannelListBean.Data): lessons (link type 2) and news (3); menu id = channel id * 10 + n. */
    static Object menus(String channelId) {
        JsonObject channel = DivisionApi.channel(channelId);
        if (channel == null) return fail("400", "科室不存在");
        long id = channel.get("id").getAsLong();
        List<Map<String, Object>> menus = new ArrayList<>();
        String[][] kinds = {{"1", "2", "课程"}, {"2", "3", "资讯"}};
        for (String[] k : kinds) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id * 10 + Integer.parseInt(k[0]));
            m.put("channelId", id);
            m.put("linkType", Integer.parseInt(k[1]));
            m.put("moduleName", k[2]);
            m.put("list", new ArrayList<>());
            menus.add(m);
        }
        return ok(menus);
    }

    /** The lessons of a lessons menu, in the shape of DivisionDetailTabLiveBean.Data. */
    static Object menuCourses(int menuId) {
        String channelId = String.valueOf(menuId / 10);
        if (DivisionApi.channel(channelId) == null) return fail("400", "栏目不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : items("courses")) {
            if (!c.get("channelId").getAsString().equals(channelId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id").getAsInt());
            m.put("courseName", c.get("courseName").getAsString());
            m.put("waitPicUrl", image(c.get("coverPicUrl").getAsString()));
            m.put("logoUrl", image(c.get("headPhoto").getAsString()));
            list.add(m);
        }
        return ok(list);
    }

    /** The news of a news menu, in the shape of DivisionDetailTabLMenuConsultBean.Data. */
    static Object menuNews(int menuId) {
        String channelId = String.valueOf(menuId / 10);
        if (DivisionApi.channel(channelId) == null) return fail("400", "栏目不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject n : items("news")) {
            if (!n.get("channelId").getAsString().equals(channelId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.get("id").getAsInt());
            m.put("title", n.get("title").getAsString());
            m.put("source", n.get("source").getAsString());
            m.put("abstractContent", n.get("abstractContent").getAsString());
            m.put("coverUrl", image(n.get("coverUrl").getAsString()));
            list.add(m);
        }
        return ok(list);
    }
}
