/*
 * Checks the rules behind the RoboTrader screens at three levels: the actions
 * RecommendationDetailsProvider picks for each recommendation state, the arithmetic linking an
 * automated account's cash, equity, investment and per-system values, and the landing badge that
 * counts recommendations still New. The data checks drive the callback-style data services through
 * call, which turns a success callback into a blocking return value, while every error callback
 * fails the test with an AssertionError. Both server-backed tests run start and then completeSetup
 * from the base class before reading any account or recommendation data.
 */
package com.fenmeza.mango.robotrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.AutomatedAccountDataService;
import com.fenmeza.mango.data.impl.RecommendationDataService;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformance;
import com.fenmeza.mango.models.trading.AutomatedAccountPerformanceAggregate;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemPerformance;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationAction;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingHoldingWithTradingSystemNames;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderStatus;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderLandingFragment;
import com.fenmeza.mango.utils.RecommendationDetailsProvider;

import org.junit.Test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The rules the RoboTrader jobs rest on: recommendation rows' states, performance figures, the badge count. */
public class RoboTraderRulesTest extends RoboTraderTestBase {

    /**
     * Blocks until the request's success callback has stored a value: the consumer handed to
     * request writes into an AtomicReference, and await is given a condition that holds once that
     * reference is no longer null. A callback that delivers null looks the same as no answer, so
     * callers whose answer carries no value pass a placeholder such as true instead.
     */
    static <T> T call(Consumer<Consumer<T>> request) {
        AtomicReference<T> out = new AtomicReference<>();
        request.accept(out::set);
        await("answer", () -> out.get() != null);
        return out.get();
    }

    static long newCount() {
        // Fetches all recommendations afresh on each call, so repeated calls follow the server as
        // it changes; only those with status New are counted.
        List<Recommendation> all = call(done -> new RecommendationDataService(new Object()).getAllRecommendations(done::accept, e -> {
            throw new AssertionError(e.getErrorMessage());
        }));
        return all.stream().filter(r -> r.getRecommendationStatus() == RecommendationStatus.New).count();
    }

    @Test
    public void recommendationRowStates() {
        // A new one: accepted by hand without a connected brokerage, sent as an order with one; buys can block the symbol.
        assertEquals(RecommendationAction.AcceptRecommendation, RecommendationDetailsProvider.getPrimaryAction(RecommendationStatus.New, false, null, null));
        assertEquals(RecommendationAction.PlaceOrder, RecommendationDetailsProvider.getPrimaryAction(RecommendationStatus.New, true, null, null));
        assertEquals(Collections.singletonList(RecommendationAction.BlockSymbol), RecommendationDetailsProvider.getSecondaryActions(RecommendationStatus.New, false, TradingOrderSide.BuyLong));
        // A sell has no secondary action here: the provider answers null rather than an empty
        // list.
        assertNull(RecommendationDetailsProvider.getSecondaryActions(RecommendationStatus.New, false, TradingOrderSide.SellLong));
        // Accepted: cleared when unconnected, its order cancelled when connected.
        assertEquals(Collections.singletonList(RecommendationAction.ClearRecommendation),
                RecommendationDetailsProvider.getSecondaryActions(RecommendationStatus.AwaitingReconciliation, false, TradingOrderSide.BuyLong));
        // Sent to the broker: an open limit order can be edited or cancelled; a filled one cannot be edited.
        assertEquals(RecommendationAction.EditOrder, RecommendationDetailsProvider.getPrimaryAction(RecommendationStatus.SentToBroker, true, TradingOrderStatus.New, TradingOrderType.Limit));
        // Once the order is filled the provider offers no primary action at all, so the answer is
        // null.
        assertNull(RecommendationDetailsProvider.getPrimaryAction(RecommendationStatus.SentToBroker, true, TradingOrderStatus.Filled, TradingOrderType.Limit));
        assertEquals(Collections.singletonList(RecommendationAction.CancelOrder),
                RecommendationDetailsProvider.getSecondaryActions(RecommendationStatus.SentToBroker, true, TradingOrderSide.BuyLong));
        // Deleted ones leave the action item lists.
        assertEquals(true, RecommendationDetailsProvider.isCompleted(RecommendationStatus.Deleted));
        assertEquals(false, RecommendationDetailsProvider.isCompleted(RecommendationStatus.AwaitingReconciliation));
    }

    @Test
    public void performanceFiguresAddUp() throws Exception {
        // Sign-in and the setup post come first, in this order; the summaries below are read for
        // the user they create.
        start(newUser(true));
        completeSetup();
        AutomatedAccountDataService service = new AutomatedAccountDataService(new Object());
        List<AutomatedAccountSummary> accounts = call(done -> service.getAutomatedAccountSummaries(done::accept, e -> {
            throw new AssertionError(e.getErrorMessage());
        }));
        // After setup this user has exactly two automated accounts, and each is checked the same
        // way below.
        assertEquals(2, accounts.size());
        for (AutomatedAccountSummary account : accounts) {
            String id = account.getAccountId();
            AutomatedAccountPerformanceAggregate agg = call(done -> service.getAutomatedAccountPerformance(account.getBrokerageId(), id, done::accept, e -> {
                throw new AssertionError(e.getErrorMessage());
            }));
            AutomatedAccountPerformance a = agg.getAutomatedAccountPerformance();
            // assertEquals on BigDecimal uses equals, which compares scale as well as value, so
            // cash plus equity must come back at the same scale as the total.
            assertEquals(a.getCash().add(a.getEquity()), a.getTotalValue());
            // Percent gain is (total minus investment) divided by investment, rounded to four
            // places; for example a total of 10500 on an investment of 10000 gives 0.0500, and the
            // reported figure is rounded the same way before the two are compared. A zero
            // investment would make divide throw ArithmeticException.
            assertEquals(a.getTotalValue().subtract(a.getInvestment()).divide(a.getInvestment(), 4, RoundingMode.HALF_UP), a.getPercentGainLoss().setScale(4, RoundingMode.HALF_UP));
            BigDecimal systems = BigDecimal.ZERO;
            for (AutomatedTradingSystemPerformance s : agg.getAutomatedTradingSystemPerformances()) systems = systems.add(s.getTotalValue());
            // The per-system totals, summed from zero, must equal the account total exactly, scale
            // included, because equals is used again.
            assertEquals(a.getTotalValue(), systems);
            // Nothing sold yet: the cash and the cost of the holdings make up the investment.
            List<TradingHoldingWithTradingSystemNames> holdings = call(done -> service.getAutomatedAccountHoldings(account.getBrokerageId(), id, done::accept, e -> {
                throw new AssertionError(e.getErrorMessage());
            }));
            BigDecimal cost = a.getCash();
            for (TradingHoldingWithTradingSystemNames h : holdings) cost = cost.add(h.getHolding().getCostBasis());
            // compareTo ignores scale, so an investment of 100.0 still matches a summed cost of
            // 100.00.
            assertEquals(0, a.getInvestment().compareTo(cost));
        }
    }

    @Test
    public void landingBadgeCountsNewRecommendations() throws Exception {
        MainActivity main = start(newUser(true));
        completeSetup();
        RoboTraderLandingFragment first = landing(main);
        FlexBadge badge = first.requireView().findViewById(R.id.flexBadge);
        // The badge is read from its private title and compared with a fresh count on every check,
        // so this passes only once the landing page shows the same New count the service reports.
        await("badge", () -> String.valueOf(newCount()).equals(badgeTitle(badge)));
        // Taken after the badge agrees, so the accept below should lower it by exactly one.
        long count = newCount();
        // The first New recommendation in the service's order; get throws NoSuchElementException
        // if none is New.
        Recommendation one = call(done -> new RecommendationDataService(new Object()).getAllRecommendations(all -> done.accept(
                all.stream().filter(r -> r.getRecommendationStatus() == RecommendationStatus.New).findFirst().get()), e -> {
            throw new AssertionError(e.getErrorMessage());
        }));
        // Accepting returns no value, so the success callback passes true to let call see an
        // answer.
        call(done -> new RecommendationDataService(new Object()).acceptRecommendations(Collections.singletonList(one.getRecommendationKey()), v -> done.accept(true), e -> {
            throw new AssertionError(e.getErrorMessage());
        }));
        RoboTraderFragment tab = roboTab(main);
        // The earlier landing fragment is excluded by identity: only a different, resumed instance
        // counts as the landing page shown again after picking the tab.
        await("landing again", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoboTraderLandingFragment && f != first && f.isResumed()));
        FlexBadge again = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof RoboTraderLandingFragment && f != first)
                .findFirst().get().requireView().findViewById(R.id.flexBadge);
        // The same check as before, now against the new landing fragment's badge.
        await("badge after accept", () -> String.valueOf(newCount()).equals(badgeTitle(again)));
        assertEquals(count - 1, newCount());
    }

    /**
     * Wraps the base class's reflective read so it can run inside a lambda predicate, turning its
     * checked exception into an AssertionError.
     */
    private static String badgeTitle(FlexBadge b) {
        try {
            return badge(b);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
