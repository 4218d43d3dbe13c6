/*
 * Robolectric tests that walk the My Stocks, My Portfolios, model portfolio and watchlist screens.
 * They create, rename, trade within and chart portfolios, then check both what the screens show
 * and what the server holds afterwards. Setup that is not under test goes straight to the server
 * through base-class calls such as createPortfolio, buy and detail; the screens are driven by
 * taps, typed text and waitFor polling. Local helpers reach tabs, menus, the date picker and a
 * fragment's quotes, the last two through reflection on private fields. Two tests switch the JVM
 * default time zone and restore it in finally, because the default is shared by the whole process.
 */
package com.fenmeza.mango.portfolios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.StockQuoteDataManager;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.Portfolio;
import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.models.PortfolioHolding;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.chart.PortfolioChartFragment;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.mystocks.MyStocksFragment;
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;
import com.fenmeza.mango.ui.portfolios.AddPositionFragment;
import com.fenmeza.mango.ui.portfolios.AddStocksToPortfolioFragment;
import com.fenmeza.mango.ui.portfolios.ClosePositionFragment;
import com.fenmeza.mango.ui.portfolios.CreateOrSelectPortfolioFragment;
import com.fenmeza.mango.ui.portfolios.CreatePortfolioFragment;
import com.fenmeza.mango.ui.portfolios.EditPortfolioFragment;
import com.fenmeza.mango.ui.portfolios.MyPortfoliosFragment;
import com.fenmeza.mango.ui.portfolios.PortfolioDetailFragment;
import com.fenmeza.mango.ui.portfolios.PortfoliosFragment;
import com.fenmeza.mango.ui.portfolios.PortfoliosUpsellFragment;
import com.fenmeza.mango.ui.portfolios.TargetInvestmentCalculatorFragment;
import com.fenmeza.mango.ui.watchlists.MyWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.WatchlistDetailFragment;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.ui.widgets.sortview.ChooseSortFragment;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.utils.NumberFormatters;
import com.fenmeza.mango.utils.SessionDataManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

/** Portfolios from the app's main screen after sign-in (My Stocks → My Portfolios), against the server stand-in. */
public class PortfolioJobsTest extends PortfolioTestBase {

    /** Bottom bar My Stocks, then the My Portfolios tab; returns the tab's page once it shows. */
    private static <T extends Fragment> T portfoliosTab(MainActivity a, Class<T> type) {
        return myStocksTab(a, MyStocksTabType.MY_PORTFOLIOS, type);
    }

    /**
     * Tabs are matched by their tag with ==, which is sound for enum constants. The loop selects
     * the matching tab without breaking.
     */
    private static <T extends Fragment> T myStocksTab(MainActivity a, MyStocksTabType tab, Class<T> type) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_my_stocks);
        MyStocksFragment stocks = screen(a, MyStocksFragment.class);
        TabLayout tabs = view(stocks, R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) if (tabs.getTabAt(i).getTag() == tab) tabs.getTabAt(i).select();
        // Waits for a resumed child fragment of the requested type, then returns the first child
        // of that type; findFirst().get() cannot come up empty once the wait has passed.
        waitFor(() -> stocks.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return type.cast(stocks.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** My Portfolios → its one row, the named portfolio. */
    private static PortfolioDetailFragment openDetail(MainActivity a, String name) {
        View row = row(portfoliosTab(a, MyPortfoliosFragment.class), 1, 0);
        // Checking the row's name guards against opening a different portfolio than the one the
        // test set up.
        assertEquals(name, ((TextView) row.findViewById(R.id.tvPortfolioName)).getText().toString());
        row.findViewById(R.id.rlPortfolioRow).performClick();
        return screen(a, PortfolioDetailFragment.class);
    }

    private static Holding holding(String portfolioId, String symbol) {
        // Reads the server's detail for the portfolio and returns the holding with that exact
        // symbol, or null when there is none.
        return detail(portfolioId).getHoldings().stream().filter(h -> h.getSymbol().equals(symbol)).findFirst().orElse(null);
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** The percent in a "… (p%)" text: 0.05 for "(0.05%)". */
    private static double percentIn(String text) {
        // Takes the text between the last '(' and the last '%', drops thousands commas and parses
        // it. For example, "$20,000.00 (-0.05%)" gives -0.05 and "(1,234.50%)" gives 1234.5.
        return Double.parseDouble(text.substring(text.lastIndexOf('(') + 1, text.lastIndexOf('%')).replace(",", ""));
    }

    private static Menu menu(Fragment f) {
        // A throwaway PopupMenu supplies an empty Menu, so the fragment's own create and prepare
        // hooks can fill it without the real toolbar.
        Menu menu = new PopupMenu(f.requireContext(), f.requireView()).getMenu();
        f.onCreateOptionsMenu(menu, f.requireActivity().getMenuInflater());
        // Prepare runs after create because it may hide or change items according to the screen's
        // state.
        f.onPrepareOptionsMenu(menu);
        return menu;
    }

    @Test
    public void freeUserSeesUpsell() {
        // EMAIL is a user without a trial, so the portfolios tab shows the upsell page instead of
        // a list.
        MainActivity a = start(EMAIL);
        PortfoliosUpsellFragment upsell = portfoliosTab(a, PortfoliosUpsellFragment.class);
        assertEquals(View.VISIBLE, view(upsell, R.id.btnUpgrade).getVisibility());
    }

    @Test
    public void myPortfoliosListAndSwipeDelete() {
        MainActivity a = start(trialUser());
        // The portfolio is created on the server before the tab opens, so the list already
        // contains it.
        createPortfolio("Retirement", "10000");
        MyPortfoliosFragment mine = portfoliosTab(a, MyPortfoliosFragment.class);
        View row = row(mine, 1, 0);
        assertEquals("Retirement", ((TextView) row.findViewById(R.id.tvPortfolioName)).getText().toString());
        ((SwipeRevealLayout) row.findViewById(R.id.swipe_layout)).open(false);
        row.findViewById(R.id.deleteText).performClick();
        // The empty-state create prompt appears once the list is empty; the server is then checked
        // to hold no portfolios either.
        waitFor(() -> view(mine, R.id.tvCreatePortfolio).getVisibility() == View.VISIBLE);
        assertTrue(myPortfolios().isEmpty());
    }

    @Test
    public void modelPortfoliosAreReadOnly() {
        MainActivity a = start(trialUser());
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) view(screen(a, Fragment.class), R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_model_portfolios, 0);
        PortfoliosFragment models = screen(a, PortfoliosFragment.class);
        // Opens the first model portfolio row.
        row(models, 2, 0).findViewById(R.id.rlPortfolioRow).performClick();
        PortfolioDetailFragment detail = screen(a, PortfolioDetailFragment.class);
        row(detail, 4, 0);
        assertEquals("FenmeZa Growth Model", text(detail, R.id.tvPortfolioTitle));
        // The gain shows as its share of the investment, not 100 times that.
        PortfolioDetail model = SessionDataManager.getInstance().getSelectedPortfolioDetail();
        // The shown percent must equal 100 × gain ÷ initial investment. A tolerance of 0.006
        // allows for the two-decimal rounding of the displayed figure; for example, a 1,250 gain
        // on 100,000 must read 1.25.
        assertEquals(100 * model.getGainLoss().doubleValue() / model.getInitialInvestment().doubleValue(), percentIn(text(detail, R.id.tvValue)), 0.006);
        // No add button and an empty options menu mean a model portfolio offers no way to edit it.
        assertFalse(view(detail, R.id.fabCreateHolding).getVisibility() == View.VISIBLE);
        assertEquals(0, menu(detail).size());
    }

    @Test
    public void createPortfolioChecksNameAndInvestment() {
        MainActivity a = start(trialUser());
        view(portfoliosTab(a, MyPortfoliosFragment.class), R.id.fabCreatePortfolio).performClick();
        CreatePortfolioFragment create = screen(a, CreatePortfolioFragment.class);
        // The investment field is prefilled with a default containing 100,000; waiting for it
        // keeps the screen from overwriting the test's typing afterwards.
        waitFor(() -> text(create, R.id.etPortfolioInitialInvestment).contains("100,000"));
        // The screen refuses an empty name and an amount without digits; the server refuses zero.
        type(create, R.id.etPortfolioInitialInvestment, ".");
        view(create, R.id.btnCreatePortfolio).performClick();
        assertEquals(View.VISIBLE, view(create, R.id.tvPortfolioNameError).getVisibility());
        assertEquals(View.VISIBLE, view(create, R.id.tvPortfolioInvestmentError).getVisibility());
        type(create, R.id.etPortfolioName, "Growth");
        // Zero passes the screen's own checks but the server refuses it, which shows as an alert
        // with the server's message.
        type(create, R.id.etPortfolioInitialInvestment, "0");
        view(create, R.id.btnCreatePortfolio).performClick();
        Dialog dialog = awaitAlert("the refusal");
        assertEquals("The initial investment must be greater than zero.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        type(create, R.id.etPortfolioInitialInvestment, "25000");
        view(create, R.id.btnCreatePortfolio).performClick();
        PortfolioDetailFragment detail = screen(a, PortfolioDetailFragment.class);
        Portfolio made = myPortfolios().get(0);
        assertEquals("Growth", made.getName());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 25000 and 25000.00 would differ.
        assertEquals(0, new BigDecimal("25000").compareTo(detail(made.getPortfolioId()).getInitialInvestment()));
        // A new portfolio with no holdings shows the add-positions prompt.
        waitFor(() -> view(detail, R.id.tvAddPositionsText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailShowsHoldingsTotalsSortAndQuotes() {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Income", "20000").getPortfolioId();
        buy(id, "BLRC", 20);
        buy(id, "ACMX", 10);
        PortfolioDetailFragment detail = openDetail(a, "Income");
        row(detail, 2, 0);
        assertEquals("Income", text(detail, R.id.tvPortfolioTitle));
        // The selected detail is re-read from SessionDataManager on each poll, since the screen
        // refreshes it; the title must match the formatters' output for that same detail.
        waitFor(() -> {
            PortfolioDetail shown = SessionDataManager.getInstance().getSelectedPortfolioDetail();
            return text(detail, R.id.tvValue).equals(String.format("%s (%s)",
                    NumberFormatters.formatCurrencyTextLocal(shown.getTotalValue(), true, true, true), NumberFormatters.getFormattedPercent(shown.getPercentGainLoss())));
        });
        // About -0.05% for 9.90 of commissions on 20,000, not -4.95%.
        assertEquals(100 * SessionDataManager.getInstance().getSelectedPortfolioDetail().getGainLoss().doubleValue() / 20000, percentIn(text(detail, R.id.tvValue)), 0.006);
        // Quotes come for both tracked holdings and follow the stream; the default sort is % gain, highest first.
        waitFor(() -> PortfolioTestBase.<PortfolioHolding>items(detail).stream().allMatch(h -> h.getStockQuote() != null));
        // items returns the detail list's adapter entries in their displayed order.
        List<PortfolioHolding> rows = items(detail);
        // The default sort is percent gain, highest first, so the first row's percent is at least
        // the second's.
        assertTrue(rows.get(0).getHolding().getPercentGainLoss().compareTo(rows.get(1).getHolding().getPercentGainLoss()) >= 0);
        PortfolioHolding acmx = rows.stream().filter(h -> h.getSymbol().equals("ACMX")).findFirst().get();
        // A tolerance of one currency unit allows for the price moving with the stream between the
        // two reads.
        assertEquals(price("ACMX"), acmx.getStockQuote().getLastPrice().doubleValue(), 1.0);
        // The detail refreshes from the server every 5 s: a market move shows in the totals.
        String before = text(detail, R.id.tvValue);
        waitFor(() -> {
            // Ticking the market on each poll makes sure the next periodic refresh has a change to
            // show; polling ends once the shown value differs.
            srv().market().tick();
            return !before.equals(text(detail, R.id.tvValue));
        });
        // Value chosen in the sort list (its 6th row), then the direction flipped: lowest value first.
        view(detail, R.id.sortTypeButton).performClick();
        ListView sorts = view(screen(a, ChooseSortFragment.class), R.id.lvSortList);
        // performItemClick needs a row view, so getView builds position 5, the sixth row, from the
        // adapter.
        sorts.performItemClick(sorts.getAdapter().getView(5, null, sorts), 5, 5);
        // The detail is looked up afresh after the sort screen closes, rather than reusing the
        // earlier reference.
        PortfolioDetailFragment back = screen(a, PortfolioDetailFragment.class);
        waitFor(() -> list(back.requireView()).getAdapter().getItemCount() == 2);
        // Flipping the order makes the value sort ascending, so the first row's total value is at
        // most the second's.
        view(back, R.id.sortOrderButton).performClick();
        List<PortfolioHolding> byValue = items(back);
        assertTrue(byValue.get(0).getHolding().getTotalValue().compareTo(byValue.get(1).getHolding().getTotalValue()) <= 0);
    }

    @Test
    public void renamePortfolio() {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Old name", "10000").getPortfolioId();
        PortfolioDetailFragment detail = openDetail(a, "Old name");
        waitFor(() -> "Old name".equals(text(detail, R.id.tvPortfolioTitle)));
        // The edit item from the built menu is passed to onOptionsItemSelected, as a tap on it
        // would be.
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_edit_portfolio));
        EditPortfolioFragment edit = screen(a, EditPortfolioFragment.class);
        // A name of only spaces must be refused like an empty one.
        type(edit, R.id.etPortfolioName, "  ");
        view(edit, R.id.btnCreatePortfolio).performClick();
        assertEquals(View.VISIBLE, view(edit, R.id.tvPortfolioNameError).getVisibility());
        type(edit, R.id.etPortfolioName, "New name");
        view(edit, R.id.btnCreatePortfolio).performClick();
        PortfolioDetailFragment back = screen(a, PortfolioDetailFragment.class);
        waitFor(() -> "New name".equals(text(back, R.id.tvPortfolioTitle)));
        // The rename must reach the server as well as the screen.
        assertEquals("New name", detail(id).getName());
    }

    /** The detail's add button → the stock search (add-to-portfolio mode) → the symbol's row → Add Position. */
    private static AddPositionFragment addPosition(MainActivity a, String symbol) {
        view(screen(a, PortfolioDetailFragment.class), R.id.fabCreateHolding).performClick();
        FindStockFragment find = screen(a, FindStockFragment.class);
        type(find, R.id.etSearchStocks, symbol);
        LinearLayout results = view(find, R.id.llSearchResults);
        // The first result is taken from child index 1, so the wait needs more than one child.
        waitFor(() -> results.getChildCount() > 1);
        results.getChildAt(1).performClick();
        AddPositionFragment add = screen(a, AddPositionFragment.class);
        // The commission field fills once the screen has loaded its defaults; waiting for it keeps
        // later typing from being overwritten.
        waitFor(() -> text(add, R.id.commissionEditText).length() > 0);
        return add;
    }

    /** The transaction date field's picker, answered with the day as its OK button would. */
    @SuppressWarnings("unchecked")
    private static void pickDate(MainActivity a, Fragment f, LocalDate day) throws Exception {
        view(f, R.id.transactionDateEditText).performClick();
        // The picker is shown as a fragment in the activity's own fragment manager.
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(x -> x instanceof MaterialDatePicker));
        MaterialDatePicker<Long> picker = (MaterialDatePicker<Long>) a.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof MaterialDatePicker).findFirst().get();
        // The picker keeps its OK listeners in a private field; calling each one reproduces what
        // the OK button does.
        Field listeners = MaterialDatePicker.class.getDeclaredField("onPositiveButtonClickListeners");
        listeners.setAccessible(true);
        // The picker's selection is milliseconds at UTC midnight, so the day is converted at UTC,
        // not in the local zone.
        long millis = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        // The listeners are copied into a new list first, so a listener that changes the set
        // cannot disturb the iteration.
        for (Object l : new ArrayList<>((Collection<Object>) listeners.get(picker))) ((MaterialPickerOnPositiveButtonClickListener<Long>) l).onPositiveButtonClick(millis);
        picker.dismiss();
        idle();
    }

    @Test
    public void addPositionWithADateCheckedAgainstMarketHours() throws Exception {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Trades", "50000").getPortfolioId();
        openDetail(a, "Trades");
        AddPositionFragment add = addPosition(a, "KSTL");
        // "Additional details" reads on the screen's background (WCAG AA contrast).
        assertTrue(readable(view(add, R.id.showAdditionalDetailsButton)));
        type(add, R.id.quantityEditText, "15");
        // Takes the Wednesday of the week two weeks back, then steps back one week at a time until
        // the server's market calls it a US trading day.
        LocalDate weekday = LocalDate.now().minusWeeks(2).with(DayOfWeek.WEDNESDAY);
        while (!srv().market().tradingDay("US", weekday)) weekday = weekday.minusWeeks(1);
        // with(SATURDAY) stays in the same Monday-to-Sunday week, so this is three days after the
        // chosen Wednesday.
        pickDate(a, add, weekday.with(DayOfWeek.SATURDAY));
        waitFor(() -> view(add, R.id.transactionDateError).getVisibility() == View.VISIBLE);
        view(add, R.id.addPositionButton).performClick();
        idle();
        // Tapping Add while the date error shows must create nothing on the server.
        assertEquals(0, detail(id).getHoldings().size());
        pickDate(a, add, weekday);
        waitFor(() -> view(add, R.id.transactionDateError).getVisibility() == View.GONE);
        view(add, R.id.addPositionButton).performClick();
        screen(a, PortfolioDetailFragment.class);
        Holding h = holding(id, "KSTL");
        assertEquals(0, new BigDecimal("15").compareTo(h.getShares()));
        // The stored purchase date must begin with the picked day in yyyy-MM-dd form.
        assertTrue(h.getPurchaseDate().startsWith(weekday.toString()));
    }

    /** A trading Monday at least two weeks back (its UTC midnight is still Sunday west of UTC). */
    private static LocalDate tradingMonday() {
        LocalDate monday = LocalDate.now().minusWeeks(2).with(DayOfWeek.MONDAY);
        while (!srv().market().tradingDay("US", monday)) monday = monday.minusWeeks(1);
        return monday;
    }

    /** The date field shows its error for a Saturday and clears it for a trading Monday. */
    private static void refusesASaturdayThenTakesAMonday(MainActivity a, Fragment f) throws Exception {
        LocalDate monday = tradingMonday();
        // The Saturday of the same week, five days after the Monday.
        pickDate(a, f, monday.with(DayOfWeek.SATURDAY));
        waitFor(() -> view(f, R.id.transactionDateError).getVisibility() == View.VISIBLE);
        pickDate(a, f, monday);
        waitFor(() -> view(f, R.id.transactionDateError).getVisibility() == View.GONE);
    }

    @Test
    public void pickedDayIsCheckedAsThatDayWhereTheClockIsBehindUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In New York, a Monday's UTC midnight is still Sunday evening locally, so the test shows
        // whether the screens check the day that was picked or the local day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            MainActivity a = start(trialUser());
            createPortfolio("Behind", "50000");
            openDetail(a, "Behind");
            AddPositionFragment add = addPosition(a, "KSTL");
            refusesASaturdayThenTakesAMonday(a, add);
        } finally {
            // The default zone is process-wide, so it is restored even on failure to keep it from
            // leaking into other tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void closeDayIsCheckedAsThatDayWhereTheClockIsBehindUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            MainActivity a = start(trialUser());
            String id = createPortfolio("Closing", "20000").getPortfolioId();
            buy(id, "DWNF", 10);
            View row = row(openDetail(a, "Closing"), 1, 0);
            ((SwipeRevealLayout) row.findViewById(R.id.swipe_layout)).open(false);
            // The swipe row's close option opens the close-position screen for that holding.
            row.findViewById(R.id.optionDeleteSymbol).performClick();
            ClosePositionFragment close = screen(a, ClosePositionFragment.class);
            waitFor(() -> !text(close, R.id.transactionDateEditText).isEmpty());
            // The same date check runs on the close-position screen, whose date field is filled
            // once it loads.
            refusesASaturdayThenTakesAMonday(a, close);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void targetInvestmentGivesShareCount() {
        MainActivity a = start(trialUser());
        createPortfolio("Calc", "50000");
        openDetail(a, "Calc");
        view(addPosition(a, "GLDV"), R.id.quantityCalculatorImage).performClick();
        TargetInvestmentCalculatorFragment calc = screen(a, TargetInvestmentCalculatorFragment.class);
        type(calc, R.id.investmentInput, "5000");
        view(calc, R.id.btnCalculateShares).performClick();
        AddPositionFragment back = screen(a, AddPositionFragment.class);
        BigDecimal price = new BigDecimal(text(back, R.id.pricePerShareEditText).replace(",", ""));
        // Expected shares are floor((5000 − 4.95) ÷ price). For example, a price of 100.00 gives
        // 4995.05 ÷ 100 = 49.95, so 49 shares.
        BigDecimal expected = new BigDecimal("5000").subtract(new BigDecimal("4.95")).divide(price, 0, RoundingMode.FLOOR);
        // Commas are removed from the shown quantity before comparing, as they were from the
        // price.
        waitFor(() -> text(back, R.id.quantityEditText).replace(",", "").equals(expected.toPlainString()));
    }

    @Test
    public void closePartOfAPosition() {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Closing", "20000").getPortfolioId();
        buy(id, "DWNF", 10);
        View row = row(openDetail(a, "Closing"), 1, 0);
        ((SwipeRevealLayout) row.findViewById(R.id.swipe_layout)).open(false);
        row.findViewById(R.id.optionDeleteSymbol).performClick();
        ClosePositionFragment close = screen(a, ClosePositionFragment.class);
        assertEquals("Sell shares of DWNF", text(close, R.id.titleLabel));
        waitFor(() -> !text(close, R.id.transactionDateEditText).isEmpty());
        // 12 is more than the 10 shares held, so the quantity error shows and nothing is sold.
        type(close, R.id.quantityEditText, "12");
        view(close, R.id.closePositionButton).performClick();
        assertEquals(View.VISIBLE, view(close, R.id.quantityError).getVisibility());
        type(close, R.id.quantityEditText, "4");
        view(close, R.id.closePositionButton).performClick();
        screen(a, PortfolioDetailFragment.class);
        // Selling 4 of 10 must leave 6 shares on the server.
        assertEquals(0, new BigDecimal("6").compareTo(holding(id, "DWNF").getShares()));
    }

    private static View find(View root, int id, String text) {
        // Any view carrying the id is cast to TextView, and contentEquals compares the text
        // without converting it to a String.
        if (root.getId() == id && text.contentEquals(((TextView) root).getText())) return root;
        // Depth-first and pre-order: returns the first match found, or null when none is.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** My Stocks → My Watchlists → the list → select mode → a tap on each row → the action bar's Add to Portfolio. */
    private static CreateOrSelectPortfolioFragment addListToPortfolio(MainActivity a, int rows) {
        // Opens the first watchlist in My Watchlists.
        row(myStocksTab(a, MyStocksTabType.MY_WATCHLISTS, MyWatchListsFragment.class), 1, 0).findViewById(R.id.rowWatchlist).performClick();
        WatchlistDetailFragment list = screen(a, WatchlistDetailFragment.class);
        row(list, rows, rows - 1);
        // Select mode is switched on through the built menu, the same way a menu tap would.
        list.onOptionsItemSelected(menu(list).findItem(R.id.action_select_mode));
        for (int i = 0; i < rows; i++) row(list, rows, i).findViewById(R.id.stockInfoView).performClick();
        ((View) find(a.getWindow().getDecorView(), R.id.menu_item_title_and_icon, a.getString(R.string.add_to_nl_portfolio)).getParent()).performClick();
        CreateOrSelectPortfolioFragment select = screen(a, CreateOrSelectPortfolioFragment.class);
        // Waits for both the selected-stocks text and the fetched quotes, since the buttons act
        // only once the quotes are in.
        waitFor(() -> text(select, R.id.selectedStocksList).length() > 0 && !quotes(select).isEmpty());
        return select;
    }

    /** The quotes the screen fetched for the selection; its buttons act on them only once they are in. */
    private static List<?> quotes(CreateOrSelectPortfolioFragment select) {
        try {
            // The field holds the property's kotlin.Lazy; getValue returns the quote manager,
            // creating it if the screen has not yet.
            Field delegate = CreateOrSelectPortfolioFragment.class.getDeclaredField("stockQuoteDataManager$delegate");
            delegate.setAccessible(true);
            return ((StockQuoteDataManager) ((kotlin.Lazy<?>) delegate.get(select)).getValue()).getStockQuotes();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError carrying the cause, so the test fails
            // with the reason.
            throw new AssertionError(e);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addStocksToAnExistingOrNewPortfolio() {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Basket", "30000").getPortfolioId();
        WatchlistDataService service = new WatchlistDataService(new Object());
        // call waits for the success callback's value, and either failure callback fails the test.
        Watchlist picks = call(done -> service.createWatchlist("Picks", done::accept, e -> fail(e.getErrorMessage())));
        call(done -> service.addSymbolsToWatchlist(picks.getId(), Arrays.asList("JLTC", "IRNW"), done::accept, e -> fail(e.getErrorMessage())));
        CreateOrSelectPortfolioFragment select = addListToPortfolio(a, 2);
        LinearLayout lists = view(select, R.id.llExistingLists);
        // The one existing portfolio, Basket, is the only choice offered.
        waitFor(() -> lists.getChildCount() == 1);
        lists.getChildAt(0).performClick();
        AddStocksToPortfolioFragment add = screen(a, AddStocksToPortfolioFragment.class);
        // Buying power shows the portfolio's 30,000 initial investment before any order.
        waitFor(() -> text(add, R.id.tvBuyingPower).contains("30,000"));
        // The checked action draws apart from the other, and the look follows a tap (then back to Buy).
        RadioButtonBar action = view(add, R.id.actionSegmentedControl);
        String buy = AddStocksToPortfolioFragment.RADIO_BUTTON_ACTION_BUY, sellShort = AddStocksToPortfolioFragment.RADIO_BUTTON_ACTION_SELL_SHORT;
        // The checked Buy segment's colour must differ from unchecked Sell Short, then move to
        // Sell Short once it is tapped.
        int checked = segmentColor(action, buy);
        assertNotEquals(checked, segmentColor(action, sellShort));
        action.findViewById(action.getButtonIdWithTag(sellShort)).performClick();
        assertEquals(checked, segmentColor(action, sellShort));
        action.findViewById(action.getButtonIdWithTag(buy)).performClick();
        // 12 split over two stocks, less the 4.95 commission, buys no share: the whole order is refused.
        type(add, R.id.etSpendValue, "12");
        view(add, R.id.btnAddToPortfolio).performClick();
        Dialog refusal = awaitAlert("the refusal");
        // The refusal names JLTC, the first of the two stocks.
        assertTrue(((TextView) refusal.findViewById(android.R.id.message)).getText().toString().contains("Cannot submit an order for JLTC with zero quantity"));
        refusal.dismiss();
        type(add, R.id.etSpendValue, "2000");
        view(add, R.id.btnAddToPortfolio).performClick();
        // A 2000 spend buys both stocks, so the server shows two holdings.
        waitFor(() -> detail(id).getHoldings().size() == 2);
        // The list then offers the portfolio; OK opens it from My Portfolios.
        awaitAlert("the offer to view the portfolio").getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Basket".equals(text(screen(a, PortfolioDetailFragment.class), R.id.tvPortfolioTitle)));

        // A second run through the watchlist takes the "add to new" path instead.
        view(addListToPortfolio(a, 2), R.id.btnAddToNew).performClick();
        CreatePortfolioFragment create = screen(a, CreatePortfolioFragment.class);
        waitFor(() -> text(create, R.id.etPortfolioInitialInvestment).length() > 0);
        type(create, R.id.etPortfolioName, "Fresh");
        view(create, R.id.btnCreatePortfolio).performClick();
        // The new portfolio must appear on the server with both selected stocks as holdings.
        waitFor(() -> myPortfolios().stream().anyMatch(p -> p.getName().equals("Fresh") && p.getNumHoldings() == 2));
    }

    @Test
    public void portfolioChartFromHoldingsHistory() {
        MainActivity a = start(trialUser());
        String id = createPortfolio("Charted", "10000").getPortfolioId();
        buy(id, "CDRH", 5);
        View chart = view(openDetail(a, "Charted"), R.id.portfolioDetailChart);
        // The chart shows only once the holdings' history has loaded.
        waitFor(() -> chart.getVisibility() == View.VISIBLE);
        chart.performClick();
        PortfolioChartFragment full = screen(a, PortfolioChartFragment.class);
        LineChart line = view(full, R.id.portfolioChart);
        waitFor(() -> line.getData() != null && line.getData().getEntryCount() > 0);
        // The change text is polled until it ends with "%)", so it is parsed only in its finished
        // form.
        waitFor(() -> !text(full, R.id.tvValue).isEmpty() && text(full, R.id.tvChange).endsWith("%)"));
        // The change reads "-$5 (-0.05%)" for a 4.95 commission on 10,000, not "(-4.95%)".
        String change = text(full, R.id.tvChange);
        // With 10,000 invested, the dollar change ÷ 100 equals the percent. Every character except
        // digits, dot and minus is stripped, so "-$5 (-0.05%)" gives -5 ÷ 100 = -0.05; the 0.011
        // tolerance allows for rounding in both figures.
        assertEquals(Double.parseDouble(change.substring(0, change.indexOf(" (")).replaceAll("[^0-9.-]", "")) / 100, percentIn(change), 0.011);
    }
}
