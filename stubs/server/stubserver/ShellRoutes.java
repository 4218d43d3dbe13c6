// Stand-in backend (replaces the app's mobile API): the views list behind the market overview's guidance card.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** VIEWS_DATA: the region's guidance newsletters as a view group the views screen opens. */
final class ShellRoutes {
    /** MarketReportKind ordinals the app reads from "VT". */
    private static final List<String> REPORT_KINDS = List.of("Unknown", "StrategyOfTheWeek", "DailyColorGuardReport", "Views");

    private final StubServer server;
    private final State state;

    ShellRoutes(StubServer server) {
        this.server = server;
        state = server.state();
        server.route("POST", "/mobile/v4/{region}/VWQ", this::views);
    }

    private Object views(Req r) {
        r.requireUser();
        String region = r.path("region");
        state.region(region);
        JsonObject g = state.section("Guidance").getAsJsonObject(region);
        if (g == null) g = new JsonObject();
        JsonArray groups = new JsonArray();
        // The views screen opens a group as the newsletter of its first item (NLQ answers one with sections), so only
        // such a group is listed; the guidance videos reach the player from the market guidance.
        List<JsonObject> newsletters = Json.objects(g, "NewsletterSummaries");
        if (!newsletters.isEmpty() && newsletters.get(0).has("Sections")) groups.add(group("Newsletters", newsletters));
        return Json.obj("VWS", groups);
    }

    /** Newsletter items ("TY" 0, a ViewItemType ordinal). */
    private JsonObject group(String name, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            int kind = Math.max(0, REPORT_KINDS.indexOf(Json.str(o, "VideoType", "Views")));
            out.add(Json.obj("ID", (int) Json.num(o, "Identifier", 0), "NM", Json.str(o, "Name", ""),
                    "URL", server.url(Json.str(o, "VideoUrl", null)), "VI", null,
                    "TY", 0, "VT", kind));
        }
        return Json.obj("NM", name, "ITS", out);
    }
}
