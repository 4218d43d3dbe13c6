/*
 * Drives the RoboTrader screens under Robolectric: each test starts a new user, with or without
 * the add-on, finishes setup, opens the landing page and moves through the screens. Static helpers
 * read recommendations straight from the server through RecommendationDataService, so the tests
 * can compare each action in the UI with the server's record. List rows are found by a predicate
 * on the adapter's item data, using the base class's find and row. Every check waits with await,
 * because data and screen changes arrive asynchronously.
 */
package com.fenmeza.mango.robotrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.RecommendationDataService;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.models.trading.BrokerageAccountKey;
import com.fenmeza.mango.models.trading.AutomatedAccountSummary;
import com.fenmeza.mango.models.trading.AutomatedTradingSystemSummary;
import com.fenmeza.mango.models.trading.Recommendation;
import com.fenmeza.mango.models.trading.RecommendationStatus;
import com.fenmeza.mango.models.trading.TradingSystemHoldingData;
import com.fenmeza.mango.models.trading.AutomatedAccountHoldingData;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.robotrader.AccountsAndTradingSystemsFragment;
import com.fenmeza.mango.ui.robotrader.ActionItemCenterFragment;
import com.fenmeza.mango.ui.robotrader.PerformanceComparisonChart;
import com.fenmeza.mango.ui.robotrader.RoboTraderAccountDetailFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderTradingSystemFragment;
import com.fenmeza.mango.ui.robotrader.RoboTradingActionItemsFragment;
import com.fenmeza.mango.ui.robotrader.RoboTradingHoldingsFragment;
import com.fenmeza.mango.ui.robotrader.TradingSystemExpandedChartFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.ui.web.MyStocksChildWebFragment;
import com.fenmeza.mango.utils.NumberFormatters;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.IntStream;

/** RoboTrader from the app's start after sign-in (My Stocks → RoboTrader), against the server stand-in. */
public class RoboTraderJobsTest extends RoboTraderTestBase {

    static List<Recommendation> serverRecommendations() {
        // The callback fills the AtomicReference from another turn of the loop; await polls until
        // it is set, and the error callback throws to fail the test.
        AtomicReference<List<Recommendation>> out = new AtomicReference<>();
        new RecommendationDataService(new Object()).getAllRecommendations(out::set, e -> {
            throw new AssertionError(e.getErrorMessage());
        });
        await("recommendations", () -> out.get() != null);
        return out.get();
    }

    static Recommendation onServer(String key) {
        // Returns null once the key is no longer on the server, which is how a cleared item is
        // confirmed.
        return serverRecommendations().stream().filter(r -> r.getRecommendationKey().equals(key)).findFirst().orElse(null);
    }

    static Recommendation first(RecyclerView list, String system, RecommendationStatus status, String notKey) {
        // Waits until a row has the system prefix on its account id, the given status, and a key
        // other than notKey. notKey lets a later call skip an item already used, as the block step
        // skips the accepted one.
        await("a recommendation", () -> find(list, d -> d instanceof Recommendation && ((Recommendation) d).getTradingSystemAccountId().startsWith(system)
                && ((Recommendation) d).getRecommendationStatus() == status && !((Recommendation) d).getRecommendationKey().equals(notKey)) >= 0);
        // The same search runs again to get the index, and the adapter is cast so its item data
        // can be read at that position.
        return (Recommendation) ((com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter<?, ?>) list.getAdapter()).getItemData(
                find(list, d -> d instanceof Recommendation && ((Recommendation) d).getTradingSystemAccountId().startsWith(system)
                        && ((Recommendation) d).getRecommendationStatus() == status && !((Recommendation) d).getRecommendationKey().equals(notKey)));
    }

    static View recRow(RecyclerView list, String key) {
        return row(list, d -> d instanceof Recommendation && ((Recommendation) d).getRecommendationKey().equals(key));
    }

    static void awaitGone(RecyclerView list, String key) {
        // find gives a negative index when no item has the key, so the wait ends once the row has
        // left the list.
        await(key + " gone", () -> find(list, d -> d instanceof Recommendation && ((Recommendation) d).getRecommendationKey().equals(key)) < 0);
    }

    @Test
    public void withoutAddOnShowsUpsell() {
        // Without the add-on, the tab shows a web page whose address ends in "/robotrader-mobile".
        RoboTraderFragment tab = roboTab(start(newUser(false)));
        assertTrue(child(tab, MyStocksChildWebFragment.class).requireArguments().getString("url").endsWith("/robotrader-mobile"));
    }

    @Test
    public void setupPageUntilAccountsThenLanding() throws Exception {
        MainActivity main = start(newUser(true));
        RoboTraderFragment tab = roboTab(main);
        // With the add-on but before setup, the tab shows the "/robotrader-link" page;
        // completeSetup then moves it on to the landing page.
        assertTrue(child(tab, MyStocksChildWebFragment.class).requireArguments().getString("url").endsWith("/robotrader-link"));
        completeSetup();
        View landing = landing(main).requireView();
        assertEquals(View.VISIBLE, landing.findViewById(R.id.accountStuff).getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.actionItems).getVisibility());
    }

    @Test
    public void accountsAndTradingSystems() throws Exception {
        MainActivity main = start(newUser(true));
        completeSetup();
        RoboTraderActivity rt = open(landing(main), R.id.accountStuff);
        RecyclerView list = shown(rt, AccountsAndTradingSystemsFragment.class).requireView().findViewById(R.id.rcvRecCenter);
        View sim = row(list, d -> d instanceof AutomatedAccountSummary && ((AutomatedAccountSummary) d).getAccountName().equals("Simulated Account"));
        // The simulated account's row shows that it runs one trading system.
        assertEquals("1", ((TextView) sim.findViewById(R.id.tvTradingSystemCount)).getText().toString());
        View mom = row(list, d -> d instanceof AutomatedTradingSystemSummary && ((AutomatedTradingSystemSummary) d).getTradingSystemAccountName().equals("Momentum Leaders"));
        // The gain/loss field shows a dash until performance loads, so the wait ends when anything
        // else appears.
        await("performance", () -> !((TextView) mom.findViewById(R.id.tvPercentGainLoss)).getText().toString().equals("–"));
        row(list, d -> d instanceof AutomatedTradingSystemSummary && ((AutomatedTradingSystemSummary) d).getTradingSystemAccountName().equals("Dividend Income"));
        // The exact item count catches rows beyond the three found above.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Accounts & Trading Systems", rt.getSupportActionBar().getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountDetailWithPerformanceAndHoldings() throws Exception {
        MainActivity main = start(newUser(true));
        completeSetup();
        RoboTraderActivity rt = open(landing(main), R.id.accountStuff);
        RecyclerView accounts = shown(rt, AccountsAndTradingSystemsFragment.class).requireView().findViewById(R.id.rcvRecCenter);
        // Opens the first account marked as a connected brokerage.
        row(accounts, d -> d instanceof AutomatedAccountSummary && ((AutomatedAccountSummary) d).isConnectedBrokerage()).performClick();
        View detail = shown(rt, RoboTraderAccountDetailFragment.class).requireView();
        await("performance", () -> ((TextView) detail.findViewById(R.id.tvGLPercentTotalValue)).getText().toString().endsWith("%"));
        RecyclerView list = detail.findViewById(R.id.rcvRecCenter);
        // Comparison: each bar's value line (a digit's height and a margin below the title at the bar's middle) ends on its own bar.
        PerformanceComparisonChart chart = row(list, d -> d instanceof BrokerageAccountKey).findViewById(R.id.barChartComparison);
        // Waits until the chart has data and has been laid out at the fixed height its layout
        // params ask for.
        await("comparison", () -> chart.getBarData() != null && chart.getHeight() == chart.getLayoutParams().height);
        // Bar width is in x-axis units; scaling by height over the axis maximum turns it into
        // pixels along the chart's height, and halving gives the room from the bar's middle. For
        // example, width 0.5, height 200 and maximum 4 give 0.5 × 200 / 4 / 2 = 12.5 px.
        float halfBar = chart.getBarData().getBarWidth() * chart.getHeight() / chart.getXAxis().getAxisMaximum() / 2;
        // The renderer and its text sizes are private, so they are read by reflection.
        Object renderer = ReflectionHelpers.getField(chart, "mRenderer");
        assertTrue((float) ReflectionHelpers.getField(renderer, "valueTextHeight") + (float) ReflectionHelpers.getField(renderer, "valueTextMargin") <= halfBar);
        View blrc = row(list, d -> d instanceof AutomatedAccountHoldingData && "BLRC".equals(((AutomatedAccountHoldingData) d).getHolding().getBrokerageTradingSymbol()));
        // The holding row names the trading system that holds it.
        assertEquals("Dividend Income", ((TextView) blrc.findViewById(R.id.tvTradingSystemNames)).getText().toString());
        row(list, d -> d instanceof AutomatedAccountHoldingData && "DWNF".equals(((AutomatedAccountHoldingData) d).getHolding().getBrokerageTradingSymbol()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tradingSystemTabsAndExpandedChart() throws Exception {
        MainActivity main = start(newUser(true));
        completeSetup();
        RoboTraderActivity rt = open(landing(main), R.id.accountStuff);
        RecyclerView accounts = shown(rt, AccountsAndTradingSystemsFragment.class).requireView().findViewById(R.id.rcvRecCenter);
        row(accounts, d -> d instanceof AutomatedTradingSystemSummary && ((AutomatedTradingSystemSummary) d).getTradingSystemAccountName().equals("Momentum Leaders")).performClick();
        RoboTraderTradingSystemFragment ts = shown(rt, RoboTraderTradingSystemFragment.class);
        View summary = ts.requireView();
        assertEquals(0, ((ViewPager) summary.findViewById(R.id.viewpager)).getCurrentItem());
        await("summary", () -> ((TextView) summary.findViewById(R.id.tvTradingSystemName)).getText().toString().equals("Momentum Leaders")
                && summary.findViewById(R.id.chartTradingSystemSummary).getVisibility() == View.VISIBLE);
        // The timing badge is a labelled pill: its title is the signal's word.
        TextView signal = summary.findViewById(R.id.flexbadgeTimeSignal);
        await("timing signal", () -> List.of("Buy", "Sell", "Neutral").contains(signal.getText().toString()));
        TabLayout tabs = summary.findViewById(R.id.sliding_tabs);
        // The three tab icons, as the tab bar draws them (tinted), differ from each other.
        assertEquals(3, IntStream.range(0, 3).mapToObj(i -> {
            Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            Drawable icon = tabs.getTabAt(i).getIcon();
            icon.setBounds(0, 0, 24, 24);
            icon.draw(new Canvas(b));
            int[] pixels = new int[24 * 24];
            b.getPixels(pixels, 0, 24, 0, 0, 24, 24);
            return Arrays.toString(pixels);
        }).distinct().count());
        // Tab 1 holds the system's action items and tab 2 its holdings; each child fragment is
        // found only after its tab is selected.
        tabs.getTabAt(1).select();
        RecyclerView items = child(ts, RoboTradingActionItemsFragment.class).requireView().findViewById(R.id.rcView);
        row(items, d -> d instanceof Recommendation && ((Recommendation) d).getRecommendationStatus() == RecommendationStatus.New);
        tabs.getTabAt(2).select();
        RecyclerView holdings = child(ts, RoboTradingHoldingsFragment.class).requireView().findViewById(R.id.rcView);
        row(holdings, d -> d instanceof TradingSystemHoldingData && "ACMX".equals(((TradingSystemHoldingData) d).getHolding().getBrokerageTradingSymbol()));
        tabs.getTabAt(0).select();
        await("chart", () -> summary.findViewById(R.id.chartTradingSystemSummary).getVisibility() == View.VISIBLE);
        summary.findViewById(R.id.chartTradingSystemSummary).performClick();
        View expanded = shown(rt, TradingSystemExpandedChartFragment.class).requireView();
        await("expanded chart", () -> ((TextView) expanded.findViewById(R.id.tvTradingSystemName)).getText().toString().equals("Momentum Leaders"));
    }

    @Test
    public void actionItemCenterAcceptClearBlockCancel() throws Exception {
        MainActivity main = start(newUser(true));
        completeSetup();
        RoboTraderActivity rt = open(landing(main), R.id.actionItems);
        RecyclerView list = shown(rt, ActionItemCenterFragment.class).requireView().findViewById(R.id.rcvRecCenter);

        Recommendation accept = first(list, "MOM-", RecommendationStatus.New, "");
        // Clicking a New item's layout accepts it, and the server then marks it as awaiting
        // reconciliation.
        recRow(list, accept.getRecommendationKey()).findViewById(R.id.recommendationLayout).performClick();
        await("accepted", () -> onServer(accept.getRecommendationKey()).getRecommendationStatus() == RecommendationStatus.AwaitingReconciliation);
        View accepted = recRow(list, accept.getRecommendationKey());
        await("awaiting", () -> ((TextView) accepted.findViewById(R.id.tvRecStatus)).getText().toString().equals(rt.getString(R.string.awaiting_reconciliation_in_desktop)));

        recRow(list, accept.getRecommendationKey()).findViewById(R.id.optionClearActionItem).performClick();
        awaitGone(list, accept.getRecommendationKey());
        // Clearing deletes the item on the server, so onServer finds nothing.
        assertEquals(null, onServer(accept.getRecommendationKey()));

        Recommendation block = first(list, "MOM-", RecommendationStatus.New, accept.getRecommendationKey());
        recRow(list, block.getRecommendationKey()).findViewById(R.id.optionBlockSymbol).performClick();
        // Blocking asks for confirmation; after it, no recommendation on the server has that
        // symbol.
        awaitAlert("block dialog").findViewById(R.id.btnFlexiePositive).performClick();
        awaitGone(list, block.getRecommendationKey());
        assertFalse(serverRecommendations().stream().anyMatch(r -> r.getSymbol().equals(block.getSymbol())));

        // Edit Order on the connected account's open order opens the order ticket for that account, as TradeNow lists it.
        Recommendation edit = first(list, "DIV-", RecommendationStatus.SentToBroker, "");
        // The first connected "DIV-" item already sent to the broker has an order that can be
        // edited.
        View editRow = recRow(list, edit.getRecommendationKey());
        await("edit order", () -> ((TextView) editRow.findViewById(R.id.tvPrimaryAction)).getText().toString().equals("Edit Order"));
        assertTrue(readable(editRow.findViewById(R.id.tvPrimaryAction)) && readable(editRow.findViewById(R.id.tvRecStatus)));
        recRow(list, edit.getRecommendationKey()).findViewById(R.id.recommendationLayout).performClick();
        assertEquals(rt.getString(R.string.modify_order), ((TextView) shown(rt, TradeNowOrderFragment.class).requireView().findViewById(R.id.orderBtn)).getText().toString());
        // The ticket opens on the RoboTrader account that matches the recommendation's brokerage
        // and account ids, as TradeNow selects it.
        assertEquals(RoboTraderDataManager.getInstance().getAutomatedAccountSummary(edit.getTradingSystemBrokerageId(), edit.getTradingSystemAccountId()).getAccountId(),
                TradeNowDataManager.getInstance().getSelectedAccount().getAccountId());
        // After going back, the list is looked up again rather than reusing the earlier reference.
        rt.getOnBackPressedDispatcher().onBackPressed();
        list = shown(rt, ActionItemCenterFragment.class).requireView().findViewById(R.id.rcvRecCenter);

        Recommendation cancel = first(list, "DIV-", RecommendationStatus.SentToBroker, "");
        recRow(list, cancel.getRecommendationKey()).findViewById(R.id.optionCancelOrder).performClick();
        awaitAlert("cancel dialog").findViewById(R.id.btnFlexiePositive).performClick();
        // Cancelling the order marks it Deleted on the server, and then the row leaves the list.
        await("cancelled", () -> onServer(cancel.getRecommendationKey()).getRecommendationStatus() == RecommendationStatus.Deleted);
        awaitGone(list, cancel.getRecommendationKey());

        // Place Order on the connected account's Semi system opens that account's order ticket for the recommendation; the order placed there settles it.
        Recommendation place = first(list, "VAL-", RecommendationStatus.New, "");
        View placeRow = recRow(list, place.getRecommendationKey());
        await("place order", () -> ((TextView) placeRow.findViewById(R.id.tvPrimaryAction)).getText().toString().equals("Place Order"));
        placeRow.findViewById(R.id.recommendationLayout).performClick();
        View ticket = shown(rt, TradeNowOrderFragment.class).requireView();
        // The ticket's labels ("Action" first) read on the ticket, over the RoboTrader container's colour.
        assertTrue(readable(((ViewGroup) ticket.findViewById(R.id.rbGroupAction).getParent()).getChildAt(0)));
        assertEquals(RoboTraderDataManager.getInstance().getAutomatedAccountSummary(place.getTradingSystemBrokerageId(), place.getTradingSystemAccountId()).getAccountId(),
                TradeNowDataManager.getInstance().getSelectedAccount().getAccountId());
        // The first press previews, which turns the button into Place Order; the second press
        // sends the order.
        ticket.findViewById(R.id.orderBtn).performClick();
        await("preview", () -> ((TextView) ticket.findViewById(R.id.orderBtn)).getText().toString().equals(rt.getString(R.string.place_order)));
        ticket.findViewById(R.id.orderBtn).performClick();
        // The status first leaves New once the order is sent, then reaches awaiting reconciliation
        // once the order fills.
        await("sent", () -> onServer(place.getRecommendationKey()).getRecommendationStatus() != RecommendationStatus.New);
        // The filled order shows in the system's holdings with its own quantity, counted once.
        await("filled", () -> onServer(place.getRecommendationKey()).getRecommendationStatus() == RecommendationStatus.AwaitingReconciliation);
        // RoboTrader is opened again from the landing page to reach the holdings of the system
        // that placed the order.
        RoboTraderActivity systems = open(landing(main), R.id.accountStuff);
        RecyclerView accounts = shown(systems, AccountsAndTradingSystemsFragment.class).requireView().findViewById(R.id.rcvRecCenter);
        row(accounts, d -> d instanceof AutomatedTradingSystemSummary && ((AutomatedTradingSystemSummary) d).getTradingSystemAccountId().equals(place.getTradingSystemAccountId())).performClick();
        RoboTraderTradingSystemFragment ts = shown(systems, RoboTraderTradingSystemFragment.class);
        ((TabLayout) ts.requireView().findViewById(R.id.sliding_tabs)).getTabAt(2).select();
        RecyclerView holdings = child(ts, RoboTradingHoldingsFragment.class).requireView().findViewById(R.id.rcView);
        View held = row(holdings, d -> d instanceof TradingSystemHoldingData && place.getSymbol().equals(((TradingSystemHoldingData) d).getHolding().getBrokerageTradingSymbol()));
        // The quantity is formatted the way the app formats it; equality shows the filled order is
        // counted once in the holding.
        assertEquals(NumberFormatters.formatOrderValue(place.getQuantity(), true), ((TextView) held.findViewById(R.id.tvQuantityDisplay)).getText().toString());
    }
}
