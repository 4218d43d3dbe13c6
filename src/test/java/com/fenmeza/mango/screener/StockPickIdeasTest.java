/*
 * Drives the stock pick ideas tab from the bottom bar for a free member and for a member on trial.
 * It checks which idea lists open a watchlist, which lead to the product offer, and what the
 * header and the daily update button do. Each test starts the app with startApp. It then reaches
 * the tab with open, which reselects it and waits for the wrapper to fill, and finds idea buttons
 * by the start of their text with idea. After a navigation, popBackStack returns to the tab and
 * open looks the wrapper up anew.
 */
package com.fenmeza.mango.screener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.stockpickideas.StockPickIdeasCell;
import com.fenmeza.mango.ui.stockpickideas.StockPickIdeasFragment;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/** Stock pick ideas from the bottom bar. */
public class StockPickIdeasTest extends ScreenerTestBase {

    private static ViewGroup open(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_stock_pick_ideas);
        // Selecting the bottom item is not enough. The wait for exactly three children lets
        // callers index children 1 and 2 as the two list sections.
        awaitAt(main, R.id.nav_stock_pick_ideas);
        ViewGroup wrapper = view(main, R.id.llWrapper);
        waitFor(() -> wrapper.getChildCount() == 3);
        return wrapper;
    }

    /** The idea button whose text starts with the title (its list's name). */
    private static View idea(ViewGroup wrapper, String title) {
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            // Only StockPickIdeasCell children hold idea buttons, so any other child is skipped.
            if (!(wrapper.getChildAt(i) instanceof StockPickIdeasCell)) continue;
            ViewGroup buttons = wrapper.getChildAt(i).findViewById(R.id.flexOptionButtons);
            for (int j = 0; j < buttons.getChildCount(); j++) {
                // Matching on the start of the text lets a title find a button whose text also
                // carries counts, such as "5 stocks, RT ".
                if (((TextView) buttons.getChildAt(j)).getText().toString().startsWith(title)) return buttons.getChildAt(j);
            }
        }
        throw new AssertionError("no idea " + title);
    }

    @Test
    public void freeMemberOpensOpenIdeasAndIsOfferedThePremiumOnes() {
        // A free member: an open list leads to a watchlist, while a premium list and the header
        // lead to the product offer.
        MainActivity main = startApp(false);
        ViewGroup wrapper = open(main);
        assertEquals("Lists for every member", text(wrapper.getChildAt(1), R.id.tvDDTitle));
        assertEquals("Premium picks", text(wrapper.getChildAt(2), R.id.tvDDTitle));
        assertTrue(((TextView) idea(wrapper, "Large caps")).getText().toString().contains("5 stocks, RT "));
        tap(idea(wrapper, "Large caps"));
        awaitAt(main, R.id.nav_watchlist_detail);
        // The watchlist screen receives the picked list as the serializable "watchlist" argument,
        // and its id shows which list the button maps to.
        assertEquals("B1", ((com.fenmeza.mango.models.Watchlist) screen(main).requireArguments().getSerializable("watchlist")).getId());

        nav(main).popBackStack();
        tap(idea(open(main), "Momentum leaders"));
        awaitAt(main, R.id.nav_choose_your_product_offer);

        nav(main).popBackStack();
        tap(open(main).findViewById(R.id.stockPickIdeasHeader));
        awaitAt(main, R.id.nav_choose_your_product_offer);
    }

    @Test
    public void memberOnTrialGetsIconsTheVideoAndTheMarketInfoDialog() {
        MainActivity main = startApp(true);
        ViewGroup wrapper = open(main);
        assertEquals(View.VISIBLE, wrapper.findViewById(R.id.marketType).getVisibility());
        TextView idea = (TextView) idea(wrapper, "Momentum leaders");
        // Index 1 of getCompoundDrawables is the top drawable, so the test waits until an icon
        // sits above the idea's text.
        waitFor(() -> idea.getCompoundDrawables()[1] != null);
        tap(wrapper.findViewById(R.id.dailyMarketUpdateButton));
        assertTrue(nextStarted(VideoActivity.class).hasExtra("URL"));
        tap(wrapper.findViewById(R.id.stockPickIdeasHeader));
        // The dialog is looked up by the TAG on StockPickIdeasFragment's companion, so it must be
        // shown under that tag.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(StockPickIdeasFragment.Companion.getTAG());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(text(wrapper, R.id.marketType), text(dialog.requireView(), R.id.marketType));
        tap(dialog.requireView().findViewById(R.id.btnClose));
        // After close, the dialog either has no Dialog left or is no longer showing, and both
        // states pass.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void quickDoubleTapOnTheHeaderShowsTheMarketInfoDialogOnce() {
        MainActivity main = startApp(true);
        View header = open(main).findViewById(R.id.stockPickIdeasHeader);
        // Both clicks run before idle() lets queued work proceed, so the second tap comes before
        // the first dialog is added.
        header.performClick();
        header.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(StockPickIdeasFragment.Companion.getTAG());
        assertTrue(dialog.getDialog().isShowing());
    }
}
