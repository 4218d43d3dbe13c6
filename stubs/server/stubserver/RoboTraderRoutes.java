// Stand-in backend (replaces the app's automated-trading servers): simulated RoboTrader accounts, trading systems and recommendations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * AUTOMATED_ACCOUNT_SUMMARY/PERFORMANCE/HOLDINGS, AUTOMATED_TRADING_SYSTEM_PERFORMANCE/MARKET_TIMING/HOLDINGS/ORDERS,
 * recommendations (get, generate, accept, cancel, clear, block) and the setup and upsell pages. Users whose add-ons
 * hold "RoboTrader" get the seed's accounts (RoboTrader.Accounts) once they complete the setup page (POST /robotrader-link).
 */
final class RoboTraderRoutes {
    static final String ADD_ON = "RoboTrader";

    record Trade(LocalDate date, String stockId, double qty, double price) {
    }

    static final class Sys {
        final String id, name, group, mode, region, timingIndex, timingName;
        final int picks;
        final double investment, positionSize;
        final LocalDate start;
        final Acct acct;
        final List<Trade> trades = new ArrayList<>();
        final List<Rec> recs = new ArrayList<>();

        Sys(Acct acct, JsonObject p, int userId, LocalDate start) {
            this.acct = acct;
            id = Json.str(p, "Id", "TS") + "-" + userId;
            name = Json.str(p, "Name", id);
            group = Json.str(p, "Group", "");
            mode = Json.str(p, "Mode", "Semi");
            region = Json.str(p, "Region", "US");
            timingIndex = Json.str(p, "TimingIndex", null);
            timingName = Json.str(p, "Timing", "Market Timing");
            picks = (int) Json.num(p, "Picks", 2);
            investment = Json.num(p, "Investment", 50000);
            positionSize = Json.num(p, "PositionSize", 0.2);
            this.start = start;
        }

        /** Shares held per stock after the trades up to the date (null: all). */
        Map<String, double[]> positions(LocalDate upTo) {
            Map<String, double[]> pos = new LinkedHashMap<>();
            for (Trade t : trades) {
                if (upTo != null && t.date.isAfter(upTo)) continue;
                double[] p = pos.computeIfAbsent(t.stockId, k -> new double[2]);
                if (t.qty > 0) p[1] += t.qty * t.price;
                else p[1] -= p[1] * Math.min(1, -t.qty / p[0]);
                p[0] += t.qty;
                if (p[0] < 1e-9) pos.remove(t.stockId);
            }
            return pos;
        }

        double cash(LocalDate upTo) {
            double c = investment;
            for (Trade t : trades) {
                if (upTo == null || !t.date.isAfter(upTo)) c -= t.qty * t.price;
            }
            return c;
        }

        LocalDate firstBuy(String stockId) {
            for (Trade t : trades) {
                if (t.stockId.equals(stockId) && t.qty > 0) return t.date;
            }
            return start;
        }
    }

    static final class Acct {
        final String id, name, brokerageName;
        final int brokerageId;
        final boolean connected;
        final List<Sys> systems = new ArrayList<>();
        /** The same account as TradeNow lists it (connected accounts only): its orders, cash and holdings. */
        TradeNowRoutes.Account broker;

        Acct(JsonObject p, int userId) {
            id = Json.str(p, "AccountId", "ACC") + "-" + userId;
            name = Json.str(p, "AccountName", id);
            brokerageName = Json.str(p, "BrokerageName", "");
            brokerageId = (int) Json.num(p, "BrokerageId", 1);
            connected = Json.bool(p, "Connected", false);
        }
    }

    static final class Rec {
        final int id;
        final String key, stockId, side;
        final Sys sys;
        final double qty, price;
        final LocalDateTime date;
        LocalDateTime updated;
        String status;
        String details;
        JsonObject order;

        Rec(int id, Sys sys, String stockId, String side, double qty, double price, LocalDateTime date) {
            this.id = id;
            this.key = "R-" + id;
            this.sys = sys;
            this.stockId = stockId;
            this.side = side;
            this.qty = qty;
            this.price = price;
            this.date = this.updated = date;
        }
    }

    private final StubServer server;
    private final TradeNowRoutes tradeNow;
    private final State state;
    private final JsonObject cfg;
    private final Map<Integer, List<Acct>> books = new HashMap<>();
    private final Map<Integer, Set<String>> blocked = new HashMap<>();
    private int nextRec = 1;

    RoboTraderRoutes(StubServer server, TradeNowRoutes tradeNow) {
        this.server = server;
        this.tradeNow = tradeNow;
        this.state = server.state();
        this.cfg = state.section("RoboTrader");
        server.route("GET", "/trading/v1/automatedaccount/summary", r -> Json.arr(summaries(r)));
        server.route("GET", "/trading/v1/automatedaccount/{b}/{a}/performance", r -> accountPerformance(acct(r), r.requireUser()));
        server.route("GET", "/trading/v1/automatedaccount/{b}/{a}/holding", r -> accountHoldings(acct(r)));
        server.route("GET", "/trading/v1/automatedtradingsystem/{b}/{a}/performance", r -> chart(sys(r), "Intraday".equals(r.q("chartRangeType"))));
        server.route("GET", "/trading/v1/automatedtradingsystem/{b}/{a}/markettiming", r -> timing(sys(r)));
        server.route("GET", "/trading/v1/automatedtradingsystem/{b}/{a}/holding", r -> holdings(sys(r), cfgBrokerage(), sys(r).id));
        server.route("GET", "/trading/v1/order/automatedtradingsystem", this::orders);
        server.route("GET", "/trading/v1/recommendation", this::recommendations);
        server.route("POST", "/trading/v1/recommendation/generate", r -> {
            for (Sys s : systems(r, "tradingSystemBrokerageId", "tradingSystemAccountId")) generate(r.requireUser(), s);
            return null;
        });
        server.route("POST", "/trading/v1/recommendation/{action}", this::act);
        server.route("GET", "/robotrader-link", r -> page("Link your brokerage account and pick trading systems to set up RoboTrader."));
        server.route("POST", "/robotrader-link", r -> {
            setUp(r.requireUser());
            return page("RoboTrader is set up.");
        });
        server.route("GET", "/robotrader-mobile", r -> page("RoboTrader automates trading systems in your brokerage account. Add RoboTrader to your subscription to start."));
    }

    private static StubServer.Resp page(String text) {
        return new StubServer.Resp(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>" + text + "</p></body></html>");
    }

    private int cfgBrokerage() {
        return (int) Json.num(cfg, "TradingSystemBrokerageId", 2);
    }

    /** The entitled user's accounts (empty until set up; refused without the add-on). */
    private List<Acct> book(State.User u) {
        if (!u.addOns.contains(ADD_ON)) throw new Req.Fail(403, "RoboTrader is not part of your subscription.");
        return books.getOrDefault(u.id, List.of());
    }

    /** Creates the seed's simulated accounts for the user (each trading system bought into its holdings at its start) and their first recommendations. */
    void setUp(State.User u) {
        if (!book(u).isEmpty()) return;
        List<Acct> accts = new ArrayList<>();
        for (JsonObject a : Json.objects(cfg, "Accounts")) {
            Acct acct = new Acct(a, u.id);
            for (JsonObject p : Json.objects(a, "Systems")) {
                List<Market.Bar> ref = universe(Json.str(p, "Region", "US")).get(0).bars;
                LocalDate start = ref.get(Math.max(0, ref.size() - 1 - (int) Json.num(p, "DaysAgo", 120))).date;
                Sys s = new Sys(acct, p, u.id, start);
                for (JsonObject h : Json.objects(p, "Holdings")) {
                    Market.Stock st = server.market().stock(Json.str(h, "StockId", ""));
                    double price = close(st, start), qty = Math.floor(s.investment * Json.num(h, "Weight", 0.2) / price);
                    if (qty > 0) s.trades.add(new Trade(start, st.id, qty, price));
                }
                acct.systems.add(s);
            }
            if (acct.connected) link(u, acct);
            accts.add(acct);
        }
        books.put(u.id, accts);
        for (Acct a : accts) for (Sys s : a.systems) generate(u, s);
    }

    /** Lists a connected account in TradeNow with the systems' cash and holdings; its order changes there settle the recommendations. */
    private void link(State.User u, Acct acct) {
        acct.broker = tradeNow.link(u.id, acct.brokerageId, acct.id, acct.name);
        if (acct.broker == null) return;
        acct.broker.cash = 0;
        for (Sys s : acct.systems) {
            acct.broker.cash += s.cash(null);
            s.positions(null).forEach((id, p) -> {
                double[] h = acct.broker.holdings.computeIfAbsent(id, k -> new double[2]);
                h[0] += p[0];
                h[1] += p[1];
                acct.broker.acquired.putIfAbsent(id, s.firstBuy(id).atStartOfDay().format(State.DATE_TIME));
            });
        }
        acct.broker.onUpdate = o -> settle(acct, o);
    }

    /** A recommendation's order changed at the broker: placed, filled (a trade awaiting reconciliation), cancelled or rejected. */
    private void settle(Acct acct, JsonObject o) {
        for (Sys s : acct.systems) {
            for (Rec rec : s.recs) {
                if (!rec.key.equals(Json.str(o, "RecommendationKey", ""))) continue;
                rec.order = o;
                rec.updated = LocalDateTime.ofInstant(state.instant(), State.EASTERN).withNano(0);
                rec.status = switch (Json.str(o, "OrderStatus", "")) {
                    case "Filled" -> "AwaitingReconciliation";
                    case "Cancelled" -> "Deleted";
                    case "Rejected" -> "FailedToSendToBroker";
                    default -> "SentToBroker";
                };
                if (rec.status.equals("AwaitingReconciliation")) {
                    Market.Stock st = server.market().stock(rec.stockId);
                    double qty = Json.num(o, "QuantityFilled", 0);
                    s.trades.add(new Trade(st.last().date, st.id, rec.side.equals("BuyLong") ? qty : -qty, Json.num(o, "ExecutionPrice", 0)));
                }
            }
        }
    }

    private List<Market.Stock> universe(String region) {
        return server.market().universe(region);
    }

    private static double close(Market.Stock s, LocalDate d) {
        for (int i = s.bars.size() - 1; i >= 0; i--) {
            if (!s.bars.get(i).date.isAfter(d)) return s.bars.get(i).close;
        }
        return s.bars.get(0).open;
    }

    private Acct acct(Req r) {
        int b = Integer.parseInt(r.path("b"));
        String a = r.path("a");
        for (Acct acct : book(r.requireUser())) {
            if (acct.brokerageId == b && acct.id.equals(a)) return acct;
            // The expanded chart asks for account performance by its trading system's key.
            for (Sys s : acct.systems) if (b == cfgBrokerage() && s.id.equals(a)) return acct;
        }
        throw new Req.Fail(404, "No automated account " + b + "/" + a);
    }

    private Sys sys(Req r) {
        List<Sys> found = systems(r.requireUser(), Integer.parseInt(r.path("b")), r.path("a"), true);
        if (found.isEmpty()) throw new Req.Fail(404, "No trading system " + r.path("b") + "/" + r.path("a"));
        return found.get(0);
    }

    private List<Sys> systems(State.User u, Integer b, String a, boolean tradingSystem) {
        List<Sys> out = new ArrayList<>();
        for (Acct acct : book(u)) {
            for (Sys s : acct.systems) {
                boolean match = a == null || (tradingSystem ? b == cfgBrokerage() && s.id.equals(a) : b == acct.brokerageId && acct.id.equals(a));
                if (match) out.add(s);
            }
        }
        return out;
    }

    /** Systems picked by trading-system query keys, else by account keys, else all. */
    private List<Sys> systems(Req r, String bKey, String aKey) {
        State.User u = r.requireUser();
        if (r.q(aKey) != null) return systems(u, Integer.parseInt(r.q(bKey)), r.q(aKey), true);
        if (r.q("accountId") != null) return systems(u, Integer.parseInt(r.q("brokerageId")), r.q("accountId"), false);
        return systems(u, null, null, true);
    }

    private List<JsonObject> summaries(Req r) {
        State.User u = r.requireUser();
        List<JsonObject> out = new ArrayList<>();
        if (!u.addOns.contains(ADD_ON)) return out;
        for (Acct a : book(u)) {
            List<JsonObject> systems = new ArrayList<>();
            for (Sys s : a.systems) {
                int open = 0, orders = 0;
                for (Rec rec : s.recs) {
                    if (!completed(rec.status)) open++;
                    if (rec.order != null && "New".equals(Json.str(rec.order, "OrderStatus", ""))) orders++;
                }
                systems.add(Json.obj("TradingSystemAccountId", s.id, "TradingSystemAccountName", s.name, "TradingSystemBrokerageId", cfgBrokerage(),
                        "TradingSystemBrokerageName", Json.str(cfg, "TradingSystemBrokerageName", ""), "AutoTradingStatus", "Allowed",
                        "RoboTraderAutomationMode", s.mode, "NumberOfRecommendations", open, "NumberOfOrders", orders, "NumberOfErrors", 0));
            }
            out.add(Json.obj("AccountId", a.id, "AccountName", a.name, "BrokerageId", a.brokerageId, "BrokerageName", a.brokerageName,
                    "IsConnectedBrokerage", a.connected, "ImageUrl", server.url(Json.str(cfg, "ImageUrl", null)),
                    "SynchronizationStatusCode", "Synchronized", "AutomatedTradingSystems", systems));
        }
        return out;
    }

    static boolean completed(String status) {
        return status.equals("Reconciled") || status.equals("Expired") || status.equals("Deleted") || status.equals("FailedIncompleteData");
    }

    // ---- performance ----------------------------------------------------------------------------

    /** {TotalValue, Equity, Cash, GainLossToday} of a system now. */
    private double[] value(Sys s) {
        double equity = 0, today = 0;
        LocalDate last = universe(s.region).get(0).last().date;
        for (Map.Entry<String, double[]> e : s.positions(null).entrySet()) {
            Market.Stock st = server.market().stock(e.getKey());
            equity += e.getValue()[0] * st.last().close;
            double base = s.firstBuy(e.getKey()).isBefore(last) ? st.prevClose() : close(st, last);
            today += e.getValue()[0] * (st.last().close - base);
        }
        double cash = cents(s.cash(null));
        equity = cents(equity);
        return new double[]{cash + equity, equity, cash, cents(today)};
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private List<double[]> series(Sys s) {
        List<double[]> out = new ArrayList<>();
        for (Market.Bar b : universe(s.region).get(0).bars) {
            if (b.date.isBefore(s.start)) continue;
            double v = s.cash(b.date);
            for (Map.Entry<String, double[]> e : s.positions(b.date).entrySet()) v += e.getValue()[0] * close(server.market().stock(e.getKey()), b.date);
            out.add(new double[]{b.date.toEpochDay(), v});
        }
        return out;
    }

    static double maxDrawdown(List<double[]> series) {
        double peak = 0, dd = 0;
        for (double[] p : series) {
            peak = Math.max(peak, p[1]);
            if (peak > 0) dd = Math.max(dd, (peak - p[1]) / peak);
        }
        return dd;
    }

    private JsonObject systemPerformance(Sys s, State.User u, int timeId) {
        double[] v = value(s);
        List<double[]> series = series(s);
        double gl = v[0] - s.investment, years = Math.max(1, ChronoUnit.DAYS.between(s.start, LocalDate.ofEpochDay((long) series.get(series.size() - 1)[0]))) / 365.0;
        int winners = 0, n = 0;
        for (Map.Entry<String, double[]> e : s.positions(null).entrySet()) {
            n++;
            if (e.getValue()[0] * server.market().stock(e.getKey()).last().close > e.getValue()[1]) winners++;
        }
        double compounded = Math.pow(v[0] / s.investment, 1 / years) - 1;
        return Json.obj("TradingSystemAccountId", s.id, "TradingSystemAccountName", s.name, "GroupName", s.group, "UserId", u.id,
                "TradingSystemBrokerageId", cfgBrokerage(), "TradingSystemBrokerageName", Json.str(cfg, "TradingSystemBrokerageName", ""),
                "TimeId", timeId, "TotalValue", Json.r2(v[0]), "Equity", Json.r2(v[1]), "Cash", Json.r2(v[2]), "BuyingPower", Json.r2(v[2]),
                "GainLoss", Json.r2(gl), "OverallPercentWinners", n == 0 ? 0 : Json.r2(100.0 * winners / n), "PercentGainLoss", ratio(gl, s.investment),
                "GainLossToday", Json.r2(v[3]), "PercentGainLossToday", ratio(v[3], v[0] - v[3]), "AnnualizedRateOfReturn", ratio(gl / years, s.investment),
                "CompoundedRateOfReturn", Json.r2(compounded * 10000).movePointLeft(4), "Investment", Json.r2(s.investment),
                "MaxDrawdown", Json.r2(maxDrawdown(series) * 10000).movePointLeft(4), "TotalCommission", 0, "StartDate", s.start.atStartOfDay().format(State.DATE_TIME));
    }

    /** A fraction, unrounded (the app multiplies it by 100 to show a percent); 0 when there is none (a whole of 0). */
    static double ratio(double part, double whole) {
        return Double.isFinite(part / whole) ? part / whole : 0;
    }

    private JsonObject accountPerformance(Acct a, State.User u) {
        int timeId = Market.timeId(universe("US").get(0).last().date);
        double tv = 0, eq = 0, cash = 0, today = 0, inv = 0;
        JsonArray systems = new JsonArray();
        for (Sys s : a.systems) {
            double[] v = value(s);
            tv += v[0];
            eq += v[1];
            cash += v[2];
            today += v[3];
            inv += s.investment;
            systems.add(systemPerformance(s, u, timeId));
        }
        JsonObject acct = Json.obj("AccountId", a.id, "AccountName", a.name, "BrokerageId", a.brokerageId, "BrokerageName", a.brokerageName,
                "TimeId", timeId, "TotalValue", Json.r2(tv), "Equity", Json.r2(eq), "Cash", Json.r2(cash), "BuyingPower", Json.r2(cash),
                "GainLoss", Json.r2(tv - inv), "PercentGainLoss", ratio(tv - inv, inv), "GainLossToday", Json.r2(today),
                "PercentGainLossToday", ratio(today, tv - today), "Investment", Json.r2(inv), "TotalCommission", 0);
        return Json.obj("AutomatedAccountPerformanceCurrent", acct, "AutomatedTradingSystemPerformanceCurrent", systems);
    }

    private JsonArray chart(Sys s, boolean intraday) {
        List<JsonObject> out = new ArrayList<>();
        if (intraday) {
            Map<String, double[]> pos = s.positions(null);
            List<Market.Bar> minutes = universe(s.region).get(0).today;
            for (int i = 0; i < minutes.size(); i++) {
                double v = s.cash(null);
                for (Map.Entry<String, double[]> e : pos.entrySet()) {
                    List<Market.Bar> m = server.market().stock(e.getKey()).today;
                    v += e.getValue()[0] * (m.isEmpty() ? server.market().stock(e.getKey()).last().close : m.get(Math.min(i, m.size() - 1)).close);
                }
                Market.Bar b = minutes.get(i);
                out.add(Json.obj("DateTime", b.date.atTime(b.minute / 60, b.minute % 60).format(State.DATE_TIME), "Value", Json.r2(v)));
            }
        } else {
            for (double[] p : series(s)) {
                out.add(Json.obj("DateTime", LocalDate.ofEpochDay((long) p[0]).atStartOfDay().format(State.DATE_TIME), "Value", Json.r2(p[1])));
            }
        }
        return Json.arr(out);
    }

    /** The timing index's close against its 50-day average: above means Buy (Up), below Sell (Down). */
    private JsonObject timing(Sys s) {
        Market.Stock idx = server.market().stock(s.timingIndex);
        if (idx == null) return Json.obj("CurrentSignalName", "Neutral", "MarketTimingSystemName", s.timingName, "MarketTimingDirectionDisplayType", "Neutral");
        double sum = 0;
        int n = Math.min(50, idx.bars.size());
        for (int i = idx.bars.size() - n; i < idx.bars.size(); i++) sum += idx.bars.get(i).close;
        boolean up = idx.last().close >= sum / n;
        return Json.obj("CurrentSignalName", up ? "Buy" : "Sell", "MarketTimingSystemName", s.timingName, "MarketTimingDirectionDisplayType", up ? "Up" : "Down");
    }

    private JsonObject holding(int brokerageId, String accountId, Market.Stock st, double[] p, LocalDate first) {
        return Json.obj("BrokerageId", brokerageId, "AccountId", accountId, "Quantity", Json.r2(p[0]), "SecurityId", st.id, "SecurityType", "Stock",
                "InitialAcquireDate", first.atStartOfDay().format(State.DATE_TIME), "CostBasis", Json.r2(p[1]), "BrokerageTradingSymbol", st.symbol,
                "TradingMode", "Long", "CostPerShare", Json.r2(p[1] / p[0]));
    }

    private JsonArray holdings(Sys s, int brokerageId, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : s.positions(null).entrySet()) {
            out.add(holding(brokerageId, accountId, server.market().stock(e.getKey()), e.getValue(), s.firstBuy(e.getKey())));
        }
        return Json.arr(out);
    }

    private JsonArray accountHoldings(Acct a) {
        Map<String, double[]> pos = new LinkedHashMap<>();
        Map<String, List<String>> names = new HashMap<>();
        Map<String, LocalDate> first = new HashMap<>();
        for (Sys s : a.systems) {
            for (Map.Entry<String, double[]> e : s.positions(null).entrySet()) {
                double[] p = pos.computeIfAbsent(e.getKey(), k -> new double[2]);
                p[0] += e.getValue()[0];
                p[1] += e.getValue()[1];
                names.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(s.name);
                LocalDate d = s.firstBuy(e.getKey());
                first.merge(e.getKey(), d, (x, y) -> x.isBefore(y) ? x : y);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, double[]> e : pos.entrySet()) {
            out.add(Json.obj("Holding", holding(a.brokerageId, a.id, server.market().stock(e.getKey()), e.getValue(), first.get(e.getKey())),
                    "TradingSystemAccountNames", names.get(e.getKey())));
        }
        return Json.arr(out);
    }

    // ---- recommendations ------------------------------------------------------------------------

    private JsonObject json(Rec rec) {
        Market.Stock st = server.market().stock(rec.stockId);
        return Json.obj("TradingSystemAccountId", rec.sys.id, "TradingSystemBrokerageId", cfgBrokerage(),
                "TradingSystemBrokerageName", Json.str(cfg, "TradingSystemBrokerageName", ""), "RecommendationId", rec.id,
                "RecommendationKey", rec.key, "RecommendationDate", rec.date.format(State.DATE_TIME), "SecurityId", st.id, "Symbol", st.symbol,
                "Quantity", Json.r2(rec.qty), "Price", Json.r2(rec.price), "OrderSide", rec.side, "Details", rec.details,
                "LastUpdateTime", rec.updated.format(State.DATE_TIME), "StopCriteriaCaption", null, "PreconditionCancel", null,
                "UseExtendedHours", false, "Status", rec.status);
    }

    private JsonArray recommendations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Sys s : systems(r, "tradingSystemBrokerageId", "tradingSystemAccountId")) for (Rec rec : s.recs) out.add(json(rec));
        return Json.arr(out);
    }

    /**
     * The plain rule: sell a holding rated Sell; buy the best-rated (value/safety/timing) stocks of the region that the
     * system neither holds nor has a recommendation for, nor the user blocked, until it has `Picks` open buys. An Auto
     * system on a connected account sends each new one to its broker as a limit order at once.
     */
    void generate(State.User u, Sys s) {
        Map<String, double[]> pos = s.positions(null);
        Set<String> seen = new HashSet<>();
        int openBuys = 0;
        for (Rec rec : s.recs) {
            seen.add(rec.stockId);
            if (rec.side.equals("BuyLong") && !completed(rec.status)) openBuys++;
        }
        LocalDateTime now = LocalDateTime.ofInstant(state.instant(), State.EASTERN).withNano(0);
        List<Rec> made = new ArrayList<>();
        for (Rec rec : s.recs) {
            if (rec.status.equals("AwaitingReconciliation") && rec.updated.toLocalDate().isBefore(now.toLocalDate())) rec.status = "Reconciled";
        }
        for (Map.Entry<String, double[]> e : pos.entrySet()) {
            Market.Stock st = server.market().stock(e.getKey());
            if (!seen.contains(st.id) && st.last().rating != null && st.last().rating.rec == 'S') {
                made.add(recommend(s, st, "SellLong", e.getValue()[0], now, "Rated Sell: close below its stop or weak value, safety and timing."));
            }
        }
        List<Market.Stock> candidates = new ArrayList<>();
        for (Market.Stock st : universe(s.region)) {
            Market.Rating rt = st.last().rating;
            if (rt != null && rt.rec != 'S' && !pos.containsKey(st.id) && !seen.contains(st.id)
                    && !blocked.getOrDefault(u.id, Set.of()).contains(st.symbol)) candidates.add(st);
        }
        candidates.sort((a, b) -> Double.compare(b.last().rating.vst, a.last().rating.vst));
        double[] v = value(s);
        double cash = v[2];
        for (Market.Stock st : candidates) {
            if (openBuys >= s.picks) break;
            double price = st.last().close, qty = Math.floor(Math.min(cash, v[0] * s.positionSize) / price);
            if (qty < 1) break;
            cash -= qty * price;
            openBuys++;
            made.add(recommend(s, st, "BuyLong", qty, now, String.format("Top rated in its region: value/safety/timing %.2f.", st.last().rating.vst)));
        }
        for (Rec rec : made) {
            if (s.acct.connected && s.mode.equals("Auto")) {
                rec.status = "SentToBroker";
                rec.order = order(rec, "Limit", "New", Json.r2(rec.price * (rec.side.equals("BuyLong") ? 0.99 : 1.01)));
                if (s.acct.broker != null) s.acct.broker.orders.add(0, rec.order);
            }
        }
        server.streaming().pushIntent(u.id, "RecommendationGenerated", Json.obj("BrokerageType", "TradingSystem", "BrokerageIdentifierId", cfgBrokerage(),
                "AccountId", s.id, "NewRecommendationsInternal", made.size(), "AvailableRecommendationsInternal", s.recs.size(), "UserId", u.id));
    }

    private Rec recommend(Sys s, Market.Stock st, String side, double qty, LocalDateTime now, String details) {
        Rec rec = new Rec(nextRec++, s, st.id, side, qty, st.last().close, now);
        rec.status = "New";
        rec.details = details;
        s.recs.add(rec);
        return rec;
    }

    private JsonObject order(Rec rec, String type, String status, Object limit) {
        Market.Stock st = server.market().stock(rec.stockId);
        String key = "OK-" + UUID.randomUUID().toString().substring(0, 8);
        return Json.obj("BrokerageId", rec.sys.acct.brokerageId, "AccountId", rec.sys.acct.id, "OrderType", type, "SecurityId", st.id,
                "OrderSide", rec.side, "Quantity", Json.r2(rec.qty), "OrderStatus", status, "BrokerageOrderId", "B-" + rec.id,
                "OrderTimeInForce", "Day", "StopPrice", null, "LimitPrice", limit, "ConfirmationId", "C-" + rec.id, "OrderKey", key,
                "BrokerageTradingSymbol", st.symbol, "QuantityFilled", 0, "ExecutionPrice", null, "Commission", null,
                "CancelDate", null, "ExecutionDate", null, "RecommendationKey", rec.key);
    }

    private JsonArray orders(Req r) {
        List<String> keys = r.qs("recommendationKeys");
        List<JsonObject> out = new ArrayList<>();
        for (Sys s : systems(r.requireUser(), null, null, true)) {
            for (Rec rec : s.recs) if (rec.order != null && keys.contains(rec.key)) out.add(rec.order);
        }
        return Json.arr(out);
    }

    /** accept: filled at the current quote, awaiting reconciliation; cancel: Deleted (its order cancelled); clear: removed; block: symbol blocked and removed. */
    private Object act(Req r) {
        State.User u = r.requireUser();
        String action = r.path("action");
        if (!List.of("accept", "cancel", "clear", "block").contains(action)) throw new Req.Fail(404, "No route for " + r.path);
        List<String> keys = r.qs("recommendationKeys");
        LocalDateTime now = LocalDateTime.ofInstant(state.instant(), State.EASTERN).withNano(0);
        for (Sys s : systems(u, null, null, true)) {
            for (Rec rec : new ArrayList<>(s.recs)) {
                if (!keys.contains(rec.key)) continue;
                rec.updated = now;
                switch (action) {
                    case "accept" -> {
                        if (!rec.status.equals("New")) throw new Req.Fail(400, "Recommendation " + rec.key + " is no longer new.");
                        Market.Stock st = server.market().stock(rec.stockId);
                        double price = st.last().close, qty = rec.side.equals("BuyLong") ? rec.qty : -Math.min(rec.qty, s.positions(null).getOrDefault(st.id, new double[1])[0]);
                        s.trades.add(new Trade(st.last().date, st.id, qty, price));
                        rec.order = order(rec, "Market", "Filled", null);
                        rec.order.add("QuantityFilled", Json.el(Json.r2(Math.abs(qty))));
                        rec.order.add("ExecutionPrice", Json.el(Json.r2(price)));
                        rec.order.add("ExecutionDate", Json.el(now.format(State.DATE_TIME)));
                        rec.order.add("Commission", Json.el(0));
                        rec.status = "AwaitingReconciliation";
                        orderUpdate(u, rec, "Filled", "Filled at " + Json.r2(price));
                    }
                    case "cancel" -> {
                        rec.status = "Deleted";
                        if (rec.order != null && "New".equals(Json.str(rec.order, "OrderStatus", ""))) {
                            rec.order.addProperty("OrderStatus", "Cancelled");
                            rec.order.addProperty("CancelDate", now.format(State.DATE_TIME));
                            orderUpdate(u, rec, "Cancelled", "Cancelled");
                        }
                    }
                    case "block" -> {
                        blocked.computeIfAbsent(u.id, k -> new HashSet<>()).add(server.market().stock(rec.stockId).symbol);
                        s.recs.remove(rec);
                    }
                    default -> s.recs.remove(rec);
                }
            }
        }
        return Json.obj();
    }

    private void orderUpdate(State.User u, Rec rec, String status, String details) {
        server.streaming().pushIntent(u.id, "OrderUpdate", Json.obj("BrokerageType", "Brokerage", "BrokerageIdentifierId", rec.sys.acct.brokerageId,
                "BrokerageAccountId", rec.sys.acct.id, "OrderKey", Json.str(rec.order, "OrderKey", ""), "Status", status,
                "StatusDescription", status, "Details", details, "UserId", u.id));
    }
}
