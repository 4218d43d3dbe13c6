/*
 * Covers adding stocks to watchlists from the stock detail screen, driving every activity by hand.
 * Robolectric records each started intent on the launching activity's shadow, the test builds that
 * activity with buildActivity, and results go back through receiveResult. addFromDetail is the
 * shared path: navigate to detail, wait for the symbol, choose the menu option, then build the add
 * screen. The second test depends on its order: the list created for DWNF is the one later offered
 * with one symbol, then two.
 */
package com.fenmeza.mango.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;
import com.fenmeza.mango.ui.stockdetail.StockDetailFragment;
import com.fenmeza.mango.ui.watchlists.CreateWatchlistActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** From a stock's options, add it to a new watchlist, then another stock to that existing list. */
public class AddToWatchlistTest extends StockTestBase {

    /** Stock detail → Add to Watchlist → the activity that screen starts. */
    private AddStocksToWatchlistActivity addFromDetail(MainActivity a, String symbol) {
        // The detail screen is reached by its navigation action directly, with the symbol's info
        // as its argument.
        StockDetailFragment d = open(a, MainNavigationDirections.actionNavStockDetail(info(symbol), null, false));
        // Waiting for the symbol ensures the screen has bound this stock before its options menu
        // is used.
        await(() -> symbol.equals(text(d.requireView(), R.id.tvSymbol)));
        d.onOptionsItemSelected(menu(d).findItem(R.id.option_add_to_watchlist));
        // The detail screen starts the add screen for a result. Robolectric only records this, so
        // the test builds the activity from the captured intent.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        AddStocksToWatchlistActivity add = Robolectric.buildActivity(AddStocksToWatchlistActivity.class, intent).setup().get();
        // Waiting on the header's symbol confirms that the intent carried the chosen stock.
        await(() -> symbol.equals(text(add.findViewById(R.id.singleStockHeader), R.id.tvSymbol)));
        return add;
    }

    /** On a tablet the screen keeps the theme the manifest declares, which leaves room for its own toolbar. */
    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    public void tabletOpensAddToWatchlist() {
        // A random address gives each run a new account with no lists. The lock guards the
        // server's state while the user is added and given the US agreement.
        String email = "lists-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        signIn(email);
        // Here the check is only that the screen builds and binds the company name under the
        // tablet configuration.
        assertEquals("Dawnfield Foods Co", text(addFromDetail(start(), "DWNF"), R.id.tvName));
    }

    @Test
    public void addToNewThenExistingWatchlist() {
        String email = "lists-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        signIn(email);
        MainActivity a = start();

        AddStocksToWatchlistActivity add = addFromDetail(a, "DWNF");
        // The toolbar shows one title, the screen's own, in white beside Cancel.
        Toolbar bar = add.findViewById(R.id.toolbar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // Cancel is also a TextView in the bar, and hidden views are skipped, so only visible
            // titles are collected. Each of them must be drawn in white.
            if (child instanceof TextView && child.getId() != R.id.btnCancel && child.isShown()) {
                titles.add(((TextView) child).getText().toString());
                assertEquals(ContextCompat.getColor(add, R.color.white), ((TextView) child).getCurrentTextColor());
            }
        }
        assertEquals(List.of(add.getString(R.string.add_to_watchlist_title)), titles);
        assertEquals("Dawnfield Foods Co", text(add, R.id.tvName));
        add.findViewById(R.id.btnAddToNew).performClick();
        // Add-to-new starts CreateWatchlistActivity for a result, passing the symbols to add under
        // the SYMBOLS extra.
        ShadowActivity.IntentForResult create = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CreateWatchlistActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals(List.of("DWNF"), create.intent.getStringArrayListExtra("SYMBOLS"));
        CreateWatchlistActivity creating = Robolectric.buildActivity(CreateWatchlistActivity.class, create.intent).setup().get();
        ((EditText) creating.findViewById(R.id.etWatchlistName)).setText("Food");
        creating.findViewById(R.id.btnCreateWatchlist).performClick();
        // The create screen is awaited until it finishes after the button click.
        await(creating::isFinishing);
        // The create screen's result code and intent are handed back to the add screen by hand.
        // The add screen must then finish with RESULT_OK.
        shadowOf(add).receiveResult(create.intent, shadowOf(creating).getResultCode(), shadowOf(creating).getResultIntent());
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The new list is now offered to the next stock; picking it adds the stock and returns the list.
        AddStocksToWatchlistActivity again = addFromDetail(a, "BLRC");
        LinearLayout lists = again.findViewById(R.id.llExistingLists);
        // The existing lists load asynchronously. Exactly one row is expected because the account
        // is new and only Food was created.
        await(() -> lists.getChildCount() == 1);
        View row = lists.getChildAt(0);
        assertEquals("Food", text(row, R.id.tvWatchlistName));
        // The count reads 1 because only DWNF is in the list so far; BLRC is added only when this
        // row is tapped.
        assertEquals("1 " + a.getString(R.string.symbols), text(row, R.id.tvNumberOfSymbols));
        row.performClick();
        await(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The chosen list comes back in the result intent as the serializable WATCHLIST_OBJECT.
        assertEquals("Food", ((Watchlist) shadowOf(again).getResultIntent().getSerializableExtra("WATCHLIST_OBJECT")).getName());

        AddStocksToWatchlistActivity third = addFromDetail(a, "ACMX");
        await(() -> third.<LinearLayout>findViewById(R.id.llExistingLists).getChildCount() == 1);
        // On the third visit the same list shows two symbols, which shows that the tap on the row
        // saved BLRC.
        assertEquals("2 " + a.getString(R.string.symbols), text(third.<LinearLayout>findViewById(R.id.llExistingLists).getChildAt(0), R.id.tvNumberOfSymbols));
    }

    /**
     * Searches inside the activity's content root through the View-based text helper.
     */
    private static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }
}
