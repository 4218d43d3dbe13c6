/*
 * Robolectric tests that drive the stock detail screen of a signed-in MainActivity against the
 * test server's market. They check the quote, the locked or unlocked ratings, the extended-data
 * rows, the yearly sparkline and the swipe to the next symbol. They also cover the options menu's
 * visibility rules and where each item leads, and the walkthrough balloons of a first detail.
 * Touches are dispatched through the window so that hit areas are checked where a finger would
 * land. Each test signs in first, as the seed's free tester or a new trial user, then starts the
 * activity and opens the detail through detail(). Outcomes are read from the NavController once
 * the main looper has been idled.
 */
package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.Holding;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;
import com.fenmeza.mango.ui.stockdetail.StockDetailFragment;
import com.fenmeza.mango.ui.widgets.ReadyFAB;
import com.fenmeza.mango.utils.SessionDataManager;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.util.Arrays;

/** Stock detail (quote, locked ratings, extended data, sparkline, swipe), its options menu and the ready button. */
public class StockDetailTest extends StockTestBase {

    /**
     * Opens the detail through the navigation action that carries the symbol, the optional holding
     * and the editable flag. It then blocks until the fragment's view exists and tvSymbol reads
     * the requested symbol, so callers never read a screen still bound to nothing or to an earlier
     * symbol.
     */
    private static StockDetailFragment detail(MainActivity a, SymbolInfo symbol, Holding holding, boolean editable) {
        StockDetailFragment d = open(a, MainNavigationDirections.actionNavStockDetail(symbol, holding, editable));
        // Waiting on the text, and not only on the view, matters because tvSymbol can exist before
        // the quote for this symbol is bound.
        await(() -> d.getView() != null && d.requireView().findViewById(R.id.tvSymbol) != null && symbol.getSymbol().equals(text(d.requireView(), R.id.tvSymbol)));
        return d;
    }

    @Test
    public void detailOfTwoSymbols() {
        MainActivity a = signInAndStart();
        // The session list holds the two symbols in this order, and the later swipe moves from the
        // first to the second, so this order decides which symbol the swipe shows.
        SessionDataManager.getInstance().setSymbolListWithSymbols(Arrays.asList(info("ACMX"), info("BLRC")));
        StockDetailFragment d = detail(a, info("ACMX"), null, false);
        View v = d.requireView();

        assertEquals("Acme Robotics Corp", text(v, R.id.tvName));
        // Everything but digits and the point is stripped before parsing, so a shown "$123.45"
        // compares as 123.45. The delta lets the shown price differ from the seed's last close by
        // up to 3.
        assertEquals(stock("ACMX").last().close, Double.parseDouble(text(v, R.id.tvPrice).replaceAll("[^0-9.]", "")), 3.0);
        // The free tier has no proprietary data: ratings show locked, with the upgrade offer.
        assertFalse(PermissionManager.hasPermission(PermissionType.PROPRIETARY_DATA));
        assertEquals(View.VISIBLE, v.findViewById(R.id.llContentLock).getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left, top,
        // right, bottom), and the locked state is checked by its presence.
        assertNotNull(((TextView) v.findViewById(R.id.tvRating)).getCompoundDrawables()[2]);

        ListView list = v.findViewById(R.id.lvExtendedData);
        ListAdapter rows = list.getAdapter();
        assertEquals(30 + 2, rows.getCount());
        // Row 2 is the Value row, and for a free user its value cell is left empty.
        View valueRow = rows.getView(2, null, list);
        assertEquals(d.getString(R.string.value), text(valueRow, R.id.tvExtendedDataTitle));
        assertEquals("", text(valueRow, R.id.tvExtendedDataValue));
        View epsRow = rows.getView(5, null, list);
        // The server's Eps is formatted to two decimals and compared with the row's digits-only
        // text, so an Eps of 1.234 must show as 1.23.
        assertEquals(String.format("%.2f", stock("ACMX").num("Eps")), text(epsRow, R.id.tvExtendedDataValue).replaceAll("[^0-9.]", ""));

        // The one-year sparkline holds the server's daily closes of the last year.
        LineChart spark = v.findViewById(R.id.stockDetailChart);
        await(() -> spark.getData() != null);
        // The expected count comes from the server's one-year daily series, taking only the
        // entries it marks as shown, so the chart must plot exactly those points.
        int bars = server.market().series(stock("ACMX"), "Yearly", 1, "Daily", 1).shown().size();
        assertEquals(bars, spark.getData().getEntryCount());

        // The swipe runs right to left across the list, from 90% to 10% of its width (900 to 100
        // on a 1000-pixel list), which moves to the next symbol in the session list.
        swipe(list, list.getWidth() * 0.9f, list.getWidth() * 0.1f);
        await(() -> "BLRC".equals(text(v, R.id.tvSymbol)));
        assertEquals("Bluerock Energy Inc", text(v, R.id.tvName));
    }

    @Test
    public void optionsMenuAndReadyButton() {
        MainActivity a = signInAndStart();
        StockDetailFragment d = detail(a, info("ACMX"), null, false);

        Menu m = menu(d);
        // Trade Now follows the region, Add to Portfolio follows the PORTFOLIOS permission, and
        // Close Position stays hidden because no holding was passed.
        assertEquals(TradeNowDataManager.getInstance().isTradeNowRegion(), m.findItem(R.id.option_tradenow).isVisible());
        assertEquals(PermissionManager.hasPermission(PermissionType.PORTFOLIOS), m.findItem(R.id.option_add_to_portfolio).isVisible());
        assertFalse(m.findItem(R.id.option_close_position).isVisible());
        assertTrue(m.findItem(R.id.option_add_to_watchlist).isVisible());

        // The toolbar's overflow lists the options in text that reads on the popup's background.
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The overflow opens as a PopupWindow, and idle() lets it lay out before its background
        // and first row are read.
        assertTrue(bar.showOverflowMenu());
        idle();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        int background = ((GradientDrawable) popup.getBackground()).getColor().getDefaultColor();
        TextView first = ((ViewGroup) popup.getContentView()).getChildAt(0).findViewById(R.id.title);
        assertTrue(first.getText().length() > 0);
        // A luminance gap above 0.5 means the text contrasts with the background, for example
        // near-white text (about 1.0) on a background under 0.5.
        assertTrue(Math.abs(Color.luminance(first.getCurrentTextColor()) - Color.luminance(background)) > 0.5f);
        bar.hideOverflowMenu();

        d.onOptionsItemSelected(m.findItem(R.id.option_add_to_watchlist));
        // getNextStartedActivityForResult consumes the recorded intent, so later checks for
        // started activities do not see this one again.
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddStocksToWatchlistActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("ACMX", ((SymbolInfo) ((java.util.List<?>) add.getSerializableExtra("SYMBOL_INFOS")).get(0)).getSymbol());

        // View Report navigates to the stock analysis screen, and popping the back stack returns
        // to a detail.
        d.onOptionsItemSelected(m.findItem(R.id.option_view_report));
        idle();
        assertEquals(R.id.nav_stock_analysis, nav(a).getCurrentDestination().getId());
        nav(a).popBackStack();
        idle();

        // The news address comes from user info; the item then opens the web screen on it.
        StockDetailFragment again = (StockDetailFragment) current(a);
        // The item is retried inside await until navigation reaches the web screen, because the
        // news address may not have arrived from user info on the first try.
        await(() -> {
            again.onOptionsItemSelected(menu(again).findItem(R.id.option_stock_news));
            idle();
            return nav(a).getCurrentDestination().getId() == R.id.nav_web;
        });
        nav(a).popBackStack();
        idle();

        StockDetailFragment third = (StockDetailFragment) current(a);
        third.onOptionsItemSelected(menu(third).findItem(R.id.option_add_to_portfolio));
        idle();
        assertEquals(R.id.nav_create_or_select_portfolio, nav(a).getCurrentDestination().getId());
        nav(a).popBackStack();
        idle();

        // The ready button trades in a TradeNow region (a free user then meets TradeNow's no-access
        // screen), else adds the stock to a watchlist.
        StockDetailFragment fourth = (StockDetailFragment) current(a);
        // The ready button is looked up on the fragment now shown, and the click waits until the
        // button is visible.
        ReadyFAB fab = fourth.requireView().findViewById(R.id.fabTradeNow);
        await(fab::isShown);
        fab.performClick();
        idle();
        // Both TradeNow outcomes are accepted, because whether this user has access is not fixed
        // here; outside the region, the watchlist activity must be the next one started.
        if (TradeNowDataManager.getInstance().isTradeNowRegion()) {
            int at = destination(a);
            assertTrue(name(a, at), at == R.id.nav_tradenow || at == R.id.nav_tradenow_no_access);
        } else {
            assertEquals(AddStocksToWatchlistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** With a trial the ratings, stop and valuation unlock, and Add to Portfolio is offered. */
    @Test
    public void trialUnlocksRatings() {
        // The trial user is signed in before start(), so the activity starts with the trial's
        // permissions already in place.
        signInTrialUser();
        MainActivity a = start();
        StockDetailFragment d = detail(a, info("ACMX"), null, false);
        View v = d.requireView();
        assertTrue(PermissionManager.hasPermission(PermissionType.PROPRIETARY_DATA));
        assertEquals(View.GONE, v.findViewById(R.id.llContentLock).getVisibility());
        char rec = stock("ACMX").last().rating.rec;
        // The rating letter maps B to the buy string and S to the sell string, and any other
        // letter to hold.
        assertEquals(d.getString(rec == 'B' ? R.string.rating_buy : rec == 'S' ? R.string.rating_sell : R.string.rating_hold), text(v, R.id.tvRating));
        // The stop text must end in a space and a two-decimal number, such as "STOP 12.34".
        assertTrue(text(v, R.id.tvStop), text(v, R.id.tvStop).matches(".* \\d+\\.\\d\\d"));
        ListView list = v.findViewById(R.id.lvExtendedData);
        // Once unlocked, the Value row's text contains "(", unlike the empty cell a free user
        // sees.
        assertTrue(text(list.getAdapter().getView(2, null, list), R.id.tvExtendedDataValue).contains("("));
        assertTrue(menu(d).findItem(R.id.option_add_to_portfolio).isVisible());

        // The chart shows the same stop and rating.
        String rating = text(v, R.id.tvRating);
        // The chart screen is opened on the same symbol, and the test waits until its stop text
        // has the "STOP d.dd" form before comparing ratings.
        View c = open(a, MainNavigationDirections.actionNavStockChart(info("ACMX"))).requireView();
        await(() -> text(c, R.id.tvStop).matches("STOP \\d+\\.\\d\\d"));
        assertEquals(rating, text(c, R.id.tvRating));
    }

    /** A trial user's list, dragged to its end, shows the footer's every line clear of the ready button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trialFooterEndsClearOfTheReadyButton() {
        footerAtTheEnd();
    }

    /**
     * The same footer check, run under a 720dp-wide portrait tablet configuration.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "sw720dp-w720dp-h1280dp-port")
    public void trialFooterEndsClearOnATablet() {
        footerAtTheEnd();
    }

    /**
     * Scrolls the extended-data list to its end with real drags, then checks each laid-out line of
     * the footer text. Every line must lie inside the list's visible rectangle and must not
     * overlap the ready button, both measured in window coordinates.
     */
    private void footerAtTheEnd() {
        signInTrialUser();
        MainActivity a = start();
        View v = detail(a, info("ACMX"), null, false).requireView();
        idle();
        // The first detail's walkthrough is closed first, as a user would.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tooltipClose).performClick();
        ReadyFAB fab = v.findViewById(R.id.fabTradeNow);
        await(fab::isShown);
        ListView list = v.findViewById(R.id.lvExtendedData);
        Rect shown = inWindow(list);
        // The 20-drag cap keeps the loop finite if the list never reaches its end, and the
        // assertion after the loop then fails instead of hanging.
        for (int drags = 0; list.canScrollList(1) && drags < 20; drags++) {
            // Each drag runs from 20 pixels above the list's bottom to 20 pixels below its top,
            // which moves the content up by almost a full list height.
            drag(a, shown.centerX(), shown.bottom - 20, shown.top + 20);
        }
        assertFalse(list.canScrollList(1));
        // After the last drag, the last child of the list is the footer row.
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals(a.getString(R.string.stock_detail_footer), footer.getText().toString());
        Rect at = inWindow(footer);
        Layout lines = footer.getLayout();
        for (int i = 0; i < lines.getLineCount(); i++) {
            // Each line's rectangle is the footer's window position, plus its padding, plus the
            // layout's line bounds. The right edge is rounded up, so a line ending at 120.3
            // reaches 121 and is not cut short.
            Rect line = new Rect(at.left + footer.getPaddingLeft() + (int) lines.getLineLeft(i), at.top + footer.getPaddingTop() + lines.getLineTop(i),
                    at.left + footer.getPaddingLeft() + (int) Math.ceil(lines.getLineRight(i)), at.top + footer.getPaddingTop() + lines.getLineBottom(i));
            assertTrue(line + " in " + shown, shown.contains(line));
            assertFalse(line + " under " + inWindow(fab), Rect.intersects(line, inWindow(fab)));
        }
    }

    /** A finger's drag from one height to another at x, dispatched to the window. */
    private static void drag(MainActivity a, float x, float from, float to) {
        // All event times are offset from one uptime, so the gesture runs for 120 ms. The DOWN
        // comes first, then 10 MOVE events 10 ms apart, then the UP.
        long t = SystemClock.uptimeMillis();
        // Events go to the decor view, so they reach whichever view lies under the point, as a
        // finger's would.
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            // Step s puts the finger at from + (to - from) * s / 10; dragging from 800 to 200
            // passes through 740, 680 and so on, down to 200.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    /** Trade Now never for an index; Close Position only for a holding of an editable portfolio. */
    @Test
    public void optionsMenuVisibilityRules() {
        MainActivity a = signInAndStart();
        boolean tradeNowRegion = TradeNowDataManager.getInstance().isTradeNowRegion();
        SymbolInfo index = new SymbolInfo("FZCOMP", "FenmeZa Composite Index", "900", "I");
        // An index symbol built by hand must never show Trade Now, while an ordinary stock follows
        // the region flag.
        assertFalse(menu(detail(a, index, null, false)).findItem(R.id.option_tradenow).isVisible());
        assertEquals(tradeNowRegion, menu(detail(a, info("BLRC"), null, false)).findItem(R.id.option_tradenow).isVisible());

        // The same holding shows Close Position only when the editable flag is true.
        assertTrue(menu(detail(a, info("CDRH"), holding("CDRH"), true)).findItem(R.id.option_close_position).isVisible());
        assertFalse(menu(detail(a, info("CDRH"), holding("CDRH"), false)).findItem(R.id.option_close_position).isVisible());
    }

    /** The first detail opened walks through stock alerts; closed, the screen takes a finger's taps again, on the whole upgrade button too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstDetailWalkthroughClosesToAUsableScreen() {
        // On a phone, the walkthrough ends through Next and then Done.
        walkthrough(false, "ACMX");
    }

    /**
     * On a landscape tablet, the walkthrough is ended with the close button instead.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void firstDetailWalkthroughClosesOnATablet() {
        walkthrough(true, "CDRH");
    }

    /**
     * The first detail shows the walkthrough's dimmed background and a balloon. It either closes
     * the balloon or steps Next then Done, depending on close. It then checks that the background
     * is gone and that real taps on the upgrade button, the analysis report button and the ready
     * button reach their destinations.
     */
    private void walkthrough(boolean close, String symbol) {
        MainActivity a = signInAndStart();
        View v = detail(a, info(symbol), null, false).requireView();
        idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tooltipBackground).getVisibility());
        PopupWindow first = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(first != null && first.isShowing());
        // The first balloon is checked with assertBalloonReads before it is closed or stepped.
        assertBalloonReads(first);
        if (close) {
            first.getContentView().findViewById(R.id.tooltipClose).performClick();
        } else {
            // Next relays to the second balloon; its Done ends the walkthrough.
            first.getContentView().findViewById(R.id.tooltipActionButton).performClick();
            idle();
            PopupWindow second = shadowOf(a.getApplication()).getLatestPopupWindow();
            // The second balloon must be a different window that is now showing, while the first
            // is dismissed.
            assertTrue(second != first && second.isShowing() && !first.isShowing());
            second.getContentView().findViewById(R.id.tooltipActionButton).performClick();
        }
        idle();
        assertEquals(View.GONE, v.findViewById(R.id.tooltipBackground).getVisibility());

        // The lock bar's upgrade button lies whole beside the ready button: its far end opens the offer.
        View upgrade = v.findViewById(R.id.btnUpgradeOptions);
        ReadyFAB fab = v.findViewById(R.id.fabTradeNow);
        await(fab::isShown);
        // A single text line shows the upgrade label is not wrapped, and the rectangle check keeps
        // the button's whole area clear of the ready button.
        assertEquals(1, ((TextView) upgrade).getLayout().getLineCount());
        assertFalse(Rect.intersects(inWindow(upgrade), inWindow(fab)));
        // The tap lands at 95% of the button's width (x = 480 for a button at left 100 and 400
        // wide), so the far end must still open the offer.
        tapOnScreen(a, upgrade, 0.95f);
        assertEquals(R.id.nav_choose_your_product_offer, destination(a));
        nav(a).popBackStack();
        idle();
        View back = current(a).requireView();
        // After the pop, the test waits until the report button is shown, because tapping a view
        // that is not yet laid out would miss.
        await(() -> back.findViewById(R.id.btnStockAnalysisReport) != null && back.findViewById(R.id.btnStockAnalysisReport).isShown());
        tapOnScreen(a, back.findViewById(R.id.btnStockAnalysisReport), 0.5f);
        assertEquals(R.id.nav_stock_analysis, destination(a));
        nav(a).popBackStack();
        idle();

        // The ready button is read again from the detail now shown, since the earlier view belongs
        // to the screen from before the pops.
        ReadyFAB again = current(a).requireView().findViewById(R.id.fabTradeNow);
        await(again::isShown);
        tapOnScreen(a, again, 0.5f);
        int at = destination(a);
        assertTrue(name(a, at), at == R.id.nav_tradenow || at == R.id.nav_tradenow_no_access);
    }

    /** A tap where the view shows (at a fraction of its width), dispatched to the window as a finger's would be. */
    private static void tapOnScreen(MainActivity a, View view, float across) {
        // Works in window coordinates, because the events are dispatched to the decor view.
        Rect r = inWindow(view);
        float x = r.left + r.width() * across, y = r.exactCenterY();
        long t = SystemClock.uptimeMillis();
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the view receives a short press
        // and not a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Builds a holding in portfolio "P1" for the symbol, taking the company from the seed and
     * filling every other amount with one, except a single ten. That is enough for the Close
     * Position rule, which here depends only on a holding being passed and on the editable flag.
     */
    private Holding holding(String symbol) {
        BigDecimal one = BigDecimal.ONE;
        return new Holding("P1", "H1", stock(symbol).company, true, symbol, "Long", one, one, one, one, "H", one, one, one,
                null, one, one, one, one, 1, "2025-01-02T00:00:00", BigDecimal.TEN, null, one, one, one, one, one);
    }
}
