package com.fenmeza.mango.watchlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;
import com.fenmeza.mango.ui.watchlists.CategorizedWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.CreateWatchlistActivity;
import com.fenmeza.mango.ui.watchlists.MyWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.PremiumWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.WatchListsFragment;
import com.fenmeza.mango.ui.watchlists.WatchlistDetailFragment;
import com.fenmeza.mango.ui.widgets.StockRecommendationView;
import com.fenmeza.mango.ui.widgets.sortview.ChooseSortFragment;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Watchlists and the upgrade offered past the free limit, from the app's start after sign-in, against the server stand-in. */
public class WatchlistJobsTest extends WatchlistTestBase {

    /** A new user's empty My Watchlists shows its card below the "Add stock" field, LEARN MORE on the card, a prompt that names the field; then it lists the user's lists. */
    @Test
    public void seeMyWatchlists() {
        Intent i = signedIn(false);
        MainActivity main = main(i);
        View empty = myWatchlists(main).requireView();
        waitFor(() -> empty.findViewById(R.id.emptyStateGroup).getVisibility() == View.VISIBLE);
        idle();
        assertTrue(inWindow(empty.findViewById(R.id.tvHowToHeadline)).top >= inWindow(empty.findViewById(R.id.etSearchStocks)).bottom);
        assertTrue(inWindow(empty.findViewById(R.id.howToBackground)).contains(inWindow(empty.findViewById(R.id.btnLearnMore))));
        // The prompt names the field that shows, not the hidden +.
        assertEquals(View.GONE, empty.findViewById(R.id.fabCreateWatchlist).getVisibility());
        String prompt = ((TextView) empty.findViewById(R.id.tvHowToPointedArrowText)).getText().toString();
        assertTrue(prompt, !prompt.contains("+") && prompt.contains(((TextView) empty.findViewById(R.id.etSearchStocks)).getHint()));
        createList("Zeta", "ACMX");
        createList("Alpha", "BLRC", "CDRH");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_market_overview);
        assertEquals(List.of("Alpha", "Zeta"), texts(myWatchlists(main).requireView(), 2, R.id.tvWatchlistName));
    }

    /**
     * Search stocks into a new list; each picked stock shows as a chip with its symbol whole, a tap on
     * a chip takes that stock off, and an empty name is refused by the create screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createWatchlist() {
        MainActivity main = main(signedIn(false));
        MyWatchListsFragment my = myWatchlists(main);
        List<String> picked = List.of("ACMX", "BLRC", "CDRH");
        for (String symbol : picked) {
            my.requireView().findViewById(R.id.etSearchStocks).performClick();
            search(main, symbol);
            my = watchlistsTab(main);
        }
        ViewGroup chips = my.requireView().findViewById(R.id.fblSymbolButtons);
        idle();
        assertEquals(3, chips.getChildCount());
        for (int k = 0; k < 3; k++) {
            TextView chip = (TextView) chips.getChildAt(k);
            assertEquals(picked.get(k), chip.getText().toString());
            assertTrue(picked.get(k) + " chip width " + chip.getWidth(), chip.getWidth() > 0);
            // The symbol whole: on one line, inside the chip's height.
            assertEquals(1, chip.getLineCount());
            assertTrue(chip.getLayout().getHeight() <= chip.getHeight());
        }
        View last = chips.getChildAt(2);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chips.dispatchTouchEvent(MotionEvent.obtain(t, t, action, last.getX() + last.getWidth() / 2f, last.getY() + last.getHeight() / 2f, 0));
        }
        idle();
        assertEquals(2, chips.getChildCount());
        assertEquals("BLRC", ((TextView) chips.getChildAt(1)).getText().toString());
        View create = my.requireView().findViewById(R.id.btnCreateWatchlistWithSymbols);
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(List.of("ACMX", "BLRC"), started.intent.getStringArrayListExtra("SYMBOLS"));
        CreateWatchlistActivity activity = Robolectric.buildActivity(CreateWatchlistActivity.class, started.intent).setup().get();
        EditText name = activity.findViewById(R.id.etWatchlistName);
        name.setText("  ");
        activity.findViewById(R.id.btnCreateWatchlist).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvCreateWatchlistError).getVisibility());
        name.setText("Pair");
        activity.findViewById(R.id.btnCreateWatchlist).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Pair", myLists().get(0).getName());
        assertEquals(2, myLists().get(0).getNumSymbols());
    }

    /** Past the free tier's number of lists the server refuses the new one, and the app offers the upgrade. */
    @Test
    public void createPastTheFreeLimitOffersTheUpgrade() {
        Intent i = signedIn(false);
        for (String name : List.of("One", "Two", "Three")) createList(name);
        MainActivity main = main(i);
        MyWatchListsFragment my = myWatchlists(main);
        View fab = my.requireView().findViewById(R.id.fabCreateWatchlist);
        waitFor(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        my.requireView().findViewById(R.id.etSearchStocks).performClick();
        search(main, "ACMX");
        View create = watchlistsTab(main).requireView().findViewById(R.id.btnCreateWatchlistWithSymbols);
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        create.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CreateWatchlistActivity activity = Robolectric.buildActivity(CreateWatchlistActivity.class, started.intent).setup().get();
        activity.findViewById(R.id.btnCreateWatchlist).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        String refusal = shadowOf(activity).getResultIntent().getStringExtra("WATCHLIST_ERROR");
        assertFalse(refusal.isEmpty());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, shadowOf(activity).getResultIntent());
        AlertDialog upsell = awaitAlert("the upgrade offer");
        assertEquals(refusal, ((TextView) upsell.findViewById(android.R.id.message)).getText().toString());
        upsell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> destination(main) == R.id.nav_choose_your_product_offer);
        assertEquals(3, myLists().size());
    }

    /** Rename a list from its detail, then delete it by swiping its row. */
    @Test
    public void renameThenDelete() {
        Intent i = signedIn(false);
        createList("Old", "ACMX");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 1, 0));
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_edit));
        CreateWatchlistActivity edit = Robolectric.buildActivity(CreateWatchlistActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) edit.findViewById(R.id.etWatchlistName)).setText("New");
        edit.findViewById(R.id.btnCreateWatchlist).performClick();
        waitFor(edit::isFinishing);
        navOf(main).popBackStack();
        waitFor(() -> "New".equals(text(row(watchlistsTab(main).requireView(), 1, 0), R.id.tvWatchlistName)));
        View row = row(watchlistsTab(main).requireView(), 1, 0);
        ((SwipeRevealLayout) row.findViewById(R.id.swipe_layout)).open(false);
        row.findViewById(R.id.deleteText).performClick();
        waitFor(() -> watchlistsTab(main).requireView().findViewById(R.id.emptyStateGroup).getVisibility() == View.VISIBLE);
        assertEquals(0, myLists().size());
    }

    /** A list's rows show quotes that follow the server's stream, and a rating strip long enough for "Rating: HOLD", readable. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openWatchlistStreams() {
        Intent i = signedIn(false);
        createList("Two", "DWNF", "ACMX");
        MainActivity main = main(i);
        View detail = open(main, row(myWatchlists(main).requireView(), 1, 0)).requireView();
        assertEquals(List.of("ACMX", "DWNF"), texts(detail, 2, R.id.tvSymbol));
        String before = text(row(detail, 2, 0), R.id.tvsymbolPriceWithDifference);
        waitFor(() -> {
            server.market().tick();
            return !before.equals(text(row(detail, 2, 0), R.id.tvsymbolPriceWithDifference));
        });
        StockRecommendationView rec = row(detail, 2, 0).findViewById(R.id.tvStockRec);
        rec.setRecommendationState('H');
        // Its white text reads on HOLD's strip (WCAG AA contrast); read before a streamed rebind can clear the state.
        assertTrue(ColorUtils.calculateContrast(((Paint) ReflectionHelpers.getField(rec, "paintText")).getColor(), ((Paint) ReflectionHelpers.getField(rec, "paintBackground")).getColor()) >= 4.5);
        row(detail, 2, 0);
        // As onDraw places it: the label, a gap of one average label character and the bold state run up from
        // (height + textBounds.width()) / 2, so the whole of it shows when height >= 2 * length - textBounds.width().
        String label = rec.getContext().getString(R.string.rating_colon);
        float length = ((Paint) ReflectionHelpers.getField(rec, "paintText")).measureText(label) * (1 + 1f / label.length())
                + ((Paint) ReflectionHelpers.getField(rec, "paintBoldText")).measureText(rec.getContext().getString(R.string.hold).toUpperCase());
        assertTrue(rec.getHeight() >= 2 * length - ((Rect) ReflectionHelpers.getField(rec, "textBounds")).width());
    }

    /** The detail's add-stock item finds a stock and the list gains it. */
    @Test
    public void addStockFromDetail() {
        Intent i = signedIn(false);
        createList("One", "ACMX");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 1, 0));
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_add_stock));
        search(main, "ELMS");
        waitFor(() -> myLists().get(0).getNumSymbols() == 2);
    }

    /** Two rows selected in the detail go to another of the user's lists. */
    @Test
    public void multiSelectToAnotherList() {
        Intent i = signedIn(false);
        createList("Dest", "DWNF");
        createList("Src", "ACMX", "BLRC", "CDRH");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 2, 1));
        selectRows(detail, 3, 0, 1);
        actionItem(detail, R.id.action_add_to_watchlist).performClick();
        Intent picked = shadowOf(main).getNextStartedActivityForResult().intent;
        List<String> symbols = new ArrayList<>();
        for (Object o : (ArrayList<?>) picked.getSerializableExtra("SYMBOL_INFOS")) symbols.add(((SymbolInfo) o).getSymbol());
        assertEquals(List.of("ACMX", "BLRC"), symbols);
        AddStocksToWatchlistActivity add = Robolectric.buildActivity(AddStocksToWatchlistActivity.class, picked).setup().get();
        LinearLayout lists = add.findViewById(R.id.llExistingLists);
        waitFor(() -> lists.getChildCount() == 2);
        for (int k = 0; k < 2; k++) if ("Dest".equals(text(lists.getChildAt(k), R.id.tvWatchlistName))) lists.getChildAt(k).performClick();
        waitFor(add::isFinishing);
        Watchlist dest = myLists().stream().filter(w -> w.getName().equals("Dest")).findFirst().get();
        assertEquals(3, dest.getNumSymbols());
    }

    /** The market (house) lists, from the More menu. */
    @Test
    public void marketWatchlists() {
        MainActivity main = main(signedIn(false));
        more(main, R.id.nav_market_watchlists);
        View root = screenOf(main, WatchListsFragment.class).requireView();
        assertEquals(List.of("Dividend payers", "Large caps"), texts(root, 2, R.id.tvWatchlistName));
        row(root, 2, 1).findViewById(R.id.rowWatchlist).performClick();
        WatchlistDetailFragment detail = screenOf(main, WatchlistDetailFragment.class);
        assertEquals(List.of("ACMX", "BLRC", "CDRH", "DWNF", "ELMS"), texts(detail.requireView(), 5, R.id.tvSymbol));
        // A house list can't be changed, so its menu offers neither adding a stock nor editing.
        Menu menu = menu(detail);
        assertFalse(menu.findItem(R.id.action_add_stock).isVisible());
        assertFalse(menu.findItem(R.id.action_edit).isVisible());
    }

    /** With a trial the categorized groups open their lists. */
    @Test
    public void categorizedWatchlists() {
        MainActivity main = main(signedIn(true));
        more(main, R.id.nav_categorized_watchlists);
        View group = row(screenOf(main, CategorizedWatchListsFragment.class).requireView(), 1, 0);
        assertEquals("Sector lists", text(group, R.id.tvWatchlistName));
        group.findViewById(R.id.rlWatchlistRow).performClick();
        assertEquals(List.of("Industrials", "Technology"), texts(screenOf(main, WatchListsFragment.class).requireView(), 2, R.id.tvWatchlistName));
    }

    /** A group tapped while the list rebinds, before it is laid out again, is ignored; laid out again, the tap opens it. */
    @Test
    public void categorizedGroupTappedWhileTheListRebinds() {
        MainActivity main = main(signedIn(true));
        more(main, R.id.nav_categorized_watchlists);
        View root = screenOf(main, CategorizedWatchListsFragment.class).requireView();
        View group = row(root, 1, 0);
        list(root).getAdapter().notifyDataSetChanged();
        group.findViewById(R.id.rlWatchlistRow).performClick();
        assertTrue(current(main) instanceof CategorizedWatchListsFragment);
        row(root, 1, 0).findViewById(R.id.rlWatchlistRow).performClick();
        assertEquals(List.of("Industrials", "Technology"), texts(screenOf(main, WatchListsFragment.class).requireView(), 2, R.id.tvWatchlistName));
    }

    /** Premium lists are locked for a free user; a locked tile opens the upsell. */
    @Test
    public void premiumWatchlistsLocked() {
        MainActivity main = main(signedIn(false));
        more(main, R.id.nav_premium_watchlists);
        View root = screenOf(main, PremiumWatchListsFragment.class).requireView();
        waitFor(() -> root.findViewById(R.id.nivFeatured) != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivLock).getVisibility());
        root.findViewById(R.id.nivFeatured).performClick();
        waitFor(() -> navOf(main).getCurrentDestination().getId() == R.id.nav_choose_your_product_offer);
    }

    /** A list sorted by symbol, then by % gain/loss from the sort screen. */
    @Test
    public void sortListByTwoFields() {
        Intent i = signedIn(false);
        createList("Five", "ELMS", "DWNF", "CDRH", "BLRC", "ACMX");
        MainActivity main = main(i);
        View detail = open(main, row(myWatchlists(main).requireView(), 1, 0)).requireView();
        List<String> bySymbol = texts(detail, 5, R.id.tvSymbol);
        assertEquals(List.of("ACMX", "BLRC", "CDRH", "DWNF", "ELMS"), bySymbol);
        // The sort label reads on its background and stays above the rows, also after a drag to the end and back.
        TextView sort = detail.findViewById(R.id.sortTypeButton);
        assertTrue(readable(sort));
        assertTrue(shown(sort));
        drag(detail.findViewById(R.id.twoPanelView), 400, 50);
        drag(detail.findViewById(R.id.twoPanelView), 50, 400);
        assertTrue(shown(sort));
        detail.findViewById(R.id.sortTypeButton).performClick();
        ListView rows = screenOf(main, ChooseSortFragment.class).requireView().findViewById(R.id.lvSortList);
        assertEquals("% Gain/Loss", text(rows.getAdapter().getView(12, null, rows), R.id.sortTitle));
        rows.performItemClick(null, 12, 12);
        View sorted = screenOf(main, WatchlistDetailFragment.class).requireView();
        waitFor(() -> !bySymbol.equals(texts(sorted, 5, R.id.tvSymbol)));
        List<Double> changes = new ArrayList<>();
        for (String t : texts(sorted, 5, R.id.tvsymbolPriceWithDifference)) changes.add(Double.parseDouble(t.replaceAll(".*\\((.*)%\\).*", "$1")));
        for (int k = 1; k < changes.size(); k++) assertTrue(changes.get(k - 1) >= changes.get(k));
    }
}
