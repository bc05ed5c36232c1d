/*
 * Part of the API server stand-in: training (app/network/UrlConfig.kt and sp/live/UrlConfig.kt /jppx/...): the
 * premium courses (jpk) and training classes (pxk) of train.json, their banner, details and click counts, the
 * study cards, and, kept in memory while the server runs, each signed-in user's enrolments, hotel bookings, card
 * redemptions and orders. Orders are paid only through the payment services, which are not rebuilt, so an
 * order stays unpaid unless a test marks it paid (markPaid).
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.ok;

public final class TrainApi {
    private static final String JPPX = APP + "/jppx";
    private static JsonObject seed;
    /** User id -> course id -> the user's sign-up: course_type, pay_status, hotel and room, company_name of a card. */
    private static final Map<Long, Map<Integer, JsonObject>> MINE = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> USED_CARDS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static void register() {
        ApiServer.route(JPPX + "/bannerList", r -> ok(seed().getAsJsonArray("banners")));
        ApiServer.route(JPPX + "/jpkList", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            List<JsonObject> all = withState(courses("jpk"), signUps(UserApi.user(r)));
            data.put("total", all.size());
            data.put("name", "精品课");
            data.put("list", page(all, r));
            return ok(data);
        });
        ApiServer.route(JPPX + "/pxkList", r -> {
            List<JsonObject> open = new ArrayList<>();
            List<JsonObject> ended = new ArrayList<>();
            for (JsonObject c : withState(courses("pxk"), signUps(UserApi.user(r)))) (c.get("status").getAsInt() == 2 ? ended : open).add(c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", open);
            data.put("statusList", page(ended, r));
            return ok(data);
        });
        ApiServer.route(JPPX + "/jpkListInfo", r -> detail("jpk", r));
        ApiServer.route(JPPX + "/pxkInfo", r -> detail("pxk", r));
        ApiServer.route(JPPX + "/userClickCount", r -> {
            JsonObject c = course(r.intParam("id", -1));
            if (c == null) return fail("400", "课程不存在");
            c.addProperty("click_count", c.get("click_count").getAsInt() + 1);
            return ok("");
        });
        ApiServer.route(JPPX + "/jpkUserIsPurchase", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isPurchase", payStatus(signUps(UserApi.user(r)), r.intParam("courseId", -1)) == 1 ? 1 : 0);
            return ok(data);
        });
        ApiServer.route(JPPX + "/userCourseStudy", r -> {
            if (UserApi.user(r) == null) return UserApi.expired();
            JsonObject mine = signUps(UserApi.user(r)).get(r.intParam("courseId", -1));
            if (mine == null || mine.get("pay_status").getAsInt() != 1) return fail("400", "尚未购买课程");
            mine.addProperty("study_hour", Math.min(mine.get("study_hour").getAsInt() + 1, mine.get("sum_hour").getAsInt()));
            return ok("");
        });
        ApiServer.route(JPPX + "/getDuty", r -> ok(seed().getAsJsonArray("duties")));
        ApiServer.route(JPPX + "/purchaseJpk", TrainApi::purchaseJpk);
        ApiServer.route(JPPX + "/purchasePxk", TrainApi::purchasePxk);
        ApiServer.route(JPPX + "/getPayStatus", r -> {
            JsonObject order = ORDERS.get(r.param("orderNo"));
            if (order == null) return fail("400", "订单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pay_status", order.get("pay_status").getAsInt());
            return ok(data);
        });
        ApiServer.route(JPPX + "/purchaseJpkCard", TrainApi::redeemCard);
        ApiServer.route(JPPX + "/myJppxList", r -> {
            if (UserApi.user(r) == null) return UserApi.expired();
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> e : signUps(UserApi.user(r)).entrySet()) {
                JsonObject c = course(e.getKey()).deepCopy();
                for (Map.Entry<String, JsonElement> f : e.getValue().entrySet()) {
                    if (!f.getKey().equals("id")) c.add(f.getKey(), f.getValue());
                }
                c.addProperty("cover_pic_url", ApiServer.image(c.get("cover_pic_url").getAsString()));
                list.add(c);
            }
            return ok(page(list, r));
        });
    }

    /** Marks an order paid, as the payment service's notice would. */
    public static void markPaid(String orderNo) {
        JsonObject order = ORDERS.get(orderNo);
        order.addProperty("pay_status", 1);
        mine(MINE.get(order.get("userId").getAsLong()), order.get("courseId").getAsInt()).addProperty("pay_status", 1);
    }

    /** The orders made so far, by number. */
    public static Map<String, JsonObject> orders() {
        return ORDERS;
    }

    private static Object detail(String kind, ApiServer.Request r) {
        JsonObject c = course(r.intParam("id", -1));
        if (c == null || !c.get("kind").getAsString().equals(kind)) return fail("400", "课程不存在");
        JsonObject d = withState(c, signUps(UserApi.user(r)));
        d.addProperty("chapter", c.has("chapterList") ? c.getAsJsonArray("chapterList").size() : 0);
        if (c.has("lecturerList")) {
            for (JsonElement l : d.getAsJsonArray("lecturerList")) {
                JsonObject lecturer = l.getAsJsonObject();
                lecturer.addProperty("head_photo", ApiServer.image(lecturer.get("head_photo").getAsString()));
            }
        }
        if (c.has("chapterList")) {
            for (JsonElement ch : d.getAsJsonArray("chapterList")) {
                JsonObject chapter = ch.getAsJsonObject();
                chapter.addProperty("video", ApiServer.base() + "/video/" + chapter.get("video").getAsString());
            }
        }
        return ok(d);
    }

    /** A premium course is bought in one step: an unpaid order with the payment service's parameters. */
    private static Object purchaseJpk(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        int courseId = r.intParam("courseId", -1);
        JsonObject c = course(courseId);
        if (c == null || !c.get("kind").getAsString().equals("jpk")) return fail("400", "课程不存在");
        JsonObject mine = mine(signUps(u), courseId);
        if (mine.get("pay_status").getAsInt() == 1) return fail("400", "您已购买该课程");
        return ok(order(u, courseId, c.get("price").getAsInt(), r.param("payChannel")));
    }

    /**
     * A training class is joined in steps, one request each: type 1 enrols with the form's details, type 2
     * books a hotel room (or none), type 4 pays. Each answers the sign-up (id), the hotels and the course.
     */
    private static Object purchasePxk(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        int courseId = r.intParam("courseId", -1);
        JsonObject c = course(courseId);
        if (c == null || !c.get("kind").getAsString().equals("pxk")) return fail("400", "课程不存在");
        int type = r.intParam("type", -1);
        JsonObject mine = signUps(u).get(courseId);
        if (type == 1) {
            if (r.param("realName").isEmpty()) return fail("400", "请填写姓名");
            if (!r.param("userPhone").matches("1\\d{10}")) return fail("400", "请填写正确的手机号");
            if (c.get("status").getAsInt() == 2) return fail("400", "报名已结束");
            mine = mine(signUps(u), courseId);
            for (String k : new String[]{"realName", "userPhone", "address", "hospital", "departmentId", "dutyId"}) {
                mine.addProperty(k, r.param(k));
            }
        } else if (mine == null || mine.get("id").getAsInt() != r.intParam("id", -1)) {
            return fail("400", "请先报名");
        } else if (type == 2) {
            mine.addProperty("hotelName", r.param("hotelName"));
            mine.addProperty("roomName", r.param("roomName"));
            mine.addProperty("hotelRemark", r.param("hotelRemark"));
        } else if (type == 4) {
            mine.addProperty("order_no", (String) order(u, courseId, c.get("sign_up_price").getAsInt(), r.param("payChannel")).get("orderNo"));
        } else {
            return fail("400", "参数错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", mine.get("id").getAsInt());
        data.put("type", type);
        data.put("hotelList", c.get("hotelList"));
        data.put("hotelName", mine.has("hotelName") ? mine.get("hotelName").getAsString() : "");
        data.put("roomName", mine.has("roomName") ? mine.get("roomName").getAsString() : "");
        data.put("hotelRemark", mine.has("hotelRemark") ? mine.get("hotelRemark").getAsString() : "");
        Map<String, Object> returnMap = new LinkedHashMap<>();
        returnMap.put("course_name", c.get("course_name").getAsString());
        returnMap.put("cover_pic_url", ApiServer.image(c.get("cover_pic_url").getAsString()));
        returnMap.put("price", c.get("price").getAsInt());
        returnMap.put("sign_up_price", c.get("sign_up_price").getAsInt());
        returnMap.put("address", mine.get("address").getAsString());
        returnMap.put("real_name", mine.get("realName").getAsString());
        returnMap.put("user_phone", mine.get("userPhone").getAsString());
        returnMap.put("hospital", mine.get("hospital").getAsString());
        returnMap.put("department_name", "");
        returnMap.put("duty_name", dutyName(mine.get("dutyId").getAsString()));
        data.put("returnMap", returnMap);
        return ok(data);
    }

    /** A study card unlocks its course: "1" used card, "2" wrong number or password, "3" course already had, "0" done. */
    private static Object redeemCard(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        for (JsonElement e : seed().getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (!card.get("cardNo").getAsString().equals(r.param("cardNo"))
                    || !card.get("password").getAsString().equals(r.param("password"))) continue;
            if (USED_CARDS.containsKey(r.param("cardNo"))) return ok("1");
            int courseId = card.get("courseId").getAsInt();
            if (payStatus(signUps(u), courseId) == 1) return ok("3");
            USED_CARDS.put(r.param("cardNo"), true);
            JsonObject mine = mine(signUps(u), courseId);
            mine.addProperty("pay_status", 1);
            mine.addProperty("company_name", card.get("company_name").getAsString());
            return ok("0");
        }
        return ok("2");
    }

    private static Map<String, Object> order(JsonObject u, int courseId, int amount, String payChannel) {
        String orderNo = "P3" + System.currentTimeMillis() + NEXT_ID.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("userId", u.get("id").getAsLong());
        order.addProperty("courseId", courseId);
        order.addProperty("amount", amount);
        order.addProperty("payChannel", payChannel);
        order.addProperty("pay_status", 0);
        ORDERS.put(orderNo, order);
        // The prepay id here is only the order number with a prefix, and the sign is the hex hash
        // code of the order number joined to the amount. In WeChat Pay, the prepay id comes from
        // WeChat's own order service and the sign is made with the merchant's key, so WeChat's
        // payment SDK would not complete a payment with these parameters.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", "wx-app");
        params.put("partnerid", "partner");
        params.put("prepayid", "prepay-" + orderNo);
        params.put("packages", "Sign=WXPay");
        params.put("noncestr", orderNo);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", Integer.toHexString((orderNo + amount).hashCode()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", orderNo);
        data.put("message", "");
        data.put("messageCode", "");
        data.put("xmlResult", "");
        data.put("packageParams", params);
        data.put("body", "out_trade_no=" + orderNo + "&total_amount=" + amount / 100.0);
        return data;
    }

    private static String dutyName(String id) {
        for (JsonElement e : seed().getAsJsonArray("duties")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** The user's sign-ups by course id; none while nobody is signed in. */
    private static Map<Integer, JsonObject> signUps(JsonObject u) {
        return u == null ? new HashMap<Integer, JsonObject>() : MINE.computeIfAbsent(u.get("id").getAsLong(), k -> new ConcurrentHashMap<>());
    }

    /** The user's sign-up for a course, made unpaid at first use. */
    private static synchronized JsonObject mine(Map<Integer, JsonObject> signUps, int courseId) {
        JsonObject m = signUps.get(courseId);
        if (m == null) {
            JsonObject c = course(courseId);
            m = new JsonObject();
            m.addProperty("id", NEXT_ID.getAndIncrement());
            m.addProperty("pay_id", 0);
            m.addProperty("pay_status", 0);
            m.addProperty("course_type", c.get("kind").getAsString().equals("jpk") ? 2 : 3);
            m.addProperty("jurisdiction_status", 1);
            m.addProperty("study_hour", 0);
            m.addProperty("sum_hour", c.has("chapterList") ? c.getAsJsonArray("chapterList").size() : 0);
            m.addProperty("company_name", "");
            for (String k : new String[]{"realName", "userPhone", "address", "hospital", "departmentId", "dutyId"}) m.addProperty(k, "");
            signUps.put(courseId, m);
        }
        return m;
    }

    private static int payStatus(Map<Integer, JsonObject> signUps, int courseId) {
        JsonObject m = signUps.get(courseId);
        return m == null ? 0 : m.get("pay_status").getAsInt();
    }

    /** A course as the lists show it: pictures as addresses on this server, and the user's pay status. */
    private static JsonObject withState(JsonObject c, Map<Integer, JsonObject> signUps) {
        JsonObject d = c.deepCopy();
        d.addProperty("cover_pic_url", ApiServer.image(c.get("cover_pic_url").getAsString()));
        d.addProperty("pay_status", payStatus(signUps, c.get("id").getAsInt()));
        JsonObject m = signUps.get(c.get("id").getAsInt());
        d.addProperty("study_hour", m == null ? 0 : m.get("study_hour").getAsInt());
        d.addProperty("sum_hour", c.has("chapterList") ? c.getAsJsonArray("chapterList").size() : 0);
        return d;
    }

    private static List<JsonObject> withState(List<JsonObject> courses, Map<Integer, JsonObject> signUps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses) out.add(withState(c, signUps));
        return out;
    }

    private static <T> List<T> page(List<T> all, ApiServer.Request r) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int from = (Math.max(1, r.intParam("pageNo", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonObject> courses(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray(kind)) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("kind", kind);
            out.add(c);
        }
        return out;
    }

    private static JsonObject course(int id) {
        for (String kind : new String[]{"jpk", "pxk"}) {
            for (JsonObject c : courses(kind)) if (c.get("id").getAsInt() == id) return c;
        }
        return null;
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            try (InputStream in = TrainApi.class.getResourceAsStream("/server/train.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
