/*
 * Part of the API server stand-in: live and recorded lessons (sp/live/UrlConfig.kt /course/..., /comment/...,
 * /info/collect, /v_718/...): the lessons of the shared seed's "courses" (live those with startsMinutesAgo, recorded
 * the rest), their chapters, lecturers and channel, and, kept in memory while the server runs, each signed-in user's
 * comments, sign-ins, points (the user's integral), downloads, gifts, watch-check answers and likes of comments; the
 * user's favourites, watched minutes and follows are kept by MineApi, sign-ups by AccountApi. The watch check of
 * live.json is asked in its lesson's room until the user's answers are stored. The chapters' video files are served under /video/.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.ok;

public final class LiveApi {
    static final long STARTED = System.currentTimeMillis();
    private static JsonObject seed;
    private static final Map<Integer, List<Map<String, Object>>> COMMENTS = new ConcurrentHashMap<>();
    private static final Set<String> LIKED = ConcurrentHashMap.newKeySet(); // user id/comment id
    private static final Set<String> SIGNED_IN = ConcurrentHashMap.newKeySet(); // user id/course id
    private static final Set<String> DOWNLOADED = ConcurrentHashMap.newKeySet(); // user id/course id
    private static final Map<String, String> WATCH_CHECKS = new ConcurrentHashMap<>(); // user id/course id -> answers
    private static final List<Map<String, String>> REPORTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> GIFTS_SENT = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static void register() {
        LiveSocket.open();
        ApiServer.route(APP + "/course/detail", r -> {
            JsonObject c = course(r.intParam("id", -1));
            return c == null ? fail("400", "课程不存在") : ok(lessonDetail(c, UserApi.user(r)));
        });
        ApiServer.route(APP + "/v_718/course/detail", r -> {
            JsonObject c = course(r.intParam("id", -1));
            return c == null ? fail("400", "课程不存在") : ok(liveDetail(c, UserApi.user(r)));
        });
        ApiServer.route(APP + "/course/randomRecommend", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject c : courses()) {
                if (c.get("id").getAsInt() != r.intParam("courseId", -1) && list.size() < 4) list.add(card(c));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("courseList", list);
            data.put("jppxCourse", null);
            return ok(data);
        });
        ApiServer.route(APP + "/comment/list", r -> {
            List<Map<String, Object>> all = new ArrayList<>(comments(r.intParam("questionId", -1)));
            Collections.reverse(all);
            int size = Math.max(1, r.intParam("pageSize", 10));
            int from = (Math.max(1, r.intParam("pageNo", 1)) - 1) * size;
            List<Map<String, Object>> page = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
            JsonObject u = UserApi.user(r);
            for (Map<String, Object> m : page) m.put("isLike", u != null && LIKED.contains(key(u, (Integer) m.get("id"))) ? "1" : "0");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("hasMore", from + size < all.size());
            data.put("list", page);
            return ok(data);
        });
        ApiServer.route(APP + "/comment/like", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            Map<String, Object> c = comment(r.intParam("commentId", -1));
            if (c == null) return fail("400", "评论不存在");
            boolean liked = LIKED.add(key(u, (Integer) c.get("id")));
            if (!liked) LIKED.remove(key(u, (Integer) c.get("id")));
            c.put("likeCount", (Integer) c.get("likeCount") + (liked ? 1 : -1));
            return ok("", liked ? "点赞成功" : "取消点赞");
        });
        ApiServer.route(APP + "/info/collect", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            int id = r.intParam("id", -1);
            if (course(id) == null) return fail("400", "课程不存在");
            MineApi.collect(u, "courses", id, "1".equals(r.param("operation")));
            return ok("", "1".equals(r.param("operation")) ? "收藏成功" : "取消收藏");
        });
        ApiServer.route(APP + "/course/signIn", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            int id = r.intParam("courseId", -1);
            JsonObject c = course(id);
            if (c == null) return fail("400", "课程不存在");
            if (System.currentTimeMillis() < c.get("liveStartTime").getAsLong()) return fail("400", "直播尚未开始，不可签到");
            if (!SIGNED_IN.add(key(u, id))) return fail("400", "已经签过到了");
            return ok(points(u, seed().get("signInPoints").getAsInt()), "签到成功");
        });
        ApiServer.route(APP + "/course/report", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            if (course(r.intParam("courseId", -1)) == null) return fail("400", "课程不存在");
            MineApi.report(u, r.intParam("courseId", -1));
            return ok("");
        });
        ApiServer.route(APP + "/course/watchVideoAddIntegral", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            int minutes = r.intParam("listenCourseMinutes", 0);
            if (course(r.intParam("courseId", -1)) == null || minutes <= 0) return fail("400", "参数错误");
            return ok(points(u, minutes * seed().get("watchPointsPerMinute").getAsInt()));
        });
        ApiServer.route(APP + "/course/download", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            int id = r.intParam("courseId", -1);
            if (course(id) == null) return fail("400", "课程不存在");
            if (DOWNLOADED.contains(key(u, id))) return ok("", "已下载");
            int need = seed().get("downloadNeedIntegral").getAsInt();
            if (u.get("integral").getAsInt() < need) return fail("400", "积分不足");
            points(u, -need);
            DOWNLOADED.add(key(u, id));
            return ok("", "兑换成功");
        });
        ApiServer.route(APP + "/course/reportCourse", r -> {
            if (r.param("content").isEmpty()) return fail("400", "请选择举报内容");
            Map<String, String> report = new LinkedHashMap<>(r.params);
            REPORTS.add(report);
            return ok("", "举报成功");
        });
        ApiServer.route(APP + "/course/getGift", r -> {
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonElement e : seed().getAsJsonArray("gifts")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("icon", ApiServer.image(g.get("icon").getAsString()));
                gifts.add(g);
            }
            return ok(gifts);
        });
        ApiServer.route(APP + "/course/sendGift", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            JsonObject gift = null;
            for (JsonElement e : seed().getAsJsonArray("gifts")) {
                if (e.getAsJsonObject().get("giftType").getAsString().equals(r.param("type"))) gift = e.getAsJsonObject();
            }
            if (gift == null || course(r.intParam("courseId", -1)) == null) return fail("400", "礼物不存在");
            int score = gift.get("score").getAsInt();
            if (u.get("integral").getAsInt() < score) return fail("400", "积分不足");
            points(u, -score);
            GIFTS_SENT.add(new LinkedHashMap<>(r.params));
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("userId", u.get("id").getAsString());
            prize.put("userName", u.get("nickName").getAsString());
            prize.put("giftType", gift.get("giftType").getAsInt());
            prize.put("giftCount", Math.max(1, r.intParam("giftNum", 1)));
            LiveSocket.broadcast(r.intParam("courseId", -1), "PRIZE", prize);
            return ok("", "赠送成功");
        });
        ApiServer.route(APP + "/v_718/watchCheck/addByWatchCheck", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            int id = r.intParam("courseId", -1);
            if (course(id) == null) return fail("400", "课程不存在");
            if (r.param("quesqionJson").isEmpty()) return fail("400", "请填写观后测");
            WATCH_CHECKS.put(key(u, id), r.param("quesqionJson"));
            return ok("", "提交成功");
        });
        ApiServer.route(APP + "/v_718/invitatio/selectByInvitatioList", r -> {
            JsonObject c = course(r.intParam("courseId", -1));
            if (c == null) return fail("400", "课程不存在");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("image", ApiServer.image("invitation-" + c.get("id").getAsInt()));
            return ok(Collections.singletonList(card));
        });
        // Every path under /video/ is answered with the plain text "video " followed by the
        // request path, not with any playlist or media data, even though the chapter and live URLs
        // built in this class end in .m3u8, the HLS playlist form a player would expect to parse.
        ApiServer.route("/video/*", r -> ("video " + r.path).getBytes(StandardCharsets.UTF_8));
    }

    /** What the server has been told about the lessons: reports and gifts. */
    public static List<Map<String, String>> reports() {
        return REPORTS;
    }

    public static List<Map<String, String>> giftsSent() {
        return GIFTS_SENT;
    }

    /** A question (type 5 live, 6 recorded) or reply of the signed-in user in a lesson's question area. */
    static Object insertComment(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        int questionId = r.intParam("questionId", -1);
        JsonObject c = course(questionId);
        if (c == null) return fail("400", "课程不存在");
        boolean voice = !r.param("voiceTime").isEmpty();
        if (!voice && r.param("content").isEmpty()) return fail("400", "内容不能为空");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", NEXT_ID.getAndIncrement());
        m.put("questionId", questionId);
        m.put("type", r.intParam("type", 5));
        m.put("content", r.param("content"));
        m.put("userId", u.get("id").getAsInt());
        m.put("userName", u.get("nickName").getAsString());
        m.put("replyUserName", u.get("nickName").getAsString());
        m.put("headPhoto", ApiServer.image("user-" + u.get("id").getAsString()));
        m.put("createTime", System.currentTimeMillis());
        m.put("likeCount", 0);
        m.put("isAudit", 1);
        m.put("source", 1);
        if (voice) {
            m.put("replyVoiceTime", r.param("voiceTime"));
            m.put("replyMediaId", r.param("mediaId"));
        }
        Map<String, Object> answered = comment(r.intParam("answerId", -1));
        if (answered != null) {
            m.put("beReplyUserId", String.valueOf(answered.get("userId")));
            m.put("beReplyUserName", answered.get("replyUserName"));
            m.put("beReplyContent", answered.get("content"));
            m.put("beReplayIsDelete", 0);
        }
        comments(questionId).add(m);
        if (!voice && c.has("startsMinutesAgo")) {
            Map<String, Object> danmu = new LinkedHashMap<>();
            danmu.put("userId", u.get("id").getAsString());
            danmu.put("userName", u.get("nickName").getAsString());
            danmu.put("headPhoto", m.get("headPhoto"));
            danmu.put("text", r.param("content"));
            LiveSocket.broadcast(questionId, "DANMAKU", danmu);
        }
        return ok("", "提交成功");
    }

    /** A recorded lesson in the shape of CourseDetailData. */
    private static Map<String, Object> lessonDetail(JsonObject c, JsonObject u) {
        int id = c.get("id").getAsInt();
        Map<String, Object> d = common(c, u);
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> ch = new LinkedHashMap<>();
            ch.put("chapterId", id * 10 + i);
            ch.put("chapterName", c.get("courseName").getAsString() + "（" + i + "）");
            ch.put("videoUrl", ApiServer.base() + "/video/course-" + id + "-" + i + ".m3u8");
            ch.put("videoTime", 600 * i);
            ch.put("courseId", id);
            ch.put("isLive", false);
            chapters.add(ch);
        }
        d.put("chapters", chapters);
        d.put("isCollected", u != null && MineApi.collected(u, "courses", id) ? 1 : 0);
        d.put("collectionNum", MineApi.collectors("courses", id));
        return d;
    }

    /** A live lesson in the shape of LiveDetailBean.Data: its stream, menu pages and related lessons. */
    private static Map<String, Object> liveDetail(JsonObject c, JsonObject u) {
        int id = c.get("id").getAsInt();
        Map<String, Object> d = common(c, u);
        d.put("liveEndTime", c.get("liveEndTime").getAsLong());
        d.put("livingUrl", ApiServer.base() + "/video/live-" + id + ".m3u8");
        d.put("isSignUp", u != null && u.has("signedUp") && u.getAsJsonArray("signedUp").contains(c.get("id")) ? 1 : 0);
        JsonObject check = seed().getAsJsonObject("watchCheck");
        boolean asked = u != null && check.get("courseId").getAsInt() == id && !WATCH_CHECKS.containsKey(key(u, id));
        d.put("isWatchImpose", asked ? 2 : 1);
        if (asked) d.put("watchCheck", check);
        Map<String, Object> conf = new LinkedHashMap<>();
        conf.put("course_id", id);
        conf.put("isShowPerson", 1);
        conf.put("showPersonType", 1);
        conf.put("countdownPosition", 1);
        conf.put("basePersonNum", 0);
        conf.put("isBasePerson", 0);
        conf.put("personMulti", 1);
        d.put("courseConf", conf);
        List<Map<String, Object>> menu = new ArrayList<>();
        String[][] pages = {{"1", "课程"}, {"3", "提问区"}};
        for (String[] p : pages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", (long) id * 10 + Integer.parseInt(p[0]));
            m.put("courseId", (long) id);
            m.put("type", Integer.parseInt(p[0]));
            m.put("name", p[1]);
            menu.add(m);
        }
        d.put("menuList", menu);
        List<Map<String, Object>> rela = new ArrayList<>();
        for (JsonObject o : courses()) {
            if (o.get("id").getAsInt() == id || rela.size() >= 3) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id").getAsLong());
            m.put("courseName", o.get("courseName").getAsString());
            m.put("coverPicUrl", ApiServer.image(o.get("coverPicUrl").getAsString()));
            rela.add(m);
        }
        d.put("CourseRela", rela);
        d.put("noticeList", new ArrayList<>());
        d.put("invitationList", new ArrayList<>());
        return d;
    }

    private static Map<String, Object> common(JsonObject c, JsonObject u) {
        int id = c.get("id").getAsInt();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("courseName", c.get("courseName").getAsString());
        d.put("courseType", c.has("startsMinutesAgo") ? 1 : 2);
        d.put("coverPic", ApiServer.image(c.get("coverPicUrl").getAsString()));
        d.put("waitPic", ApiServer.image(c.get("coverPicUrl").getAsString()));
        d.put("appSummary", c.get("userName").getAsString() + "（" + c.get("hospitalName").getAsString() + "）主讲：" + c.get("courseName").getAsString());
        d.put("shareUrl", ApiServer.base() + "/share/course/" + id);
        d.put("liveStartTime", c.get("liveStartTime").getAsLong());
        Map<String, Object> lecturer = new LinkedHashMap<>();
        int lecturerId = 1000 + id;
        lecturer.put("id", lecturerId);
        lecturer.put("userName", c.get("userName").getAsString());
        lecturer.put("headPhoto", ApiServer.image(c.get("headPhoto").getAsString()));
        lecturer.put("hospitalName", c.get("hospitalName").getAsString());
        lecturer.put("departmentName", "");
        lecturer.put("dutyName", c.get("duties").getAsString());
        lecturer.put("summary", "");
        lecturer.put("isMain", 1);
        lecturer.put("isFollowLecturer", u != null && MineApi.follows(u, String.valueOf(lecturerId)) ? "1" : "0");
        d.put("lecturerList", Collections.singletonList(lecturer));
        d.put("categories", new ArrayList<>());
        d.put("isSignIn", u != null && SIGNED_IN.contains(key(u, id)) ? 1 : 0);
        d.put("isAllowDownload", 1);
        d.put("isDownload", u != null && DOWNLOADED.contains(key(u, id)) ? 1 : 0);
        d.put("downloadNeedIntegral", seed().get("downloadNeedIntegral").getAsInt());
        d.put("userIntegral", u == null ? 0 : u.get("integral").getAsInt());
        return d;
    }

    private static Map<String, Object> card(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.get("id").getAsInt());
        m.put("courseName", c.get("courseName").getAsString());
        m.put("coverPicUrl", ApiServer.image(c.get("coverPicUrl").getAsString()));
        m.put("hospitalName", c.get("hospitalName").getAsString());
        m.put("userName", c.get("userName").getAsString());
        m.put("duties", c.get("duties").getAsString());
        return m;
    }

    /** Adds number (taken when negative) to the user's points. */
    private static Map<String, Object> points(JsonObject u, int number) {
        synchronized (u) {
            u.addProperty("integral", u.get("integral").getAsInt() + number);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("layerType", "积分");
        data.put("number", number);
        return data;
    }

    private static String key(JsonObject u, int courseId) {
        return u.get("id").getAsString() + "/" + courseId;
    }

    private static List<Map<String, Object>> comments(int courseId) {
        return COMMENTS.computeIfAbsent(courseId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static Map<String, Object> comment(int id) {
        for (List<Map<String, Object>> list : COMMENTS.values()) {
            for (Map<String, Object> m : list) if ((Integer) m.get("id") == id) return m;
        }
        return null;
    }

    private static List<JsonObject> courses() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ApiServer.seed().getAsJsonArray("courses")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject course(int id) {
        for (JsonObject c : courses()) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            try (InputStream in = LiveApi.class.getResourceAsStream("/server/live.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
