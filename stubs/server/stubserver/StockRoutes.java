// Stand-in backend (replaces the app's market data servers): stock analysis reports, their limits and shareable pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** STOCK_ANALYSIS_INFO, STOCK_ANALYSIS (a report computed from the stock's bars and ratings), /web/analysis/{symbol}. */
final class StockRoutes {
    private final StubServer server;
    private final State state;
    private final Market market;
    /** Symbols each user has had analysed, as "region:symbol". */
    private final Map<Integer, Set<String>> analysed = new HashMap<>();

    StockRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        market = server.market();
        server.route("GET", "/marketdata/v3/analysis/info", r -> {
            State.User u = r.requireUser();
            return info(u, region(r.q("region")), null);
        });
        server.route("GET", "/marketdata/v3/analysis/{region}/{symbol}", this::report);
        server.route("GET", "/web/analysis/{symbol}", r -> {
            Market.Stock s = market.bySymbol(r.path("symbol"), null);
            if (s == null) throw new Req.Fail(404, "No analysis for " + r.path("symbol"));
            return new StubServer.Resp(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + s.symbol + "</title></head><body>" + html(s) + "</body></html>");
        });
    }

    private String region(String name) {
        String region = name == null || name.isEmpty() ? "US" : name;
        state.region(region);
        return region;
    }

    /** Free users may analyse a few distinct symbols (seed Analysis.FreeSymbols, default 10); others many more. */
    private int maxSymbols(State.User u, String region) {
        String tier = u.claim(region) == null ? "Free" : Json.str(u.claim(region), "ProductTier", "Free");
        return (int) Json.num(state.section("Analysis"), "Free".equals(tier) ? "FreeSymbols" : "PaidSymbols", "Free".equals(tier) ? 10 : 100);
    }

    private JsonObject info(State.User u, String region, String report) {
        Set<String> done = analysed.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        JsonArray symbols = new JsonArray();
        int inRegion = 0;
        for (String key : done) {
            String[] p = key.split(":", 2);
            symbols.add(Json.obj("Symbol", p[1], "Region", p[0]));
            if (p[0].equals(region)) inRegion++;
        }
        int max = maxSymbols(u, region);
        String limit = String.format(Locale.US, "You have used %d of your %d stock analysis reports.", inRegion, max);
        if (report == null) return Json.obj("Symbols", symbols, "LimitMessage", limit, "MaxSymbols", max);
        return Json.obj("AnalysisReport", report, "Symbols", symbols, "LimitMessage", limit, "EmailSent", false, "ShareableUrl", null);
    }

    private Object report(Req r) {
        State.User u = r.requireUser();
        String region = region(r.path("region"));
        Market.Stock s = market.bySymbol(r.path("symbol"), region);
        if (s == null || s.index) throw new Req.Fail(404, "No analysis is available for " + r.path("symbol") + ".");
        Set<String> done = analysed.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
        String key = region + ":" + s.symbol;
        long used = done.stream().filter(k -> k.startsWith(region + ":")).count();
        if (!done.contains(key) && used >= maxSymbols(u, region)) {
            throw new Req.Fail(403, String.format(Locale.US, "You have used all %d of your stock analysis reports. Upgrade for more.", used));
        }
        done.add(key);
        JsonObject out = info(u, region, html(s));
        out.addProperty("ShareableUrl", server.baseUrl() + "/web/analysis/" + s.symbol);
        return out;
    }

    /** The report body: price and ratings, valuation, one-year range and trend, computed from the bars. */
    private String html(Market.Stock s) {
        List<Market.Bar> bars = s.bars;
        Market.Bar last = s.last();
        Market.Rating r = last.rating;
        int from = Math.max(0, bars.size() - 252);
        double hi = 0, lo = Double.MAX_VALUE, sma50 = 0;
        for (int i = from; i < bars.size(); i++) {
            hi = Math.max(hi, bars.get(i).high);
            lo = Math.min(lo, bars.get(i).low);
        }
        int n50 = Math.min(50, bars.size());
        for (int i = bars.size() - n50; i < bars.size(); i++) sma50 += bars.get(i).close / n50;
        double yearChange = (last.close / bars.get(from).close - 1) * 100, div = s.num("Dividend");
        String valuation = r.rv >= 1.1 ? "undervalued" : r.rv >= 1 ? "fairly valued" : r.rv >= 0.9 ? "fully valued" : "overvalued";
        String word = r.rec == 'B' ? "Buy" : r.rec == 'S' ? "Sell" : "Hold";
        return String.format(Locale.US, "<h2>%s (%s)</h2><p>%s &middot; %s &middot; %s</p>"
                        + "<h3>Rating: %s</h3><p>%s</p>"
                        + "<table><tr><td>Last price</td><td>%.2f</td></tr><tr><td>Stop price</td><td>%.2f</td></tr>"
                        + "<tr><td>Relative value</td><td>%.2f</td></tr><tr><td>Relative safety</td><td>%.2f</td></tr>"
                        + "<tr><td>Relative timing</td><td>%.2f</td></tr><tr><td>Value-safety-timing</td><td>%.2f</td></tr></table>"
                        + "<p>With a value of %.2f per share against a price of %.2f, %s looks %s.</p>"
                        + "<p>Over the last year the price moved %+.1f%%, trading between %.2f and %.2f; it is %s its 50-day average of %.2f.</p>"
                        + "<p>%s</p>",
                s.company, s.symbol, s.exchange, s.sector, s.industry, word, Market.ratingDescription(s, r),
                last.close, r.stop, r.rv, r.rs, r.rt, r.vst, r.value, last.close, s.symbol, valuation,
                yearChange, lo, hi, last.close >= sma50 ? "above" : "below", sma50,
                div > 0 ? String.format(Locale.US, "The dividend of %.2f yields %.2f%%.", div, div / last.close * 100) : "It pays no dividend.");
    }
}
