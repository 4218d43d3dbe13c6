// Stand-in for the old SignalR Java client's HubConnection (microsoft.aspnet.signalr.client.hubs): long polling over plain HTTP.
package microsoft.aspnet.signalr.client.hubs;

import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.transport.AutomaticTransport;

/**
 * POST {url}/signalr/connect?hub=..., then long-polls GET .../poll?connectionId=... on a background
 * thread, which also runs every callback and handler. POST .../abort on stop(). After a failed poll
 * it retries (reconnecting, then reconnected); when retries run out: error, then closed. A 404 poll
 * (the server dropped the connection) fires closed. stop() fires nothing.
 */
public class HubConnection {
    /**
     * Unlike the library's client, no negotiate request comes before connect, the transport passed
     * to start is ignored in favour of long polling, and start returns nothing rather than a
     * future to wait on.
     */
    private static final int RETRIES = 5;
    private static final long RETRY_DELAY_MS = 2000;

    private final String baseUrl;
    private final Logger logger = message -> Log.d("SignalR", message);
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private Runnable onConnected;
    private Runnable onClosed;
    private Runnable onReconnected;
    private Runnable onReconnecting;
    private ErrorCallback onError;
    private volatile String connectionId;
    private Session session;

    public HubConnection(String url) {
        baseUrl = (url.endsWith("/") ? url.substring(0, url.length() - 1) : url) + "/signalr/";
    }

    public void connected(Runnable handler) {
        onConnected = handler;
    }

    public void closed(Runnable handler) {
        onClosed = handler;
    }

    public void reconnected(Runnable handler) {
        onReconnected = handler;
    }

    public void reconnecting(Runnable handler) {
        onReconnecting = handler;
    }

    /**
     * The handler is dropped and never fired, unlike the library, which calls it when the
     * connection turns slow.
     */
    public void connectionSlow(Runnable handler) {
    }

    public void error(ErrorCallback handler) {
        onError = handler;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public Logger getLogger() {
        return logger;
    }

    public HubProxy createHubProxy(String hubName) {
        // Proxies can be added at any time here, but hub names reach the server only at the next
        // start; the library instead throws when the connection is not disconnected.
        return proxies.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), key -> new HubProxy(hubName));
    }

    public void start() {
        start(new AutomaticTransport(logger));
    }

    public synchronized void start(AutomaticTransport transport) {
        if (session != null && !session.stopped && !session.finished) {
            return;
        }
        session = new Session();
        Thread thread = new Thread(session, "SignalR-poll");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (session != null) {
            session.stop();
        }
        connectionId = null;
    }

    private class Session implements Runnable {
        volatile boolean stopped;
        volatile boolean finished;
        volatile HttpURLConnection current;
        volatile String id;

        void stop() {
            stopped = true;
            HttpURLConnection c = current;
            if (c != null) {
                c.disconnect();
            }
            String abortId = id;
            if (abortId != null) {
                new Thread(() -> abort(abortId), "SignalR-abort").start();
            }
        }

        @Override
        public void run() {
            try {
                poll();
            } finally {
                finished = true;
            }
        }

        private void poll() {
            try {
                JsonObject reply = request("POST", "connect?hub=" + Uri.encode(String.join(",", hubNames())), true);
                if (reply == null) {
                    throw new IOException("connect: 404");
                }
                id = reply.get("ConnectionId").getAsString();
            } catch (IOException | RuntimeException e) {
                fail(e);
                return;
            }
            if (stopped) {
                abort(id);
                return;
            }
            connectionId = id;
            logger.log("connected " + id);
            fire(onConnected);
            int failures = 0;
            while (!stopped) {
                JsonObject reply;
                try {
                    reply = request("GET", "poll?connectionId=" + Uri.encode(id), true);
                } catch (IOException e) {
                    if (stopped) {
                        return;
                    }
                    if (++failures > RETRIES) {
                        fail(e);
                        return;
                    }
                    if (failures == 1) {
                        fire(onReconnecting);
                    }
                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException ie) {
                        return;
                    }
                    continue;
                }
                if (reply == null) {
                    break;
                }
                if (failures > 0) {
                    failures = 0;
                    fire(onReconnected);
                }
                dispatch(reply);
            }
            logger.log("closed " + id);
            fire(onClosed);
        }

        private void dispatch(JsonObject reply) {
            JsonElement messages = reply.get("M");
            if (messages == null || !messages.isJsonArray()) {
                return;
            }
            for (JsonElement element : messages.getAsJsonArray()) {
                if (stopped) {
                    return;
                }
                JsonObject message = element.getAsJsonObject();
                String hub = message.has("H") ? message.get("H").getAsString() : null;
                JsonArray args = message.has("A") ? message.getAsJsonArray("A") : new JsonArray();
                for (HubProxy proxy : proxies.values()) {
                    if (hub == null || hub.equalsIgnoreCase(proxy.getHubName())) {
                        try {
                            proxy.invokeEvent(message.get("M").getAsString(), args);
                        } catch (RuntimeException e) {
                            logger.log("handler failed: " + e);
                        }
                    }
                }
            }
        }

        private void fail(Exception e) {
            if (stopped) {
                return;
            }
            logger.log("error " + e);
            if (onError != null) {
                onError.onError(e);
            }
            fire(onClosed);
        }

        private void fire(Runnable callback) {
            if (callback != null && !stopped) {
                try {
                    callback.run();
                } catch (RuntimeException e) {
                    logger.log("callback failed: " + e);
                }
            }
        }

        /** Returns the JSON reply, or null on 404. */
        private JsonObject request(String method, String path, boolean cancellable) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            if (cancellable) {
                current = c;
            }
            try {
                c.setRequestMethod(method);
                c.setConnectTimeout(10000);
                c.setReadTimeout(30000);
                if ("POST".equals(method)) {
                    c.setDoOutput(true);
                    c.getOutputStream().close();
                }
                int code = c.getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    return null;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException(method + " " + path + ": HTTP " + code);
                }
                try (Reader reader = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    JsonElement body = JsonParser.parseReader(reader);
                    return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                }
            } finally {
                if (cancellable) {
                    current = null;
                }
                c.disconnect();
            }
        }

        private void abort(String abortId) {
            try {
                request("POST", "abort?connectionId=" + Uri.encode(abortId), false);
            } catch (IOException | RuntimeException e) {
                logger.log("abort failed: " + e);
            }
        }
    }

    private List<String> hubNames() {
        List<String> names = new ArrayList<>();
        for (HubProxy proxy : proxies.values()) {
            names.add(proxy.getHubName());
        }
        return names;
    }
}
