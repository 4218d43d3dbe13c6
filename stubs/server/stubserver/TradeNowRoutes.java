// Stand-in backend (replaces the app's brokerage-trading servers and the brokerages' own pages): plain simulated
// brokerage accounts per user with cash and holdings. A market order fills at the current quote, a limit or stop
// order stays open until the price crosses it; previews compute cost and commission.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

/** TRADING_BROKERAGE_SUMMARY/_SECURITY/_SECURITIES/_TRADING_STATUS, TRADING_ACCOUNT_HOLDINGS/_UNLINK, TRADING_QUOTE, TRADING_ORDER_PREVIEW, TRADING_ORDER, TRADING_ORDERS. */
final class TradeNowRoutes {
    static final class Account {
        final JsonObject broker;
        final int userId;
        final String id;
        String name;
        double cash;
        boolean agreementSigned;
        /** Stock id to {quantity (negative when short), cost basis}. */
        final Map<String, double[]> holdings = new LinkedHashMap<>();
        final Map<String, String> acquired = new HashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        /** Told of each change to one of its orders (RoboTrader settles its recommendations). */
        Consumer<JsonObject> onUpdate = o -> {
        };

        Account(JsonObject broker, int userId, String id) {
            this.broker = broker;
            this.userId = userId;
            this.id = id;
            name = Json.str(broker, "AccountName", id);
            cash = Json.num(broker, "Cash", 100000);
            agreementSigned = !Json.bool(broker, "AgreementRequired", false);
        }

        int brokerageId() {
            return (int) Json.num(broker, "BrokerageId", 0);
        }
    }

    private final StubServer server;
    private final State state;
    private final Market market;
    private final Map<Integer, List<Account>> accounts = new HashMap<>();
    /** A brokerage page's key (in its address) to the user it was made for. */
    private final Map<String, Integer> pageKeys = new HashMap<>();
    private int nextOrder = 1;

    TradeNowRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        market = server.market();
        server.route("GET", "/trading/v1/brokerage/summaries", this::summaries);
        server.route("GET", "/trading/v1/brokerage/{b}/securities/{id}", r -> {
            eligible(r);
            JsonObject s = security(r.path("b"), stock(r.path("id"), r.q("region")));
            if (s == null) throw new Req.Fail(404, "The security was not found.");
            return s;
        });
        server.route("GET", "/trading/v1/brokerage/{b}/securities", this::securities);
        server.route("GET", "/trading/v1/brokerage/{b}/tradingStatus", r -> {
            eligible(r);
            broker(Integer.parseInt(r.path("b")));
            return Json.obj("IsOnline", true, "Message", null);
        });
        server.route("GET", "/trading/v1/account/{b}/{a}/holding", r -> holdings(account(r)));
        server.route("DELETE", "/trading/v1/account/{b}/{a}", r -> {
            Account a = account(r);
            accounts.get(a.userId).remove(a);
            return Json.obj();
        });
        server.route("GET", "/trading/v1/quote/{b}", r -> {
            String region = eligible(r);
            JsonArray out = new JsonArray();
            for (String symbol : r.qs("symbols")) {
                Market.Stock s = market.bySymbol(symbol, region);
                if (s == null || s.index) continue;
                JsonObject q = market.quote(s, null, false);
                out.add(Json.obj("TradeSymbol", s.symbol, "IsDelayed", false, "LastPrice", q.get("LastPrice"), "BidPrice", q.get("BidPrice"),
                        "AskPrice", q.get("AskPrice"), "Timestamp", q.get("TradingDate")));
            }
            return out;
        });
        server.route("POST", "/trading/v1/order/preview", this::preview);
        server.route("POST", "/trading/v1/order", this::place);
        server.route("PUT", "/trading/v1/order", this::modify);
        server.route("DELETE", "/trading/v1/order", this::cancel);
        server.route("GET", "/trading/v1/order/{b}/{a}", r -> {
            String status = r.q("orderStatus");
            JsonArray out = new JsonArray();
            for (JsonObject o : account(r).orders) {
                if (status == null || status.isEmpty() || status.equals(Json.str(o, "OrderStatus", ""))) out.add(o.deepCopy());
            }
            return out;
        });
        server.route("GET", "/tradenow/{b}/register", r -> page(r, "Open an account", "Link your brokerage account to TradeNow.", "register", "Link account"));
        server.route("POST", "/tradenow/{b}/register", r -> {
            int user = pageUser(r);
            JsonObject broker = broker(Integer.parseInt(r.path("b")));
            List<Account> list = accounts.computeIfAbsent(user, k -> new ArrayList<>());
            for (Account a : list) {
                if (a.brokerageId() == Json.num(broker, "BrokerageId", 0)) return html("Linked", "Your account is already linked.");
            }
            list.add(new Account(broker, user, Json.str(broker, "AccountPrefix", "AC") + "-" + user + "-" + (list.size() + 1)));
            return html("Linked", "Your account is linked. Return to the app to trade.");
        });
        server.route("GET", "/tradenow/{b}/agreement", r -> page(r, "Account agreement", "Read and accept the brokerage's account agreement.", "UpdateAgreement", "Accept"));
        server.route("POST", "/tradenow/{b}/UpdateAgreement", r -> {
            int user = pageUser(r);
            for (Account a : accounts.getOrDefault(user, List.of())) {
                if (String.valueOf(a.brokerageId()).equals(r.path("b"))) a.agreementSigned = true;
            }
            return html("Agreement accepted", "Thank you. Return to the app to trade.");
        });
        server.route("GET", "/tradenow/{b}/logo", r -> new StubServer.Bytes("image/png",
                Files.readAllBytes(server.home.resolve("media").resolve("brokerage-" + r.path("b") + ".png"))));
        market.onTick(() -> accounts.values().forEach(list -> list.forEach(this::work)));
    }

    // ---- summary, securities, holdings ------------------------------------------------------

    private Object summaries(Req r) {
        State.User u = r.requireUser();
        String region = region(r);
        JsonArray unlinked = new JsonArray(), linked = new JsonArray();
        if (!isEligible(u, region)) return Json.obj("BrokeragesUnlinked", unlinked, "BrokerageAccounts", linked);
        List<Account> list = accounts.getOrDefault(u.id, List.of());
        for (JsonObject b : brokers()) {
            if (list.stream().noneMatch(x -> x.broker == b)) {
                unlinked.add(Json.obj("Name", Json.str(b, "Name", ""), "ImageUrl", logo(b), "RegistrationUrl", pageUrl(b, "register", u)));
            }
        }
        for (Account a : list) {
            JsonObject b = a.broker;
            work(a);
            linked.add(Json.obj("Account", Json.obj("AccountId", a.id, "AccountName", a.name, "BrokerageId", a.brokerageId(),
                            "BrokerageName", Json.str(b, "Name", ""), "TotalValue", Json.r2(a.cash + marketValue(a)), "BuyingPower", Json.r2(a.cash),
                            "Cash", Json.r2(a.cash), "ImageUrl", logo(b)),
                    "BrokerageCapability", Json.obj("LimitOrders", true, "StopOrders", true, "StopLimitOrders", true, "Quotes", true, "Duration", true),
                    "TradingStatus", Json.obj("IsOnline", true, "Message", null),
                    "TradingAgreement", Json.obj("TradingAgreementNeedsSigned", !a.agreementSigned,
                            "TradingAgreementUrl", a.agreementSigned ? null : pageUrl(b, "agreement", u))));
        }
        return Json.obj("BrokeragesUnlinked", unlinked, "BrokerageAccounts", linked);
    }

    private Object securities(Req r) {
        String region = eligible(r), b = r.path("b");
        broker(Integer.parseInt(b));
        JsonArray out = new JsonArray();
        for (String id : r.qs("securityIds")) {
            JsonObject s = security(b, market.stock(id));
            if (s != null) out.add(s);
        }
        String search = r.q("searchString");
        if (search != null) {
            int max = r.has("searchMaxResults") ? Integer.parseInt(r.q("searchMaxResults")) : 25;
            String text = search.trim().toUpperCase();
            for (Market.Stock s : market.universe(region)) {
                if (out.size() >= max) break;
                if (s.symbol.startsWith(text) || s.company.toUpperCase().contains(text)) out.add(security(b, s));
            }
        }
        return out;
    }

    private JsonObject security(String brokerageId, Market.Stock s) {
        if (s == null || s.index) return null;
        return Json.obj("BrokerageId", Integer.parseInt(brokerageId), "SecurityId", s.id, "BrokerageTradingSymbol", s.symbol,
                "CompanyName", s.company, "Exchange", s.exchange, "PriceIncrement", 0.01);
    }

    /** By stock id or by symbol. */
    private Market.Stock stock(String idOrSymbol, String region) {
        Market.Stock s = market.stock(idOrSymbol);
        return s != null ? s : market.bySymbol(idOrSymbol, region == null || region.isEmpty() ? "US" : region);
    }

    private JsonArray holdings(Account a) {
        work(a);
        JsonArray out = new JsonArray();
        a.holdings.forEach((id, h) -> out.add(Json.obj("BrokerageId", a.brokerageId(), "AccountId", a.id, "Quantity", h[0], "SecurityId", id,
                "SecurityType", "Stock", "InitialAcquireDate", a.acquired.get(id), "CostBasis", Json.r2(h[1]),
                "BrokerageTradingSymbol", market.stock(id).symbol, "TradingMode", h[0] < 0 ? "Short" : "Long",
                "CostPerShare", Json.r2(h[1] / Math.abs(h[0])))));
        return out;
    }

    private double marketValue(Account a) {
        double v = 0;
        for (Map.Entry<String, double[]> e : a.holdings.entrySet()) v += e.getValue()[0] * market.stock(e.getKey()).last().close;
        return v;
    }

    // ---- orders -------------------------------------------------------------------------------

    /** The checks a brokerage makes before it takes an order; messages in preview form. */
    private List<JsonObject> check(Account a, JsonObject o, Market.Stock s, double qty, double price) {
        List<JsonObject> msgs = new ArrayList<>();
        String side = Json.str(o, "orderSide", ""), type = Json.str(o, "orderType", "");
        if (s == null) msgs.add(message("Error", "The security was not found."));
        else if (qty <= 0 || qty != Math.floor(qty)) msgs.add(message("Error", "Enter a quantity of at least one whole share."));
        else if ((type.equals("Limit") || type.equals("StopLimit")) && price(o, "limitPrice") <= 0) msgs.add(message("Error", "Enter a limit price."));
        else if ((type.equals("Stop") || type.equals("StopLimit")) && price(o, "stopPrice") <= 0) msgs.add(message("Error", "Enter a stop price."));
        else if (side.equals("BuyLong") && qty * price + commission(a) > a.cash) msgs.add(message("Error", "Insufficient buying power for this order."));
        else if (side.equals("SellLong") && held(a, s.id) < qty) msgs.add(message("Error", "You hold " + (long) Math.max(0, held(a, s.id)) + " shares of " + s.symbol + " to sell."));
        else if (side.equals("CoverShort") && -held(a, s.id) < qty) msgs.add(message("Error", "You are short " + (long) Math.max(0, -held(a, s.id)) + " shares of " + s.symbol + "."));
        return msgs;
    }

    private Object preview(Req r) throws Exception {
        JsonObject o = r.body();
        Account a = account(r, o);
        Market.Stock s = stock(Json.str(o, "securityId", ""), region(r));
        if (s == null) s = market.bySymbol(Json.str(o, "brokerageTradingSymbol", ""), region(r));
        double qty = Json.num(o, "quantity", 0), price = s == null ? 0 : orderPrice(o, s);
        List<JsonObject> msgs = check(a, o, s, qty, price);
        JsonObject q = s == null ? new JsonObject() : market.quote(s, null, false);
        String type = Json.str(o, "orderType", "Market");
        if (msgs.isEmpty()) msgs.add(message("Information", "Estimated at " + Json.r2(price) + " a share; the fill price may differ."));
        int n = nextOrder++;
        return Json.obj("BrokerageCompanyName", Json.str(a.broker, "Name", ""), "IsDelayed", false, "SecurityId", s == null ? null : s.id,
                "OrderSide", Json.str(o, "orderSide", "Undefined"), "OrderKey", "OK-" + n, "Bid", q.get("BidPrice"), "Ask", q.get("AskPrice"),
                "Last", q.get("LastPrice"), "Quantity", qty, "OrderType", type,
                "Price", type.equals("Limit") || type.equals("StopLimit") ? Json.r2(price(o, "limitPrice")) : null,
                "StopPrice", type.equals("Stop") || type.equals("StopLimit") ? Json.r2(price(o, "stopPrice")) : null,
                "EstimatedCommission", Json.r2(commission(a)), "EstimatedCost", Json.r2(qty * price + commission(a)), "OrderMessages", msgs,
                "TimeStamp", q.get("TradingDate"), "ConfirmationId", "C-" + n);
    }

    private Object place(Req r) throws Exception {
        JsonElement body = r.json();
        List<JsonObject> list = new ArrayList<>();
        if (body != null && body.isJsonArray()) body.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        else if (body != null && body.isJsonObject()) list.add(body.getAsJsonObject());
        // Historical orders belong to the virtual portfolios.
        if (list.isEmpty() || list.stream().anyMatch(o -> "Historical".equals(Json.str(o, "orderType", null)))) return StubServer.PASS;
        for (JsonObject o : list) {
            Account a = account(r, o);
            Market.Stock s = stock(Json.str(o, "securityId", ""), region(r));
            if (s == null) s = market.bySymbol(Json.str(o, "brokerageTradingSymbol", ""), region(r));
            double qty = Json.num(o, "quantity", 0);
            List<JsonObject> msgs = check(a, o, s, qty, s == null ? 0 : orderPrice(o, s));
            if (!msgs.isEmpty()) throw new Req.Fail(400, Json.str(msgs.get(0), "Message", ""));
            int n = nextOrder++;
            String type = Json.str(o, "orderType", "Market"), key = Json.str(o, "orderKey", "");
            JsonObject order = Json.obj("BrokerageId", a.brokerageId(), "AccountId", a.id, "OrderType", type, "SecurityId", s.id,
                    "OrderSide", Json.str(o, "orderSide", "BuyLong"), "Quantity", qty, "OrderStatus", "New", "BrokerageOrderId", "B-" + n,
                    "OrderTimeInForce", type.equals("Market") ? "Day" : Json.str(o, "orderTimeInForce", "Day"),
                    "StopPrice", o.has("stopPrice") ? Json.r2(price(o, "stopPrice")) : null,
                    "LimitPrice", o.has("limitPrice") ? Json.r2(price(o, "limitPrice")) : null, "ConfirmationId", Json.str(o, "confirmationId", "C-" + n),
                    "OrderKey", key.isEmpty() ? UUID.randomUUID().toString() : key, "BrokerageTradingSymbol", s.symbol, "QuantityFilled", 0,
                    "ExecutionPrice", null, "Commission", null, "CancelDate", null, "ExecutionDate", null,
                    "RecommendationKey", Json.str(o, "recommendationKey", null));
            a.orders.add(0, order);
            // Told of the new order before work() fills it: a fill tells of itself, once.
            updated(a, order);
            work(a);
        }
        return Json.obj();
    }

    private Object modify(Req r) throws Exception {
        JsonObject b = r.body();
        Account a = account(r, b);
        JsonObject o = order(a, Json.str(b, "orderKey", ""), Json.str(b, "brokerageOrderId", ""));
        if (o == null || !"New".equals(Json.str(o, "OrderStatus", ""))) return Json.obj("Success", false, "Message", "The order can no longer be changed.");
        String type = Json.str(o, "OrderType", "");
        if ((type.equals("Stop") || type.equals("StopLimit")) && price(b, "stopPrice") > 0) o.add("StopPrice", Json.el(Json.r2(price(b, "stopPrice"))));
        if ((type.equals("Limit") || type.equals("StopLimit")) && price(b, "limitPrice") > 0) o.add("LimitPrice", Json.el(Json.r2(price(b, "limitPrice"))));
        updated(a, o);
        work(a);
        return Json.obj("Success", true, "Message", "");
    }

    private Object cancel(Req r) {
        State.User u = r.requireUser();
        String key = r.q("orderKey");
        for (Account a : accounts.getOrDefault(u.id, List.of())) {
            JsonObject o = order(a, key, "");
            if (o == null) continue;
            if (!"New".equals(Json.str(o, "OrderStatus", ""))) {
                server.streaming().pushIntent(u.id, "OrderCancellationFailed", intent(a, o));
                return Json.obj("Success", false, "Message", "The order is no longer open.");
            }
            o.addProperty("OrderStatus", "Cancelled");
            o.addProperty("CancelDate", state.now(State.EASTERN).format(State.DATE_TIME));
            updated(a, o);
            return Json.obj("Success", true, "Message", "");
        }
        throw new Req.Fail(404, "The order was not found.");
    }

    /** Fills the account's open orders the current prices cross. */
    private void work(Account a) {
        for (JsonObject o : a.orders) {
            if (!"New".equals(Json.str(o, "OrderStatus", ""))) continue;
            Market.Stock s = market.stock(Json.str(o, "SecurityId", ""));
            JsonObject q = market.quote(s, null, false);
            boolean buy = Json.str(o, "OrderSide", "").startsWith("Buy") || Json.str(o, "OrderSide", "").equals("CoverShort");
            double fillAt = Json.num(q, buy ? "AskPrice" : "BidPrice", 0), stop = Json.num(o, "StopPrice", 0), limit = Json.num(o, "LimitPrice", 0);
            String type = Json.str(o, "OrderType", "Market");
            boolean stopCrossed = buy ? fillAt >= stop : fillAt <= stop, limitCrossed = buy ? fillAt <= limit : fillAt >= limit;
            if (type.equals("Stop") && !stopCrossed || type.equals("Limit") && !limitCrossed
                    || type.equals("StopLimit") && !(stopCrossed && limitCrossed)) continue;
            fill(a, o, s, type.equals("Limit") || type.equals("StopLimit") ? (buy ? Math.min(limit, fillAt) : Math.max(limit, fillAt)) : fillAt);
        }
    }

    private void fill(Account a, JsonObject o, Market.Stock s, double price) {
        double qty = Json.num(o, "Quantity", 0), fee = commission(a), sign = Json.str(o, "OrderSide", "").startsWith("Buy")
                || Json.str(o, "OrderSide", "").equals("CoverShort") ? 1 : -1;
        if (sign > 0 && qty * price + fee > a.cash) {
            o.addProperty("OrderStatus", "Rejected");
            updated(a, o);
            return;
        }
        double[] h = a.holdings.computeIfAbsent(s.id, k -> new double[2]);
        if (h[0] == 0) a.acquired.put(s.id, state.now(State.EASTERN).format(State.DATE_TIME));
        double before = h[0];
        h[0] += sign * qty;
        // Opening adds to the cost basis; closing takes off its share of it.
        if (Math.abs(h[0]) > Math.abs(before)) h[1] += qty * price;
        else if (before != 0) h[1] *= Math.abs(h[0]) / Math.abs(before);
        if (h[0] == 0) {
            a.holdings.remove(s.id);
            a.acquired.remove(s.id);
        }
        a.cash -= sign * qty * price + fee;
        o.addProperty("OrderStatus", "Filled");
        o.addProperty("QuantityFilled", qty);
        o.add("ExecutionPrice", Json.el(Json.r2(price)));
        o.add("Commission", Json.el(Json.r2(fee)));
        o.addProperty("ExecutionDate", state.now(State.EASTERN).format(State.DATE_TIME));
        updated(a, o);
    }

    private void updated(Account a, JsonObject o) {
        a.onUpdate.accept(o);
        server.streaming().pushIntent(a.userId, "OrderUpdate", intent(a, o));
    }

    private static JsonObject intent(Account a, JsonObject o) {
        return Json.obj("BrokerageType", "Brokerage", "BrokerageIdentifierId", a.brokerageId(), "BrokerageAccountId", a.id,
                "OrderKey", Json.str(o, "OrderKey", ""), "Status", Json.str(o, "OrderStatus", ""), "StatusDescription", Json.str(o, "OrderStatus", ""),
                "Details", "", "UserId", a.userId);
    }

    private static JsonObject order(Account a, String key, String brokerageOrderId) {
        for (JsonObject o : a.orders) {
            if (!key.isEmpty() && key.equals(Json.str(o, "OrderKey", "")) || !brokerageOrderId.isEmpty() && brokerageOrderId.equals(Json.str(o, "BrokerageOrderId", ""))) return o;
        }
        return null;
    }

    /** The price an order is costed at: its limit, else its stop, else the side of the quote it would fill at. */
    private double orderPrice(JsonObject o, Market.Stock s) {
        String type = Json.str(o, "orderType", "Market"), side = Json.str(o, "orderSide", "");
        if (type.equals("Limit") || type.equals("StopLimit")) return price(o, "limitPrice");
        if (type.equals("Stop")) return price(o, "stopPrice");
        return Json.num(market.quote(s, null, false), side.startsWith("Buy") || side.equals("CoverShort") ? "AskPrice" : "BidPrice", 0);
    }

    /** Prices come as formatted strings ("1,250.00"). */
    private static double price(JsonObject o, String key) {
        String v = Json.str(o, key, null);
        if (v == null) return 0;
        String digits = v.replaceAll("[^0-9.\\-]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double held(Account a, String stockId) {
        double[] h = a.holdings.get(stockId);
        return h == null ? 0 : h[0];
    }

    private static double commission(Account a) {
        return Json.num(a.broker, "Commission", 0);
    }

    private static JsonObject message(String level, String text) {
        return Json.obj("MessageLevel", level, "Message", text, "Expiration", null);
    }

    // ---- users, regions, accounts -------------------------------------------------------------

    private List<JsonObject> brokers() {
        return Json.objects(state.section("TradeNow"), "Brokerages");
    }

    /** A brokerage account that RoboTrader trades in, listed and traded here too; null for a brokerage not offered here. */
    Account link(int userId, int brokerageId, String id, String name) {
        JsonObject b = brokers().stream().filter(x -> Json.num(x, "BrokerageId", 0) == brokerageId).findFirst().orElse(null);
        if (b == null) return null;
        Account a = new Account(b, userId, id);
        a.name = name;
        accounts.computeIfAbsent(userId, k -> new ArrayList<>()).add(a);
        return a;
    }

    private JsonObject broker(int id) {
        for (JsonObject b : brokers()) {
            if (Json.num(b, "BrokerageId", 0) == id) return b;
        }
        throw new Req.Fail(404, "The brokerage was not found.");
    }

    private static String region(Req r) {
        String region = r.q("region");
        return region == null || region.isEmpty() ? "US" : region;
    }

    /** TradeNow follows the claims: a region that offers it, in which the user has a product. */
    private boolean isEligible(State.User u, String region) {
        return Json.bool(state.region(region), "TradeNow", false) && u.claim(region) != null;
    }

    private String eligible(Req r) {
        String region = region(r);
        if (!isEligible(r.requireUser(), region)) throw new Req.Fail(403, "TradeNow is not offered to this account in " + region + ".");
        return region;
    }

    private Account account(Req r) {
        return find(r, r.path("b"), r.path("a"));
    }

    private Account account(Req r, JsonObject body) {
        return find(r, String.valueOf((int) Json.num(body, "brokerageId", 0)), Json.str(body, "accountId", ""));
    }

    private Account find(Req r, String brokerageId, String accountId) {
        State.User u = r.requireUser();
        eligible(r);
        for (Account a : accounts.getOrDefault(u.id, List.of())) {
            if (String.valueOf(a.brokerageId()).equals(brokerageId) && a.id.equalsIgnoreCase(accountId)) return a;
        }
        throw new Req.Fail(404, "The brokerage account was not found.");
    }

    // ---- the brokerages' pages (what the app's web views show) ---------------------------------

    private String pageUrl(JsonObject b, String page, State.User u) {
        String key = null;
        for (Map.Entry<String, Integer> e : pageKeys.entrySet()) {
            if (e.getValue() == u.id) key = e.getKey();
        }
        if (key == null) pageKeys.put(key = UUID.randomUUID().toString().replace("-", ""), u.id);
        return server.baseUrl() + "/tradenow/" + (int) Json.num(b, "BrokerageId", 0) + "/" + page + "?key=" + key;
    }

    private String logo(JsonObject b) {
        return server.baseUrl() + "/tradenow/" + (int) Json.num(b, "BrokerageId", 0) + "/logo";
    }

    private int pageUser(Req r) {
        Integer user = pageKeys.get(r.q("key"));
        if (user == null) throw new Req.Fail(403, "This link has expired.");
        return user;
    }

    private Object page(Req r, String title, String text, String action, String button) {
        pageUser(r);
        return html(title, text + "</p><form method=\"post\" action=\"" + action + "?key=" + r.q("key") + "\"><button type=\"submit\">"
                + button + "</button></form><p>");
    }

    private static StubServer.Resp html(String title, String body) {
        return new StubServer.Resp(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
    }
}
