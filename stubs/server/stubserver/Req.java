// Stand-in backend (replaces the app's real servers): one request, with its query, body and caller.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class Req {
    public final StubServer server;
    public final HttpExchange exchange;
    public final String method;
    public final String path;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private Matcher match;
    private byte[] body;
    State.User user;

    Req(StubServer server, HttpExchange exchange, String path) {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void match(Matcher m) {
        match = m;
    }

    /** A path parameter named in the route template, e.g. {region}. */
    public String path(String name) {
        return decode(match.group(name));
    }

    /** First value of a query key (case-sensitive), or null. */
    public String q(String key) {
        List<String> v = query.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Every value of a repeated query key, in order. */
    public List<String> qs(String key) {
        return query.getOrDefault(key, Collections.emptyList());
    }

    public boolean has(String key) {
        return query.containsKey(key);
    }

    public boolean flag(String key) {
        return "true".equalsIgnoreCase(q(key));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bytes() throws IOException {
        if (body == null) body = exchange.getRequestBody().readAllBytes();
        return body;
    }

    /** Body as JSON (null when empty). */
    public JsonElement json() throws IOException {
        String s = new String(bytes(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new Fail(400, "The request body is not valid JSON.");
        }
    }

    /** Body as a JSON object ({} when empty). */
    public JsonObject body() throws IOException {
        JsonElement e = json();
        if (e == null || e.isJsonNull()) return new JsonObject();
        if (!e.isJsonObject()) throw new Fail(400, "A JSON object was expected.");
        return e.getAsJsonObject();
    }

    /** The caller resolved from the bearer token, or null when none was sent. */
    public State.User user() {
        return user;
    }

    public State.User requireUser() {
        if (user == null) throw new Fail(401, "Authorization has been denied for this request.");
        return user;
    }

    /** An error answered as {"Message": ...} with the given status. */
    public static final class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
