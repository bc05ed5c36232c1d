/*
 * Stand-in for the app's back end (the API, web, plugin and image hosts named in app/network/UrlConfig.kt,
 * app/network/KlnUrlConfig.kt, sp/live/UrlConfig.kt and app/plugin/PluginConfig.kt), which cannot be had.
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver); the app is pointed at it by the
 * system property evribex.server. It keeps its state in memory while it runs, starting from seed.json.
 * Start it on its own (at 127.0.0.1:18088): mvn -q compile exec:java -Dexec.mainClass=server.ApiServer
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String PROPERTY = "evribex.server";
    public static final int DEFAULT_PORT = 18088;
    /** Path prefix of app/network/UrlConfig.URL_CONTENT (and sp/live/UrlConfig). */
    public static final String APP = "/rest/ysh/app";
    /** Path prefix of app/network/KlnUrlConfig.URL_CONTENT. */
    public static final String KLN = "/rest/ds/app";
    /** The envelope's status of a success, as the app's beans and their callers read it. */
    public static final String OK = "200";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final List<Request> LOG = Collections.synchronizedList(new ArrayList<Request>());
    private static HttpServer server;
    private static String base;
    private static JsonObject seed;

    /** One answer for one request: return an envelope (ok/fail), a byte[] (a file) or any JSON-able object. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    // Each area registers its endpoints in one line, under its group's comment.
    static {
        // start chain, plugins, sign-in and account
        PluginApi.register();
        StartApi.register();
        UserApi.register();
        AccountApi.register();
        // home feed, division, search, mine
        HomeApi.register();
        DivisionApi.register();
        ForumApi.register();
        MineApi.register();
        PageApi.register();
        // live, lessons, training
        TrainApi.register();
        LiveApi.register();
        // workstation
        WorkstationApi.register();
    }

    /** Adds an endpoint; path is the full path, e.g. APP + "/user/v_718/getVerify"; a path ending in "/*" takes all below it. */
    public static void route(String path, Handler handler) {
        ROUTES.put(path.endsWith("/*") ? normalize(path.substring(0, path.length() - 2)) + "/*" : normalize(path), handler);
    }

    /**
     * Starts the server once at the port of the evribex.server setting and returns its base URL. With no
     * setting (or one that an earlier start in this JVM made) it takes a free port and sets the setting to it,
     * so that test runs side by side, and Robolectric's sandboxes, each get their own server.
     */
    public static synchronized String start() {
        if (server != null) return base;
        String setting = System.getProperty(PROPERTY);
        boolean own = setting == null || Boolean.getBoolean(PROPERTY + ".auto");
        int port = own ? 0 : URI.create(setting).getPort();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext("/", ApiServer::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        if (own) {
            System.setProperty(PROPERTY, base);
            System.setProperty(PROPERTY + ".auto", "true");
        }
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        System.setProperty(PROPERTY, "http://127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
        System.out.println("API server at " + start());
    }

    /** The base URL the app reaches this server at (also the root of the file addresses it hands out). */
    public static String base() {
        return base != null ? base : System.getProperty(PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT);
    }

    /** The address of a picture this server makes (a solid placeholder), for image fields of the data. */
    public static String image(String name) {
        return base() + "/img/" + name + ".png";
    }

    /** What the server has received so far, oldest first. */
    public static List<Request> requests() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    /** The shipped seed data (seed.json), read once. */
    public static synchronized JsonObject seed() {
        if (seed == null) {
            try (InputStream in = ApiServer.class.getResourceAsStream("/server/seed.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }

    /** The seed's items under key, as copies that a handler may change. */
    public static List<JsonObject> items(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray(key)) list.add(e.getAsJsonObject().deepCopy());
        return list;
    }

    /** The page the request asks for (pageNo from 1, pageSize, 10 by default) in the app's shape {hasMore, total, list}. */
    public static Map<String, Object> page(List<?> all, Request r) {
        int size = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, r.intParam("pageNo", 1)) - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hasMore", to < all.size());
        m.put("total", all.size());
        m.put("list", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    /** The app's envelope of a success. */
    public static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        m.put("message", message);
        m.put("status", OK);
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    /** The app's envelope of a refusal: the message is what the app shows. */
    public static Map<String, Object> fail(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", null);
        m.put("message", message);
        m.put("status", status);
        return m;
    }

    public static Map<String, Object> fail(String message) {
        return fail("500", message);
    }

    /** One request as received: method, path (double slashes folded), params of query, form or JSON body, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        /** A parameter, trimmed; "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The first of the header names given that the request carries (names in lower case). */
        public String header(String... names) {
            for (String n : names) {
                String v = headers.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            Request request = read(ex);
            LOG.add(request);
            Handler h = find(request.path);
            Object answer;
            if (h == null) {
                code = 404;
                answer = fail("404", "接口不存在: " + request.path);
            } else {
                answer = h.handle(request);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = request.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = GSON.toJson(fail("500", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Handler find(String path) {
        Handler h = ROUTES.get(path);
        for (String p = path; h == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            h = ROUTES.get(p + "/*");
        }
        return h;
    }

    private static Request read(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // A path that starts with "//" (a root ending in '/' joined to "/path") parses as an authority.
        String path = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        String text = body.toString("UTF-8").trim();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{") || contentType.contains("json")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters in the body
            }
        } else if (!contentType.contains("multipart")) {
            parseForm(text, params);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return new Request(ex.getRequestMethod(), normalize(URLDecoder.decode(path, "UTF-8")),
                Collections.unmodifiableMap(params), Collections.unmodifiableMap(headers));
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }
}
