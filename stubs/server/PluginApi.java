/*
 * Stand-in for the plugin host of app/plugin/PluginConfig.kt: the plugin config file that WelActivity downloads
 * (the shape of app/plugin/bean/ManagePluginInfo) and the plugin files that PluginManage downloads.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class PluginApi {
    static final String DIR = "/APK/Android/plugin/release/v3/";

    static void register() {
        ApiServer.route(DIR + "pluginconfig.json", r -> config());
        for (JsonElement p : ApiServer.seed().getAsJsonArray("plugins")) {
            JsonObject info = p.getAsJsonObject().getAsJsonObject("plugininfo");
            ApiServer.route(DIR + address(info), r -> file(info));
        }
    }

    /** centent and webview, each a download address on this server and the plugin's metadata. */
    private static Map<String, Object> config() {
        Map<String, Object> config = new LinkedHashMap<>();
        for (JsonElement p : ApiServer.seed().getAsJsonArray("plugins")) {
            JsonObject plugin = p.getAsJsonObject();
            JsonObject info = plugin.getAsJsonObject("plugininfo");
            Map<String, Object> download = new LinkedHashMap<>();
            download.put("url", ApiServer.base() + DIR + address(info));
            download.put("path", info.get("pkgname").getAsString() + ".apk");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("downloadinfo", download);
            entry.put("plugininfo", info);
            config.put(plugin.get("key").getAsString(), entry);
        }
        return config;
    }

    /** The plugin's file: its metadata as JSON (pkgname, ver ...), all that a plugin loader stand-in can read. */
    private static byte[] file(JsonObject info) {
        return info.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Each version has its own address; the app stores the file as <pkgname>.apk, the name the host looks it up by. */
    private static String address(JsonObject info) {
        return info.get("pkgname").getAsString() + "-" + info.get("ver").getAsInt() + ".apk";
    }
}
