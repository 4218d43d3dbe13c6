// Stand-in backend (replaces the app's alert servers): price-cross triggers, the notices made when a ticked
// price crosses them (with the NoticeCreated intent), and the alert notification settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ALERT_TRIGGER (GET/POST/PUT/DELETE), ALERT_NOTICE, ALERT_NOTICE_BY_ID, ALERT_NOTICE_READ, ALERT_All_NOTICES_READ, ALERT_NOTIFICATION_SETTINGS. */
final class AlertRoutes {
    private static final List<String> SETTINGS = List.of("CustomStockEnabled", "RoboTraderEnabled", "WatchDogEnabled", "TradeNowEnabled", "PortfolioEnabled");

    private static final class Trigger {
        String id, stockId, direction;
        double price;
        boolean extendedHours;
    }

    /** One user's triggers, notices (newest first) and settings per region. */
    private static final class Alerts {
        final Map<String, Trigger> triggers = new LinkedHashMap<>();
        final List<JsonObject> notices = new ArrayList<>();
        final Map<String, JsonObject> settings = new HashMap<>();
    }

    private final StubServer server;
    private final Market market;
    private final Map<Integer, Alerts> users = new HashMap<>();
    private int nextId = 1;

    AlertRoutes(StubServer server) {
        this.server = server;
        market = server.market();
        server.route("GET", "/alert/v1/trigger", r -> {
            JsonArray out = new JsonArray();
            for (Trigger t : alerts(r).triggers.values()) {
                if (r.q("region") == null || market.stock(t.stockId).region.equals(r.q("region"))) out.add(json(t));
            }
            return out;
        });
        server.route("POST", "/alert/v1/trigger", r -> save(r, new Trigger()));
        server.route("PUT", "/alert/v1/trigger", r -> save(r, trigger(r, Json.str(r.body(), "TriggerId", null))));
        server.route("DELETE", "/alert/v1/trigger", r -> {
            alerts(r).triggers.remove(trigger(r, r.q("triggerId")).id);
            return Json.obj();
        });
        server.route("GET", "/alert/v1/notice", r -> {
            String region = r.q("region");
            JsonArray out = new JsonArray();
            for (JsonObject n : alerts(r).notices) {
                if (region == null || "Unknown".equals(region) || region.equals(Json.str(n, "Region", ""))) out.add(n);
            }
            return out;
        });
        server.route("GET", "/alert/v1/notice/{id}", r -> notice(r, r.path("id")));
        server.route("PUT", "/alert/v1/notice/{id}/read", r -> {
            notice(r, r.path("id")).addProperty("IsRead", true);
            return null;
        });
        server.route("PUT", "/alert/v1/notice", r -> {
            JsonObject b = r.body();
            if (!"MarkRead".equals(Json.str(b, "NoticeAction", null))) throw new Req.Fail(400, "Unknown notice action.");
            List<String> ids = Json.strings(b, "NoticeIds");
            for (JsonObject n : alerts(r).notices) {
                if (ids.contains(Json.str(n, "NoticeId", ""))) n.addProperty("IsRead", true);
            }
            return null;
        });
        server.route("GET", "/alert/v1/settings", r -> settings(alerts(r), region(r.q("region"))));
        server.route("PUT", "/alert/v1/settings", r -> {
            JsonObject b = r.body(), s = settings(alerts(r), region(Json.str(b, "Region", null)));
            for (String key : SETTINGS) {
                if (b.has(key)) s.addProperty(key, Json.bool(b, key, true));
            }
            return s;
        });
        market.onTick(this::checkTriggers);
    }

    private Alerts alerts(Req r) {
        return users.computeIfAbsent(r.requireUser().id, id -> new Alerts());
    }

    private String region(String name) {
        String region = name == null || name.isEmpty() ? "US" : name;
        server.state().region(region);
        return region;
    }

    private JsonObject settings(Alerts a, String region) {
        return a.settings.computeIfAbsent(region, k -> {
            JsonObject s = Json.obj("Region", k);
            SETTINGS.forEach(key -> s.addProperty(key, true));
            return s;
        });
    }

    private Trigger trigger(Req r, String id) {
        Trigger t = id == null ? null : alerts(r).triggers.get(id);
        if (t == null) throw new Req.Fail(404, "This alert was already triggered or deleted.");
        return t;
    }

    private JsonObject notice(Req r, String id) {
        for (JsonObject n : alerts(r).notices) {
            if (Json.str(n, "NoticeId", "").equals(id)) return n;
        }
        throw new Req.Fail(404, "No such notice.");
    }

    /** POST/PUT body {"TriggerId":..., "StockCrossTriggerSettings":{StockCrossDirection, StockId, StockPrice, UseExtendedHours}}. */
    private JsonObject save(Req r, Trigger t) throws Exception {
        JsonElement e = r.body().get("StockCrossTriggerSettings");
        if (e == null || !e.isJsonObject()) throw new Req.Fail(400, "StockCrossTriggerSettings is required.");
        JsonObject s = e.getAsJsonObject();
        Market.Stock stock = market.stock(Json.str(s, "StockId", null));
        String direction = Json.str(s, "StockCrossDirection", "");
        double price = Json.num(s, "StockPrice", 0);
        if (stock == null) throw new Req.Fail(400, "Unknown stock.");
        if (!direction.equals("Above") && !direction.equals("Below")) throw new Req.Fail(400, "StockCrossDirection must be Above or Below.");
        if (!(price > 0)) throw new Req.Fail(400, "The alert price must be greater than zero.");
        if (!r.requireUser().paid(stock.region)) throw new Req.Fail(403, "Stock alerts need a subscription.");
        if (t.id == null) t.id = "T" + nextId++;
        t.stockId = stock.id;
        t.direction = direction;
        t.price = Json.r2(price).doubleValue();
        t.extendedHours = Json.bool(s, "UseExtendedHours", false);
        alerts(r).triggers.put(t.id, t);
        return json(t);
    }

    private String money(Market.Stock s, double v) {
        return Json.str(server.state().region(s.region), "Currency", "$") + Json.r2(v).toPlainString();
    }

    private JsonObject json(Trigger t) {
        Market.Stock s = market.stock(t.stockId);
        String dir = t.direction.toLowerCase();
        return Json.obj("TriggerId", t.id, "TriggerType", "StockCross", "Title", s.symbol + " " + dir + " " + money(s, t.price),
                "Description", s.company + ": price crosses " + dir + " " + money(s, t.price), "Icon", "", "Image", "",
                "TriggerSettings", Json.obj("StockCrossDirection", t.direction, "StockId", s.id, "Symbol", s.symbol,
                        "StockPrice", Json.r2(t.price), "UseExtendedHours", t.extendedHours));
    }

    /** After each tick: a trigger whose stock's price reached it (Above: at or over; Below: under) becomes a notice. */
    private void checkTriggers() {
        users.forEach((userId, a) -> {
            for (Trigger t : new ArrayList<>(a.triggers.values())) {
                Market.Stock s = market.stock(t.stockId);
                double last = Json.r2(s.last().close).doubleValue();
                if (t.direction.equals("Above") ? last >= t.price : last < t.price) fire(userId, a, t, s, last);
            }
        });
    }

    private void fire(int userId, Alerts a, Trigger t, Market.Stock s, double last) {
        a.triggers.remove(t.id);
        String id = "N" + nextId++, dir = t.direction.toLowerCase(), shortMessage = s.symbol + " crossed " + dir + " " + money(s, t.price);
        JsonObject notice = Json.obj("NoticeId", id, "NoticeType", "CustomStock", "Region", s.region, "ShortMessage", shortMessage,
                "Title", s.symbol + " price alert",
                "Messages", List.of(List.of(s.company + " (" + s.symbol + ") crossed " + dir + " your alert price of " + money(s, t.price) + ".",
                        "Last price: " + money(s, last) + ".")),
                "MarketTime", Json.obj("MarketTime", market.priceTime(s).format(State.DATE_TIME), "IsMarketClose", !"Open".equals(market.marketMode(s.region))),
                "Icon", "", "Image", "", "IsRead", false,
                "CreatedDate", LocalDateTime.ofInstant(server.state().instant(), ZoneOffset.UTC).format(State.DATE_TIME),
                "NoticeContext", Json.obj("StockId", s.id, "Symbol", s.symbol));
        a.notices.add(0, notice);
        server.streaming().pushIntent(userId, "NoticeCreated", Json.obj("UserId", userId, "NoticeKey", id, "TriggerKey", t.id,
                "Message", shortMessage, "NoticeType", "CustomStock", "NoticeSubType", "StockCross"));
        String token = server.state().users.get(userId).pushToken;
        if (token != null && Json.bool(settings(a, s.region), "CustomStockEnabled", true)) {
            // This stub only prints the push to standard output, so no notification reaches the
            // device behind the token; a real push service would deliver it there.
            System.out.println("push to " + token + ": " + shortMessage + " (ClickAction NOTICE, id " + id + ")");
        }
    }
}
