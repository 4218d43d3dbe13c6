// Stand-in backend (replaces the app's real servers): the in-memory state, loaded from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {
    public static final ZoneId EASTERN = ZoneId.of("America/New_York");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    public final JsonObject seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Set<String> trialDevices = new HashSet<>();
    public final Map<String, String> pushTokens = new HashMap<>();
    public final List<JsonObject> notificationsSelected = new ArrayList<>();
    private final Duration clockOffset;
    private int nextUserId = 1000;

    State(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        String clock = Json.str(seed.getAsJsonObject("Market"), "Clock", null);
        clockOffset = clock == null ? Duration.ZERO
                : Duration.between(Instant.now(), LocalDateTime.parse(clock).atZone(EASTERN).toInstant());
        for (JsonObject u : Json.objects(seed, "Users")) {
            User user = new User((int) Json.num(u, "UserId", ++nextUserId), Json.str(u, "Email", ""), Json.str(u, "Password", ""));
            user.profile = u.deepCopy();
            user.profile.remove("Password");
            for (JsonObject p : Json.objects(u, "Products")) user.products.add(p.deepCopy());
            user.addOns.addAll(Json.strings(u, "AddOns"));
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id);
        }
    }

    /** Now, shifted by the seed's optional Market.Clock (Eastern wall-clock start time). */
    public Instant instant() {
        return Instant.now().plus(clockOffset);
    }

    public ZonedDateTime now(ZoneId zone) {
        return instant().atZone(zone);
    }

    public JsonObject section(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The seed's settings of a region (Regions.<name>); 400 for a name that is not a region. */
    public JsonObject region(String name) {
        JsonObject r = name == null ? null : section("Regions").getAsJsonObject(name);
        if (r == null) throw new Req.Fail(400, "Unknown region: " + name);
        return r;
    }

    public User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        }
        return null;
    }

    public User addUser(String email, String password, JsonObject profile) {
        User u = new User(++nextUserId, email.trim(), password);
        u.profile = profile;
        for (JsonObject p : Json.objects(seed, "NewUserProducts")) u.products.add(p.deepCopy());
        users.put(u.id, u);
        return u;
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("stub:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final class User {
        public final int id;
        public final String email;
        private final String passwordHash;
        public JsonObject profile = new JsonObject();
        /** Claims as sent in CLAIMS.Products (RegionId, ProductTier, DataFeedType, IsTrial, IsAutoConvertTrial, Expiration). */
        public final List<JsonObject> products = new ArrayList<>();
        public final List<String> addOns = new ArrayList<>();
        public final Set<String> agreed = new HashSet<>();
        public final Set<String> coursesDone = new HashSet<>();
        public final Map<String, String> sessionTokens = new HashMap<>();
        public boolean trialUsed;
        public long connectedTime;
        public String lastVersion;
        public int logins;
        public LocalDate lookupDay;
        public int lookupsToday;
        public int lookupsLife;
        public boolean marketingOn = true;
        public boolean watchlistOn = true;
        public boolean stockOn;
        public String pushToken;

        User(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.passwordHash = hash(password);
        }

        public boolean checkPassword(String password) {
            return MessageDigest.isEqual(passwordHash.getBytes(StandardCharsets.UTF_8), hash(password).getBytes(StandardCharsets.UTF_8));
        }

        public String fullName() {
            String n = (Json.str(profile, "FirstName", "") + " " + Json.str(profile, "LastName", "")).trim();
            return n.isEmpty() ? email : n;
        }

        /** Claims in force now, Free ones last: expired trials are gone, and an active trial hides that region's Free claim. */
        public List<JsonObject> activeProducts() {
            LocalDateTime now = LocalDateTime.ofInstant(instant(), EASTERN);
            List<JsonObject> live = new ArrayList<>();
            Set<String> trialRegions = new HashSet<>();
            for (JsonObject p : products) {
                if (Json.bool(p, "IsTrial", false) || Json.bool(p, "IsAutoConvertTrial", false)) {
                    String exp = Json.str(p, "Expiration", "");
                    if (exp.isEmpty() || !LocalDateTime.parse(exp, DATE_TIME).isAfter(now)) continue;
                    trialRegions.add(Json.str(p, "RegionId", ""));
                }
                live.add(p);
            }
            live.removeIf(p -> "Free".equals(Json.str(p, "ProductTier", "")) && trialRegions.contains(Json.str(p, "RegionId", "")));
            live.sort(Comparator.comparing(p -> "Free".equals(Json.str(p, "ProductTier", ""))));
            return live;
        }

        public JsonObject claim(String region) {
            for (JsonObject p : activeProducts()) {
                if (region.equals(Json.str(p, "RegionId", ""))) return p;
            }
            return null;
        }

        /** Whether the user's claim in the region is paid or a running trial. */
        public boolean paid(String region) {
            JsonObject claim = claim(region);
            return claim != null && !"Free".equals(Json.str(claim, "ProductTier", "Free"));
        }
    }
}
