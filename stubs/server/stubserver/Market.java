// Stand-in backend (replaces the app's market data servers): symbols, daily bars made from seed parameters,
// ratings computed from prices, trading calendars and a deterministic tick engine.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Market {
    /** One bar: daily (minute = -1) or intraday (minute = minutes after midnight, exchange time). */
    public static final class Bar {
        public LocalDate date;
        public int minute = -1;
        public double open, high, low, close;
        public long volume;
        public Rating rating;

        Bar(LocalDate date, int minute, double open) {
            this.date = date;
            this.minute = minute;
            this.open = this.high = this.low = this.close = open;
        }

        void to(double price) {
            close = price;
            high = Math.max(high, price);
            low = Math.min(low, price);
        }
    }

    /** Proprietary ratings of a daily bar, computed from the prices up to it. */
    public static final class Rating {
        public double value, rv, rs, rt, vst, stop, ysg, ci;
        public char rec;
        public int ds, dg;
    }

    public final class Stock {
        public final String id, symbol, company, exchange, exchangeCode, region, industry, sector;
        public final boolean index;
        public final JsonObject p;
        public final List<Bar> bars = new ArrayList<>();
        /** Minute bars of the last daily bar's session. */
        public final List<Bar> today = new ArrayList<>();
        final List<Stock> members = new ArrayList<>();
        final Map<Stock, Double> ref = new LinkedHashMap<>();
        public int views;

        Stock(JsonObject p) {
            this.p = p;
            id = Json.str(p, "StockId", "");
            symbol = Json.str(p, "Symbol", "");
            company = Json.str(p, "Company", symbol);
            exchange = Json.str(p, "Exchange", "");
            exchangeCode = Json.str(p, "ExchangeCode", "");
            region = Json.str(p, "Region", "US");
            industry = Json.str(p, "Industry", "");
            sector = Json.str(p, "Sector", "");
            index = p.has("Members");
        }

        public Bar last() {
            return bars.get(bars.size() - 1);
        }

        public double prevClose() {
            return bars.size() > 1 ? bars.get(bars.size() - 2).close : last().open;
        }

        public double num(String key) {
            return Json.num(p, key, 0);
        }

        double dailyVol() {
            return Json.num(p, "Vol", 0.3) / Math.sqrt(252);
        }
    }

    /** Resolves a QUOTE sourceId (list, stock-pick or screen id) to stock ids in order; null when the id is not its own. */
    public interface SourceResolver {
        List<String> resolve(Req r, String sourceId);
    }

    private final StubServer server;
    private final List<SourceResolver> sources = new ArrayList<>();
    private final State state;
    private final JsonObject cfg;
    private final Map<String, Stock> stocks = new LinkedHashMap<>();
    private final List<Runnable> tickListeners = new ArrayList<>();
    private final Random rng;
    private final long seed;

    Market(StubServer server) {
        this.server = server;
        state = server.state();
        cfg = state.section("Market");
        seed = (long) Json.num(cfg, "Seed", 1);
        rng = new Random(seed);
        for (JsonObject o : Json.objects(state.seed, "Symbols")) {
            Stock s = new Stock(o);
            stocks.put(s.id, s);
        }
        for (Stock s : stocks.values()) {
            if (!s.index) generate(s);
        }
        for (Stock s : stocks.values()) {
            if (s.index) generateIndex(s);
        }
        for (Stock s : stocks.values()) {
            for (int i = 0; i < s.bars.size(); i++) rate(s, i);
        }
    }

    void startTicks() {
        long ms = (long) Json.num(cfg, "TickMillis", 2000);
        if (ms > 0) server.every(ms, this::tick);
    }

    // ---- lookups --------------------------------------------------------------------------------

    public Stock stock(String id) {
        return id == null ? null : stocks.get(id);
    }

    public Stock bySymbol(String symbol, String region) {
        for (Stock s : stocks.values()) {
            if (s.symbol.equalsIgnoreCase(symbol) && (region == null || s.region.equals(region))) return s;
        }
        return null;
    }

    public List<Stock> all() {
        return new ArrayList<>(stocks.values());
    }

    /** The region's stocks (indexes left out). */
    public List<Stock> universe(String region) {
        List<Stock> out = new ArrayList<>();
        for (Stock s : stocks.values()) {
            if (!s.index && s.region.equals(region)) out.add(s);
        }
        return out;
    }

    /** Lets another area answer QUOTE sourceId=<its id>. */
    public void addSource(SourceResolver resolver) {
        sources.add(resolver);
    }

    List<String> resolveSource(Req r, String sourceId) {
        for (SourceResolver s : sources) {
            List<String> ids = s.resolve(r, sourceId);
            if (ids != null) return ids;
        }
        return null;
    }

    /** Runs after every tick, under the server lock. */
    public void onTick(Runnable r) {
        tickListeners.add(r);
    }

    // ---- calendar -------------------------------------------------------------------------------

    public ZoneId zone(String region) {
        return ZoneId.of(Json.str(state.region(region), "Zone", "America/New_York"));
    }

    /** Session times of the region: Pre, Open, Close, Post ("HH:mm"). */
    public LocalTime hour(String region, String key) {
        return LocalTime.parse(Json.str(state.region(region).getAsJsonObject("Hours"), key, "09:30"));
    }

    public boolean tradingDay(String region, LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY
                && !Json.strings(state.region(region), "Holidays").contains(d.toString());
    }

    public LocalDate previousTradingDay(String region, LocalDate d) {
        do d = d.minusDays(1); while (!tradingDay(region, d));
        return d;
    }

    /** The date of the region's current (or last) session: today once it has opened, else the trading day before. */
    public LocalDate sessionDate(String region) {
        ZonedDateTime now = state.now(zone(region));
        LocalDate d = now.toLocalDate();
        return tradingDay(region, d) && !now.toLocalTime().isBefore(hour(region, "Open")) ? d : previousTradingDay(region, d);
    }

    public String marketMode(String region) {
        ZonedDateTime now = state.now(zone(region));
        LocalTime t = now.toLocalTime();
        if (!tradingDay(region, now.toLocalDate()) || t.isBefore(hour(region, "Pre")) || !t.isBefore(hour(region, "Post"))) return "Closed";
        if (t.isBefore(hour(region, "Open"))) return "PreMarket";
        return t.isBefore(hour(region, "Close")) ? "Open" : "PostMarket";
    }

    private int sessionMinutes(String region) {
        return (int) ChronoUnit.MINUTES.between(hour(region, "Open"), hour(region, "Close"));
    }

    /** Minutes of today's session elapsed (1..full), or the full session for a past day. */
    private int elapsed(Stock s, LocalDate d) {
        ZonedDateTime now = state.now(zone(s.region));
        int full = sessionMinutes(s.region);
        if (!d.equals(now.toLocalDate())) return full;
        long m = ChronoUnit.MINUTES.between(hour(s.region, "Open"), now.toLocalTime()) + 1;
        return (int) Math.max(1, Math.min(full, m));
    }

    /** Exchange-local time of a bar's price: the close for past days, now (capped at the close) for today. */
    public LocalDateTime priceTime(Stock s) {
        LocalDate d = s.last().date;
        LocalTime close = hour(s.region, "Close");
        LocalDateTime now = state.now(zone(s.region)).toLocalDateTime();
        return d.equals(now.toLocalDate()) && now.toLocalTime().isBefore(close) ? now.withNano(0) : d.atTime(close);
    }

    // ---- generation -----------------------------------------------------------------------------

    private void generate(Stock s) {
        Random g = new Random(mix(seed, s.id.hashCode()));
        int n = (int) Json.num(cfg, "Bars", 300);
        double vol = s.dailyVol(), drift = s.num("Drift") / 252;
        LocalDate[] dates = new LocalDate[n];
        dates[n - 1] = sessionDate(s.region);
        for (int i = n - 2; i >= 0; i--) dates[i] = previousTradingDay(s.region, dates[i + 1]);
        double[] close = new double[n];
        close[n - 1] = s.num("Price");
        for (int i = n - 1; i > 0; i--) close[i - 1] = close[i] / Math.exp(drift + vol * g.nextGaussian());
        double avgVol = s.num("AvgVolume");
        for (int i = 0; i < n; i++) {
            double prev = i == 0 ? close[0] : close[i - 1];
            Bar b = new Bar(dates[i], -1, prev * Math.exp(vol * 0.3 * g.nextGaussian()));
            b.close = close[i];
            b.high = Math.max(b.open, b.close) * (1 + Math.abs(g.nextGaussian()) * vol * 0.4);
            b.low = Math.min(b.open, b.close) * (1 - Math.abs(g.nextGaussian()) * vol * 0.4);
            b.volume = (long) (avgVol * (0.6 + 0.8 * g.nextDouble()) * (1 + 0.2 * Math.abs(Math.log(close[i] / prev)) / vol));
            s.bars.add(b);
        }
        Bar last = s.last();
        last.volume = last.volume * elapsed(s, last.date) / sessionMinutes(s.region);
        s.today.addAll(intraday(s, last));
    }

    /** An index is the members' average move times its seed level: level(t) = Price * mean(close_i(t) / close_i(now)). */
    private void generateIndex(Stock s) {
        List<String> ids = Json.strings(s.p, "Members");
        for (Stock m : stocks.values()) {
            if (!m.index && m.region.equals(s.region) && (ids.isEmpty() || ids.contains(m.id))) s.members.add(m);
        }
        for (Stock m : s.members) s.ref.put(m, m.last().close);
        int n = s.members.get(0).bars.size();
        for (int i = 0; i < n; i++) {
            Bar b = new Bar(s.members.get(0).bars.get(i).date, -1, level(s, i, 'o'));
            b.high = level(s, i, 'h');
            b.low = level(s, i, 'l');
            b.close = level(s, i, 'c');
            for (Stock m : s.members) b.volume += m.bars.get(i).volume;
            s.bars.add(b);
        }
        s.today.addAll(intraday(s, s.last()));
    }

    private double level(Stock s, int i, char what) {
        double sum = 0;
        for (Stock m : s.members) {
            Bar b = i < 0 ? m.last() : m.bars.get(i);
            sum += (what == 'o' ? b.open : what == 'h' ? b.high : what == 'l' ? b.low : b.close) / s.ref.get(m);
        }
        return s.num("Price") * sum / s.members.size();
    }

    /** Minute bars of a daily bar's session: a fixed random bridge from its open to its close, kept within its range. */
    public List<Bar> intraday(Stock s, Bar day) {
        if (day == s.last() && !s.today.isEmpty()) return s.today;
        int n = elapsed(s, day.date), open = hour(s.region, "Open").toSecondOfDay() / 60;
        Random g = new Random(mix(mix(seed, s.id.hashCode()), day.date.toEpochDay()));
        double[] w = new double[n + 1];
        double step = day.open * s.dailyVol() / Math.sqrt(sessionMinutes(s.region));
        for (int k = 1; k <= n; k++) w[k] = w[k - 1] + step * g.nextGaussian();
        List<Bar> out = new ArrayList<>();
        double prev = day.open;
        for (int k = 1; k <= n; k++) {
            double v = day.open + (day.close - day.open) * k / n + w[k] - w[n] * k / n;
            v = Math.max(day.low, Math.min(day.high, v));
            Bar b = new Bar(day.date, open + k - 1, prev);
            b.to(v);
            b.volume = day.volume / n;
            out.add(b);
            prev = v;
        }
        return out;
    }

    // ---- ratings --------------------------------------------------------------------------------

    void rate(Stock s, int i) {
        List<Bar> b = s.bars;
        double c = b.get(i).close, sum = 0, max = 0;
        int from = Math.max(0, i - 39);
        for (int k = from; k <= i; k++) sum += b.get(k).close;
        for (int k = Math.max(0, i - 19); k <= i; k++) max = Math.max(max, b.get(k).close);
        double mean = 0, sq = 0;
        int m = 0;
        for (int k = Math.max(1, i - 59); k <= i; k++, m++) {
            double r = Math.log(b.get(k).close / b.get(k - 1).close);
            mean += r;
            sq += r * r;
        }
        double vol = m < 2 ? s.dailyVol() : Math.sqrt(Math.max(0, sq / m - (mean / m) * (mean / m)));
        Rating r = new Rating();
        double eps = s.num("Eps"), div = s.num("Dividend");
        r.rt = clamp(1 + (c / (sum / (i - from + 1)) - 1) * 2.5, 0.3, 2);
        r.rs = clamp(2 - vol * Math.sqrt(252) * 2.2, 0.2, 2);
        r.value = Math.max(0, eps * (8.5 + 2 * s.num("Growth")));
        r.rv = r.value / c;
        r.vst = Math.cbrt(Math.max(0.01, r.rv) * r.rs * r.rt);
        r.stop = max * (1 - clamp(2.5 * vol * Math.sqrt(10), 0.04, 0.25));
        r.rec = c < r.stop || r.vst < 0.9 ? 'S' : r.vst >= 1.1 && r.rt >= 1 ? 'B' : 'H';
        r.ds = div <= 0 ? 0 : (int) clamp(Math.round(100 - (eps > 0 ? div / eps : 1) * 90 + (r.rs - 1) * 30), 1, 99);
        r.dg = (int) s.num("DividendGrowth");
        r.ysg = div <= 0 ? 0 : (div / c * 50 + r.ds / 50.0 + r.dg / 10.0) / 3;
        r.ci = clamp(r.rs * 0.6 + r.rt * 0.4, 0, 2) * (c > r.stop ? 1 : 0.8);
        b.get(i).rating = r;
    }

    /** Spreads nearby seeds apart (java.util.Random's first outputs are alike for alike seeds). */
    private static long mix(long a, long b) {
        long z = a * 0x9E3779B97F4A7C15L + b;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    public static String ratingDescription(Stock s, Rating r) {
        String word = r.rec == 'B' ? "Buy" : r.rec == 'S' ? "Sell" : "Hold";
        return String.format("%s is rated %s: value %.2f, safety %.2f, timing %.2f (combined %.2f). Stop price %.2f.",
                s.symbol, word, r.rv, r.rs, r.rt, r.vst, r.stop);
    }

    // ---- ticks ----------------------------------------------------------------------------------

    /** Moves prices one step (seeded random walk), rolls to a new daily bar when a session opens, then runs the listeners. */
    public void tick() {
        synchronized (server.lock) {
            step();
        }
    }

    private void step() {
        for (Stock s : stocks.values()) {
            LocalDate d = sessionDate(s.region);
            if (s.last().date.isBefore(d)) {
                Bar b = new Bar(d, -1, s.index ? s.last().close : s.last().close * Math.exp(s.dailyVol() * 0.3 * rng.nextGaussian()));
                s.bars.add(b);
                s.today.clear();
            }
        }
        for (Stock s : stocks.values()) {
            if (s.index || rng.nextDouble() < 0.4) continue;
            double minuteVol = s.dailyVol() / Math.sqrt(sessionMinutes(s.region));
            double pull = -0.01 * Math.log(s.last().close / s.prevClose());
            apply(s, s.last().close * Math.exp(pull + 0.6 * minuteVol * rng.nextGaussian()),
                    (long) (s.num("AvgVolume") / sessionMinutes(s.region) / 20 * (0.5 + rng.nextDouble())));
        }
        for (Stock s : stocks.values()) {
            if (s.index) apply(s, level(s, -1, 'c'), 0);
        }
        for (Stock s : stocks.values()) rate(s, s.bars.size() - 1);
        for (Runnable r : tickListeners) r.run();
    }

    private void apply(Stock s, double price, long volume) {
        Bar day = s.last();
        day.to(price);
        day.volume += s.index ? 0 : volume;
        if (s.index) {
            day.volume = 0;
            for (Stock m : s.members) day.volume += m.last().volume;
        }
        int minute = hour(s.region, "Open").toSecondOfDay() / 60 + elapsed(s, day.date) - 1;
        Bar bar = s.today.isEmpty() ? null : s.today.get(s.today.size() - 1);
        if (bar == null || bar.minute != minute) {
            bar = new Bar(day.date, minute, bar == null ? day.open : bar.close);
            s.today.add(bar);
        }
        bar.to(price);
        bar.volume += volume;
    }

    // ---- series ---------------------------------------------------------------------------------

    /** Bars of a chart request; bars before start are earlier history (for indicator seeds). */
    public record Series(List<Bar> bars, int start) {
        public List<Bar> shown() {
            return bars.subList(start, bars.size());
        }
    }

    public Series series(Stock s, String rangeFreq, int rangePeriod, String barFreq, int barPeriod) {
        LocalDate last = s.last().date, from;
        int n = Math.max(1, rangePeriod), p = Math.max(1, barPeriod);
        switch (rangeFreq == null ? "" : rangeFreq) {
            case "Daily": from = s.bars.get(Math.max(0, s.bars.size() - n)).date; break;
            case "Weekly": from = last.minusWeeks(n).plusDays(1); break;
            case "Monthly": from = last.minusMonths(n).plusDays(1); break;
            case "Yearly": from = last.minusYears(n).plusDays(1); break;
            default: from = s.bars.get(0).date;
        }
        List<Bar> out = new ArrayList<>();
        if ("Minutely".equals(barFreq)) {
            int first = s.bars.size() - 1;
            while (first > 0 && !s.bars.get(first - 1).date.isBefore(from)) first--;
            for (int i = Math.max(0, first - 1); i < s.bars.size(); i++) {
                List<Bar> mins = intraday(s, s.bars.get(i));
                int open = hour(s.region, "Open").toSecondOfDay() / 60;
                group(out, mins, k -> (mins.get(k).minute - open) / p, s.bars.get(i).rating);
            }
            return new Series(out, startAt(out, from));
        }
        boolean weekly = "Weekly".equals(barFreq) || "EndOfWeek".equals(barFreq);
        long w0 = s.bars.get(0).date.with(DayOfWeek.MONDAY).toEpochDay() / 7;
        group(out, s.bars, k -> weekly ? (s.bars.get(k).date.with(DayOfWeek.MONDAY).toEpochDay() / 7 - w0) / p : k / p, null);
        int start = 0;
        while (start < out.size() && lastDateOf(out.get(start), weekly, p).isBefore(from)) start++;
        return new Series(out, start);
    }

    private static LocalDate lastDateOf(Bar b, boolean weekly, int p) {
        return weekly ? b.date.with(DayOfWeek.MONDAY).plusWeeks(p).minusDays(1) : b.date;
    }

    private static int startAt(List<Bar> bars, LocalDate from) {
        int i = 0;
        while (i < bars.size() && bars.get(i).date.isBefore(from)) i++;
        return i;
    }

    private interface Key {
        long of(int k);
    }

    /** Merges consecutive bars with the same key; a group keeps its first bar's date/minute and its last bar's rating. */
    private static void group(List<Bar> out, List<Bar> in, Key key, Rating rating) {
        long prevKey = Long.MIN_VALUE;
        Bar cur = null;
        for (int k = 0; k < in.size(); k++) {
            Bar b = in.get(k);
            long kk = key.of(k);
            if (cur == null || kk != prevKey) {
                cur = new Bar(b.date, b.minute, b.open);
                cur.high = b.high;
                cur.low = b.low;
                out.add(cur);
                prevKey = kk;
            }
            cur.high = Math.max(cur.high, b.high);
            cur.low = Math.min(cur.low, b.low);
            cur.close = b.close;
            cur.volume += b.volume;
            cur.rating = rating != null ? rating : b.rating;
        }
    }

    // ---- JSON -----------------------------------------------------------------------------------

    public static int timeId(LocalDate d) {
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    /** A QuoteResponse of the stock's current price. */
    public JsonObject quote(Stock s, String streamId, boolean ratingDescription) {
        Bar b = s.last();
        Rating r = b.rating;
        double c = b.close, prev = s.prevClose(), eps = s.num("Eps"), div = s.num("Dividend"), shares = s.num("Shares");
        double sales = s.num("Sales"), spread = Math.max(0.01, c * 0.0002), avgVol = averageVolume(s);
        JsonObject q = Json.obj("StreamId", streamId, "StockId", s.id, "Symbol", s.symbol, "CompanyName", s.company,
                "ExchangeCode", s.exchangeCode, "Exchange", s.exchange, "Industry", s.industry, "Sector", s.sector,
                "TimeId", timeId(b.date), "TradingDate", priceTime(s).format(State.DATE_TIME),
                "OpenPrice", Json.r2(b.open), "HighPrice", Json.r2(b.high), "LowPrice", Json.r2(b.low), "LastPrice", Json.r2(c),
                "BidPrice", Json.r2(c - spread), "AskPrice", Json.r2(c + spread), "TotalVolume", b.volume,
                "TotalChange", Json.r2(c - prev), "PercentChangePrice", Json.r2((c / prev - 1) * 100).movePointLeft(2),
                "PercentChangeVolume", Json.r2(avgVol > 0 ? (b.volume / avgVol - 1) * 100 : 0).movePointLeft(2), "AverageVolume", (long) avgVol,
                "ActualPrice", Json.r2(c), "SplitAdjustmentFactor", 1, "Range", Json.r2(b.high - b.low),
                "OptionsAvailable", Json.bool(s.p, "Options", false));
        if (!s.index) {
            q.add("Dividend", Json.el(Json.r2(div)));
            q.add("EarningsPerShare", Json.el(Json.r2(eps)));
            q.addProperty("GrowthRate", (int) s.num("Growth"));
            q.add("Shares", Json.el(Json.r2(shares)));
            q.add("Sales", Json.el(Json.r2(sales)));
            q.addProperty("SalesGrowth", (int) s.num("SalesGrowth"));
            q.addProperty("InterimFrankingPercent", 0);
            q.addProperty("FinalFrankingPercent", 0);
            q.add("EarningsYield", Json.el(Json.r2(eps / c * 100)));
            q.add("DividendYield", Json.el(Json.r2(div / c * 100)));
            q.add("PriceToEarnings", eps > 0 ? Json.el(Json.r2(c / eps)) : null);
            q.add("GrowthToPE", eps > 0 ? Json.el(Json.r2(s.num("Growth") / (c / eps))) : null);
            q.add("SalesPerShare", Json.el(Json.r2(sales / shares)));
            q.add("PriceToSalesRatio", Json.el(Json.r2(c / (sales / shares))));
            q.add("MarketCap", Json.el(Json.r2(c * shares)));
            JsonObject pd = ratings(r);
            if (ratingDescription) pd.addProperty("RatingDescription", ratingDescription(s, r));
            q.add("ProprietaryData", pd);
        } else {
            q.add("ProprietaryData", null);
        }
        return q;
    }

    static JsonObject ratings(Rating r) {
        return Json.obj("Value", Json.r2(r.value), "RelativeValue", Json.r2(r.rv), "RelativeSafety", Json.r2(r.rs),
                "RelativeTiming", Json.r2(r.rt), "ValueSafetyTiming", Json.r2(r.vst), "StopPrice", Json.r2(r.stop),
                "Recommendation", String.valueOf(r.rec), "DividendSafety", r.ds, "DividendGrowth", r.dg,
                "YieldSafetyGrowth", Json.r2(r.ysg), "ComfortIndex", Json.r2(r.ci));
    }

    public double averageVolume(Stock s) {
        long sum = 0;
        int n = 0;
        for (int i = Math.max(0, s.bars.size() - 51); i < s.bars.size() - 1; i++, n++) sum += s.bars.get(i).volume;
        return n == 0 ? 0 : (double) sum / n;
    }

    /** One HistoryData bar (ratings flat, only when proprietary: the caller may have ProprietaryData). */
    public JsonObject bar(Stock s, Bar b, double prevClose, boolean proprietary) {
        JsonObject o = Json.obj("TimeId", timeId(b.date), "MinuteId", b.minute < 0 ? null : b.minute,
                "TradingDate", (b.minute < 0 ? b.date.atStartOfDay() : b.date.atTime(b.minute / 60, b.minute % 60)).format(State.DATE_TIME),
                "OpenPrice", Json.r2(b.open), "HighPrice", Json.r2(b.high), "LowPrice", Json.r2(b.low), "LastPrice", Json.r2(b.close),
                "BidPrice", null, "AskPrice", null, "TotalVolume", b.volume, "TotalChange", Json.r2(b.close - prevClose),
                "AveragePrice", Json.r2((b.high + b.low + b.close) / 3), "ActualPrice", Json.r2(b.close), "SplitAdjustmentFactor", 1);
        if (!s.index) {
            o.add("Dividend", Json.el(Json.r2(s.num("Dividend"))));
            o.add("EarningsPerShare", Json.el(Json.r2(s.num("Eps"))));
            o.addProperty("GrowthRate", (int) s.num("Growth"));
            o.add("Shares", Json.el(Json.r2(s.num("Shares"))));
            o.add("Sales", Json.el(Json.r2(s.num("Sales"))));
            o.addProperty("SalesGrowth", (int) s.num("SalesGrowth"));
            o.addProperty("InterimFrankingPercent", 0);
            o.addProperty("FinalFrankingPercent", 0);
            if (proprietary && b.rating != null) ratings(b.rating).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        }
        return o;
    }

    /** A HistoryResponse of the series' shown bars, with indicator seeds from the bars before them (ratings only when proprietary). */
    public JsonObject history(Stock s, String streamId, Series series, List<String> indicatorIds, boolean proprietary) {
        JsonArray data = new JsonArray();
        List<Bar> all = series.bars();
        for (int i = series.start(); i < all.size(); i++) {
            data.add(bar(s, all.get(i), i > 0 ? all.get(i - 1).close : all.get(i).open, proprietary));
        }
        JsonObject h = Json.obj("StockId", s.id, "Region", s.region, "StreamId", streamId, "CanHaveProprietaryData", !s.index && proprietary, "HistoryData", data);
        if (!indicatorIds.isEmpty()) {
            JsonArray seeds = new JsonArray();
            for (String id : indicatorIds) seeds.add(Indicators.seed(id, all.subList(0, series.start())));
            h.add("IndicatorSeed", seeds);
        }
        return h;
    }

    /** Intraday 5-minute spark line of the current session. */
    public JsonObject sparkLine(Stock s, String streamId, boolean proprietary) {
        Series sr = series(s, "Daily", 1, "Minutely", 5);
        return history(s, streamId, sr, List.of(), proprietary);
    }
}
