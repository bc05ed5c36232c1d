/*
 * Part of the API server stand-in: the start chain's start picture (/other/startPic, the shape of
 * app/splash/bean/StartPicData) and the pictures the server's data points at (/img/<name>.png).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ApiServer.APP;
import static server.ApiServer.ok;

final class StartApi {
    static void register() {
        ApiServer.route(APP + "/other/startPic", r -> startPic(System.currentTimeMillis()));
        ApiServer.route("/img/*", r -> picture(r.path.substring(r.path.lastIndexOf('/') + 1)));
    }

    /** The picture in use at now (the latest to start of those whose time window holds now), or no data. */
    static Object startPic(long now) {
        JsonObject best = null;
        for (JsonElement e : ApiServer.seed().getAsJsonArray("startPics")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("startUsingTime").getAsLong() <= now && now < p.get("endUsingTime").getAsLong()
                    && (best == null || p.get("startUsingTime").getAsLong() > best.get("startUsingTime").getAsLong())) best = p;
        }
        if (best == null) return ok(null, "无启动图");
        JsonObject data = best.deepCopy();
        data.addProperty("showImg", ApiServer.image(best.get("showImg").getAsString()));
        data.addProperty("shareImg", ApiServer.image(best.get("shareImg").getAsString()));
        return ok(data);
    }

    /** A solid picture whose colour follows its name, so that different pictures look different. */
    private static byte[] picture(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        return new Png(64, 64, rgb).fill(8, 8, 48, 48, ~rgb & 0xffffff).bytes();
    }
}
