// Stand-in backend (replaces the app's market data servers): chart indicator seeds from the bars before a chart's range.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Ids as the app builds them: SMA_n, WMA_n, EMA_n, DPO_n, MACD_a_b_s, RSI_n_True|False, SR_n. */
final class Indicators {
    private Indicators() {
    }

    static JsonObject seed(String id, List<Market.Bar> prior) {
        String[] p = id.split("_");
        int n = p.length > 1 && p[1].matches("\\d+") ? Integer.parseInt(p[1]) : 14;
        List<Double> close = new ArrayList<>(), high = new ArrayList<>(), low = new ArrayList<>();
        for (Market.Bar b : prior) {
            close.add(b.close);
            high.add(b.high);
            low.add(b.low);
        }
        JsonArray data = new JsonArray();
        switch (p[0]) {
            case "EMA":
                data.add(entry("Data", ema(close, n)));
                break;
            case "MACD": {
                int b = p.length > 2 ? Integer.parseInt(p[2]) : 26, sig = p.length > 3 ? Integer.parseInt(p[3]) : 9;
                List<Double> macd = new ArrayList<>();
                for (int i = 0; i < close.size(); i++) {
                    List<Double> upTo = close.subList(0, i + 1);
                    macd.add(ema(upTo, n).get(0) - ema(upTo, b).get(0));
                }
                data.add(entry("FirstData", ema(close, n)));
                data.add(entry("SecondData", ema(close, b)));
                data.add(entry("SignalData", ema(macd, sig)));
                break;
            }
            case "RSI": {
                data.add(entry("Data", tail(close, n + 1)));
                if (p.length > 2 && "True".equals(p[2]) && close.size() > n) {
                    double up = 0, down = 0;
                    for (int i = 1; i < close.size(); i++) {
                        double d = close.get(i) - close.get(i - 1);
                        double u = Math.max(0, d), w = Math.max(0, -d);
                        if (i <= n) {
                            up += u / n;
                            down += w / n;
                        } else {
                            up = (up * (n - 1) + u) / n;
                            down = (down * (n - 1) + w) / n;
                        }
                    }
                    data.add(entry("UpSmoothData", List.of(up)));
                    data.add(entry("DownSmoothData", List.of(down)));
                }
                break;
            }
            case "SR":
                data.add(entry("HighData", tail(high, n)));
                data.add(entry("LowData", tail(low, n)));
                data.add(entry("LastData", tail(close, n)));
                break;
            case "DPO":
                data.add(entry("Data", tail(close, n - 1 + n / 2 + 1)));
                break;
            default:
                data.add(entry("Data", tail(close, n - 1)));
        }
        return Json.obj("IndicatorId", id, "Values", new JsonArray(), "SeedData", data);
    }

    private static List<Double> tail(List<Double> v, int n) {
        return v.subList(Math.max(0, v.size() - n), v.size());
    }

    /** The EMA at the last value (one value), empty when there are no values. */
    private static List<Double> ema(List<Double> v, int n) {
        if (v.isEmpty()) return List.of();
        double k = 2.0 / (n + 1), e = v.get(0);
        for (int i = 1; i < v.size(); i++) e += k * (v.get(i) - e);
        return List.of(e);
    }

    private static JsonObject entry(String name, List<Double> values) {
        JsonArray a = new JsonArray();
        for (double d : values) a.add(Json.r2(d));
        return Json.obj("Name", name, "Values", a);
    }
}
