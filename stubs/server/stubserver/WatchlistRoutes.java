// Stand-in backend (replaces the app's market data list servers): the user's watchlists, house, categorized and premium lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** LIST (GET/POST/PUT/DELETE), LIST_SYMBOLS (POST/DELETE), CATEGORIZED_WATCHLIST; QUOTE sourceId=<list id>. */
final class WatchlistRoutes {
    static final class WList {
        final String id, region;
        final Integer owner;
        final List<String> tags;
        final JsonObject seed;
        String name, description;
        final List<String> stockIds = new ArrayList<>();

        WList(String id, Integer owner, String region, String name, String description, List<String> tags, JsonObject seed) {
            this.id = id;
            this.owner = owner;
            this.region = region;
            this.name = name;
            this.description = description;
            this.tags = tags;
            this.seed = seed;
        }
    }

    private final StubServer server;
    private final State state;
    private final Market market;
    private final Map<String, WList> lists = new LinkedHashMap<>();
    private final Map<Integer, Integer> counters = new HashMap<>();

    WatchlistRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        market = server.market();
        JsonObject cfg = state.section("Watchlists");
        for (JsonObject o : Json.objects(cfg, "Lists")) {
            WList l = new WList(Json.str(o, "Id", ""), null, Json.str(o, "Region", "US"), Json.str(o, "Name", ""),
                    Json.str(o, "Description", ""), Json.strings(o, "Tags"), o);
            addSymbols(l, Json.strings(o, "Symbols"));
            lists.put(l.id, l);
        }
        for (JsonObject o : Json.objects(cfg, "UserLists")) {
            WList l = newList((int) Json.num(o, "UserId", 0), Json.str(o, "Region", "US"), Json.str(o, "Name", ""));
            addSymbols(l, Json.strings(o, "Symbols"));
        }
        server.route("GET", "/marketdata/v3/list", this::get);
        server.route("POST", "/marketdata/v3/list", this::create);
        server.route("PUT", "/marketdata/v3/list/{id}", this::update);
        server.route("DELETE", "/marketdata/v3/list/{id}", r -> {
            lists.remove(own(r).id);
            return Json.obj();
        });
        server.route("POST", "/marketdata/v3/list/{id}/symbols", this::postSymbols);
        server.route("DELETE", "/marketdata/v3/list/{id}/symbols", this::removeSymbols);
        server.route("GET", "/marketdata/v3/watchlistgroup", this::groups);
        market.addSource(this::members);
    }

    private WList newList(int owner, String region, String name) {
        int n = counters.merge(owner, 1, Integer::sum);
        WList l = new WList("U" + owner + "-" + n, owner, region, name, "", new ArrayList<>(List.of("User", "Mobile")), null);
        lists.put(l.id, l);
        return l;
    }

    /** Seed lists open to everyone unless they name the tiers (ProductTier) that may read them. */
    private boolean open(WList l, State.User u) {
        List<String> tiers = Json.strings(l.seed, "Tiers");
        JsonObject claim = u == null ? null : u.claim(l.region);
        return tiers.isEmpty() || claim != null && tiers.contains(Json.str(claim, "ProductTier", "Free"));
    }

    /** The user's limit (Watchlists.Limits of the tier the user holds in the region) on "Lists" or "Symbols"; 402 once count would pass it. */
    private void withinLimit(State.User u, String region, String what, long count) {
        JsonObject claim = u.claim(region);
        String tier = claim == null ? "Free" : Json.str(claim, "ProductTier", "Free");
        JsonObject limits = state.section("Watchlists").getAsJsonObject("Limits");
        int max = (int) Json.num(limits == null ? null : limits.getAsJsonObject(tier), what, Integer.MAX_VALUE);
        if (count > max) {
            throw new Req.Fail(402, "Lists".equals(what) ? "Your plan allows " + max + " watchlists. Upgrade to create more."
                    : "Your plan allows " + max + " stocks in a watchlist. Upgrade to add more.");
        }
    }

    private boolean visible(WList l, State.User u) {
        return l.owner == null || u != null && l.owner == u.id;
    }

    private WList own(Req r) {
        WList l = lists.get(r.path("id"));
        if (l == null || l.owner == null || l.owner != r.requireUser().id) throw new Req.Fail(404, "The list was not found.");
        return l;
    }

    private Object get(Req r) {
        State.User u = r.requireUser();
        String region = r.q("region"), group = r.q("groupId");
        List<String> tags = r.qs("tags");
        JsonArray out = new JsonArray();
        for (WList l : lists.values()) {
            if (!visible(l, u) || region != null && !region.equals(l.region)) continue;
            boolean match = group != null && !group.isEmpty() ? group.equals(Json.str(l.seed, "GroupId", null))
                    : tags.stream().anyMatch(t -> l.tags.contains(t) && (l.owner != null || !"User".equals(t)));
            if (match) out.add(list(l));
        }
        return out;
    }

    private JsonObject list(WList l) {
        double rt = 0;
        for (String id : l.stockIds) rt += market.stock(id).last().rating.rt;
        JsonObject o = Json.obj("Id", l.id, "UserId", l.owner == null ? 0 : l.owner, "Region", l.region, "Name", l.name,
                "Description", l.description, "MarketingDescription", Json.str(l.seed, "MarketingDescription", ""),
                "GroupId", Json.str(l.seed, "GroupId", null), "ImageUrl", server.url(Json.str(l.seed, "ImageUrl", null)),
                "DisplayOrder", (int) Json.num(l.seed, "DisplayOrder", 0), "Tags", l.tags, "NumSymbols", l.stockIds.size(),
                "RelativeTiming", Json.r2(l.stockIds.isEmpty() ? 0 : rt / l.stockIds.size()),
                "MobileDefaultDisplaySort", Json.str(l.seed, "MobileDefaultDisplaySort", "Symbol"),
                "IsMobileDefaultDisplaySortAscending", Json.bool(l.seed, "IsMobileDefaultDisplaySortAscending", true));
        return o;
    }

    private Object create(Req r) throws Exception {
        JsonObject b = r.body();
        String name = Json.str(b, "Name", "").trim();
        if (name.isEmpty()) throw new Req.Fail(400, "A list needs a name.");
        String region = Json.str(b, "Region", "US");
        state.region(region);
        State.User u = r.requireUser();
        withinLimit(u, region, "Lists", 1 + lists.values().stream().filter(w -> w.owner != null && w.owner == u.id && w.region.equals(region)).count());
        WList l = newList(u.id, region, name);
        l.description = Json.str(b, "Description", "");
        return list(l);
    }

    private Object update(Req r) throws Exception {
        WList l = own(r);
        String name = Json.str(r.body(), "Name", "").trim();
        if (name.isEmpty()) throw new Req.Fail(400, "A list needs a name.");
        l.name = name;
        l.description = Json.str(r.body(), "Description", l.description);
        return list(l);
    }

    private Object postSymbols(Req r) throws Exception {
        WList l = own(r);
        List<String> symbols = Json.strings(r.body(), "Symbols");
        Set<String> added = new HashSet<>();
        for (String sym : symbols) {
            Market.Stock s = market.bySymbol(sym, l.region);
            if (s != null && !l.stockIds.contains(s.id)) added.add(s.id);
        }
        if (!added.isEmpty()) withinLimit(r.requireUser(), l.region, "Symbols", l.stockIds.size() + added.size());
        return symbols(l, addSymbols(l, symbols));
    }

    /** Adds the known symbols of the list's region once each; returns those added. */
    private List<String> addSymbols(WList l, List<String> symbols) {
        List<String> added = new ArrayList<>();
        for (String sym : symbols) {
            Market.Stock s = market.bySymbol(sym, l.region);
            if (s == null) throw new Req.Fail(400, "Unknown symbol: " + sym);
            if (!l.stockIds.contains(s.id)) {
                l.stockIds.add(s.id);
                added.add(s.symbol);
            }
        }
        return added;
    }

    private Object removeSymbols(Req r) {
        WList l = own(r);
        List<String> removed = new ArrayList<>();
        for (String sym : r.qs("symbols")) {
            Market.Stock s = market.bySymbol(sym, l.region);
            if (s != null && l.stockIds.remove(s.id)) removed.add(s.symbol);
        }
        return symbols(l, removed);
    }

    private static JsonArray symbols(WList l, List<String> symbols) {
        JsonArray out = new JsonArray();
        for (String s : symbols) out.add(Json.obj("Id", l.id, "Region", l.region, "Symbol", s));
        return out;
    }

    private Object groups(Req r) {
        r.requireUser();
        String region = r.q("region");
        JsonArray out = new JsonArray();
        for (JsonObject g : Json.objects(state.section("Watchlists"), "Groups")) {
            if (region != null && !region.equals(Json.str(g, "Region", "US"))) continue;
            String id = Json.str(g, "Id", "");
            long n = lists.values().stream().filter(l -> id.equals(Json.str(l.seed, "GroupId", null))).count();
            out.add(Json.obj("Id", id, "Region", Json.str(g, "Region", "US"), "Name", Json.str(g, "Name", ""),
                    "Description", Json.str(g, "Description", ""), "NumWatchlists", n, "NumFenmeZaWatchlists", n));
        }
        return out;
    }

    /** A list's members for QUOTE sourceId; a seed list the caller's tier doesn't cover is refused. */
    private List<String> members(Req r, String sourceId) {
        WList l = lists.get(sourceId);
        if (l == null || !visible(l, r.user())) return null;
        if (!open(l, r.user())) throw new Req.Fail(403, "Your subscription does not include this list.");
        return new ArrayList<>(l.stockIds);
    }
}
