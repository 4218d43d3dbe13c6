// Stand-in for the app's backend (api/www hosts): JDK HTTP server + Gson, state in memory from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** A route's handler; its result is written as JSON (null: empty body; a {@link Resp}: as given). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A handler's answer that hands the request on to the next route that matches. */
    public static final Object PASS = new Object();

    /** A non-JSON or non-200 answer. */
    public record Resp(int status, String contentType, String body) {
    }

    /** A binary answer (a file's bytes). */
    public record Bytes(String contentType, byte[] body) {
    }

    private record Route(String method, Pattern pattern, Handler handler, boolean locked) {
    }

    /** Handlers and the timer run under this lock (long polls do not). */
    public final Object lock = new Object();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-timer");
        t.setDaemon(true);
        return t;
    });
    private final State state;
    private final Jwt jwt = new Jwt();
    private final Streaming streaming;
    private final Market market;
    /** The seed file's folder (media/ beside it holds the served files). */
    final Path home;

    private StubServer(int port, Path seedFile) throws IOException {
        state = new State(seedFile);
        home = seedFile.toAbsolutePath().getParent();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        streaming = new Streaming(this);
        market = new Market(this);
        new RegistrationRoutes(this);
        new AccountRoutes(this);
        new MarketRoutes(this);
        new StockRoutes(this);
        new AlertRoutes(this);
        new SettingsRoutes(this);
        new ShellRoutes(this);
        TradeNowRoutes tradeNow = new TradeNowRoutes(this);
        new PortfolioRoutes(this);
        new WatchlistRoutes(this);
        new ViewsRoutes(this);
        new RoboTraderRoutes(this, tradeNow);
        new ScreenerRoutes(this);
    }

    public static StubServer start(int port, Path seedFile) {
        try {
            StubServer s = new StubServer(port, seedFile);
            s.http.start();
            s.market.startTicks();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        timer.shutdownNow();
        streaming.closeAll();
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() {
        return state;
    }

    public Streaming streaming() {
        return streaming;
    }

    public Market market() {
        return market;
    }

    Jwt jwt() {
        return jwt;
    }

    /** Seed strings may hold {base} for this server's address. */
    public String url(String s) {
        return s == null ? null : s.replace("{base}", baseUrl());
    }

    /** Adds a route; template like "/mobile/v4/{region}/AUTH" (no trailing slash; repeated and trailing slashes are ignored). */
    public void route(String method, String template, Handler h) {
        add(method, template, h, true);
    }

    void routeUnlocked(String method, String template, Handler h) {
        add(method, template, h, false);
    }

    private void add(String method, String template, Handler h, boolean locked) {
        String rx = Pattern.quote(template).replaceAll("\\{(\\w+)}", "\\\\E(?<$1>[^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(rx, Pattern.CASE_INSENSITIVE), h, locked));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Req req = new Req(this, ex, path);
        Object result;
        int status = 200;
        try {
            result = call(req);
        } catch (Req.Fail f) {
            status = f.status;
            result = Json.obj("Message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = Json.obj("Message", "Server error: " + e);
        }
        String type = "application/json; charset=utf-8";
        String body;
        if (result instanceof Resp) {
            status = ((Resp) result).status();
            type = ((Resp) result).contentType();
            body = ((Resp) result).body();
        } else if (result instanceof Bytes) {
            type = ((Bytes) result).contentType();
            body = null;
        } else if (result == null) {
            body = "";
        } else {
            body = result instanceof JsonElement ? Json.GSON.toJson((JsonElement) result) : Json.GSON.toJson(result);
        }
        byte[] bytes = body == null ? ((Bytes) result).body() : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private Object call(Req req) throws Exception {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!r.method.equals(req.method) || !m.matches()) continue;
            req.match(m);
            if (!r.locked) return r.handler.handle(req);
            synchronized (lock) {
                authenticate(req);
                Object out = r.handler.handle(req);
                if (out != PASS) return out;
            }
        }
        throw new Req.Fail(404, "No route for " + req.method + " " + req.path);
    }

    private void authenticate(Req req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return;
        Integer id = jwt.verify(auth.substring(7), state.instant().getEpochSecond());
        req.user = id == null ? null : state.users.get(id);
        if (req.user == null) throw new Req.Fail(401, "The access token is invalid or has expired.");
    }

    void every(long millis, Runnable task) {
        timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (lock) {
                    task.run();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, millis, millis, TimeUnit.MILLISECONDS);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer s = start(port, seed);
        System.out.println("StubServer listening on " + s.baseUrl());
    }
}
