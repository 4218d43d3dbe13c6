// Stand-in backend (replaces the app's market data servers): symbols, quotes, history, market time and timing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** SYMBOL, POPULAR_STOCKS, QUOTE (+stream), QUOTE_HISTORY (+stream), MARKET_TIME (+hours), MARKET_TIMING (+stream), MARKET_GUIDANCE. */
final class MarketRoutes {
    /** sendquote/sendbar streams of one QUOTE request: StreamId -> StockId. */
    record QuoteSub(Map<String, String> quotes, Map<String, String> sparks) {
    }

    record HistorySub(String stockId, String streamId, String rangeFreq, int rangePeriod, String barFreq, int barPeriod) {
    }

    record TimeSub(String region) {
    }

    record TimingSub(String region, boolean gauge, boolean advDec, boolean colorGuard) {
    }

    private static final List<String> GAUGE = List.of("Very Bearish", "Bearish", "Slightly Bearish", "Neutral",
            "Slightly Bullish", "Bullish", "Very Bullish");
    private final StubServer server;
    private final State state;
    private final Market market;
    private final Streaming streaming;
    private String lastMinute = "";

    MarketRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        market = server.market();
        streaming = server.streaming();
        server.route("GET", "/marketdata/v3/symbol", this::search);
        server.route("GET", "/marketdata/v3/popularstocks/{region}", this::popular);
        server.route("GET", "/marketdata/v3/quote", this::quotes);
        server.route("DELETE", "/marketdata/v3/quote/stream", this::unsubscribeQuotes);
        server.route("GET", "/marketdata/v3/quotehistory/{stockId}", this::history);
        server.route("GET", "/marketdata/v3/markettime", r -> {
            String region = region(r.q("region"));
            streaming.subscribe(r.q("connectionId"), r.q("requestId"), userId(r), new TimeSub(region));
            return marketTime(region);
        });
        server.route("GET", "/marketdata/v3/markettime/hours/minmax", this::hoursMinMax);
        server.route("GET", "/marketdata/v3/markettime/hours/{date}", this::hoursForDate);
        server.route("GET", "/marketdata/v3/markettiming/{region}", this::marketTiming);
        server.route("GET", "/marketdata/v3/guidance/{region}", this::guidance);
        for (String kind : List.of("quotehistory", "markettime", "markettiming")) {
            server.route("DELETE", "/marketdata/v3/" + kind + "/stream", r -> {
                streaming.unsubscribe(r.q("connectionId"), r.q("requestId"));
                return Json.obj();
            });
        }
        market.onTick(this::pushAll);
    }

    private String region(String name) {
        String region = name == null || name.isEmpty() ? "US" : name;
        state.region(region);
        return region;
    }

    private static Integer userId(Req r) {
        return r.user() == null ? null : r.user().id;
    }

    /** ProprietaryData (and the bars' ratings) go only to a caller whose claim in the stock's region is paid or a running trial. */
    private static boolean proprietary(State.User u, Market.Stock s) {
        return u != null && u.paid(s.region);
    }

    /** The user a streaming connection was tied to by a signed-in subscription, or null. */
    private State.User user(String connectionId) {
        Integer id = streaming.userId(connectionId);
        return id == null ? null : state.users.get(id);
    }

    private Market.Stock stock(String id) {
        Market.Stock s = market.stock(id);
        if (s == null) throw new Req.Fail(404, "Unknown stock id: " + id);
        return s;
    }

    // ---- symbols --------------------------------------------------------------------------------

    private static JsonObject symbol(Market.Stock s) {
        return Json.obj("StockId", s.id, "IndustryId", Json.str(s.p, "IndustryId", null), "SectorId", Json.str(s.p, "SectorId", null),
                "Symbol", s.symbol, "Company", s.company, "Exchange", s.exchange, "Region", s.region);
    }

    private Object search(Req r) {
        String query = r.q("query") == null ? "" : r.q("query").trim().toUpperCase(Locale.ROOT);
        String regions = r.q("regions") == null ? "" : r.q("regions");
        List<Market.Stock> hits = new ArrayList<>();
        for (Market.Stock s : market.all()) {
            if (!regions.isEmpty() && !List.of(regions.split(",")).contains(s.region)) continue;
            if (!query.isEmpty() && (s.symbol.startsWith(query) || s.company.toUpperCase(Locale.ROOT).contains(query))) hits.add(s);
        }
        hits.sort(Comparator.comparingInt((Market.Stock s) -> s.symbol.equals(query) ? 0 : s.symbol.startsWith(query) ? 1 : 2)
                .thenComparing(s -> s.symbol));
        JsonArray out = new JsonArray();
        hits.stream().limit(25).forEach(s -> out.add(symbol(s)));
        return Json.obj("Query", r.q("query"), "Regions", regions, "Symbols", out);
    }

    /** Most viewed (quote details) first; ties in seed order. */
    private Object popular(Req r) {
        String region = region(r.path("region"));
        List<Market.Stock> list = market.universe(region);
        list.sort(Comparator.comparingInt((Market.Stock s) -> -s.views));
        JsonArray out = new JsonArray();
        list.stream().limit((long) Json.num(state.section("Market"), "PopularCount", 10)).forEach(s -> out.add(symbol(s)));
        return Json.obj("Query", "", "Regions", region, "Symbols", out);
    }

    // ---- quotes ---------------------------------------------------------------------------------

    private Object quotes(Req r) {
        String conn = r.q("connectionId"), rid = r.q("requestId"), region = r.q("region");
        List<Market.Stock> list = new ArrayList<>();
        if (r.has("id")) {
            for (String id : r.qs("id")) if (market.stock(id) != null) list.add(market.stock(id));
        } else if (r.has("symbol")) {
            for (String sym : r.qs("symbol")) if (market.bySymbol(sym, region) != null) list.add(market.bySymbol(sym, region));
        } else if (r.q("sourceId") != null) {
            List<String> ids = market.resolveSource(r, r.q("sourceId"));
            if (ids == null) throw new Req.Fail(404, "Unknown source: " + r.q("sourceId"));
            for (String id : ids) if (market.stock(id) != null) list.add(market.stock(id));
        }
        boolean spark = r.flag("includeSparkLineData") || r.qs("fields").contains("SparkLineData");
        boolean description = r.flag("includeRatingDescription");
        if (description && list.size() == 1 && r.user() != null) {
            AccountRoutes.countLookup(state, r.user());
            list.get(0).views++;
        }
        Object old = streaming.subscription(conn, rid);
        QuoteSub sub = old instanceof QuoteSub ? (QuoteSub) old : new QuoteSub(new LinkedHashMap<>(), new LinkedHashMap<>());
        String suffix = rid == null ? "" : "-" + rid;
        List<JsonObject> out = new ArrayList<>();
        for (Market.Stock s : list) {
            JsonObject q = market.quote(s, conn == null ? null : "q-" + s.id + suffix, description);
            sub.quotes.put("q-" + s.id + suffix, s.id);
            if (spark) {
                q.add("SparkLineData", market.sparkLine(s, "s-" + s.id + suffix, proprietary(r.user(), s)));
                sub.sparks.put("s-" + s.id + suffix, s.id);
            }
            out.add(q);
        }
        sort(out, r);
        for (JsonObject q : out) {
            if (!proprietary(r.user(), market.stock(Json.str(q, "StockId", null)))) q.add("ProprietaryData", JsonNull.INSTANCE);
        }
        if (!list.isEmpty()) streaming.subscribe(conn, rid, userId(r), sub);
        return out;
    }

    /** primarySort/secondarySort over quote or ProprietaryData keys ("" = RelativeTiming); missing values last. */
    private static void sort(List<JsonObject> quotes, Req r) {
        Comparator<JsonObject> c = (x, y) -> 0;
        boolean any = false;
        for (String level : List.of("primary", "secondary")) {
            String field = r.q(level + "Sort");
            if (field == null) continue;
            String key = field.isEmpty() ? "RelativeTiming" : field;
            int dir = "Descending".equals(r.q(level + "SortDirection")) ? -1 : 1;
            c = c.thenComparing((x, y) -> compare(sortKey(x, key), sortKey(y, key), dir));
            any = true;
        }
        if (any) quotes.sort(c);
    }

    private static int compare(Object x, Object y, int dir) {
        if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
        int d = x instanceof Double && y instanceof Double ? Double.compare((Double) x, (Double) y) : x.toString().compareToIgnoreCase(y.toString());
        return d * dir;
    }

    private static Object sortKey(JsonObject q, String field) {
        JsonElement e = q.has(field) ? q.get(field) : q.get("ProprietaryData") instanceof JsonObject ? q.getAsJsonObject("ProprietaryData").get(field) : null;
        if (e == null || e.isJsonNull()) return null;
        return e.getAsJsonPrimitive().isNumber() ? (Object) e.getAsDouble() : e.getAsString();
    }

    private Object unsubscribeQuotes(Req r) {
        String conn = r.q("connectionId"), rid = r.q("requestId");
        if (r.has("streamIds") && streaming.subscription(conn, rid) instanceof QuoteSub) {
            QuoteSub sub = (QuoteSub) streaming.subscription(conn, rid);
            for (String id : r.qs("streamIds")) {
                sub.quotes.remove(id);
                sub.sparks.remove(id);
            }
            if (sub.quotes.isEmpty() && sub.sparks.isEmpty()) streaming.unsubscribe(conn, rid);
        } else if (!r.has("streamIds")) {
            streaming.unsubscribe(conn, rid);
        }
        return Json.obj();
    }

    // ---- history --------------------------------------------------------------------------------

    private Object history(Req r) {
        Market.Stock s = stock(r.path("stockId"));
        String rid = r.q("requestId");
        HistorySub sub = new HistorySub(s.id, "h-" + s.id + (rid == null ? "" : "-" + rid), r.q("rangeFrequency"),
                intQ(r, "rangePeriod", 1), r.q("barFrequency") == null ? "Daily" : r.q("barFrequency"), intQ(r, "barPeriod", 1));
        JsonObject h = market.history(s, sub.streamId, series(s, sub), r.qs("indicatorIds"), proprietary(r.user(), s));
        streaming.subscribe(r.q("connectionId"), rid, userId(r), sub);
        return h;
    }

    private Market.Series series(Market.Stock s, HistorySub sub) {
        return market.series(s, sub.rangeFreq, sub.rangePeriod, sub.barFreq, sub.barPeriod);
    }

    private static int intQ(Req r, String key, int def) {
        try {
            return r.q(key) == null ? def : Integer.parseInt(r.q(key));
        } catch (NumberFormatException e) {
            throw new Req.Fail(400, key + " must be a number.");
        }
    }

    // ---- market time ----------------------------------------------------------------------------

    private JsonObject marketTime(String region) {
        return Json.obj("MarketTime", state.now(State.EASTERN).toLocalDateTime().withNano(0).format(State.DATE_TIME),
                "MarketMode", market.marketMode(region), "StreamId", "mt-" + region);
    }

    private JsonElement hours(String region, LocalDate d) {
        if (!market.tradingDay(region, d)) return JsonNull.INSTANCE;
        return Json.obj("PreMarketOpen", d.atTime(market.hour(region, "Pre")).format(State.DATE_TIME),
                "MarketOpen", d.atTime(market.hour(region, "Open")).format(State.DATE_TIME),
                "MarketClose", d.atTime(market.hour(region, "Close")).format(State.DATE_TIME),
                "PostMarketClose", d.atTime(market.hour(region, "Post")).format(State.DATE_TIME),
                "TradingDate", d.atStartOfDay().format(State.DATE_TIME));
    }

    private Object hoursForDate(Req r) {
        try {
            return hours(region(r.q("region")), LocalDate.parse(r.path("date")));
        } catch (DateTimeParseException e) {
            throw new Req.Fail(400, "The date must be yyyy-MM-dd.");
        }
    }

    /** The first and last trading dates that have prices. */
    private Object hoursMinMax(Req r) {
        String region = region(r.q("region"));
        List<Market.Stock> u = market.universe(region);
        LocalDate last = market.sessionDate(region);
        LocalDate first = u.isEmpty() ? market.previousTradingDay(region, last.minusYears(1).plusDays(1)) : u.get(0).bars.get(0).date;
        JsonArray out = new JsonArray();
        out.add(hours(region, first));
        out.add(hours(region, last));
        return out;
    }

    // ---- market timing --------------------------------------------------------------------------

    private Object marketTiming(Req r) {
        String region = region(r.path("region"));
        TimingSub sub = new TimingSub(region, r.flag("includeMarketTimingGauge"), r.flag("includeAdvancesDeclines"), r.flag("includeColorGuard"));
        JsonObject out = new JsonObject();
        if (r.flag("includeIndices")) out.add("Indices", Json.obj("Items", Json.strings(state.region(region), "Indices")));
        if (sub.colorGuard) {
            JsonArray items = new JsonArray();
            Market.Stock ix = mainIndex(region);
            for (int i = 0; ix != null && i < 5 && i < ix.bars.size() - 50; i++) items.add(colorGuard(ix, ix.bars.size() - 1 - i));
            out.add("ColorGuard", Json.obj("Items", items));
        }
        if (sub.advDec) out.add("AdvancesDeclines", advancesDeclines(region));
        if (sub.gauge) out.add("MarketTimingGauge", gauge(region));
        streaming.subscribe(r.q("connectionId"), r.q("requestId"), userId(r), sub);
        return out;
    }

    private Market.Stock mainIndex(String region) {
        List<String> ids = Json.strings(state.region(region), "Indices");
        return ids.isEmpty() ? null : market.stock(ids.get(0));
    }

    private JsonObject colorGuard(Market.Stock ix, int i) {
        Market.Bar b = ix.bars.get(i);
        double sma50 = 0, sma20 = 0, up = 0, down = 0, rt = 0;
        for (int k = i - 49; k <= i; k++) sma50 += ix.bars.get(k).close / 50;
        for (int k = i - 19; k <= i; k++) sma20 += ix.bars.get(k).close / 20;
        for (Market.Stock m : ix.members) {
            Market.Bar mb = m.bars.get(i);
            double prev = m.bars.get(i - 1).close;
            if (mb.close > prev) up += mb.volume;
            if (mb.close < prev) down += mb.volume;
            rt += mb.rating.rt / ix.members.size();
        }
        double bsr = Math.min(5, down == 0 ? (up > 0 ? 5 : 1) : up / down);
        char pc = color(b.close / sma50, 1.01, 0.99), rc = color(b.rating.rt, 1.02, 0.98), bc = color(bsr, 1.1, 0.9);
        int greens = (pc == 'G' ? 1 : 0) + (rc == 'G' ? 1 : 0) + (bc == 'G' ? 1 : 0);
        int reds = (pc == 'R' ? 1 : 0) + (rc == 'R' ? 1 : 0) + (bc == 'R' ? 1 : 0);
        String call = greens == 3 ? "Confirmed Up" : reds == 3 ? "Confirmed Down" : greens >= 2 ? "Up" : reds >= 2 ? "Down" : "Neutral";
        String callColor = greens >= 2 ? "G" : reds >= 2 ? "R" : "Y";
        return Json.obj("TradingDate", b.date.atStartOfDay().format(State.DATE_TIME),
                "FormattedDate", b.date.format(DateTimeFormatter.ofPattern("MMM d", Locale.US)), "StreamId", "cg-" + ix.region,
                "Price", Json.r2(b.close), "PriceColor", pc, "RelativeTiming", Json.r2(b.rating.rt), "RelativeTimingColor", rc,
                "BuySellRatio", Json.r2(bsr), "BuySellRatioColor", bc, "MarketTimingIndicator", Json.r2(rt),
                "Trend", b.close > sma20 * 1.005 ? "Up" : b.close < sma20 * 0.995 ? "Down" : "Sideways",
                "MarketCall", call, "MarketCallColor", callColor);
    }

    private static char color(double v, double green, double red) {
        return v > green ? 'G' : v < red ? 'R' : 'Y';
    }

    private JsonObject advancesDeclines(String region) {
        int adv = 0, dec = 0, unch = 0;
        for (Market.Stock s : market.universe(region)) {
            double d = Math.round(s.last().close * 100) - Math.round(s.prevClose() * 100);
            if (d > 0) adv++;
            else if (d < 0) dec++;
            else unch++;
        }
        return Json.obj("Advances", adv, "Unchanged", unch, "Declines", dec, "StreamId", "ad-" + region);
    }

    /** Position 0..6 from the universe's average relative timing. */
    private JsonObject gauge(String region) {
        List<Market.Stock> u = market.universe(region);
        double avg = 0;
        int above = 0;
        for (Market.Stock s : u) {
            avg += s.last().rating.rt / u.size();
            if (s.last().rating.rt > 1) above++;
        }
        int pos = u.isEmpty() ? 3 : (int) Market.clamp(Math.round((avg - 1) * 30 + 3), 0, 6);
        return Json.obj("Title", GAUGE.get(pos), "Description",
                String.format("%d of %d stocks trade above their 40-day average (average timing %.2f).", above, u.size(), avg),
                "Position", pos, "StreamId", "mtg-" + region);
    }

    private Object guidance(Req r) {
        String region = region(r.path("region"));
        JsonObject g = state.section("Guidance").getAsJsonObject(region);
        JsonObject out = new JsonObject();
        for (String key : List.of("NewsletterSummaries", "Videos")) {
            JsonArray items = new JsonArray();
            for (JsonObject o : Json.objects(g, key)) {
                JsonObject item = o.deepCopy();
                LocalDate d = market.sessionDate(region);
                for (int i = 0; i < Json.num(o, "DaysAgo", 0); i++) d = market.previousTradingDay(region, d);
                item.remove("DaysAgo");
                item.addProperty("Date", d.atStartOfDay().format(State.DATE_TIME));
                for (String u : List.of("ImageUrl", "VideoUrl")) if (item.has(u)) item.addProperty(u, server.url(Json.str(item, u, null)));
                items.add(item);
            }
            out.add(key, items);
        }
        return out;
    }

    // ---- pushes ---------------------------------------------------------------------------------

    private void pushAll() {
        for (Streaming.Sub s : streaming.subs(QuoteSub.class)) {
            QuoteSub q = (QuoteSub) s.what();
            State.User u = user(s.connectionId());
            q.quotes.forEach((streamId, id) -> {
                JsonObject quote = market.quote(market.stock(id), streamId, false);
                // Left out rather than null: the app merges a streamed null into an empty ProprietaryData.
                if (!proprietary(u, market.stock(id)) || quote.get("ProprietaryData").isJsonNull()) quote.remove("ProprietaryData");
                streaming.push(s.connectionId(), "sendquote", quote);
            });
            q.sparks.forEach((streamId, id) -> {
                Market.Stock st = market.stock(id);
                pushBar(s.connectionId(), st, streamId, market.series(st, "Daily", 1, "Minutely", 5), proprietary(u, st));
            });
        }
        for (Streaming.Sub s : streaming.subs(HistorySub.class)) {
            HistorySub h = (HistorySub) s.what();
            Market.Stock st = market.stock(h.stockId);
            pushBar(s.connectionId(), st, h.streamId, series(st, h), proprietary(user(s.connectionId()), st));
        }
        String minute = state.now(State.EASTERN).toLocalDateTime().withSecond(0).withNano(0).toString();
        boolean newMinute = !minute.equals(lastMinute);
        lastMinute = minute;
        for (Streaming.Sub s : streaming.subs(TimeSub.class)) {
            if (newMinute) streaming.push(s.connectionId(), "sendmarkettime", marketTime(((TimeSub) s.what()).region));
        }
        for (Streaming.Sub s : streaming.subs(TimingSub.class)) {
            TimingSub t = (TimingSub) s.what();
            if (t.gauge) streaming.push(s.connectionId(), "sendmarkettiminggauge", gauge(t.region));
            if (t.advDec) streaming.push(s.connectionId(), "sendadvancesdeclines", advancesDeclines(t.region));
            Market.Stock ix = mainIndex(t.region);
            if (t.colorGuard && ix != null && ix.bars.size() > 50) streaming.push(s.connectionId(), "sendcolorguard", colorGuard(ix, ix.bars.size() - 1));
        }
    }

    private void pushBar(String conn, Market.Stock s, String streamId, Market.Series series, boolean proprietary) {
        List<Market.Bar> bars = series.bars();
        if (bars.isEmpty()) return;
        int i = bars.size() - 1;
        JsonArray one = new JsonArray();
        one.add(market.bar(s, bars.get(i), i > 0 ? bars.get(i - 1).close : bars.get(i).open, proprietary));
        streaming.push(conn, "sendbar", Json.obj("StreamId", streamId, "HistoryData", one));
    }
}
