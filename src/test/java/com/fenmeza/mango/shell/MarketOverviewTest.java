/*
 * Checks the market overview of MainActivity against the stub server's market, for free and trial
 * users. ShellTestBase helpers sign in, start the activity and find views; count and rows turn a
 * number label or a list into an int for waitFor conditions and assertions. Free users see breadth
 * and two index rows, with timing and guidance locked. A trial started before the activity starts
 * unlocks timing, color guard and guidance, and each index row opens a chart. Further tests follow
 * streamed quotes, the rebinding of a recycled index row and the marketing banner tap.
 */
package com.fenmeza.mango.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Locale;

import org.junit.Test;

import stubserver.Market;

/** The market overview after sign-in; its cards shown or locked by the user's entitlements. */
public class MarketOverviewTest extends ShellTestBase {

    /**
     * Thousands separators are stripped before parsing, so "1,234" reads as 1234; an empty label
     * would throw NumberFormatException, which is why callers wait for text first.
     */
    private static int count(MainActivity main, int id) {
        return Integer.parseInt(((TextView) view(main, id)).getText().toString().replace(",", ""));
    }

    private static int rows(MainActivity main, int id) {
        RecyclerView list = view(main, id);
        // A list with no adapter yet counts as zero rows, so waitFor can poll before the data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void freeUserSeesBreadthAndIndicesWithTimingAndGuidanceLocked() {
        MainActivity main = startSignedIn(EMAIL);
        assertEquals(R.id.nav_market_overview, destination(main));
        // Waits until the breadth numbers have text and both index rows are in before asserting.
        waitFor(() -> ((TextView) view(main, R.id.tvAdvancesValue)).length() > 0 && rows(main, R.id.lvMarketIndex) == 2);
        // Advances, declines and unchanged must add up to the stub's whole US universe, for
        // instance 300 + 150 + 50 for 500 stocks.
        assertEquals(server.market().universe("US").size(),
                count(main, R.id.tvAdvancesValue) + count(main, R.id.tvDeclinesValue) + count(main, R.id.tvUnchangedValue));
        // A free user gets the locked placeholders in place of the timing and guidance cards.
        assertEquals(View.VISIBLE, view(main, R.id.marketTimingLocked).getVisibility());
        assertEquals(View.GONE, view(main, R.id.marketTiming).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.marketGuidanceLocked).getVisibility());
        assertEquals(View.GONE, view(main, R.id.marketGuidance).getVisibility());
        // The color guard list is left without an adapter for a free user.
        assertNull(((RecyclerView) view(main, R.id.colorGuardPlaceholder)).getAdapter());
    }

    @Test
    public void trialUserSeesTimingGaugeColorGuardAndGuidanceVideos() {
        String email = newUser(0);
        Intent intent = signInToMain(email);
        // The trial starts after sign-in but before the activity starts, so MainActivity starts
        // with the trial's entitlements.
        startTrial(email);
        MainActivity main = start(intent);
        // Waits for three separate loads: the market title, the color guard rows and the guidance
        // videos.
        waitFor(() -> ((TextView) view(main, R.id.tvMarketTitle)).length() > 0 && rows(main, R.id.colorGuardPlaceholder) > 0
                && ((android.view.ViewGroup) view(main, R.id.llVideos)).getChildCount() > 0);
        assertEquals(View.GONE, view(main, R.id.marketTimingLocked).getVisibility());
        assertEquals(View.GONE, view(main, R.id.marketGuidanceLocked).getVisibility());
        // Five days of color guard under its header; one row per guidance video.
        assertEquals(6, rows(main, R.id.colorGuardPlaceholder));
        assertEquals(2, ((android.view.ViewGroup) view(main, R.id.llVideos)).getChildCount());
        // On a phone the newsletter card is its tappable title alone: no READ MORE that opens nothing.
        assertEquals(View.VISIBLE, view(main, R.id.newsletterWrapper).getVisibility());
        assertNull(view(main, R.id.newsletterReadMore));
        // Each index opens its chart, which stays up through streamed quotes with the index's price.
        for (int at : new int[] {0, 1}) {
            // Waits for the row at this position to be laid out again, since the list is rebuilt
            // on return from the chart.
            waitFor(() -> ((RecyclerView) view(main, R.id.lvMarketIndex)).getChildCount() > at);
            View row = ((RecyclerView) view(main, R.id.lvMarketIndex)).getChildAt(at);
            // The row's symbol is kept so the chart screen can be matched to it.
            String symbol = ((TextView) row.findViewById(R.id.tvSymbol)).getText().toString();
            row.performClick();
            // The chart screen shows the symbol in its own tvSymbol; matching it confirms this
            // index's chart opened.
            waitFor(() -> symbol.equals(((TextView) view(main, R.id.tvSymbol)).getText().toString()));
            // The first price is kept so the wait below needs a streamed change, not the initial
            // value.
            String first = ((TextView) view(main, R.id.tvPrice)).getText().toString();
            Market.Stock index = server.market().bySymbol(symbol, "US");
            // The shown price must differ from the first and equal the stub's latest close with
            // two decimals after a leading space, so a close of 4123.456 shows as " 4123.46".
            waitFor(() -> !first.equals(((TextView) view(main, R.id.tvPrice)).getText().toString())
                    && String.format(Locale.US, " %.2f", index.last().close).equals(((TextView) view(main, R.id.tvPrice)).getText().toString()));
            // Back to the overview for the next index.
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void indexQuotesFollowTheServersStream() {
        MainActivity main = startSignedIn(EMAIL);
        // Both index rows must be loaded and at least one laid out before its price is read.
        waitFor(() -> rows(main, R.id.lvMarketIndex) == 2 && ((RecyclerView) view(main, R.id.lvMarketIndex)).getChildCount() > 0);
        String first = ((TextView) ((RecyclerView) view(main, R.id.lvMarketIndex)).getChildAt(0).findViewById(R.id.tvPrice)).getText().toString();
        waitFor(() -> {
            // Each poll advances the stub market by one tick, so the change comes from the
            // server's stream.
            server.market().tick();
            RecyclerView list = view(main, R.id.lvMarketIndex);
            return list.getChildCount() > 0 && !first.equals(((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        });
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anIndexRowBoundToAnotherIndexKeepsOneBaseline() {
        MainActivity main = startSignedIn(EMAIL);
        waitFor(() -> rows(main, R.id.lvMarketIndex) == 2 && ((RecyclerView) view(main, R.id.lvMarketIndex)).getChildCount() > 0);
        RecyclerView list = view(main, R.id.lvMarketIndex);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(0));
        // The row's holder is reused for the other index, then for its own again, as on scrolling.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding the first row's holder to index 1 and back to 0 copies recycling on scroll; the
        // chart must end with a single limit line, not one left from each index.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(1, ((LineChart) holder.itemView.findViewById(R.id.indexChart)).getAxisLeft().getLimitLines().size());
    }

    @Test
    public void marketingBannerTapOpensItsPage() {
        Intent intent = signInToMain(EMAIL);
        // The banners rotate; the one after the product banner is the web banner.
        UserPreferences.getInstance().setLastHeaderCell("productBanner");
        MainActivity main = start(intent);
        // With productBanner stored as the last header, the slot shows the remote-config web
        // banner title.
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.webBannerOverviewTitle),
                ((TextView) view(main, R.id.frameMarketingSlotTitle)).getText().toString());
        ((android.view.ViewGroup) view(main, R.id.frameMarketingSlot)).getChildAt(0).performClick();
        idle();
        // The tap opens the in-app web screen, with the remote-config URL as its url argument.
        assertEquals(R.id.nav_web, destination(main));
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.webBannerUrl), screen(main).requireArguments().getString("url"));
    }
}
