// Stand-in backend (replaces the app's trading-settings server): the TradeNow order-ticket settings
// a user keeps and the server's defaults they are reset to.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/** TRADING_ORDER_TICKET_SETTINGS (GET/PUT), TRADING_ORDER_TICKET_DEFAULT_SETTINGS. */
final class SettingsRoutes {
    /** Order type, pricing type, direction, location and value of each stop/limit default. */
    private static final String[][] STOP_LIMIT_DEFAULTS = {
            {"Limit", "BuyLimit", "Below", "LastPrice", "0.25"},
            {"Limit", "SellLimit", "Above", "LastPrice", "0.25"},
            {"Stop", "BuyStop", "Above", "LastPrice", "0.50"},
            {"Stop", "SellStop", "Below", "LastPrice", "0.50"},
            {"StopLimit", "BuyStop", "Above", "LastPrice", "0.50"},
            {"StopLimit", "BuyLimit", "Above", "LastPrice", "0.75"},
            {"StopLimit", "SellStop", "Below", "LastPrice", "0.50"},
            {"StopLimit", "SellLimit", "Below", "LastPrice", "0.75"}};

    private final Map<String, JsonObject> orderTickets = new HashMap<>();

    SettingsRoutes(StubServer server) {
        server.route("GET", "/trading/v1/settings/orderticket/default", r -> {
            r.requireUser();
            region(server, r.q("region"));
            return defaults();
        });
        server.route("GET", "/trading/v1/settings/orderticket", r -> orderTicket(r.requireUser(), region(server, r.q("region"))).deepCopy());
        server.route("PUT", "/trading/v1/settings/orderticket", r -> {
            JsonObject b = r.body(), s = orderTicket(r.requireUser(), region(server, r.q("region")));
            s.addProperty("OrderType", Json.str(b, "orderType", Json.str(s, "OrderType", "Market")));
            s.addProperty("OrderTimeInForce", Json.str(b, "orderTimeInForce", Json.str(s, "OrderTimeInForce", "Day")));
            JsonArray stopLimits = s.getAsJsonArray("OrderTicketStopLimitSettings");
            for (JsonObject in : Json.objects(b, "orderTicketStopLimitSettings")) {
                for (int i = 0; i < stopLimits.size(); i++) {
                    JsonObject o = stopLimits.get(i).getAsJsonObject();
                    if (!Json.str(o, "OrderType", "").equals(Json.str(in, "orderType", null))
                            || !Json.str(o, "PricingType", "").equals(Json.str(in, "pricingType", null))) continue;
                    o.addProperty("Direction", Json.str(in, "direction", Json.str(o, "Direction", "At")));
                    o.addProperty("Location", Json.str(in, "location", Json.str(o, "Location", "LastPrice")));
                    if (in.has("value") && !in.get("value").isJsonNull()) o.add("Value", in.get("value"));
                }
            }
            return Json.obj();
        });
    }

    private static String region(StubServer server, String name) {
        String region = name == null || name.isEmpty() ? "US" : name;
        server.state().region(region);
        return region;
    }

    private JsonObject orderTicket(State.User u, String region) {
        return orderTickets.computeIfAbsent(u.id + "/" + region, k -> defaults());
    }

    private static JsonObject defaults() {
        JsonArray stopLimits = new JsonArray();
        for (String[] d : STOP_LIMIT_DEFAULTS) {
            stopLimits.add(Json.obj("OrderType", d[0], "PricingType", d[1], "Direction", d[2], "Location", d[3],
                    "Value", new BigDecimal(d[4])));
        }
        return Json.obj("OrderType", "Market", "OrderTimeInForce", "Day", "OrderTicketStopLimitSettings", stopLimits);
    }
}
