/*
 * Drives the screener from the app: the landing rows, featured screens locked or open, exploring
 * by tag, searching, and a screen's detail and criteria pages. Each test starts the app through
 * the base class, opens the screener, taps rows and waits for navigation to reach the expected
 * destination id before reading views. Lists are checked through texts, which reads one view id
 * across a group's rows; the expected lists hold an empty string for rows without that view, so
 * headers and content rows line up by position. Started with false, the first featured tile shows
 * a lock and leads to the upsell; started with true, it opens the screen.
 */
package com.fenmeza.mango.screener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.screener.ScreenDetailFragment;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Arrays;

/** The screener from More → Screener. */
public class ScreenerJobsTest extends ScreenerTestBase {

    @Test
    public void landingOffersFeaturedExploreAndTheIntroVideo() {
        MainActivity main = startApp(false);
        ViewGroup rows = openScreener(main);
        // The landing has exactly these three rows in this order, so its children are tapped by
        // index below.
        assertEquals(Arrays.asList("Featured Screens", "Explore Screens", "Learn About Screens"), texts(rows, R.id.tvTitle));
        tap(rows.getChildAt(2));
        // The third row starts VideoActivity, and only the suffix of its URL extra is checked.
        assertTrue(nextStarted(VideoActivity.class).getStringExtra("URL").endsWith(".mp4"));
        tap(rows.getChildAt(1));
        assertAt(main, R.id.nav_explore_screens);
    }

    @Test
    public void lockedFeaturedScreensLeadToTheUpsell() {
        MainActivity main = startApp(false);
        tap(openScreener(main).getChildAt(0));
        awaitAt(main, R.id.nav_featured_screens);
        ViewGroup tiles = view(main, R.id.llPremiumWatchlists);
        // Two featured tiles arrive, and the first is the one checked for its lock.
        waitFor(() -> tiles.getChildCount() == 2);
        View featured = tiles.getChildAt(0);
        assertEquals("Timing leaders", text(featured, R.id.tvFeaturedTitle));
        assertEquals(View.VISIBLE, featured.findViewById(R.id.ivLock).getVisibility());
        // The tile's image view is the tap target; for a locked screen it leads to the product
        // offer destination.
        tap(featured.findViewById(R.id.nivFeatured));
        awaitAt(main, R.id.nav_choose_your_product_offer);
    }

    @Test
    public void exploreByTagThenFilterTheList() {
        MainActivity main = startApp(true);
        tap(openScreener(main).getChildAt(1));
        awaitAt(main, R.id.nav_explore_screens);
        ViewGroup results = view(main, R.id.llSearchResults);
        // Four tags in alphabetical order, each row carrying its screen count.
        waitFor(() -> results.getChildCount() == 4);
        assertEquals(Arrays.asList("Growth", "Income", "Momentum", "Value"), texts(results, R.id.tvTitle));
        assertEquals("3 screens", text(results.getChildAt(0), R.id.tvScreensCount));
        tap(row(results, R.id.tvTitle, "Value"));
        awaitAt(main, R.id.nav_screen_list);
        assertEquals("Value", text(screen(main).requireView(), R.id.tvTagTitle));
        ViewGroup screens = view(main, R.id.llSearchResults);
        waitFor(() -> screens.getChildCount() == 2);
        assertEquals(Arrays.asList("Growth at a fair price", "Undervalued and safe"), texts(screens, R.id.tvName));
        ((EditText) view(main, R.id.etSearchStocks)).setText("SAFE");
        assertEquals(Arrays.asList("Undervalued and safe"), texts(screens, R.id.tvName));
        tap(screens.getChildAt(0));
        awaitAt(main, R.id.nav_screen_detail);
        // The tapped screen's id is kept in a static field of ScreenDetailFragment.
        assertEquals("S2", ScreenDetailFragment.screenId);
    }

    @Test
    public void searchShowsTagAndScreenMatchesOrNoResultRows() {
        MainActivity main = startApp(true);
        tap(openScreener(main).getChildAt(1));
        awaitAt(main, R.id.nav_explore_screens);
        ViewGroup results = view(main, R.id.llSearchResults);
        // Waits for the four tag rows before searching, so the later checks read search results
        // rather than the initial list.
        waitFor(() -> results.getChildCount() == 4);
        EditText search = view(main, R.id.etSearchStocks);
        search.setText("grow");
        // Waits on a screen name that only the search results contain.
        waitFor(() -> texts(results, R.id.tvName).contains("Dividend growers"));
        // Six rows: a Tags header, one tag match, a Screens header and three screen matches, each
        // list holding an empty string where that row lacks the view.
        assertEquals(Arrays.asList("Tags", "", "Screens", "", "", ""), texts(results, R.id.tvSectionTitle));
        assertEquals("Growth", text(results.getChildAt(1), R.id.tvTitle));
        assertEquals(Arrays.asList("", "", "", "Timing leaders", "Dividend growers", "Growth at a fair price"), texts(results, R.id.tvName));
        search.setText("zzz");
        // With no matches each section keeps its header and gets one No matches row, which gives
        // four rows again.
        waitFor(() -> results.getChildCount() == 4);
        assertEquals(Arrays.asList("", "No matches", "", "No matches"), texts(results, R.id.tvEmptyResults));
    }

    /** Featured → the screen: results as the server runs it (tap → stock detail), then design and performance. */
    @Test
    public void screenDetailRunsTheScreenAndShowsItsDesignAndPerformance() {
        MainActivity main = startApp(true);
        tap(openScreener(main).getChildAt(0));
        awaitAt(main, R.id.nav_featured_screens);
        ViewGroup tiles = view(main, R.id.llPremiumWatchlists);
        waitFor(() -> tiles.getChildCount() == 2);
        tap(tiles.getChildAt(0).findViewById(R.id.nivFeatured));
        awaitAt(main, R.id.nav_screen_detail);
        View detail = screen(main).requireView();
        // Waits until the results list exists and has at least one row.
        waitFor(() -> detail.findViewById(R.id.rcvScreener) != null
                && ((RecyclerView) detail.findViewById(R.id.rcvScreener)).getAdapter().getItemCount() > 0);
        RecyclerView list = detail.findViewById(R.id.rcvScreener);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tvNoResultsFound).getVisibility());
        synchronized (server.lock) {
            // The expected count comes from the server's own US market, read under its lock:
            // stocks whose latest rating has RT above 1 and RS at least 0.5.
            assertEquals(server.market().universe("US").stream().filter(s -> s.last().rating.rt > 1 && s.last().rating.rs >= 0.5).count(),
                    list.getAdapter().getItemCount());
        }
        TabLayout tabs = detail.findViewById(R.id.sliding_tabs);
        // Three tabs, used below as index 0 for the design, 2 for performance and 1 for the
        // results.
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(0).select();
        // idle runs after each tab change, before the wait on that tab's views.
        idle();
        waitFor(() -> detail.findViewById(R.id.tvReturnType) != null);
        assertEquals("Stocks", text(detail, R.id.tvReturnType));
        assertEquals("Primary: RT Descending", text(detail, R.id.tvPrimary));
        ListView criteria = detail.findViewById(R.id.lvSearchCriteria);
        assertEquals("Adequate safety", criteria.getAdapter().getItem(0));
        assertEquals("RT > 1.00", criteria.getAdapter().getItem(1));

        tabs.getTabAt(2).select();
        idle();
        waitFor(() -> detail.findViewById(R.id.llScreenPerformance) != null
                && ((ViewGroup) detail.findViewById(R.id.llScreenPerformance)).getChildCount() == 4);
        // Four performance blocks, shortest range first.
        assertEquals(Arrays.asList("1 Month", "3 Months", "6 Months", "1 Year"), texts(detail.findViewById(R.id.llScreenPerformance), R.id.tvRange));

        tabs.getTabAt(1).select();
        idle();
        // The list is measured and laid out by hand at 360 by 640 so that it has child views to
        // tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        tap(list.getChildAt(0).findViewById(R.id.stockInfoView));
        awaitAt(main, R.id.nav_stock_detail);
    }

    @Test
    public void criteriaDetailListsPackagesAndTheirParameters() {
        MainActivity main = startApp(true);
        tap(openScreener(main).getChildAt(0));
        awaitAt(main, R.id.nav_featured_screens);
        ViewGroup tiles = view(main, R.id.llPremiumWatchlists);
        waitFor(() -> tiles.getChildCount() == 2);
        tap(tiles.getChildAt(0).findViewById(R.id.nivFeatured));
        awaitAt(main, R.id.nav_screen_detail);
        View detail = screen(main).requireView();
        TabLayout tabs = detail.findViewById(R.id.sliding_tabs);
        // The criteria load is awaited through the static screenCriteria before the design tab is
        // opened.
        waitFor(() -> tabs.getTabCount() == 3 && ScreenDetailFragment.screenCriteria != null);
        tabs.getTabAt(0).select();
        idle();
        waitFor(() -> detail.findViewById(R.id.lvSearchCriteria) != null);
        ListView criteria = detail.findViewById(R.id.lvSearchCriteria);
        // Clicks the first criterion by position, with no view passed.
        criteria.performItemClick(null, 0, 0);
        awaitAt(main, R.id.nav_criteria_detail);
        ViewGroup rows = view(main, R.id.llCriteriaDetail);
        // Two rows, a package named Adequate safety and a plain RT field, each list holding an
        // empty string where that row has no such view.
        assertEquals(Arrays.asList("Adequate safety", ""), texts(rows, R.id.tvPackageName));
        assertEquals(Arrays.asList("", "RT"), texts(rows, R.id.tvField));
        tap(rows.getChildAt(0));
        // Opening the package leads to the criteria detail destination again, now listing the
        // package's own parameter.
        awaitAt(main, R.id.nav_criteria_detail);
        ViewGroup inner = view(main, R.id.llCriteriaDetail);
        assertEquals(Arrays.asList("RS"), texts(inner, R.id.tvField));
        assertEquals(Arrays.asList(">="), texts(inner, R.id.tvOperation));
        // The value is shown with two decimals.
        assertEquals(Arrays.asList("0.50"), texts(inner, R.id.tvValue));
    }
}
