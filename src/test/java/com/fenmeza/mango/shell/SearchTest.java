/*
 * Drives MainActivity's search screen after a real sign-in. openSearch picks the toolbar's search
 * item and checks that navigation reached the search destination. type sets the query on the
 * toolbar's SearchView. rows reads the list back as plain text. Each test polls with waitFor until
 * the rows match an expected layout, because the list changes after the query is set rather than
 * at once. The tests use the app's preference singleton, so a recent symbol stored before
 * openSearch appears in the recents section.
 */
package com.fenmeza.mango.shell;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** Toolbar search, its sections (recent, popular, results, no results) and a tap to stock detail. */
public class SearchTest extends ShellTestBase {

    /**
     * The options handler is called directly with a fake menu item instead of tapping the toolbar.
     * idle lets the navigation settle before the destination is checked.
     */
    private static MainActivity openSearch(Intent intent) {
        MainActivity main = start(intent);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        idle();
        assertEquals(R.id.nav_search, destination(main));
        return main;
    }

    /**
     * Passing false to setQuery changes the text without submitting, so the screen must react to
     * the text itself. An empty string clears the box.
     */
    private static void type(MainActivity main, String text) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search_view).getActionView()).setQuery(text, false);
    }

    /** Row texts as shown: headers, symbols and the no-results message. */
    private static List<String> rows(MainActivity main) {
        // Only children currently attached to the RecyclerView are read, so rows scrolled out of
        // view are not returned.
        RecyclerView list = view(main, R.id.rcvSearchResults);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Symbol rows hold a tvStockSymbol view. Any other row is cast to a TextView itself,
            // which covers the headers and the no-results message.
            TextView text = row.findViewById(R.id.tvStockSymbol) != null ? row.findViewById(R.id.tvStockSymbol) : (TextView) row;
            out.add(text.getText().toString());
        }
        return out;
    }

    @Test
    public void searchFindsMatchesAndOpensStockDetail() {
        MainActivity main = openSearch(signInToMain(EMAIL));
        // The search screen offers no second Search on the bar.
        assertNoSearchOnTheBar(main);
        type(main, "acm");
        // Requiring the results header as the first row, and not just ACMX somewhere, keeps a
        // popular list that happens to contain ACMX from satisfying the wait.
        waitFor(() -> rows(main).contains("ACMX") && rows(main).get(0).equals(main.getString(R.string.search_results)));
        RecyclerView list = view(main, R.id.rcvSearchResults);
        // rows() walks the children in order, so the index of the text is also the index of the
        // child to click.
        list.getChildAt(rows(main).indexOf("ACMX")).performClick();
        idle();
        assertEquals(R.id.nav_stock_detail, destination(main));
        // The detail screen receives the tapped symbol as the serializable "symbolInfo" argument.
        assertEquals("ACMX", ((SymbolInfo) screen(main).requireArguments().getSerializable("symbolInfo")).getSymbol());
    }

    @Test
    public void sectionsAreRecentsThenPopularAndResultsReplaceRecents() {
        Intent intent = signInToMain(EMAIL);
        // The recent symbol is stored before the search screen opens, so the screen can list it
        // when it first builds its sections.
        AppPreferences.getInstance().addRecentSymbol(new SymbolInfo("KSTL", "Kestrel Aerospace", "110", "NYSE"));
        MainActivity main = openSearch(intent);
        waitFor(() -> rows(main).contains(main.getString(R.string.popular_stocks)));
        // The expected order is the recent header, the single recent symbol, then the popular
        // header.
        List<String> rows = rows(main);
        assertEquals(main.getString(R.string.recent_stocks), rows.get(0));
        assertEquals("KSTL", rows.get(1));
        assertEquals(main.getString(R.string.popular_stocks), rows.get(2));

        type(main, "zzzz");
        waitFor(() -> rows(main).get(0).equals(main.getString(R.string.search_results)));
        rows = rows(main);
        // With no match, the second row is the no-results message formatted with the query, and
        // popular stays third. Results therefore replace only the recents section.
        assertEquals(main.getString(R.string.no_symbol_found, "zzzz"), rows.get(1));
        assertEquals(main.getString(R.string.popular_stocks), rows.get(2));
    }

    @Test
    public void clearingTheSearchWithoutRecentsShowsPopularStocksAgain() {
        MainActivity main = openSearch(signInToMain(EMAIL));
        // Waiting for the popular section before typing ensures those stocks are fetched, which
        // the clear at the end relies on.
        waitFor(() -> rows(main).contains(main.getString(R.string.popular_stocks)));
        type(main, "acm");
        waitFor(() -> rows(main).contains("ACMX") && rows(main).get(0).equals(main.getString(R.string.search_results)));
        // The box is cleared: with no recents, the popular stocks already fetched are listed again.
        type(main, "");
        waitFor(() -> !rows(main).isEmpty() && rows(main).get(0).equals(main.getString(R.string.popular_stocks)));
    }
}
