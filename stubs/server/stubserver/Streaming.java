// Stand-in for the app's SignalR hubs (marketdata/v3/streaming, intent/v1/streaming): long polling over plain HTTP.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Connections of both hubs, their subscriptions (connectionId, requestId, what) and their message queues.
 * POST hub/signalr/connect, GET hub/signalr/poll?connectionId= (held up to Market.PollSeconds), POST hub/signalr/abort.
 */
public final class Streaming {
    public static final String MARKET_HUB = "/marketdata/v3/streaming";
    public static final String INTENT_HUB = "/intent/v1/streaming";
    private static final long IDLE_MILLIS = 60_000;

    /** One subscription: what is the routes class's own description of the stream. */
    public record Sub(String connectionId, String requestId, Object what) {
    }

    /** The intent types a connection asked for (empty: all). */
    public record IntentSub(Set<String> types) {
    }

    private static final class Conn {
        final String id;
        final String hub;
        final List<JsonObject> queue = new ArrayList<>();
        final Map<String, Object> subs = new LinkedHashMap<>();
        Integer userId;
        long lastSeen = System.currentTimeMillis();
        boolean polling;
        boolean closed;

        Conn(String id, String hub) {
            this.id = id;
            this.hub = hub;
        }
    }

    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    private final long pollMillis;

    Streaming(StubServer server) {
        pollMillis = (long) (Json.num(server.state().section("Market"), "PollSeconds", 10) * 1000);
        for (String hub : List.of(MARKET_HUB, INTENT_HUB)) {
            server.route("POST", hub + "/signalr/connect", r -> {
                Conn c = new Conn(UUID.randomUUID().toString(), hub);
                conns.put(c.id, c);
                return Json.obj("ConnectionId", c.id);
            });
            server.routeUnlocked("GET", hub + "/signalr/poll", r -> poll(hub, r.q("connectionId")));
            server.route("POST", hub + "/signalr/abort", r -> {
                drop(r.q("connectionId"));
                return Json.obj();
            });
        }
        server.route("GET", "/intent/v1/intent/subscribe", r -> {
            subscribe(r.q("connectionId"), r.q("requestId"), r.requireUser().id, new IntentSub(new TreeSet<>(r.qs("intentTypesFilter"))));
            return Json.obj();
        });
        server.route("DELETE", "/intent/v1/intent/stream", r -> {
            unsubscribe(r.q("connectionId"), r.q("requestId"));
            return null;
        });
        server.every(IDLE_MILLIS / 4, this::sweep);
    }

    private Object poll(String hub, String id) throws InterruptedException {
        Conn c = id == null ? null : conns.get(id);
        if (c == null || !c.hub.equals(hub)) throw new Req.Fail(404, "Unknown connection.");
        JsonArray out = new JsonArray();
        synchronized (c) {
            c.polling = true;
            long end = System.currentTimeMillis() + pollMillis;
            while (c.queue.isEmpty() && !c.closed && System.currentTimeMillis() < end) {
                c.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            c.queue.forEach(out::add);
            c.queue.clear();
            c.polling = false;
            c.lastSeen = System.currentTimeMillis();
            if (c.closed && out.isEmpty()) throw new Req.Fail(404, "Connection closed.");
        }
        return Json.obj("M", out);
    }

    private void sweep() {
        long now = System.currentTimeMillis();
        for (Conn c : new ArrayList<>(conns.values())) {
            synchronized (c) {
                if (!c.polling && now - c.lastSeen > IDLE_MILLIS) drop(c.id);
            }
        }
    }

    void drop(String id) {
        Conn c = id == null ? null : conns.remove(id);
        if (c != null) {
            synchronized (c) {
                c.closed = true;
                c.notifyAll();
            }
        }
    }

    void closeAll() {
        new ArrayList<>(conns.keySet()).forEach(this::drop);
    }

    /**
     * Registers (or replaces) the subscription (connectionId, requestId) and ties the connection to the user.
     * Returns false (nothing stored) when the connection id is empty or unknown.
     */
    public boolean subscribe(String connectionId, String requestId, Integer userId, Object what) {
        Conn c = connectionId == null || connectionId.isEmpty() ? null : conns.get(connectionId);
        if (c == null || requestId == null) return false;
        if (userId != null) c.userId = userId;
        c.subs.put(requestId, what);
        return true;
    }

    /** Drops one request's subscription, or every subscription of the connection when requestId is null. */
    public void unsubscribe(String connectionId, String requestId) {
        Conn c = connectionId == null ? null : conns.get(connectionId);
        if (c == null) return;
        if (requestId == null) c.subs.clear();
        else c.subs.remove(requestId);
    }

    /** The subscription stored for (connectionId, requestId), or null. */
    public Object subscription(String connectionId, String requestId) {
        Conn c = connectionId == null ? null : conns.get(connectionId);
        return c == null || requestId == null ? null : c.subs.get(requestId);
    }

    /** The user a subscription tied the connection to, or null. */
    public Integer userId(String connectionId) {
        Conn c = connectionId == null ? null : conns.get(connectionId);
        return c == null ? null : c.userId;
    }

    /** Every live subscription whose what is of the given type. */
    public List<Sub> subs(Class<?> type) {
        List<Sub> out = new ArrayList<>();
        for (Conn c : conns.values()) {
            c.subs.forEach((rid, what) -> {
                if (type.isInstance(what)) out.add(new Sub(c.id, rid, what));
            });
        }
        return out;
    }

    /** Queues a hub message {"H":"streaminghub","M":method,"A":[payload]} for the connection. */
    public void push(String connectionId, String method, JsonObject payload) {
        Conn c = connectionId == null ? null : conns.get(connectionId);
        if (c == null) return;
        JsonArray args = new JsonArray();
        args.add(payload);
        synchronized (c) {
            c.queue.add(Json.obj("H", "streaminghub", "M", method, "A", args));
            c.notifyAll();
        }
    }

    /** Sends sendintent {"IntentType":type,"Intent":intent} to each intent connection of the user that asked for the type. */
    public void pushIntent(int userId, String type, JsonObject intent) {
        for (Conn c : conns.values()) {
            if (!INTENT_HUB.equals(c.hub) || c.userId == null || c.userId != userId) continue;
            Collection<Object> subs = c.subs.values();
            if (subs.stream().anyMatch(s -> s instanceof IntentSub && (((IntentSub) s).types().isEmpty() || ((IntentSub) s).types().contains(type)))) {
                push(c.id, "sendintent", Json.obj("IntentType", type, "Intent", intent));
            }
        }
    }
}
