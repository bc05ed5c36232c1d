/*
 * Part of the API server stand-in: the mine tab's pages - lesson records, collections, in-app mail
 * (reminders, comments and replies), a user's or lecturer's page with what they did lately, following a
 * lecturer, and editing one's profile - in the shapes of app/mine/bean. Each user's records, collections,
 * replies, follows and profile edits start from the seed and are kept while the server runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.image;
import static server.ApiServer.items;
import static server.ApiServer.ok;
import static server.ApiServer.page;

final class MineApi {
    private static final List<JsonObject> REPLIES = Collections.synchronizedList(new ArrayList<JsonObject>());
    private static final Map<Long, Set<String>> FOLLOWS = new ConcurrentHashMap<>(); // user id -> lecturer ids
    private static final Map<String, JsonObject> COLLECTIONS = new ConcurrentHashMap<>(); // user id -> kind -> ids
    private static final Map<String, List<JsonObject>> RECORDS = new ConcurrentHashMap<>(); // user id -> lessons watched, last first

    static void register() {
        for (Map.Entry<String, JsonElement> e : ApiServer.seed().getAsJsonObject("collections").entrySet())
            COLLECTIONS.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> e : ApiServer.seed().getAsJsonObject("lessonRecords").entrySet()) {
            RECORDS.put(e.getKey(), new ArrayList<JsonObject>());
            for (JsonElement rec : e.getValue().getAsJsonArray()) RECORDS.get(e.getKey()).add(rec.getAsJsonObject().deepCopy());
        }
        ApiServer.route(APP + "/homePage/lectureCourseRecord", r -> signedIn(r, u -> records(u)));
        ApiServer.route(APP + "/info/subCourse", r -> signedIn(r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : HomeApi.courses("", "")) if (collected(u, "courses", c.get("id"))) list.add(c);
            return ok(page(list, r));
        }));
        ApiServer.route(APP + "/info/subInfo", r -> signedIn(r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> n : HomeApi.headLines()) if (collected(u, "news", n.get("id"))) list.add(n);
            return ok(page(list, r));
        }));
        ApiServer.route(APP + "/info/subNote", r -> signedIn(r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : ForumApi.posts("", "", "")) if (collected(u, "posts", p.get("id"))) list.add(p);
            return ok(page(list, r));
        }));
        ApiServer.route(APP + "/homePage/stationMessage", r -> signedIn(r, u -> {
            Map<String, Object> data = page(reminds(u), r);
            data.put("name", "站内信");
            return ok(data);
        }));
        ApiServer.route(APP + "/comment/stationMessageList", r -> signedIn(r, u -> ok(page(comments(u.get("id").getAsLong()), r))));
        // lesson questions and their replies (type 5 live, 6 recorded) go to the lesson, the rest are mail replies
        ApiServer.route(APP + "/comment/insert", r -> "5".equals(r.param("type")) || "6".equals(r.param("type"))
                ? LiveApi.insertComment(r) : reply(r));
        ApiServer.route(APP + "/comment/trending", r -> ok(page(trending(r.param("userId")), r)));
        ApiServer.route(APP + "/userPersonal/otherUserInfo", r -> userInfo(r, r.param("userId")));
        ApiServer.route(APP + "/lecturer/queryLecturerById", r -> userInfo(r, r.param("lecturerId")));
        ApiServer.route(APP + "/lecturer/followCancelLecturer", MineApi::follow);
        ApiServer.route(APP + "/user/editAppUserInfo", r -> signedIn(r, u -> {
            for (String k : new String[]{"nickName", "age", "email", "headPhoto"}) {
                if (r.params.containsKey(k)) u.addProperty(k, r.param(k));
            }
            return ok("", "修改成功");
        }));
    }

    interface SignedIn {
        Object answer(JsonObject user) throws Exception;
    }

    private static Object signedIn(ApiServer.Request r, SignedIn then) throws Exception {
        JsonObject user = UserApi.user(r);
        return user == null ? UserApi.expired() : then.answer(user);
    }

    static synchronized boolean collected(JsonObject user, String kind, Object id) {
        JsonObject mine = COLLECTIONS.get(user.get("id").getAsString());
        return mine != null && mine.has(kind) && mine.getAsJsonArray(kind).toString().matches(".*\\b" + id + "\\b.*");
    }

    /** Adds id to the user's collection of kind, or with on false takes it out. */
    static synchronized void collect(JsonObject user, String kind, long id, boolean on) {
        JsonObject mine = COLLECTIONS.computeIfAbsent(user.get("id").getAsString(), k -> new JsonObject());
        if (!mine.has(kind)) mine.add(kind, new JsonArray());
        JsonArray ids = mine.getAsJsonArray(kind);
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsLong() == id) ids.remove(i);
        if (on) ids.add(id);
    }

    /** How many users have id in their collection of kind. */
    static synchronized int collectors(String kind, long id) {
        int n = 0;
        for (JsonObject mine : COLLECTIONS.values())
            if (mine.has(kind) && mine.getAsJsonArray(kind).toString().matches(".*\\b" + id + "\\b.*")) n++;
        return n;
    }

    /** A minute watched of lesson courseId, reported today: the lesson goes first in the user's records. */
    static synchronized void report(JsonObject user, int courseId) {
        List<JsonObject> mine = RECORDS.computeIfAbsent(user.get("id").getAsString(), k -> new ArrayList<JsonObject>());
        JsonObject rec = null;
        for (JsonObject o : mine) if (o.get("courseId").getAsInt() == courseId) rec = o;
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("courseId", courseId);
            rec.addProperty("totalTime", 0);
        }
        mine.remove(rec);
        rec.addProperty("lastReportDt", java.time.LocalDate.now(HomeApi.ZONE).toString());
        rec.addProperty("totalTime", rec.get("totalTime").getAsInt() + 1);
        mine.add(0, rec);
    }

    static boolean follows(JsonObject user, String lecturerId) {
        return FOLLOWS.getOrDefault(user.get("id").getAsLong(), Collections.<String>emptySet()).contains(lecturerId);
    }

    /** The lessons the user watched, in the shape of ClassRecordData. */
    private static synchronized Object records(JsonObject user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (RECORDS.containsKey(user.get("id").getAsString())) {
            for (JsonObject rec : RECORDS.get(user.get("id").getAsString())) {
                for (JsonObject c : items("courses")) {
                    if (!c.get("id").equals(rec.get("courseId"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("courseId", c.get("id").getAsInt());
                    m.put("courseName", c.get("courseName").getAsString());
                    m.put("coverPicUrl", image(c.get("coverPicUrl").getAsString()));
                    m.put("lastReportDt", rec.get("lastReportDt").getAsString());
                    m.put("totalTime", rec.get("totalTime").getAsInt());
                    list.add(m);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("name", "听课记录");
        data.put("list", list);
        return ok(data);
    }

    /** The user's reminders: the seed's, and from ten minutes before its start each live lesson the user signed up for. */
    private static List<JsonObject> reminds(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject seeded = ApiServer.seed().getAsJsonObject("reminds");
        if (seeded.has(user.get("id").getAsString())) {
            for (JsonElement e : seeded.getAsJsonArray(user.get("id").getAsString())) list.add(e.getAsJsonObject().deepCopy());
        }
        if (!user.has("signedUp")) return list;
        for (JsonElement id : user.getAsJsonArray("signedUp")) {
            for (JsonObject c : items("courses")) {
                long remind = c.get("liveStartTime").getAsLong() - 600000;
                if (!c.get("id").equals(id) || remind > System.currentTimeMillis()) continue;
                JsonObject m = new JsonObject();
                m.addProperty("postType", "LiveForeshow");
                m.addProperty("postTitle", "您预约的直播即将开始");
                m.addProperty("postSubTitle", c.get("courseName").getAsString());
                m.addProperty("postDt", HomeApi.time(remind));
                m.addProperty("postLink", "");
                m.addProperty("postSourceId", c.get("id").getAsString());
                list.add(0, m);
            }
        }
        return list;
    }

    /** Comments to the user, newest first, replies included, in the shape of CommentEntity. */
    static List<JsonObject> comments(long userId) {
        List<JsonObject> all = items("comments");
        synchronized (REPLIES) {
            for (JsonObject c : REPLIES) all.add(c.deepCopy());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) {
            if (c.get("toUserId").getAsLong() != userId) continue;
            c.addProperty("headPhoto", image(c.get("headPhoto").getAsString()));
            list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    /** A reply of the signed-in user to comment answerId about questionId; content required. */
    private static Object reply(ApiServer.Request r) {
        JsonObject user = UserApi.user(r);
        if (user == null) return UserApi.expired();
        if (r.param("content").isEmpty()) return fail("400", "内容不可为空");
        JsonObject to = null;
        for (JsonObject c : items("comments")) if (c.get("id").getAsString().equals(r.param("answerId"))) to = c;
        synchronized (REPLIES) {
            for (JsonObject c : REPLIES) if (c.get("id").getAsString().equals(r.param("answerId"))) to = c;
        }
        if (to == null) return fail("400", "评论不存在");
        JsonObject c = new JsonObject();
        c.addProperty("id", 10000 + REPLIES.size() + 1);
        c.addProperty("toUserId", to.get("userId").getAsLong());
        c.addProperty("userId", user.get("id").getAsLong());
        c.addProperty("replyUserName", user.get("nickName").getAsString());
        c.addProperty("headPhoto", "user-" + user.get("id").getAsString());
        c.addProperty("isAudit", 0);
        c.addProperty("type", r.intParam("type", 2));
        c.addProperty("questionId", to.get("questionId").getAsLong());
        c.addProperty("themeName", to.get("themeName").getAsString());
        c.addProperty("content", r.param("content"));
        c.addProperty("beReplyUserId", to.get("userId").getAsLong());
        c.addProperty("beReplyUserName", to.get("replyUserName").getAsString());
        c.addProperty("beReplyContent", to.get("content").getAsString());
        c.addProperty("createTime", System.currentTimeMillis());
        REPLIES.add(c);
        return ok("", "评论成功");
    }

    /** What a user did lately: posts published, replies joined (TrendingEntity). */
    private static List<Map<String, Object>> trending(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject p : items("posts")) {
            if (!p.get("userId").getAsString().equals(userId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("questionId", p.get("id").getAsLong());
            m.put("type", "case".equals(p.get("dataType").getAsString()) ? 2 : 8);
            m.put("trendingType", "PUBLISH");
            m.put("title", p.get("title").getAsString());
            m.put("content", p.get("content").getAsString());
            m.put("coverPic", p.get("backPic").getAsString().isEmpty() ? "" : image(p.get("backPic").getAsString()));
            m.put("createTime", 0L);
            list.add(m);
        }
        List<JsonObject> replies = items("comments");
        synchronized (REPLIES) {
            for (JsonObject c : REPLIES) replies.add(c.deepCopy());
        }
        for (JsonObject c : replies) {
            if (!c.get("userId").getAsString().equals(userId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("questionId", c.get("questionId").getAsLong());
            m.put("type", c.get("type").getAsInt());
            m.put("trendingType", "JOIN");
            m.put("title", c.get("themeName").getAsString());
            m.put("content", c.get("content").getAsString());
            m.put("coverPic", "");
            m.put("createTime", c.get("createTime").getAsLong());
            m.put("replyUserName", c.get("replyUserName").getAsString());
            m.put("beReplyUserId", c.get("beReplyUserId").getAsString());
            m.put("beReplyUserName", c.get("beReplyUserName").getAsString());
            m.put("beReplyContent", c.get("beReplyContent").getAsString());
            list.add(m);
        }
        return list;
    }

    /** A user's page head (MineUserInfoData); isFollow tells whether the signed-in user follows them. */
    private static Object userInfo(ApiServer.Request r, String id) {
        JsonObject me = UserApi.user(r);
        JsonObject found = me != null && me.get("id").getAsString().equals(id) ? me : null;
        if (found == null) {
            for (JsonObject u : items("users")) if (u.get("id").getAsString().equals(id)) found = u;
        }
        if (found == null) return fail("400", "用户不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", found.get("id").getAsString());
        for (String k : new String[]{"nickName", "fullName", "hospitalName", "departmentName", "dutyName"}) {
            m.put(k, found.has(k) ? found.get(k).getAsString() : "");
        }
        m.put("realName", m.get("fullName"));
        m.put("summary", "");
        m.put("headPhoto", image("user-" + id));
        m.put("isAudit", found.has("isAudit") && found.get("isAudit").getAsBoolean() ? "1" : "0");
        m.put("isAuth", found.has("isAudit") && found.get("isAudit").getAsBoolean() ? 1 : 0);
        m.put("isFollow", me != null && follows(me, id) ? 1 : 0);
        return ok(m);
    }

    /** type 1 follows lecturerId, any other ends it. */
    private static Object follow(ApiServer.Request r) {
        JsonObject me = UserApi.user(r);
        if (me == null) return UserApi.expired();
        if (r.param("lecturerId").isEmpty()) return fail("400", "讲师不存在");
        Set<String> mine = FOLLOWS.computeIfAbsent(me.get("id").getAsLong(), k -> ConcurrentHashMap.newKeySet());
        if ("1".equals(r.param("type"))) mine.add(r.param("lecturerId"));
        else mine.remove(r.param("lecturerId"));
        return ok("", "1".equals(r.param("type")) ? "关注成功" : "取消关注");
    }
}
