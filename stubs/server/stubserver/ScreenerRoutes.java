// Stand-in backend (replaces the app's search and stock-pick servers): screens, their criteria, runs and performance; stock pick ideas.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToDoubleBiFunction;

/** TAG_SUMMARY, SEARCH_SUMMARY, CRITERIA_SUMMARY, PERFORMANCE, QUOTE sourceId=<screen id>; STOCK_PICK_IDEAS and their SVG icons. */
final class ScreenerRoutes {
    /** Criteria and sort fields (the app's SortType names) over a stock's daily bar. */
    private static final Map<String, ToDoubleBiFunction<Market.Stock, Market.Bar>> FIELDS = Map.ofEntries(
            Map.entry("RV", (s, b) -> b.rating.rv), Map.entry("RS", (s, b) -> b.rating.rs), Map.entry("RT", (s, b) -> b.rating.rt),
            Map.entry("VST", (s, b) -> b.rating.vst), Map.entry("CI", (s, b) -> b.rating.ci), Map.entry("YSG", (s, b) -> b.rating.ysg),
            Map.entry("DS", (s, b) -> b.rating.ds), Map.entry("DG", (s, b) -> b.rating.dg), Map.entry("Price", (s, b) -> b.close),
            Map.entry("DY", (s, b) -> s.num("Dividend") / b.close * 100), Map.entry("Growth", (s, b) -> s.num("Growth")),
            Map.entry("PE", (s, b) -> s.num("Eps") > 0 ? b.close / s.num("Eps") : Double.NaN));

    private final StubServer server;
    private final State state;
    private final Market market;
    private final List<JsonObject> screens;

    ScreenerRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        market = server.market();
        screens = Json.objects(state.section("Screener"), "Screens");
        server.route("GET", "/search/v1/tagSummary", this::tags);
        server.route("GET", "/search/v1/searchSummary", this::summary);
        server.route("GET", "/search/v1/searchSummary/{id}/criteriaSummary", r -> criteria(screen(r, r.path("id"))));
        server.route("GET", "/search/v1/performance/{id}/default", r -> performance(screen(r, r.path("id"))));
        server.route("GET", "/marketdata/v3/stockpickideas", this::ideas);
        server.route("GET", "/marketdata/v3/stockpickideas/icons/{name}", r -> new StubServer.Resp(200, "image/svg+xml", icon(r.path("name"))));
        market.addSource((r, id) -> find(id) == null ? null : run(screen(r, id), -1));
    }

    private JsonObject find(String id) {
        return screens.stream().filter(s -> Json.str(s, "Id", "").equals(id)).findFirst().orElse(null);
    }

    /** A screen's criteria, run and performance need a paid claim. */
    private JsonObject screen(Req r, String id) {
        JsonObject s = find(id);
        if (s == null) throw new Req.Fail(404, "The screen was not found.");
        if (!r.requireUser().paid(Json.str(s, "Region", "US"))) throw new Req.Fail(403, "Screens need a subscription.");
        return s;
    }

    private static List<String> tags(JsonObject screen, String type) {
        return Json.strings(screen.getAsJsonObject("Tags"), type);
    }

    private List<JsonObject> inRegion(Req r) {
        String region = r.q("region") == null ? "US" : r.q("region");
        state.region(region);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : screens) if (region.equals(Json.str(s, "Region", "US"))) out.add(s);
        return out;
    }

    private Object tags(Req r) {
        r.requireUser();
        Map<String, Integer> counts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject s : inRegion(r)) for (String t : tags(s, "Public")) counts.merge(t, 1, Integer::sum);
        JsonArray out = new JsonArray();
        counts.forEach((t, n) -> out.add(Json.obj("Value", t, "Count", n)));
        return out;
    }

    /** filterTags: any of them (internal tags only when onlyInternalTags=true, public ones when false, either when absent); filterText: name, description or a public tag contains it. */
    private Object summary(Req r) {
        r.requireUser();
        String internal = r.q("onlyInternalTags"), text = r.q("filterText");
        JsonArray out = new JsonArray();
        for (JsonObject s : inRegion(r)) {
            List<String> own = new ArrayList<>();
            if (!"true".equals(internal)) own.addAll(tags(s, "Public"));
            if (!"false".equals(internal)) own.addAll(tags(s, "SearchInternal"));
            boolean match = r.qs("filterTags").stream().anyMatch(t -> own.stream().anyMatch(t::equalsIgnoreCase));
            if (text != null) {
                String q = text.trim().toLowerCase(Locale.ROOT);
                match = !q.isEmpty() && (Json.str(s, "Name", "") + "\n" + Json.str(s, "Description", "") + "\n"
                        + String.join("\n", tags(s, "Public"))).toLowerCase(Locale.ROOT).contains(q);
            }
            if (match) out.add(summary(s));
        }
        return out;
    }

    private JsonObject summary(JsonObject s) {
        return Json.obj("Id", Json.str(s, "Id", ""), "UserId", 0, "SearchType", Json.str(s, "SearchType", "Stock"),
                "TableType", Json.str(s, "TableType", "Stocks"), "Name", Json.str(s, "Name", ""), "Description", Json.str(s, "Description", ""),
                "TagsByType", Json.obj("Public", tags(s, "Public"), "SearchInternal", tags(s, "SearchInternal"), "ClassifiedByFenmeZa", tags(s, "Classified")),
                "ImageUrl", server.url(Json.str(s, "ImageUrl", null)), "DisplayOrder", (int) Json.num(s, "DisplayOrder", 0),
                "MarketingDescription", Json.str(s, "MarketingDescription", null));
    }

    private static JsonArray parameters(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(o, "Parameters")) {
            out.add(Json.obj("Time", Json.str(p, "Time", "Current"), "Field", Json.str(p, "Field", ""),
                    "Operator", Json.str(p, "Operator", ""), "Value", Json.str(p, "Value", "")));
        }
        return out;
    }

    private Object criteria(JsonObject s) {
        JsonArray packages = new JsonArray();
        for (JsonObject p : Json.objects(s, "Packages")) {
            packages.add(Json.obj("Id", Json.str(p, "Id", ""), "UserId", 0, "Name", Json.str(p, "Name", ""),
                    "Comments", Json.str(p, "Comments", ""), "SearchParameterSummaries", parameters(p)));
        }
        return Json.obj("Id", Json.str(s, "Id", ""), "UserId", 0, "SearchType", Json.str(s, "SearchType", "Stock"),
                "TableType", Json.str(s, "TableType", "Stocks"), "PrimarySortField", Json.str(s, "PrimarySort", ""),
                "PrimarySortDirection", Json.str(s, "PrimaryDirection", ""), "SecondarySortField", Json.str(s, "SecondarySort", ""),
                "SecondarySortDirection", Json.str(s, "SecondaryDirection", ""), "SearchPackageSummaries", packages,
                "SearchParameterSummaries", parameters(s));
    }

    /** Whether the stock meets one parameter at its bar (unknown fields and missing values fail). */
    static boolean meets(Market.Stock st, Market.Bar b, JsonObject p) {
        String op = Json.str(p, "Operator", "="), value = Json.str(p, "Value", "");
        if ("Rec".equals(Json.str(p, "Field", ""))) return op.equals("=") == value.equalsIgnoreCase(String.valueOf(b.rating.rec));
        ToDoubleBiFunction<Market.Stock, Market.Bar> f = FIELDS.get(Json.str(p, "Field", ""));
        double v = f == null ? Double.NaN : f.applyAsDouble(st, b), x = Double.parseDouble(value);
        if (Double.isNaN(v)) return false;
        switch (op) {
            case ">": return v > x;
            case ">=": return v >= x;
            case "<": return v < x;
            case "<=": return v <= x;
            case "<>": return v != x;
            default: return v == x;
        }
    }

    private static boolean meetsAll(Market.Stock st, Market.Bar b, JsonObject screen) {
        List<JsonObject> all = new ArrayList<>(Json.objects(screen, "Parameters"));
        for (JsonObject p : Json.objects(screen, "Packages")) all.addAll(Json.objects(p, "Parameters"));
        return all.stream().allMatch(p -> meets(st, b, p));
    }

    /** The region's stocks that meet every criterion at bar index i (-1: the latest), sorted as the screen says, at most MaxResults. */
    List<String> run(JsonObject screen, int i) {
        List<Market.Stock> hits = new ArrayList<>();
        for (Market.Stock st : market.universe(Json.str(screen, "Region", "US"))) {
            int k = i < 0 ? st.bars.size() - 1 : i;
            if (k < st.bars.size() && st.bars.get(k).rating != null && meetsAll(st, st.bars.get(k), screen)) hits.add(st);
        }
        Comparator<Market.Stock> c = (x, y) -> 0;
        for (String level : List.of("Primary", "Secondary")) {
            String field = Json.str(screen, level + "Sort", "");
            int dir = "Ascending".equals(Json.str(screen, level + "Direction", "")) ? 1 : -1;
            if ("ALPHA".equals(field)) c = c.thenComparing((x, y) -> dir * x.symbol.compareTo(y.symbol));
            else if (FIELDS.containsKey(field)) c = c.thenComparing((x, y) -> dir * Double.compare(
                    FIELDS.get(field).applyAsDouble(x, bar(x, i)), FIELDS.get(field).applyAsDouble(y, bar(y, i))));
        }
        hits.sort(c);
        List<String> ids = new ArrayList<>();
        hits.stream().limit((long) Json.num(screen, "MaxResults", 25)).forEach(st -> ids.add(st.id));
        return ids;
    }

    private static Market.Bar bar(Market.Stock s, int i) {
        return s.bars.get(i < 0 ? s.bars.size() - 1 : i);
    }

    /** Per range: the screen run at the range's first bar, held equally weighted; Value = its return since then (0.05 = 5%). */
    private Object performance(JsonObject s) {
        List<Market.Stock> u = market.universe(Json.str(s, "Region", "US"));
        JsonArray out = new JsonArray();
        if (u.isEmpty()) return out;
        List<Market.Bar> days = u.get(0).bars;
        LocalDate last = days.get(days.size() - 1).date;
        for (JsonObject range : Json.objects(state.section("Screener"), "PerformanceRanges")) {
            String freq = Json.str(range, "RangeFrequencyType", "Monthly");
            int period = (int) Json.num(range, "RangePeriod", 1);
            LocalDate from = "Yearly".equals(freq) ? last.minusYears(period) : "Weekly".equals(freq) ? last.minusWeeks(period) : last.minusMonths(period);
            int start = 0;
            while (start < days.size() - 1 && days.get(start).date.isBefore(from)) start++;
            List<String> held = run(s, start);
            JsonArray data = new JsonArray();
            for (int j = start; j < days.size(); j++) {
                double sum = 0;
                for (String id : held) sum += market.stock(id).bars.get(j).close / market.stock(id).bars.get(start).close - 1;
                data.add(Json.obj("TradingDate", days.get(j).date.atStartOfDay().format(State.DATE_TIME),
                        "Value", held.isEmpty() ? 0 : Math.round(sum / held.size() * 10000) / 10000.0));
            }
            out.add(Json.obj("RangeFrequencyType", freq, "RangePeriod", period, "PerformanceData", data));
        }
        return out;
    }

    // ---- stock pick ideas -------------------------------------------------------------------------

    private JsonObject list(String id) {
        return Json.objects(state.section("Watchlists"), "Lists").stream().filter(l -> id.equals(Json.str(l, "Id", ""))).findFirst().orElse(null);
    }

    /** The average relative timing of a seed list's stocks now. */
    private double timing(JsonObject list) {
        double rt = 0;
        List<String> symbols = Json.strings(list, "Symbols");
        for (String sym : symbols) rt += market.bySymbol(sym, Json.str(list, "Region", "US")).last().rating.rt / symbols.size();
        return rt;
    }

    /** Sections from the seed; their items are the seed lists they name, best average timing first. */
    private Object ideas(Req r) {
        r.requireUser();
        String region = r.q("region") == null ? "US" : r.q("region");
        state.region(region);
        String base = server.baseUrl() + "/marketdata/v3/stockpickideas/icons/";
        JsonArray out = new JsonArray();
        for (JsonObject sec : Json.objects(state.section("StockPickIdeas"), "Sections")) {
            boolean premium = Json.bool(sec, "Premium", false);
            List<JsonObject> lists = new ArrayList<>();
            for (String id : Json.strings(sec, "Lists")) {
                JsonObject l = list(id);
                if (l != null && region.equals(Json.str(l, "Region", "US"))) lists.add(l);
            }
            lists.sort(Comparator.comparingDouble(l -> -timing(l)));
            JsonArray items = new JsonArray();
            for (JsonObject l : lists) {
                String id = Json.str(l, "Id", "");
                items.add(Json.obj("IconUrl", base + id + ".svg", "Title", Json.str(l, "Name", ""),
                        "SubTitle", String.format(Locale.US, "%d stocks, RT %.2f", Json.strings(l, "Symbols").size(), timing(l)),
                        "SourceId", id, "BadgeUrl", premium ? base + "badge.svg" : null,
                        "MobileDefaultDisplaySort", Json.str(l, "MobileDefaultDisplaySort", "RelativeTiming"),
                        "IsMobileDefaultDisplaySortAscending", Json.bool(l, "IsMobileDefaultDisplaySortAscending", false), "RedirectUrl", null));
            }
            out.add(Json.obj("SectionTitle", Json.str(sec, "Title", ""), "SectionDescription", Json.str(sec, "Description", ""),
                    "BadgeUrl", premium ? base + "badge.svg" : base + "section.svg", "UserSubscriptionTypes", Json.strings(sec, "Tiers"), "Items", items));
        }
        return out;
    }

    /** badge.svg: a gold star; section.svg: a blue disc; <list id>.svg: a disc coloured by the list's average timing. */
    private String icon(String name) {
        String id = name.replaceFirst("\\.svg$", "");
        String shape;
        if (id.equals("badge")) {
            shape = "<polygon fill='#F2B705' points='12,1 15,9 23,9 17,14 19,22 12,17 5,22 7,14 1,9 9,9'/>";
        } else {
            JsonObject l = list(id);
            if (l == null && !id.equals("section")) throw new Req.Fail(404, "No icon " + name);
            double rt = l == null ? 1 : timing(l);
            String fill = l == null ? "#1E6FD9" : rt > 1.02 ? "#2E9E44" : rt < 0.98 ? "#D93025" : "#E8A317";
            shape = "<circle cx='12' cy='12' r='11' fill='" + fill + "'/><polyline points='5,16 10,11 13,14 19,7' fill='none' stroke='#FFFFFF' stroke-width='2'/>";
        }
        return "<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 24 24'>" + shape + "</svg>";
    }
}
