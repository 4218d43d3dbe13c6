package com.fenmeza.mango.watchlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.watchlists.PremiumWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.WatchlistDetailFragment;
import com.fenmeza.mango.ui.widgets.StockRecommendationView;
import com.fenmeza.mango.ui.widgets.sortview.ChooseSortFragment;

import org.junit.Test;

import java.util.List;

/** The rules the watchlist jobs rest on: the lists' comparator, locked vs open lists, the multi-select actions, the free tier's limits. */
public class WatchlistRulesTest extends WatchlistTestBase {

    /** A rating other than buy, sell or hold shows no rating instead of crashing the row. */
    @Test
    public void anUnknownRatingShowsNoRating() {
        MainActivity main = main(signedIn(false));
        StockRecommendationView rec = new StockRecommendationView(main);
        rec.setRecommendationState('H');
        assertEquals(main.getString(R.string.rating_hold).toUpperCase(), rec.getContentDescription().toString());
        rec.setRecommendationState('X');
        assertEquals("No Rating provided.", rec.getContentDescription().toString());
    }

    /** By name: case-insensitive either way; by average timing: empty lists (no timing) tie and stay A to Z in both directions. */
    @Test
    public void myListsSortByNameAndTimingWithEmptyLists() {
        Intent i = signedIn(false);
        createList("beta");
        createList("Alpha");
        Watchlist gamma = createList("Gamma", "ELMS");
        MainActivity main = main(i);
        View root = myWatchlists(main).requireView();
        assertEquals(List.of("Alpha", "beta", "Gamma"), texts(root, 3, R.id.tvWatchlistName));
        root.findViewById(R.id.sortOrderButton).performClick();
        assertEquals(List.of("Gamma", "beta", "Alpha"), texts(root, 3, R.id.tvWatchlistName));
        root.findViewById(R.id.sortTypeButton).performClick();
        ListView sorts = screenOf(main, ChooseSortFragment.class).requireView().findViewById(R.id.lvSortList);
        sorts.performItemClick(null, 2, 2);
        View byTiming = watchlistsTab(main).requireView();
        double rt = myLists().stream().filter(w -> w.getId().equals(gamma.getId())).findFirst().get().getRelativeTiming();
        assertEquals(rt > 0 ? List.of("Gamma", "Alpha", "beta") : List.of("Alpha", "beta", "Gamma"), texts(byTiming, 3, R.id.tvWatchlistName));
        byTiming.findViewById(R.id.sortOrderButton).performClick();
        assertEquals(rt > 0 ? List.of("Alpha", "beta", "Gamma") : List.of("Gamma", "Alpha", "beta"), texts(byTiming, 3, R.id.tvWatchlistName));
    }

    /** A free list holds as many stocks as the free tier allows; one more from the detail is refused with the upgrade offer. */
    @Test
    public void addingPastTheFreeStockLimitOffersTheUpgrade() {
        Intent i = signedIn(false);
        createList("Full", "ACMX", "BLRC", "CDRH", "DWNF", "ELMS", "FRGT", "GLDV", "HRBR", "IRNW", "JLTC");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 1, 0));
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_add_stock));
        search(main, "LMNA");
        AlertDialog upsell = awaitAlert("the upgrade offer");
        assertEquals(main.getString(R.string.upgrade), upsell.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(10, myLists().get(0).getNumSymbols());
    }

    /** A tier that covers the premium lists sees them unlocked and opens their stocks. */
    @Test
    public void premiumListsOpenWithTrial() {
        MainActivity main = main(signedIn(true));
        more(main, R.id.nav_premium_watchlists);
        View root = screenOf(main, PremiumWatchListsFragment.class).requireView();
        waitFor(() -> root.findViewById(R.id.nivFeatured) != null);
        assertEquals(View.GONE, root.findViewById(R.id.ivLock).getVisibility());
        root.findViewById(R.id.nivFeatured).performClick();
        assertEquals(List.of("ACMX", "ELMS", "LMNA"), texts(screenOf(main, WatchlistDetailFragment.class).requireView(), 3, R.id.tvSymbol));
    }

    /** Free user: add-to-portfolio is locked (upsell); with nothing selected add-to-watchlist starts nothing. */
    @Test
    public void multiSelectPortfolioLockedForFreeUser() {
        Intent i = signedIn(false);
        createList("Src", "ACMX", "BLRC");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 1, 0));
        selectRows(detail, 2);
        shadowOf(main).clearNextStartedActivities();
        actionItem(detail, R.id.action_add_to_watchlist).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(detail.requireView(), 2, 0).findViewById(R.id.stockInfoView).performClick();
        actionItem(detail, R.id.action_add_to_portfolio).performClick();
        waitFor(() -> navOf(main).getCurrentDestination().getId() == R.id.nav_choose_your_product_offer);
    }

    /** With portfolios (trial), the selected rows go to the create-or-select portfolio screen. */
    @Test
    public void multiSelectToPortfolioWithTrial() {
        Intent i = signedIn(true);
        createList("Src", "ACMX", "BLRC", "CDRH");
        MainActivity main = main(i);
        WatchlistDetailFragment detail = open(main, row(myWatchlists(main).requireView(), 1, 0));
        selectRows(detail, 3, 1, 2);
        actionItem(detail, R.id.action_add_to_portfolio).performClick();
        waitFor(() -> navOf(main).getCurrentDestination().getId() == R.id.nav_create_or_select_portfolio);
    }
}
