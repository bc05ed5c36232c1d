/*
 * Part of the API server stand-in: the account's profile and authentication (app/network/UrlConfig.kt
 * /user/provinceList, cityAreList, areaHospitalList, departmentList, dutyList, identityList,
 * completeAppUserInfo, authAppUser, /userPersonal/getUserAuthStatus, shareCallback, /user/v_718/accountLogout) and the
 * sign-up for a live lesson that an invitation card shows (/course/signUp).
 * The places, hospitals, departments, titles and identities come from account.json; what the user fills in
 * is kept on the signed-in user of UserApi while the server runs.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.ApiServer.APP;
import static server.ApiServer.fail;
import static server.ApiServer.ok;

final class AccountApi {
    /** Authentication states of getUserAuthStatus: none sent yet, under review, passed, refused. */
    static final int AUTH_NONE = -1, AUTH_PENDING = 0;
    private static JsonObject seed;

    static void register() {
        ApiServer.route(APP + "/user/provinceList", r -> ok(seed().getAsJsonArray("provinces")));
        ApiServer.route(APP + "/user/cityAreList", r -> ok(children(r.param("parentId"))));
        ApiServer.route(APP + "/user/areaHospitalList", AccountApi::hospitals);
        ApiServer.route(APP + "/user/departmentList", r -> ok(seed().getAsJsonArray("departments")));
        ApiServer.route(APP + "/user/dutyList", r -> {
            JsonArray duties = seed().getAsJsonObject("duties").getAsJsonArray(r.param("identId"));
            return duties == null ? fail("400", "身份不存在") : ok(duties);
        });
        ApiServer.route(APP + "/user/identityList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed().getAsJsonArray("identities")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("picUrl", ApiServer.image(i.get("picUrl").getAsString()));
                list.add(i);
            }
            return ok(list);
        });
        ApiServer.route(APP + "/user/completeAppUserInfo", AccountApi::completeInfo);
        ApiServer.route(APP + "/user/authAppUser", AccountApi::authenticate);
        ApiServer.route(APP + "/userPersonal/getUserAuthStatus", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", u.has("authStatus") ? u.get("authStatus").getAsInt() : u.get("isAudit").getAsBoolean() ? 1 : AUTH_NONE);
            data.put("noPassReason", u.has("noPassReason") ? u.get("noPassReason").getAsString() : "");
            return ok(data);
        });
        ApiServer.route(APP + "/userPersonal/shareCallback", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            if (r.param("id").isEmpty()) return fail("400", "分享内容不存在");
            int shares = (u.has("shareCount") ? u.get("shareCount").getAsInt() : 0) + 1;
            u.addProperty("shareCount", shares);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("layerType", r.param("type"));
            data.put("number", shares);
            return ok(data, "分享成功");
        });
        ApiServer.route(APP + "/course/signUp", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            for (JsonObject c : ApiServer.items("courses")) {
                if (!c.get("id").getAsString().equals(r.param("courseId"))) continue;
                JsonArray signed = u.has("signedUp") ? u.getAsJsonArray("signedUp") : new JsonArray();
                if (!signed.contains(c.get("id"))) signed.add(c.get("id"));
                u.add("signedUp", signed);
                Map<String, Object> data = HomeApi.course(c);
                data.put("isSignUp", 1);
                data.put("showDateStr", HomeApi.time(c.get("liveStartTime").getAsLong()));
                data.put("QrCodeUrl", ApiServer.image("qrcode-" + c.get("id").getAsString()));
                data.put("headPhoto", u.get("headPhoto").getAsString());
                return ok(data, "报名成功");
            }
            return fail("400", "课程不存在");
        });
        ApiServer.route(APP + "/user/v_718/accountLogout", r -> {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            String error = UserApi.checkCode(u.get("phone").getAsString(), r.param("verifyCode"), true);
            if (error != null) return fail("400", error);
            UserApi.remove(u);
            return ok("", "账号已注销");
        });
    }

    /** The cities of a province or the districts of a city. */
    private static JsonArray children(String parentId) {
        JsonArray list = new JsonArray();
        for (String level : new String[]{"cities", "areas"})
            for (JsonElement e : seed().getAsJsonArray(level))
                if (parentId.equals(e.getAsJsonObject().get("parentId").getAsString())) list.add(e);
        return list;
    }

    /** The hospitals of a district, those whose name holds keyWord when one is given. */
    private static Object hospitals(ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed().getAsJsonArray("hospitals")) {
            JsonObject h = e.getAsJsonObject();
            if ((r.param("areaId").isEmpty() || r.param("areaId").equals(h.get("areaId").getAsString()))
                    && h.get("fullName").getAsString().contains(r.param("keyWord"))) list.add(h);
        }
        return ok(list);
    }

    private static Object completeInfo(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        if (r.param("nickName").isEmpty()) return fail("400", "请填写姓名");
        if (r.param("identId").isEmpty()) return fail("400", "请选择身份");
        boolean first = u.get("fullName").getAsString().isEmpty();
        u.addProperty("nickName", r.param("nickName"));
        u.addProperty("fullName", r.param("nickName"));
        copy(r, u, "sex", "identId", "companyName", "departmentName", "dutyName", "provinceId", "cityId", "districtId");
        u.addProperty("hospitalName", r.param("companyName"));
        u.addProperty("identName", identityName(r.param("identId")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fisrtInfoPerfectFlag", first ? "1" : "0");
        data.put("infoPerfectIntegral", first ? seed().get("infoPerfectIntegral").getAsString() : "0");
        if (first) u.addProperty("integral", u.get("integral").getAsInt() + seed().get("infoPerfectIntegral").getAsInt());
        return ok(data, "信息已完善");
    }

    private static Object authenticate(ApiServer.Request r) {
        JsonObject u = UserApi.user(r);
        if (u == null) return UserApi.expired();
        if (r.param("fullName").isEmpty()) return fail("400", "请填写真实姓名");
        String[] images = r.param("authImage").split(";", -1);
        if (images.length != 2 || images[0].isEmpty() || images[0].equals("null") || images[1].isEmpty() || images[1].equals("null"))
            return fail("400", "请上传认证照片");
        u.addProperty("fullName", r.param("fullName"));
        if (!r.param("nickName").isEmpty()) u.addProperty("nickName", r.param("nickName"));
        if (!r.param("identId").isEmpty()) u.addProperty("identName", identityName(r.param("identId")));
        copy(r, u, "sex", "identId", "companyName", "departmentName", "dutyName", "provinceId", "cityId", "districtId", "authImage");
        if (!r.param("hospitalAddName").isEmpty()) u.addProperty("hospitalName", r.param("hospitalAddName"));
        u.addProperty("isAudit", false);
        u.addProperty("authStatus", AUTH_PENDING);
        u.addProperty("noPassReason", "");
        return ok("", "认证资料已提交，请等待审核");
    }

    private static void copy(ApiServer.Request r, JsonObject u, String... keys) {
        for (String k : keys) if (!r.param(k).isEmpty()) u.addProperty(k, r.param(k));
    }

    private static String identityName(String identId) {
        for (JsonElement e : seed().getAsJsonArray("identities"))
            if (identId.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    static synchronized JsonObject seed() {
        if (seed == null) {
            try (InputStream in = AccountApi.class.getResourceAsStream("/server/account.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
