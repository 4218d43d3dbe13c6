// Stand-in backend (replaces the app's identity, mobile and enterprise servers): account calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** IDENTITY, CLAIMS, AUTH, LOG, CUQ, ASQ/ASCQ, DIQ, version, userinfo, user (+validation), trial, products, location, educationUrl, PTQ, LNQ, NSQ/NSOQ, PlayStorePurchase; plus /web/{page}. */
final class AccountRoutes {
    private static final List<String> TIERS = List.of("Free", "Tier0", "Tier1", "Tier2", "Desktop");
    private final StubServer server;
    private final State state;
    /** UserConnected pushes of AUTH answers, by the answer's TK, held until a call carries that TK. */
    private final Map<String, Runnable> connected = new HashMap<>();

    AccountRoutes(StubServer server) {
        this.server = server;
        this.state = server.state();
        // A call with an AUTH answer's TK (the app's next call, CUQ) shows that the app has kept the answer and its CT:
        // only now may the push reach that device, or the app would compare it with its old CT and end its own session.
        server.route("POST", "/mobile/v4/{region}/{call}", r -> {
            Runnable push = connected.remove(Json.str(r.body(), "TK", ""));
            if (push != null) push.run();
            return StubServer.PASS;
        });
        server.route("GET", "/identity2/issue/simple", this::identity);
        server.route("POST", "/mobile/v4/access/claim", r -> claims(r.requireUser()));
        server.route("POST", "/mobile/v4/{region}/AUTH", this::authorize);
        server.route("POST", "/mobile/v4/{region}/LOG", this::logLogin);
        server.route("POST", "/mobile/v4/{region}/CUQ", r -> mobile("CS", Json.str(region(r), "Currency", "$")));
        server.route("POST", "/mobile/v4/{region}/ASQ", r -> {
            JsonObject reg = region(r);
            return Json.obj("AUS", server.url(Json.str(reg, "AgreementUrl", "{base}/web/agreement")),
                    "ASA", Json.bool(reg, "AgreementRequired", false) && !r.requireUser().agreed.contains(r.path("region")));
        });
        server.route("POST", "/mobile/v4/{region}/ASCQ", r -> {
            region(r);
            r.requireUser().agreed.add(r.path("region"));
            return Json.obj();
        });
        server.route("POST", "/mobile/v4/{region}/DIQ", r -> {
            JsonObject reg = region(r);
            return Json.obj("DT", Json.str(reg, "Disclaimer", ""), "SL", Json.bool(reg, "DisclaimerOnLogin", false));
        });
        server.route("POST", "/mobile/v4/version", this::appUpdate);
        server.route("GET", "/mobile/v5/userinfo", this::userInfo);
        server.route("POST", "/enterprise/v1/user", this::createUser);
        server.route("GET", "/enterprise/v1/user/validation/email", r -> Json.obj("ValidationErrors", emailErrors(r.q("email"))));
        server.route("GET", "/enterprise/v1/user/validation/password", r -> Json.obj("ValidationErrors", passwordErrors(r.q("username"), r.q("password"))));
        server.route("GET", "/enterprise/v1/trial", r -> trialInfo(r.requireUser(), r.q("deviceId")));
        server.route("POST", "/enterprise/v1/trial", this::startTrial);
        server.route("DELETE", "/enterprise/v1/trial", r -> {
            State.User u = r.requireUser();
            state.trialDevices.remove(r.q("deviceId"));
            return trialInfo(u, r.q("deviceId"));
        });
        server.route("POST", "/enterprise/v1/PlayStorePurchase", r -> {
            r.requireUser();
            // This stub ignores the purchase in the body and never asks the store: every signed-in
            // caller gets this refusal, so no purchase adds a subscription here, whereas the real
            // service checks the purchase with the store and can add one.
            return Json.obj("Message", "The purchase could not be verified with the store. No subscription was added.");
        });
        server.route("GET", "/enterprise/v1/products/{platform}", this::products);
        server.route("GET", "/enterprise/v1/location/countriesandlocation", this::countries);
        server.route("GET", "/enterprise/v1/user/educationUrl", r -> {
            r.requireUser();
            String page = r.flag("requestAdminUrl") ? "education-admin" : "education";
            return Json.obj("Url", server.baseUrl() + "/web/" + page + "?layout=" + enc(r.q("educationLayout")) + "&username=" + enc(r.q("username")));
        });
        server.route("POST", "/mobile/v4/noAuth/PTQ", r -> {
            JsonObject b = r.body();
            String token = Json.str(b, "PT", null);
            state.pushTokens.put(Json.str(b, "DI", ""), token);
            if (r.user() != null) r.user().pushToken = token;
            return mobile();
        });
        server.route("POST", "/mobile/v4/unsec/LNQ", r -> {
            JsonObject b = r.body();
            state.notificationsSelected.add(Json.obj("MID", Json.str(b, "MID", null), "PT", Json.str(b, "PT", null),
                    "DI", Json.str(b, "DI", null), "UserId", r.user() == null ? null : r.user().id));
            return null;
        });
        server.route("POST", "/mobile/v4/{region}/NSQ", r -> {
            region(r);
            return notificationSettings(r.requireUser());
        });
        server.route("POST", "/mobile/v4/{region}/NSOQ", r -> {
            region(r);
            State.User u = r.requireUser();
            JsonObject b = r.body();
            u.marketingOn = Json.bool(b, "MK", u.marketingOn);
            u.watchlistOn = Json.bool(b, "WL", u.watchlistOn);
            u.stockOn = Json.bool(b, "ST", u.stockOn);
            return notificationSettings(u);
        });
        server.route("GET", "/web/{page}", this::page);
    }

    private JsonObject region(Req r) {
        return state.region(r.path("region"));
    }

    private JsonObject mobile(Object... kv) {
        JsonObject o = Json.obj("SC", 0, "SM", "", "STNT", 0, "TM", state.instant().toEpochMilli());
        Json.obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private Object identity(Req r) {
        String auth = r.header("Authorization");
        State.User u = null;
        String password = null;
        if (auth != null && auth.regionMatches(true, 0, "Basic", 0, 5)) {
            try {
                String pair = new String(Base64.getMimeDecoder().decode(auth.substring(5).replaceAll("\\s", "")), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    u = state.userByEmail(pair.substring(0, colon));
                    password = pair.substring(colon + 1);
                }
            } catch (IllegalArgumentException ignored) {
                // not base64: refused below
            }
        }
        if (u == null || !u.checkPassword(password)) throw new Req.Fail(401, "Invalid username or password");
        long lifetime = (long) Json.num(state.section("Identity"), "TokenSeconds", 86400);
        return Json.obj("access_token", server.jwt().issue(u, state.instant().getEpochSecond(), lifetime),
                "token_type", "Bearer", "expires_in", lifetime);
    }

    private JsonObject claims(State.User u) {
        List<JsonObject> products = u.activeProducts();
        List<String> tradeNow = new ArrayList<>();
        boolean existing = false;
        for (JsonObject p : products) {
            String region = Json.str(p, "RegionId", "");
            existing |= !"Free".equals(Json.str(p, "ProductTier", "Free"));
            JsonObject reg = state.section("Regions").getAsJsonObject(region);
            if (Json.bool(reg, "TradeNow", false) && !tradeNow.contains(region)) tradeNow.add(region);
        }
        JsonArray addOns = new JsonArray();
        u.addOns.forEach(a -> addOns.add(Json.obj("Name", a)));
        return Json.obj("UserId", u.id, "ExistingSubscription", existing, "Products", products,
                "AddOnProducts", addOns, "TradeNowEligibleRegions", tradeNow);
    }

    private Object authorize(Req r) {
        JsonObject reg = region(r);
        String region = r.path("region");
        State.User u = r.requireUser();
        JsonObject claim = u.claim(region);
        if (claim == null) return mobile("SC", 2, "SM", "Your account has no access to the " + Json.str(reg, "Name", region) + " region.");
        String tk = UUID.randomUUID().toString().replace("-", "");
        u.sessionTokens.put(region, tk);
        u.connectedTime = state.instant().toEpochMilli();
        JsonObject intent = Json.obj("ConnectedTimeAsLong", u.connectedTime, "UserId", u.id);
        connected.put(tk, () -> server.streaming().pushIntent(u.id, "UserConnected", intent));
        JsonObject limits = state.section("Lookups");
        resetLookups(state, u);
        return mobile("DQA", Math.max(0, (int) Json.num(limits, "Daily", 10) - u.lookupsToday),
                "LQA", Math.max(0, (int) Json.num(limits, "Lifetime", 250) - u.lookupsLife),
                "SUT", Math.max(0, TIERS.indexOf(Json.str(claim, "ProductTier", "Free"))), "TK", tk, "CT", u.connectedTime);
    }

    /** Counts one symbol lookup (a quote detail) against the user's daily and lifetime allowance. */
    static void countLookup(State state, State.User u) {
        resetLookups(state, u);
        u.lookupsToday++;
        u.lookupsLife++;
    }

    private static void resetLookups(State state, State.User u) {
        LocalDate today = state.now(State.EASTERN).toLocalDate();
        if (!today.equals(u.lookupDay)) {
            u.lookupDay = today;
            u.lookupsToday = 0;
        }
    }

    private Object logLogin(Req r) throws Exception {
        region(r);
        JsonObject b = r.body();
        State.User u = r.user();
        if (u != null) {
            u.lastVersion = Json.str(b, "VER", u.lastVersion);
            if ("Login".equals(Json.str(b, "CODE", ""))) u.logins++;
        }
        return mobile();
    }

    private Object appUpdate(Req r) throws Exception {
        JsonObject app = state.section("App");
        String min = Json.str(app, "MinimumVersion", "1.0.0"), latest = Json.str(app, "LatestVersion", min);
        String version = Json.str(r.body(), "VER", r.user() == null ? null : r.user().lastVersion);
        return Json.obj("MV", min, "LV", latest, "IV", version == null || compare(version, min) >= 0);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < 4; i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        String digits = i < p.length ? p[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object userInfo(Req r) {
        State.User u = r.requireUser();
        JsonArray courses = new JsonArray();
        for (String c : Json.strings(state.seed, "Courses")) courses.add(Json.obj("Id", c, "IsComplete", u.coursesDone.contains(c)));
        JsonObject country = country(Json.str(u.profile, "Country", "US"));
        int prompt = (int) Json.num(state.section("App"), "ReviewAfterLogins", 10);
        return Json.obj("NewsUrl", server.baseUrl() + "/web/news?symbol={symbol}", "CourseInfos", courses,
                "LegalInfo", Json.obj("LegalUrl", server.url(Json.str(country, "LegalUrl", "{base}/web/legal")),
                        "PrivacyUrl", server.url(Json.str(country, "PrivacyUrl", "{base}/web/privacy"))),
                "ReviewCriteria", List.of(Json.obj("ReviewCriteriaType", "LoginCount", "ShouldPrompt", u.logins >= prompt)));
    }

    private JsonObject country(String code) {
        for (JsonObject c : Json.objects(state.seed, "Countries")) {
            if (c.get("IsoCode").getAsString().equalsIgnoreCase(code) || c.get("Name").getAsString().equalsIgnoreCase(code)) return c;
        }
        return Json.objects(state.seed, "Countries").get(0);
    }

    private List<String> emailErrors(String email) {
        List<String> errors = new ArrayList<>();
        if (email == null || email.isBlank()) errors.add("Email is required.");
        else if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Email address is not valid.");
        else if (state.userByEmail(email) != null) errors.add("An account with this email address already exists.");
        return errors;
    }

    private static List<String> passwordErrors(String username, String pw) {
        List<String> errors = new ArrayList<>();
        if (pw == null || pw.isEmpty()) {
            errors.add("Password is required.");
            return errors;
        }
        if (pw.length() < 8) errors.add("Password must be at least 8 characters long.");
        if (pw.length() > 50) errors.add("Password must be at most 50 characters long.");
        if (!pw.matches(".*[A-Za-z].*")) errors.add("Password must contain at least one letter.");
        if (!pw.matches(".*\\d.*")) errors.add("Password must contain at least one number.");
        if (pw.matches(".*\\s.*")) errors.add("Password must not contain spaces.");
        String name = username == null ? "" : username.split("@")[0].toLowerCase(Locale.ROOT);
        if (name.length() >= 3 && pw.toLowerCase(Locale.ROOT).contains(name)) errors.add("Password must not contain your username.");
        return errors;
    }

    private Object createUser(Req r) throws Exception {
        JsonObject b = r.body();
        String email = Json.str(b, "Email", Json.str(b, "Username", null));
        List<String> errors = emailErrors(email);
        errors.addAll(passwordErrors(email, Json.str(b, "Password", null)));
        if (!errors.isEmpty()) throw new Req.Fail(400, String.join(" ", errors));
        JsonObject profile = b.deepCopy();
        profile.remove("Password");
        State.User u = state.addUser(email, Json.str(b, "Password", ""), profile);
        u.marketingOn = Json.bool(b, "OptInMarketing", false);
        return Json.obj("Message", "");
    }

    private JsonObject trialInfo(State.User u, String deviceId) {
        boolean deviceUsed = deviceId != null && state.trialDevices.contains(deviceId);
        boolean eligible = !u.trialUsed && !deviceUsed;
        String reason = u.trialUsed ? "This account has already used its free trial."
                : deviceUsed ? "A free trial has already been used on this device." : "";
        return Json.obj("IsTrialEligible", eligible, "IsAutoTrialEligible", eligible && Json.bool(state.section("Trial"), "AutoTrial", false),
                "IsExistingUser", u.trialUsed || Json.bool(claims(u), "ExistingSubscription", false), "Reason", reason);
    }

    private Object startTrial(Req r) throws Exception {
        State.User u = r.requireUser();
        JsonObject b = r.body(), trial = state.section("Trial");
        String device = Json.str(b, "DeviceId", null);
        JsonObject info = trialInfo(u, device);
        if (!info.get("IsTrialEligible").getAsBoolean()) return Json.obj("Message", info.get("Reason").getAsString());
        // A named region gets the trial; "Unknown" (the all-regions offer) gets it in every region the user holds.
        String region = Json.str(b, "Region", "Unknown");
        List<String> regions = new ArrayList<>();
        if (state.section("Regions").has(region)) {
            regions.add(region);
        } else {
            for (JsonObject p : u.activeProducts()) {
                String id = Json.str(p, "RegionId", "US");
                if (!regions.contains(id)) regions.add(id);
            }
        }
        if (regions.isEmpty()) regions.add("US");
        JsonObject durations = trial.getAsJsonObject("Durations");
        int days = (int) Json.num(durations, Json.str(b, "DurationId", ""), Json.num(trial, "Days", 14));
        LocalDateTime expires = LocalDateTime.ofInstant(state.instant(), State.EASTERN).plusDays(days).withNano(0);
        for (String id : regions) {
            u.products.add(Json.obj("RegionId", id, "ProductTier", Json.str(trial, "ProductTier", "Tier1"),
                    "DataFeedType", Json.str(trial, "DataFeedType", "Intraday"), "IsTrial", true, "IsAutoConvertTrial", false,
                    "Expiration", expires.format(State.DATE_TIME)));
        }
        u.trialUsed = true;
        if (device != null) state.trialDevices.add(device);
        return Json.obj("Message", "");
    }

    private Object products(Req r) {
        String primary = r.q("primaryRegion"), appType = r.q("appType");
        JsonArray out = new JsonArray();
        for (JsonObject p : Json.objects(state.seed, "Products")) {
            if (primary != null && !"Unknown".equals(primary) && !primary.equals(Json.str(p, "PrimaryRegion", ""))) continue;
            if (appType != null && !appType.equals(Json.str(p, "AppType", appType))) continue;
            JsonObject o = p.deepCopy();
            o.remove("AppType");
            out.add(o);
        }
        return out;
    }

    private Object countries(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.objects(state.seed, "Countries")) {
            JsonObject o = c.deepCopy();
            o.addProperty("LegalUrl", server.url(Json.str(c, "LegalUrl", "{base}/web/legal")));
            o.addProperty("PrivacyUrl", server.url(Json.str(c, "PrivacyUrl", "{base}/web/privacy")));
            list.add(o);
        }
        JsonObject loc = state.section("Location").deepCopy();
        State.User u = r.user();
        if (u != null && u.profile.has("City")) {
            loc = Json.obj("AddressLine1", Json.str(u.profile, "Address", null), "AddressLine2", Json.str(u.profile, "Address2", null),
                    "City", Json.str(u.profile, "City", null), "State", Json.str(u.profile, "State", null),
                    "PostCode", Json.str(u.profile, "PostalCode", null), "Country", Json.str(country(Json.str(u.profile, "Country", "US")), "Name", null));
        }
        return Json.obj("Location", loc, "Countries", list);
    }

    private JsonObject notificationSettings(State.User u) {
        return mobile("MK", u.marketingOn, "WL", u.watchlistOn, "ST", u.stockOn);
    }

    private Object page(Req r) {
        String name = r.path("page");
        String text = Json.str(state.section("Pages"), name, null);
        if ("news".equals(name)) {
            Market.Stock s = server.market().bySymbol(r.q("symbol") == null ? "" : r.q("symbol"), null);
            text = s == null ? "No news for this symbol." : String.format("%s (%s) last traded at %.2f, %+.2f%% today.",
                    s.company, s.symbol, s.last().close, (s.last().close / s.prevClose() - 1) * 100);
        }
        if (text == null) throw new Req.Fail(404, "No page " + name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        return new StubServer.Resp(200, "text/html; charset=utf-8", html);
    }
}
