/*
 * Part of the API server stand-in: the doctor workstation's pharmacy server (app/network/KlnUrlConfig.kt,
 * /rest/ds/app/...): the signed-in doctor's pharmacy account (info?types=userDetail, the seed's "user" filled
 * from the UserApi user whose token the request carries, which stays its access token), the medicine types
 * (info?types=productType) and the medicine list by type, page and rows (medicine/queryList) of
 * workstation.json; and, kept in memory while the server runs, the doctors who asked to hear more
 * (other/createDoctorInterest) and the phones that follow their hospital's opening (UrlConfig's
 * /kln/doctorFollow).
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.ApiServer.APP;
import static server.ApiServer.KLN;
import static server.ApiServer.ok;

/**
 * Account and medicine data come from workstation.json, which is read once on first use and never
 * reloaded. For userDetail, the seed's user is copied and its id, phone, name and hospital are
 * overwritten from the signed-in UserApi user, and the request's own token is returned. Interest
 * and follow requests are only appended to in-memory lists and answered with an empty success.
 */
public final class WorkstationApi {
    private static JsonObject seed;
    /** Doctors who asked to hear more, as sent. */
    public static final List<Map<String, String>> INTERESTS = new CopyOnWriteArrayList<>();
    /** Phones that follow their hospital's opening of the service. */
    public static final List<String> FOLLOWS = new CopyOnWriteArrayList<>();

    static void register() {
        ApiServer.route(KLN + "/info", WorkstationApi::info);
        ApiServer.route(KLN + "/medicine/queryList", WorkstationApi::queryList);
        ApiServer.route(KLN + "/other/createDoctorInterest", r -> {
            INTERESTS.add(r.params);
            return ok(null);
        });
        ApiServer.route(APP + "/kln/doctorFollow", r -> {
            FOLLOWS.add(r.param("phone"));
            return ok(null);
        });
    }

    /** The dictionaries the types parameter names (comma-separated): userDetail, productType. */
    private static Object info(ApiServer.Request r) {
        List<String> types = Arrays.asList(r.param("types").split(","));
        Map<String, Object> data = new LinkedHashMap<>();
        if (types.contains("userDetail")) {
            JsonObject u = UserApi.user(r);
            if (u == null) return UserApi.expired();
            JsonObject detail = seed().getAsJsonObject("user").deepCopy();
            detail.add("id", u.get("id"));
            detail.add("phone", u.get("phone"));
            detail.addProperty("name", u.get("fullName").getAsString().isEmpty() ? u.get("nickName").getAsString() : u.get("fullName").getAsString());
            detail.add("hospital", u.get("hospitalName"));
            detail.addProperty("xAccessToken", UserApi.token(r));
            data.put("userDetail", detail);
        }
        if (types.contains("productType")) data.put("productType", seed().getAsJsonArray("productTypes"));
        return ok(data);
    }

    /** Page `page` (from 1) of `rows` medicines of type productId ("-1": all types). */
    private static Object queryList(ApiServer.Request r) {
        String type = r.param("productId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("medicines")) {
            JsonObject m = e.getAsJsonObject();
            if (type.isEmpty() || "-1".equals(type) || type.equals(m.get("productId").getAsString())) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("pic", "img/" + m.get("pic").getAsString() + ".png");
                all.add(copy);
            }
        }
        int rows = Math.max(1, r.intParam("rows", 10));
        int from = Math.min(all.size(), (Math.max(1, r.intParam("page", 1)) - 1) * rows);
        JsonArray page = new JsonArray();
        for (JsonObject m : all.subList(from, Math.min(all.size(), from + rows))) page.add(m);
        return ok(page);
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            try (InputStream in = WorkstationApi.class.getResourceAsStream("/server/workstation.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
