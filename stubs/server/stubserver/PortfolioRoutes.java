// Stand-in backend (replaces the app's trading servers): virtual portfolios, their historical orders, values and charts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** PORTFOLIOS, PORTFOLIO_CREATE, PORTFOLIO_ID (GET/PUT/DELETE), PORTFOLIO_GET_CHART, PORTFOLIO_(DETAIL_)SETTINGS, historical TRADING_ORDER. */
final class PortfolioRoutes {
    /** One fill; side is BuyLong, SellLong, SellShort or CoverShort. */
    record Trade(LocalDate date, String stockId, String side, double qty, double price, double commission) {
        boolean opens() {
            return side.equals("BuyLong") || side.equals("SellShort");
        }

        /** +1 for a long position's trades, -1 for a short one's. */
        int sign() {
            return side.equals("BuyLong") || side.equals("SellLong") ? 1 : -1;
        }
    }

    static final class Portfolio {
        final String id, region;
        final Integer owner;
        final List<String> tags;
        final double investment;
        final LocalDate start;
        final JsonObject commission;
        String name, comments;
        final List<Trade> trades = new ArrayList<>();

        Portfolio(String id, Integer owner, String name, String comments, List<String> tags, String region, double investment, LocalDate start, JsonObject commission) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.comments = comments;
            this.tags = tags;
            this.region = region;
            this.investment = investment;
            this.start = start;
            this.commission = commission;
        }
    }

    /** A position: signed shares (short below 0), cost of the open shares, first purchase date, number of lots. */
    static final class Pos {
        double shares, cost;
        LocalDate first;
        int lots;
    }

    /** Cash and positions after replaying a portfolio's trades in date order. */
    static final class Book {
        double cash, commission;
        final Map<String, Pos> pos = new LinkedHashMap<>();

        void apply(Trade t) {
            Pos p = pos.computeIfAbsent(t.stockId, k -> new Pos());
            if (t.opens()) {
                if (p.shares == 0) p.first = t.date;
                p.shares += t.sign() * t.qty;
                p.cost += t.qty * t.price;
                p.lots++;
            } else {
                p.cost -= p.cost * Math.min(1, t.qty / Math.abs(p.shares));
                p.shares -= t.sign() * t.qty;
                if (Math.abs(p.shares) < 1e-9) pos.remove(t.stockId);
            }
            cash += (t.opens() ? -1 : 1) * t.sign() * t.qty * t.price - t.commission;
            commission += t.commission;
        }
    }

    private static final DateTimeFormatter DESCRIPTION = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
    private final State state;
    private final Market market;
    private final Streaming streaming;
    private final JsonObject cfg;
    private final Map<String, Portfolio> portfolios = new LinkedHashMap<>();
    private int nextId = 1;

    PortfolioRoutes(StubServer server) {
        state = server.state();
        market = server.market();
        streaming = server.streaming();
        cfg = state.section("Portfolios");
        for (JsonObject m : Json.objects(cfg, "Models")) addModel(m);
        server.route("GET", "/trading/v1/portfolio", this::list);
        server.route("POST", "/trading/v1/portfolio", this::create);
        server.route("GET", "/trading/v1/portfolio/{id}", r -> detail(find(r, false)));
        server.route("PUT", "/trading/v1/portfolio/{id}", this::rename);
        server.route("DELETE", "/trading/v1/portfolio/{id}", r -> {
            portfolios.remove(find(r, true).id);
            return Json.obj();
        });
        server.route("GET", "/trading/v1/portfolio/{id}/chart", this::chart);
        server.route("GET", "/trading/v1/settings/portfolio", r -> settings(Json.num(cfg, "InitialInvestment", 100000), commission()));
        server.route("GET", "/trading/v1/settings/portfolio/{id}", r -> {
            Portfolio p = find(r, false);
            return settings(p.investment, p.commission);
        });
        server.route("POST", "/trading/v1/order", this::orders);
    }

    private JsonObject commission() {
        JsonObject c = cfg.getAsJsonObject("Commission");
        return c == null ? Json.obj("CommissionType", "None", "CommissionValue", 0) : c.deepCopy();
    }

    private static JsonObject settings(double investment, JsonObject commission) {
        return Json.obj("InitialInvestment", Json.r2(investment), "Commission", commission);
    }

    /** A model portfolio bought DaysAgo sessions back at that day's closes, Weight of the investment per stock. */
    private void addModel(JsonObject m) {
        String region = Json.str(m, "Region", "US");
        List<Market.Stock> u = market.universe(region);
        LocalDate start = u.get(0).bars.get(Math.max(0, u.get(0).bars.size() - 1 - (int) Json.num(m, "DaysAgo", 0))).date;
        double investment = Json.num(m, "InitialInvestment", 100000);
        Portfolio p = new Portfolio(Json.str(m, "Id", "M" + portfolios.size()), null, Json.str(m, "Name", ""), Json.str(m, "Comments", ""),
                Json.strings(m, "Tags"), region, investment, start, commission());
        for (JsonObject h : Json.objects(m, "Holdings")) {
            Market.Stock s = market.stock(Json.str(h, "StockId", null));
            double price = close(s, start);
            p.trades.add(new Trade(start, s.id, "Short".equals(Json.str(h, "Type", "Long")) ? "SellShort" : "BuyLong",
                    Math.floor(Json.num(h, "Weight", 0) * investment / price), price, Json.num(p.commission, "CommissionValue", 0)));
        }
        portfolios.put(p.id, p);
    }

    // ---- portfolios -----------------------------------------------------------------------------

    private Portfolio find(Req r, boolean forChange) {
        Portfolio p = portfolios.get(r.path("id"));
        State.User u = r.requireUser();
        if (p == null || (p.owner != null && p.owner != u.id)) throw new Req.Fail(404, "The portfolio was not found.");
        if (forChange && p.owner == null) throw new Req.Fail(403, "This portfolio can't be changed.");
        return p;
    }

    private static JsonObject summary(Portfolio p, Book b) {
        return Json.obj("Id", p.id, "Name", p.name, "Comments", p.comments, "NumHoldings", b.pos.size(), "Tags", p.tags);
    }

    /** Tags=User: the caller's own portfolios; any other tag: the seed's portfolios carrying it. */
    private Object list(Req r) {
        State.User u = r.requireUser();
        String tag = r.q("Tags"), region = r.q("Region");
        JsonArray out = new JsonArray();
        for (Portfolio p : portfolios.values()) {
            boolean mine = p.owner != null && p.owner == u.id;
            if ((region == null || region.equals(p.region)) && ("User".equals(tag) ? mine : p.owner == null && p.tags.contains(tag))) {
                out.add(summary(p, book(p, null)));
            }
        }
        return out;
    }

    private Object create(Req r) throws Exception {
        State.User u = r.requireUser();
        JsonObject b = r.body();
        String name = Json.str(b, "Name", "").trim(), region = Json.str(b, "Region", "US");
        double investment = Json.num(b, "Investment", 0);
        state.region(region);
        if (name.isEmpty()) throw new Req.Fail(400, "A portfolio name is required.");
        if (!(investment > 0)) throw new Req.Fail(400, "The initial investment must be greater than zero.");
        for (Portfolio p : portfolios.values()) {
            if (p.owner != null && p.owner == u.id && p.name.equalsIgnoreCase(name)) throw new Req.Fail(409, "A portfolio named " + name + " already exists.");
        }
        Portfolio p = new Portfolio("P" + nextId++, u.id, name, Json.str(b, "Description", ""), List.of("User"), region, investment,
                market.sessionDate(region), commission());
        portfolios.put(p.id, p);
        return summary(p, book(p, null));
    }

    private Object rename(Req r) throws Exception {
        Portfolio p = find(r, true);
        String name = Json.str(r.body(), "Name", "").trim();
        if (name.isEmpty()) throw new Req.Fail(400, "A portfolio name is required.");
        p.name = name;
        return summary(p, book(p, null));
    }

    /** The trades up to a date (all when null), replayed in date order. */
    private static Book book(Portfolio p, LocalDate upTo) {
        Book b = new Book();
        b.cash = p.investment;
        p.trades.stream().filter(t -> upTo == null || !t.date.isAfter(upTo)).sorted(Comparator.comparing(Trade::date)).forEach(b::apply);
        return b;
    }

    private static double close(Market.Stock s, LocalDate d) {
        for (int i = s.bars.size() - 1; i >= 0; i--) {
            if (!s.bars.get(i).date.isAfter(d)) return s.bars.get(i).close;
        }
        return s.bars.get(0).open;
    }

    private JsonObject detail(Portfolio p) {
        Book b = book(p, null);
        LocalDate today = market.sessionDate(p.region), marketDate = state.now(State.EASTERN).toLocalDate();
        double value = b.cash, equity = 0, shorts = 0, dayGain = 0;
        JsonArray holdings = new JsonArray();
        for (Map.Entry<String, Pos> e : b.pos.entrySet()) {
            Market.Stock s = market.stock(e.getKey());
            Pos pos = e.getValue();
            double c = s.last().close, prev = s.prevClose(), n = Math.abs(pos.shares), mv = n * c;
            double gl = pos.shares > 0 ? mv - pos.cost : pos.cost - mv;
            value += pos.shares * c;
            equity += mv;
            if (pos.shares < 0) shorts += mv;
            dayGain += pos.first.equals(marketDate) ? gl : pos.shares * (c - prev);
            Market.Rating rt = s.last().rating;
            holdings.add(Json.obj("Id", s.id, "Name", s.company, "Tracked", true, "Symbol", s.symbol, "Type", pos.shares > 0 ? "Long" : "Short",
                    "GainLoss", Json.r2(gl), "TotalValue", Json.r2(mv), "GainLossPerShare", Json.r2(gl / n), "PercentGainLoss", RoboTraderRoutes.ratio(gl, pos.cost),
                    "Rec", String.valueOf(rt.rec), "Contribution", RoboTraderRoutes.ratio(gl, p.investment), "CostBasis", Json.r2(pos.cost),
                    "CostPerShare", Json.r2(pos.cost / n), "CurrentEffectiveDate", market.priceTime(s).format(State.DATE_TIME),
                    "CurrentEffectivePrice", Json.r2(c), "Equity", Json.r2(mv), "ExcessEquity", 0, "InitialMarketValue", Json.r2(pos.cost),
                    "NumPositions", pos.lots, "PurchaseDate", pos.first.atStartOfDay().format(State.DATE_TIME), "Shares", n,
                    "StopValue", String.format(Locale.US, "%.2f", rt.stop), "CurrentPrice", Json.r2(c),
                    "DayPriceChange", Json.r2(c - prev), "PercentDayPriceChange", RoboTraderRoutes.ratio(c - prev, prev)));
        }
        List<double[]> series = p.trades.isEmpty() ? List.of() : daily(p);
        double peak = 0, drawdown = 0, years = Math.max(1, ChronoUnit.DAYS.between(chartStart(p), today)) / 365.25;
        JsonArray mini = new JsonArray();
        for (double[] v : series) {
            peak = Math.max(peak, v[1]);
            drawdown = Math.min(drawdown, (v[1] / peak - 1) * 100);
            mini.add(Json.r2(v[1]));
        }
        double gl = value - p.investment;
        JsonObject d = summary(p, b);
        for (Object[] kv : new Object[][]{{"InitialInvestment", p.investment}, {"TotalValue", value}, {"GainLoss", gl}, {"GainLossToday", dayGain},
                {"Equity", equity}, {"CashBalance", b.cash}, {"BuyingPower", b.cash - shorts}, {"AnnualizedRateOfReturn", gl / p.investment * 100 / years},
                {"CompoundedRateOfReturn", (Math.pow(value / p.investment, 1 / Math.max(1, years)) - 1) * 100}, {"MaxDrawdown", drawdown},
                {"TotalCommission", b.commission}}) {
            d.add((String) kv[0], Json.el(Json.r2((Double) kv[1])));
        }
        // Fractions, unrounded: the app multiplies them by 100 to show a percent.
        d.addProperty("PercentGainLoss", RoboTraderRoutes.ratio(gl, p.investment));
        d.addProperty("PercentGainLossToday", RoboTraderRoutes.ratio(dayGain, value - dayGain));
        d.addProperty("StartDate", p.start.atStartOfDay().format(State.DATE_TIME));
        d.add("MiniChartValues", mini);
        d.addProperty("ChartDescription", description(p));
        d.add("Holdings", holdings);
        return d;
    }

    private LocalDate chartStart(Portfolio p) {
        return p.trades.stream().map(Trade::date).min(Comparator.naturalOrder()).filter(d -> d.isBefore(p.start)).orElse(p.start);
    }

    private String description(Portfolio p) {
        return "Portfolio value since " + chartStart(p).format(DESCRIPTION);
    }

    /** Closing value of each trading day from the chart start: {epochDay, value}. */
    private List<double[]> daily(Portfolio p) {
        List<double[]> out = new ArrayList<>();
        LocalDate end = market.sessionDate(p.region);
        for (LocalDate d = chartStart(p); !d.isAfter(end); d = d.plusDays(1)) {
            if (!market.tradingDay(p.region, d)) continue;
            Book b = book(p, d);
            double v = b.cash;
            for (Map.Entry<String, Pos> e : b.pos.entrySet()) v += e.getValue().shares * close(market.stock(e.getKey()), d);
            out.add(new double[]{d.toEpochDay(), v});
        }
        return out;
    }

    /** EndOfDay: one point per trading day; Intraday: one per minute of the current session. */
    private Object chart(Req r) {
        Portfolio p = find(r, false);
        JsonArray values = new JsonArray();
        if ("Intraday".equals(r.q("PortfolioChartRange"))) {
            LocalDate today = market.sessionDate(p.region);
            Book b = book(p, today);
            List<List<Market.Bar>> minutes = new ArrayList<>();
            List<Double> shares = new ArrayList<>();
            for (Map.Entry<String, Pos> e : b.pos.entrySet()) {
                Market.Stock s = market.stock(e.getKey());
                minutes.add(market.intraday(s, s.last()));
                shares.add(e.getValue().shares);
            }
            Market.Stock ref = market.universe(p.region).get(0);
            List<Market.Bar> clock = minutes.stream().max(Comparator.comparingInt(List::size)).orElse(market.intraday(ref, ref.last()));
            for (int k = 0; k < clock.size(); k++) {
                double v = b.cash;
                for (int i = 0; i < minutes.size(); i++) v += shares.get(i) * minutes.get(i).get(Math.min(k, minutes.get(i).size() - 1)).close;
                int m = clock.get(k).minute;
                values.add(Json.obj("DateTime", clock.get(k).date.atTime(m / 60, m % 60).format(State.DATE_TIME), "Value", Json.r2(v)));
            }
        } else {
            for (double[] v : daily(p)) {
                values.add(Json.obj("DateTime", LocalDate.ofEpochDay((long) v[0]).atStartOfDay().format(State.DATE_TIME), "Value", Json.r2(v[1])));
            }
        }
        return Json.obj("Id", p.id, "ChartDescription", description(p), "ChartValues", values);
    }

    // ---- orders ---------------------------------------------------------------------------------

    /** A JSON array (or one object) of historical orders; all are checked before any is applied. */
    private Object orders(Req r) throws Exception {
        State.User u = r.requireUser();
        JsonElement body = r.json();
        JsonArray list = body == null ? new JsonArray() : body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (body != null && body.isJsonObject()) list.add(body);
        Map<Portfolio, List<Trade>> pending = new LinkedHashMap<>();
        List<String[]> keys = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (!"Historical".equals(Json.str(o, "orderType", null))) throw new Req.Fail(400, "Only historical orders can be placed in a portfolio.");
            Portfolio p = portfolios.get(first(o, "accountId", "portfolioId"));
            if (p == null || p.owner == null || p.owner != u.id) throw new Req.Fail(404, "The portfolio was not found.");
            List<Trade> trades = pending.computeIfAbsent(p, k -> new ArrayList<>(k.trades));
            trades.add(trade(p, trades, o));
            keys.add(new String[]{first(o, "orderKey", "clientOrderId"), p.id, String.valueOf((int) Json.num(o, "brokerageId", 0))});
        }
        pending.forEach((p, trades) -> {
            p.trades.clear();
            p.trades.addAll(trades);
        });
        for (String[] k : keys) {
            streaming.pushIntent(u.id, "OrderUpdate", Json.obj("BrokerageType", "Portfolio", "BrokerageIdentifierId", Integer.parseInt(k[2]),
                    "BrokerageAccountId", k[1], "OrderKey", k[0] == null ? UUID.randomUUID().toString() : k[0], "Status", "Filled",
                    "StatusDescription", "Filled", "Details", "", "UserId", u.id));
        }
        return Json.obj();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = Json.str(o, k, null);
            if (v != null) return v;
        }
        return null;
    }

    /** Checks one order against the positions the earlier trades leave, as the app's own checks do. */
    private Trade trade(Portfolio p, List<Trade> earlier, JsonObject o) {
        Market.Stock s = market.stock(first(o, "securityId"));
        if (s == null) s = market.bySymbol(String.valueOf(first(o, "brokerageTradingSymbol", "symbol")), p.region);
        if (s == null || s.index) throw new Req.Fail(400, "The security was not found.");
        String side = first(o, "orderSide", "tradingOrderSide"), when = first(o, "executionDate");
        double qty = Json.num(o, o.has("quantity") ? "quantity" : "qty", 0), price = Json.num(o, o.has("executionPrice") ? "executionPrice" : "avgPrice", 0);
        LocalDate date = market.sessionDate(p.region);
        try {
            if (when != null && !when.isEmpty()) date = LocalDate.parse(when.substring(0, Math.min(10, when.length())));
        } catch (DateTimeParseException e) {
            throw new Req.Fail(400, "The execution date must be yyyy-MM-ddTHH:mm:ss.");
        }
        if (!List.of("BuyLong", "SellLong", "SellShort", "CoverShort").contains(side)) throw new Req.Fail(400, "Unknown order side: " + side);
        if (date.isAfter(market.sessionDate(p.region))) throw new Req.Fail(400, "The execution date can't be in the future.");
        if (!market.tradingDay(p.region, date)) throw new Req.Fail(400, date + " is not a trading day.");
        if (date.isBefore(s.bars.get(0).date)) throw new Req.Fail(400, "There are no prices for " + s.symbol + " before " + s.bars.get(0).date + ".");
        if (!(qty > 0)) throw new Req.Fail(400, "The quantity must be greater than zero.");
        Trade t = new Trade(date, s.id, side, qty, price, Math.max(0, Json.num(o, "commission", 0)));
        Book b = new Book();
        earlier.stream().sorted(Comparator.comparing(Trade::date)).forEach(b::apply);
        Pos pos = b.pos.get(s.id);
        if (pos != null && pos.shares * t.sign() < 0) {
            throw new Req.Fail(400, "Cannot submit a " + (t.sign() < 0 ? "short" : "long") + " order for " + s.symbol + ". There is an existing "
                    + (t.sign() < 0 ? "long" : "short") + " holding for this symbol already in the portfolio.");
        }
        if (!t.opens() && pos == null) throw new Req.Fail(400, "Cannot submit an order to close " + s.symbol + ". There is no holding for this symbol in the portfolio.");
        if (!t.opens() && qty > Math.abs(pos.shares) + 1e-9) {
            throw new Req.Fail(400, "Cannot submit an order to close " + s.symbol + ". The order quantity of " + Json.r2(qty)
                    + " is greater than the holding quantity of " + Json.r2(Math.abs(pos.shares)) + ".");
        }
        if (t.opens() && !(price > 0)) throw new Req.Fail(400, "Cannot submit an order for " + s.symbol + " with zero price per share");
        return t;
    }
}
