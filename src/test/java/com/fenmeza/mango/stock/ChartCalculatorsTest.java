/*
 * Checks each chart indicator calculator on small price series whose expected values can be worked
 * by hand, both alone and with seed data holding earlier values. p builds BigDecimal lists and
 * seed builds named seed entries. same compares results to six places and allows null where a
 * calculator has no value yet. rsi pulls the RSI numbers out of value objects. The seed names
 * passed, such as Data, FirstData, SignalData or UpSmoothData, are the keys each calculator is
 * given.
 */
package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.ui.chart.calculators.ChartCalculatorSeedData;
import com.fenmeza.mango.ui.chart.calculators.ChartDpoCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEMACalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEnvelopeCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartEnvelopeValue;
import com.fenmeza.mango.ui.chart.calculators.ChartMACDCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartMacdValue;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiValue;
import com.fenmeza.mango.ui.chart.calculators.ChartRsiWithSmoothingCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSMACalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceLine;
import com.fenmeza.mango.ui.chart.calculators.ChartWMACalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Each indicator calculator against values worked by hand from small price series. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartCalculatorsTest {
    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.5 becomes exactly 0.5 and
     * 12.25 exactly 12.25.
     */
    private static List<BigDecimal> p(double... v) {
        List<BigDecimal> out = new ArrayList<>();
        for (double d : v) out.add(BigDecimal.valueOf(d));
        return out;
    }

    /**
     * Arguments alternate name then list. An odd count ends in ArrayIndexOutOfBoundsException and
     * a wrong type in ClassCastException. seed() with no arguments gives an empty list.
     */
    private static List<ChartCalculatorSeedData> seed(Object... nameValues) {
        List<ChartCalculatorSeedData> out = new ArrayList<>();
        for (int i = 0; i < nameValues.length; i += 2) out.add(new ChartCalculatorSeedData((String) nameValues[i], (List<BigDecimal>) nameValues[i + 1]));
        return out;
    }

    /** Expected values to 6 places; null where no value is due. */
    private static void same(List<?> expected, List<BigDecimal> actual) {
        // Sizes are compared first, so a calculator returning too few points fails here rather
        // than on an index.
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            if (expected.get(i) == null) assertNull("at " + i, actual.get(i));
            else assertEquals("at " + i, ((Number) expected.get(i)).doubleValue(), actual.get(i).doubleValue(), 1e-6);
        }
    }

    private static List<BigDecimal> rsi(List<ChartRsiValue> v) {
        List<BigDecimal> out = new ArrayList<>();
        // A null entry stays null, so leading positions without an RSI still line up with the
        // expected nulls.
        for (ChartRsiValue r : v) out.add(r == null ? null : r.getRsi());
        return out;
    }

    @Test
    public void sma() {
        // A window of 3 needs two earlier values, so the first two points are null. Then
        // (1+2+3)/3=2, (2+3+4)/3=3 and (3+4+5)/3=4. The null seed argument is accepted here.
        same(Arrays.asList(null, null, 2, 3, 4), new ChartSMACalculator(3).calculatePoints(p(1, 2, 3, 4, 5), null));
        // seed 8, 9 fill the window: (8+9+1)/3, (9+1+2)/3, ...
        same(Arrays.asList(6, 4, 2, 3, 4), new ChartSMACalculator(3).calculatePoints(p(1, 2, 3, 4, 5), seed("Data", p(8, 9))));
    }

    @Test
    public void ema() {
        // period 3: factor 0.5
        same(Arrays.asList(10, 11, 12.5), new ChartEMACalculator(3).calculatePoints(p(10, 12, 14), seed()));
        // The seed 8 starts the average: 8+(10-8)*0.5=9, 9+(12-9)*0.5=10.5, then
        // 10.5+(14-10.5)*0.5=12.25. Unseeded, the first price starts it: 10, 11, 12.5.
        same(Arrays.asList(9, 10.5, 12.25), new ChartEMACalculator(3).calculatePoints(p(10, 12, 14), seed("Data", p(8))));
    }

    @Test
    public void rsi() {
        // period 2, no seed: changes (0,0) (0,1) (3,0) -> null, 0/0.5 -> 0, 1.5/0.5 -> 75
        same(Arrays.asList(null, 0, 75), rsi(new ChartRsiCalculator(2).calculatePoints(p(10, 9, 12), seed())));
        // seed 11, 10 gives the change down 1 first: ups 0,2 downs 1,0 -> RS 2 -> 66.67
        same(Arrays.asList(200 / 3.0, 200 / 3.0, 75), rsi(new ChartRsiCalculator(2).calculatePoints(p(12, 11, 14), seed("Data", p(11, 10)))));
    }

    @Test
    public void rsiWithSmoothing() {
        // up 1 + (2 - 1) / 2 = 1.5, down 0.5 + (0 - 0.5) / 2 = 0.25 -> RS 6 -> 85.71; then 0.75 / 0.625 -> 54.55
        same(Arrays.asList(600 / 7.0, 100 - 100 / 2.2), rsi(new ChartRsiWithSmoothingCalculator(2)
                .calculatePoints(p(12, 11), seed("UpSmoothData", p(1), "DownSmoothData", p(0.5), "Data", p(10)))));
        // empty smooth seeds: averages rebuilt from 10, 12, 11 (up 1, down 0.5), then 13 -> 85.71
        same(Arrays.asList(null, 600 / 7.0), rsi(new ChartRsiWithSmoothingCalculator(2)
                .calculatePoints(p(11, 13), seed("UpSmoothData", p(), "DownSmoothData", p(), "Data", p(10, 12)))));
    }

    @Test
    public void rsiWithSmoothingLongDataSeed() {
        // empty smooth seeds, 4 seed prices for period 2: bootstrap 10, 12, 11 (up 1, down 0.5), seed 13 -> 1.5 / 0.25,
        // then 12 -> 0.75 / 0.625 -> 54.55
        same(Arrays.asList(100 - 100 / 2.2), rsi(new ChartRsiWithSmoothingCalculator(2)
                .calculatePoints(p(12), seed("UpSmoothData", p(), "DownSmoothData", p(), "Data", p(10, 12, 11, 13)))));
    }

    @Test
    public void wmaSeedLongerThanPeriod() {
        // period 2 (divisor 3): only the last seed value stays in the window: (3 + 2*4) / 3, (4 + 2*5) / 3
        same(Arrays.asList(11 / 3.0, 14 / 3.0), new ChartWMACalculator(2).calculatePoints(p(4, 5), seed("Data", p(1, 2, 3))));
    }

    @Test
    public void macd() {
        // fast 3 (0.5), slow 7 (0.25), signal 3 (0.5): fast 10 12 15, slow 10 11 12.75
        List<ChartMacdValue> v = new ChartMACDCalculator(3, 7, 3).calculatePoints(p(10, 14, 18), seed());
        List<BigDecimal> macd = new ArrayList<>(), signal = new ArrayList<>();
        for (ChartMacdValue m : v) {
            macd.add(m.getMacd());
            signal.add(m.getSignal());
        }
        // MACD is fast minus slow: 0, 1, 2.25. The signal is an EMA of those with factor 0.5: 0,
        // then 0+(1-0)*0.5=0.5, then 0.5+(2.25-0.5)*0.5=1.375.
        same(Arrays.asList(0, 1, 2.25), macd);
        same(Arrays.asList(0, 0.5, 1.375), signal);
        // seeded: fast 12 -> 13 -> 14.5, slow 10 -> 11 -> 12.25, signal starts at its seed 1
        v = new ChartMACDCalculator(3, 7, 3).calculatePoints(p(14, 16), seed("FirstData", p(12), "SecondData", p(10), "SignalData", p(1)));
        same(Arrays.asList(2, 2.25), Arrays.asList(v.get(0).getMacd(), v.get(1).getMacd()));
        // The first signal stays at the seed 1 and does not move toward MACD 2. Only the second
        // point folds in: 1+(2.25-1)*0.5=1.625.
        same(Arrays.asList(1, 1.625), Arrays.asList(v.get(0).getSignal(), v.get(1).getSignal()));
    }

    @Test
    public void dpo() {
        // period 4, shift 3: dpo(i) = price(i) - SMA4 ending at i - 3
        same(Arrays.asList(null, null, null, null, null, null, 9, 9), new ChartDpoCalculator(4).calculatePoints(p(2, 4, 6, 8, 10, 12, 14, 16), seed()));
        // seed 1..6: 7 - avg(1..4), 8 - avg(2..5)
        same(Arrays.asList(4.5, 4.5), new ChartDpoCalculator(4).calculatePoints(p(7, 8), seed("Data", p(1, 2, 3, 4, 5, 6))));
    }

    @Test
    public void envelope() {
        // The envelope wraps an SMA of 2 at 10 percent. SMA values 15 and 25 give upper 16.5 and
        // 27.5 and lower 13.5 and 22.5. The first point has no SMA, so its whole value is null.
        List<ChartEnvelopeValue> v = new ChartEnvelopeCalculator(new ChartSMACalculator(2), 10).calculatePoints(p(10, 20, 30), seed());
        assertNull(v.get(0));
        same(Arrays.asList(16.5, 27.5), Arrays.asList(v.get(1).getUpperValue(), v.get(2).getUpperValue()));
        same(Arrays.asList(13.5, 22.5), Arrays.asList(v.get(1).getLowerValue(), v.get(2).getLowerValue()));
    }

    @Test
    public void supportResistance() {
        // closes swing 10-14: highs at 2 and 6 (14), lows at 4 and 8 (10); last 11 -> 14 resistance, 10 support
        List<BigDecimal> closes = p(10, 12, 14, 12, 10, 12, 14, 12, 10, 11);
        List<HistoryData> bars = new ArrayList<>();
        for (BigDecimal c : closes) bars.add(new HistoryData(new Date(), c));
        ChartSupportResistanceCalculator calc = new ChartSupportResistanceCalculator(2, false, 10, BigDecimal.valueOf(5), BigDecimal.valueOf(10), false, 0);
        checkLines(calc.calculateLines(bars, seed()), 0);
        // only the last 5 bars shown: the first 5 closes come from the seeds, x counts from -5; twice gives the same
        List<ChartCalculatorSeedData> seeds = seed("HighData", closes.subList(0, 5), "LowData", closes.subList(0, 5), "LastData", new ArrayList<>(closes.subList(0, 5)));
        checkLines(calc.calculateLines(bars.subList(5, 10), seeds), -5);
        // A second run with the same seed objects must give identical lines.
        checkLines(calc.calculateLines(bars.subList(5, 10), seeds), -5);
    }

    /**
     * Resistance comes first and support second. Touch ids are bar positions shifted by x0, so
     * with five seeded bars the first shown bar is 0 and the seeded ones are -5 to -1.
     */
    private static void checkLines(List<ChartSupportResistanceLine> lines, int x0) {
        assertEquals(2, lines.size());
        ChartSupportResistanceLine r = lines.get(0), s = lines.get(1);
        assertEquals(14, r.getAverageLevel().doubleValue(), 1e-9);
        assertFalse(r.isSupport());
        assertEquals(x0 + 2, r.getFirstTouchId());
        assertEquals(x0 + 6, r.getLastTouchId());
        assertEquals(10, s.getAverageLevel().doubleValue(), 1e-9);
        assertTrue(s.isSupport());
        assertEquals(x0 + 4, s.getFirstTouchId());
        assertEquals(x0 + 8, s.getLastTouchId());
        assertEquals(14.2, r.getMaxTouchLevel().doubleValue(), 1e-9);
    }
}
