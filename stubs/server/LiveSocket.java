/*
 * Part of the API server stand-in: the live rooms' message socket (sp/live/Config.WEBSOKIT), which the app reaches
 * through the evribex.socket setting. Each connection joins the room of its "channel" parameter (demo_<course id>);
 * the room is told its audience (PEOPLE), and the bullet comments (DANMAKU) and gifts (PRIZE) that LiveApi receives
 * for its lesson, each as KEY:{json}.
 */
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class LiveSocket extends WebSocketServer {
    static final String PROPERTY = "evribex.socket";
    private static LiveSocket server;
    private final Map<WebSocket, Integer> rooms = new ConcurrentHashMap<>();

    private LiveSocket(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the socket once, on a free port, and points the evribex.socket setting at it. */
    static synchronized void open() {
        if (server != null) return;
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server = new LiveSocket(port);
        server.start();
        System.setProperty(PROPERTY, "ws://127.0.0.1:" + port);
    }

    /** Sends KEY:{json} to everyone in the room of the lesson. */
    static void broadcast(int courseId, String key, Object payload) {
        if (server == null) return;
        String text = key + ":" + ApiServer.GSON.toJson(payload);
        for (Map.Entry<WebSocket, Integer> e : server.rooms.entrySet()) {
            if (e.getValue() == courseId && e.getKey().isOpen()) e.getKey().send(text);
        }
    }

    /** How many are in the room of the lesson. */
    static int audience(int courseId) {
        if (server == null) return 0;
        int n = 0;
        for (int room : server.rooms.values()) if (room == courseId) n++;
        return n;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        int i = path.indexOf("channel=demo_");
        int room;
        try {
            room = i < 0 ? -1 : Integer.parseInt(path.substring(i + "channel=demo_".length()).replaceAll("[^0-9].*", ""));
        } catch (NumberFormatException e) {
            room = -1;
        }
        rooms.put(conn, room);
        people(room);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Integer room = rooms.remove(conn);
        if (room != null) people(room);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Integer room = rooms.get(conn);
        if (room != null) people(room);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }

    private void people(int room) {
        Map<String, Object> p = new LinkedHashMap<>();
        int n = audience(room);
        p.put("total", n);
        p.put("real", n);
        broadcast(room, "PEOPLE", p);
    }

}
