/*
 * Part of the API server stand-in: the service's web front end (its pages under /html and /WEB/static-html, which
 * the web-view plug-in and the app's web screens open; another program that cannot be had) as one plain page each,
 * whose title and text name the page asked for and its query; and the first run's three guide pictures
 * (/APK/kln/plugin/drawable/welcome1..3.png): one solid square each, blue, green and orange, the last one saying GO.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class PageApi {
    private static final int[] GUIDE = {0x3c78d8, 0x6aa84f, 0xe69138};

    static void register() {
        ApiServer.route("/html/*", PageApi::page);
        ApiServer.route("/WEB/static-html/*", PageApi::page);
        for (int i = 0; i < GUIDE.length; i++) {
            int n = i;
            ApiServer.route("/APK/kln/plugin/drawable/welcome" + (n + 1) + ".png", r -> guide(n));
        }
    }

    /** A plain page naming the page asked for and its query (an agreement's type is in its query). */
    private static byte[] page(ApiServer.Request r) {
        StringBuilder name = new StringBuilder(r.path);
        for (Map.Entry<String, String> e : r.params.entrySet())
            name.append(name.length() == r.path.length() ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        String text = name.toString().replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><h1>"
                + text + "</h1><p>网页前端的替身：本页代替 " + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Guide page n (from 0): a square of its colour on white; the last page's square says GO. */
    private static byte[] guide(int n) {
        Png png = new Png(90, 160, 0xffffff).fill(15, 50, 60, 60, GUIDE[n]);
        return (n == GUIDE.length - 1 ? png.digits("GO", 24, 65, 6, 0xffffff) : png).bytes();
    }
}
