/*
 * Checks the portfolio rules that need no screens: how PortfolioCalculator turns a spend and a
 * price into shares, spend and commission for each commission kind and for short sales; how the
 * holding comparators order holdings when values are missing; and which trade dates
 * WeekDayValidator and MarketTimeDataService accept. Calculator results depend on the data feed
 * stored in UserPreferences, so each calculator test sets it first through feed. The comparator
 * tests build holdings from JSON with Gson, sort a copy and read back the symbol order. The date
 * tests use the shared stub server's market calendar and swap the JVM default time zone.
 */
package com.fenmeza.mango.portfolios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmeza.mango.data.impl.MarketTimeDataService;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.models.DataFeedType;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.MarketHour;
import com.fenmeza.mango.models.PortfolioCommission;
import com.fenmeza.mango.models.PortfolioCommissionType;
import com.fenmeza.mango.models.PortfolioHolding;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.ui.portfolios.ComfortIndexComparator;
import com.fenmeza.mango.ui.portfolios.DividendGrowthComparator;
import com.fenmeza.mango.ui.portfolios.DividendSafetyComparator;
import com.fenmeza.mango.ui.portfolios.DividendYieldComparator;
import com.fenmeza.mango.ui.portfolios.GainLossComparator;
import com.fenmeza.mango.ui.portfolios.PercentChangePriceComparator;
import com.fenmeza.mango.ui.portfolios.PercentGainLossTodayComparator;
import com.fenmeza.mango.ui.portfolios.RelativeSafetyComparator;
import com.fenmeza.mango.ui.portfolios.RelativeTimingComparator;
import com.fenmeza.mango.ui.portfolios.TotalValueComparator;
import com.fenmeza.mango.ui.portfolios.TrackedComparator;
import com.fenmeza.mango.utils.PortfolioCalculator;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.WeekDayValidator;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** The first commit's portfolio rules: calculator, holding comparators, trade dates against market hours. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioRulesTest {
    /**
     * TestServer.get runs once before any test, so the shared stub server exists; the date test
     * later takes the same server from it.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * The amount is parsed from a string so that values such as 0.05 stay exact in BigDecimal.
     */
    private static PortfolioCalculator calculator(PortfolioCommissionType type, String value) {
        return new PortfolioCalculator(new PortfolioCommission(type, new BigDecimal(value)));
    }

    /**
     * UserPreferences is a singleton shared across tests, so each test sets the region and a
     * single US Tier2 claim with the feed it needs. The feed type decides how shares are rounded,
     * as calculatorRoundsSharesDownToWholeOrTwoDecimals shows.
     */
    private static void feed(DataFeedType type) {
        UserPreferences.getInstance().setCurrentRegion(Region.US);
        UserPreferences.getInstance().setProductAccessClaims(Collections.singletonList(
                new ProductAccessClaim(Region.US, ProductTier.Tier2, type, false, false, null, null)));
    }

    @Test
    public void calculatorTakesEachCommissionKindOffTheSpend() {
        feed(DataFeedType.RealTime);
        PortfolioCalculator perTrade = calculator(PortfolioCommissionType.PerTrade, "10");
        // The flat fee of 10 leaves 990, and 990 / 33 gives 30 shares; the spend is then 30 x 33 +
        // 10 = 1000.
        perTrade.calculateSpend(new BigDecimal("1000"), new BigDecimal("33"), false, false);
        assertEquals(0, new BigDecimal("30").compareTo(perTrade.getShares()));
        assertEquals(0, new BigDecimal("1000").compareTo(perTrade.getSpend()));

        PortfolioCalculator perShare = calculator(PortfolioCommissionType.PerShare, "0.05");
        // 1000 / 50.05 rounds down to 19 shares; the spend is 19 x 50 plus 19 x 0.05, which is
        // 950.95.
        perShare.calculateSpend(new BigDecimal("1000"), new BigDecimal("50"), false, false);
        assertEquals(0, new BigDecimal("19").compareTo(perShare.getShares()));
        assertEquals(0, new BigDecimal("950.95").compareTo(perShare.getSpend()));

        PortfolioCalculator percent = calculator(PortfolioCommissionType.Percent, "0.01");
        // 1000 / 50.50 rounds down to 19 shares; the commission is 1% of 19 x 50 = 950, which is
        // 9.50.
        percent.calculateSpend(new BigDecimal("1000"), new BigDecimal("50"), false, false);
        assertEquals(0, new BigDecimal("19").compareTo(percent.getShares()));
        assertEquals(0, new BigDecimal("9.50").compareTo(percent.getCommission()));

        // Other kinds (here Custom) take no commission: 1000 / 50.
        PortfolioCalculator custom = calculator(PortfolioCommissionType.Custom, "10");
        custom.calculateSpend(new BigDecimal("1000"), new BigDecimal("50"), false, false);
        assertEquals(0, new BigDecimal("20").compareTo(custom.getShares()));
        assertEquals(0, BigDecimal.ZERO.compareTo(custom.getCommission()));

        // A short sale gets the commission back off the total: 10 x 20 - 5.
        perTrade = calculator(PortfolioCommissionType.PerTrade, "5");
        perTrade.calculateShares(BigDecimal.TEN, new BigDecimal("20"), true);
        assertEquals(0, new BigDecimal("195").compareTo(perTrade.getSpend()));
        // No price: earlier results stay.
        perTrade.calculateSpend(new BigDecimal("500"), BigDecimal.ZERO, false, false);
        assertEquals(0, BigDecimal.TEN.compareTo(perTrade.getShares()));
    }

    @Test
    public void calculatorSizesAShortSaleSoItsProceedsMeetTheSpend() {
        feed(DataFeedType.RealTime);
        // A short sale's proceeds are the gross less the commission, so the fee is added to the
        // spend (or taken off the price) before sizing: 1010 / 10 gives 101 shares, 1010 - 10.
        PortfolioCalculator perTrade = calculator(PortfolioCommissionType.PerTrade, "10");
        perTrade.calculateSpend(new BigDecimal("1000"), new BigDecimal("10"), true, false);
        assertEquals(0, new BigDecimal("101").compareTo(perTrade.getShares()));
        assertEquals(0, new BigDecimal("1000").compareTo(perTrade.getSpend()));

        // 1000 / 49.95 gives 20 shares: 20 x 50 - 20 x 0.05.
        PortfolioCalculator perShare = calculator(PortfolioCommissionType.PerShare, "0.05");
        perShare.calculateSpend(new BigDecimal("1000"), new BigDecimal("50"), true, false);
        assertEquals(0, new BigDecimal("20").compareTo(perShare.getShares()));
        assertEquals(0, new BigDecimal("999").compareTo(perShare.getSpend()));

        // 1000 / 49.5 gives 20 shares: 1000 less 1% of it.
        PortfolioCalculator percent = calculator(PortfolioCommissionType.Percent, "0.01");
        percent.calculateSpend(new BigDecimal("1000"), new BigDecimal("50"), true, false);
        assertEquals(0, new BigDecimal("20").compareTo(percent.getShares()));
        assertEquals(0, new BigDecimal("990").compareTo(percent.getSpend()));
    }

    @Test
    public void calculatorRoundsSharesDownToWholeOrTwoDecimals() {
        feed(DataFeedType.RealTime);
        // With the None kind the shares are spend over price alone: 100 / 30 = 3.33...
        PortfolioCalculator c = calculator(PortfolioCommissionType.None, "0");
        c.calculateSpend(new BigDecimal("100"), new BigDecimal("30"), false, false);
        // toPlainString also checks the scale, so a RealTime result must be exactly "3", not
        // "3.00".
        assertEquals("3", c.getShares().toPlainString());
        feed(DataFeedType.EndOfDay);
        c.calculateSpend(new BigDecimal("100"), new BigDecimal("30"), false, false);
        // Under an EndOfDay feed the same spend keeps two decimals and is cut down to 3.33.
        assertEquals("3.33", c.getShares().toPlainString());
        // Setting the last argument to true forces whole shares even under EndOfDay.
        c.calculateSpend(new BigDecimal("100"), new BigDecimal("30"), false, true);
        assertEquals("3", c.getShares().toPlainString());
    }

    /**
     * Gson reads the holding's own fields. When safety ratings are present, the same JSON is also
     * wrapped as a StockQuote's proprietaryData so the rating comparators can find them; otherwise
     * the holding has no quote.
     */
    private static PortfolioHolding holding(String json) {
        Gson gson = new Gson();
        Holding h = gson.fromJson(json, Holding.class);
        StockQuote q = json.contains("relativeSafety") || json.contains("dividendSafety") ? gson.fromJson("{\"proprietaryData\":" + json + "}", StockQuote.class) : null;
        return new PortfolioHolding(h.getSymbol(), "1", h, q);
    }

    private static List<String> sorted(List<PortfolioHolding> holdings, Comparator<Object> comparator) {
        // Sorting a copy keeps the shared input list in order for the next assertion; List.sort is
        // stable, so holdings that compare equal keep their input order.
        List<PortfolioHolding> copy = new ArrayList<>(holdings);
        copy.sort(comparator);
        return copy.stream().map(PortfolioHolding::getSymbol).collect(Collectors.toList());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void comparatorsSortGainsTotalsAndRatingsWithMissingValues() {
        List<PortfolioHolding> h = Arrays.asList(
                holding("{\"symbol\":\"A\",\"gainLoss\":5,\"totalValue\":300,\"tracked\":false,\"relativeSafety\":1.2,\"dividendSafety\":40}"),
                holding("{\"symbol\":\"B\",\"gainLoss\":-7.5,\"totalValue\":100,\"tracked\":true}"),
                holding("{\"symbol\":\"C\",\"totalValue\":200,\"tracked\":true,\"relativeSafety\":0.8,\"dividendSafety\":70}"));
        // C has no gainLoss and comes first, then B at -7.5 and A at 5.
        assertEquals(Arrays.asList("C", "B", "A"), sorted(h, new GainLossComparator()));
        // Ascending by total value: 100, 200, 300.
        assertEquals(Arrays.asList("B", "C", "A"), sorted(h, new TotalValueComparator()));
        // Tracked holdings come first, B before C by input order, then the untracked A.
        assertEquals(Arrays.asList("B", "C", "A"), sorted(h, new TrackedComparator()));
        // B has no dividend safety and comes first, then A at 40 and C at 70.
        assertEquals(Arrays.asList("B", "A", "C"), sorted(h, new DividendSafetyComparator()));
        Comparator<BigDecimal> nullsLast = Comparator.nullsLast(Comparator.naturalOrder());
        // With nullsLast over natural order the result is C at 0.8, A at 1.2, then B, which has no
        // rating.
        assertEquals(Arrays.asList("C", "A", "B"), sorted(h, new RelativeSafetyComparator(nullsLast)));
        // Reversing the inner order gives A at 1.2 and C at 0.8, while B's missing value stays
        // last.
        assertEquals(Arrays.asList("A", "C", "B"), sorted(h, new RelativeSafetyComparator(Comparator.nullsLast(Comparator.<BigDecimal>reverseOrder()))));
    }

    private static PortfolioHolding quoted(String holding, String quote) {
        Gson gson = new Gson();
        Holding h = gson.fromJson(holding, Holding.class);
        // A null quote string gives a holding with no quote at all, which differs from a quote
        // that only lacks some fields.
        return new PortfolioHolding(h.getSymbol(), "1", h, quote == null ? null : gson.fromJson(quote, StockQuote.class));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void quoteComparatorsSortHoldingsWithoutAQuoteOrAValue() {
        List<PortfolioHolding> h = Arrays.asList(
                quoted("{\"symbol\":\"A\",\"percentGainLossToday\":2}", "{\"dividendYield\":3,\"percentChangePrice\":-1,\"proprietaryData\":{\"comfortIndex\":1.5,\"dividendGrowth\":4,\"relativeTiming\":1.1}}"),
                quoted("{\"symbol\":\"B\",\"percentGainLossToday\":-1}", "{\"dividendYield\":1,\"percentChangePrice\":2,\"proprietaryData\":{\"comfortIndex\":0.5}}"),
                quoted("{\"symbol\":\"C\"}", null));
        // Plain comparators put a missing value (or quote) first; ties keep the list's order.
        assertEquals(Arrays.asList("C", "B", "A"), sorted(h, new DividendYieldComparator()));
        // C has no quote and comes first, then A at -1 and B at 2.
        assertEquals(Arrays.asList("C", "A", "B"), sorted(h, new PercentChangePriceComparator()));
        // B's quote lacks dividendGrowth and C has no quote; both count as missing and keep input
        // order ahead of A at 4.
        assertEquals(Arrays.asList("B", "C", "A"), sorted(h, new DividendGrowthComparator()));
        // C has no percentGainLossToday, then B at -1 and A at 2.
        assertEquals(Arrays.asList("C", "B", "A"), sorted(h, new PercentGainLossTodayComparator()));
        // Rating comparators leave missing values where the given comparator puts them.
        assertEquals(Arrays.asList("B", "A", "C"), sorted(h, new ComfortIndexComparator(Comparator.nullsLast(Comparator.<BigDecimal>naturalOrder()))));
        // Only A has a relativeTiming (1.1); B and C are missing and follow in input order.
        assertEquals(Arrays.asList("A", "B", "C"), sorted(h, new RelativeTimingComparator(Comparator.nullsLast(Comparator.<BigDecimal>reverseOrder()))));
    }

    @Test
    public void tradeDatesAreWeekdaysWithMarketHours() {
        // This is the same server startServer obtained, used here for its market calendar.
        StubServer server = TestServer.get();
        feed(DataFeedType.RealTime);
        WeekDayValidator validator = new WeekDayValidator();
        // The Monday of the previous week, so the date lies in the past.
        LocalDate monday = LocalDate.now().minusWeeks(1).with(DayOfWeek.MONDAY);
        while (!server.market().tradingDay("US", monday)) monday = monday.minusWeeks(1);
        assertTrue(validator.isValid(millis(monday)));
        // The day before a Monday is a Sunday.
        assertFalse(validator.isValid(millis(monday.minusDays(1))));
        // A date a week ahead is rejected whether or not it is a trading day.
        assertFalse(validator.isValid(millis(LocalDate.now().plusDays(7))));

        MarketTimeDataService service = new MarketTimeDataService(new Object(), null);
        // A one-element array gives the callbacks a slot they can write to, because lambdas may
        // only capture effectively final variables. The success callback stores the MarketHour and
        // the error callback stores the message.
        Object[] result = new Object[1];
        // Two days before Monday is a Saturday.
        service.getMarketTimeHours(monday.minusDays(2).toString(), hour -> result[0] = hour, error -> result[0] = error.getErrorMessage());
        PortfolioTestBase.waitFor(() -> result[0] != null);
        assertEquals("Not a trading day", result[0]);
        // The slot is emptied so the next waitFor waits for the new answer rather than seeing the
        // old one.
        result[0] = null;
        // A fixed date that the stub market reports as not a trading day.
        service.getMarketTimeHours("2026-12-25", hour -> result[0] = hour, error -> result[0] = error.getErrorMessage());
        PortfolioTestBase.waitFor(() -> result[0] != null);
        assertEquals("Not a trading day", result[0]);
        result[0] = null;
        service.getMarketTimeHours(monday.toString(), hour -> result[0] = hour, error -> result[0] = error.getErrorMessage());
        PortfolioTestBase.waitFor(() -> result[0] != null);
        // A trading Monday returns market hours rather than an error.
        assertTrue(result[0] instanceof MarketHour);
    }

    @Test
    public void tradeDatesEndAtTheLocalToday() {
        // The default zone applies to the whole JVM, so it is saved here and restored in finally
        // for later tests.
        TimeZone zone = TimeZone.getDefault();
        LocalDateTime utc = LocalDateTime.now(ZoneOffset.UTC);
        LocalDate tomorrow = utc.toLocalDate().plusDays(1);
        try {
            // With UTC hour h, an offset of -(h + 2) hours puts local time at 22:mm on the day
            // before the UTC date, so the UTC date is still a future day locally and is rejected.
            TimeZone.setDefault(new SimpleTimeZone(-(utc.getHour() + 2) * 3600000, "Behind"));
            assertFalse(new WeekDayValidator().isValid(millis(utc.toLocalDate())));
            // An offset of 24 - h hours puts local time at midnight of the next UTC day, so that
            // day is the local today; it is valid when it falls Monday to Friday (day values 1 to
            // 5).
            TimeZone.setDefault(new SimpleTimeZone((24 - utc.getHour()) * 3600000, "Ahead"));
            assertEquals(tomorrow.getDayOfWeek().getValue() < 6, new WeekDayValidator().isValid(millis(tomorrow)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Midnight UTC of the date in epoch milliseconds, which is the same whatever the default zone.
     */
    private static long millis(LocalDate d) {
        return d.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
