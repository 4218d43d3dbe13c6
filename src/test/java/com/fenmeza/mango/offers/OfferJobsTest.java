/*
 * Runs the product offer flows end to end on fresh accounts. A locked market-timing card opens the
 * choose-your-product offer, and the comparison page is fed the offered SKUs through JavaScript.
 * Users whose trial has ended meet the returning offer at sign-in and, if it ended since their
 * last visit, the teaser in MainActivity. Trials are started through the app's own calls and their
 * end moved by editing the server's state; two tests then check that the unpaid store left the
 * account with only free products.
 */
package com.fenmeza.mango.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.upsell.ComparisonChartFragment;
import com.fenmeza.mango.ui.upsell.ReturningChooseYourProductOffer;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.viewmodels.ProductOfferViewModel.FlowState;

import org.junit.Test;

import java.time.LocalDateTime;

/** The product offer screens from a locked feature, at sign-in and as the teaser; the store stand-in is unpaid. */
public class OfferJobsTest extends OffersTestBase {

    private boolean onlyFree(String email) {
        // The server lock keeps the state from changing mid-read; allMatch is also true for a user
        // with no active products.
        synchronized (server.lock) {
            return server.state().userByEmail(email).activeProducts().stream().allMatch(p -> "Free".equals(p.get("ProductTier").getAsString()));
        }
    }

    /**
     * Signs a new user in to MainActivity, taps the locked market-timing card, and returns once
     * the offer screen has at least one plan cell.
     */
    private static MainActivity offerFromLockedTiming(String email) {
        MainActivity main = toMain(email);
        waitFor(() -> view(main, R.id.marketTimingLocked).isShown());
        view(main, R.id.marketTimingLocked).performClick();
        // Runs the click's posted work before the destination is read.
        idle();
        assertEquals(R.id.nav_choose_your_product_offer, destination(main));
        ViewGroup cells = view(main, R.id.cellWrapper);
        waitFor(() -> cells.getChildCount() > 0);
        return main;
    }

    // A locked card offers the plans with the store's title, price and trial; choosing one goes to the store, which (unpaid) buys nothing.
    @Test
    public void lockedFeatureOffersPlansAndUnpaidStoreBuysNothing() {
        String email = newUser();
        MainActivity main = offerFromLockedTiming(email);
        ViewGroup cells = view(main, R.id.cellWrapper);
        // The first cell is the monthly Basic plan with its trial length and price.
        assertEquals(2, cells.getChildCount());
        assertEquals("Try Stock Advisor Basic (monthly) free for 14 days, then $19.99.",
                ((TextView) cells.getChildAt(0).findViewById(R.id.offerPriceDescription)).getText().toString());
        Button choose = view(main, R.id.chooseLevelButton);
        assertTrue(choose.isEnabled());
        // The button names Premium because the tier 2 plan is preselected.
        assertEquals("Start My Free Trial of Premium", choose.getText().toString());
        choose.performClick();
        // The unpaid store ends the purchase as Canceled, and the offer screen stays current.
        waitFor(() -> flow(main).getCurrentFlowState() == FlowState.Canceled);
        assertEquals(R.id.nav_choose_your_product_offer, destination(main));
        assertTrue(onlyFree(email));
    }

    // Compare plans opens the comparison page and hands it the offered products.
    @Test
    public void comparePlansFeedsTheComparisonPage() {
        MainActivity main = offerFromLockedTiming(newUser());
        view(main, R.id.comparisonChartButton).performClick();
        idle();
        assertEquals(R.id.nav_comparison_chart, destination(main));
        ComparisonChartFragment chart = screen(main);
        // The page URL is the remote-config value, read here the same way the app reads it.
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.comparisonChartOfferViewerExternalUrl), web(chart).getLastLoadedUrl());
        // Reporting the load makes the screen hand its tier data to the page as a script; the last
        // evaluated script must call populateTierData with both trial SKUs.
        pageLoaded(chart);
        String js = web(chart).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("populateTierData('") && js.contains("advisory.tier1.monthly.withtrial.all")
                && js.contains("advisory.tier2.monthly.withtrial.all"));
    }

    // A user whose trial has run out meets the returning offer at sign-in; Back (its cancel) goes on to the app.
    @Test
    public void expiredTrialUserGetsTheReturningOfferAtSignIn() {
        String email = newUser();
        // A trial that ended a day ago by the server's clock.
        trialEndingAt(email, serverNow().minusDays(1));
        signedOut();
        EntryActivity entry = signIn(email, PASSWORD);
        awaitDestination(entry, R.id.nav_choose_your_product_offer);
        Fragment offer = screen(entry);
        // The sign-in route shows the returning kind of offer screen.
        assertTrue(offer instanceof ReturningChooseYourProductOffer);
        waitFor(() -> ((ViewGroup) view(entry, R.id.cellWrapper)).getChildCount() > 0);
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferTitle),
                ((TextView) view(entry, R.id.offerTitle)).getText().toString());
        // Back cancels the offer; the entry flow then starts MainActivity, and nothing has been
        // bought.
        entry.onBackPressed();
        nextStarted(MainActivity.class);
        assertTrue(onlyFree(email));
    }

    // The trial ended since the last visit: after the sign-in offer, the app shows the second-chance teaser.
    @Test
    public void trialEndedSinceLastVisitShowsTheTeaser() throws Exception {
        String email = newUser();
        // The trial ends 4 s from now by the server clock, and login happens while it is still
        // live, so the earlier visit saw an active trial.
        LocalDateTime end = serverNow().plusSeconds(4);
        trialEndingAt(email, end);
        login(email);
        while (!serverNow().isAfter(end)) Thread.sleep(200);
        signedOut();
        EntryActivity entry = signIn(email, PASSWORD);
        awaitDestination(entry, R.id.nav_choose_your_product_offer);
        entry.onBackPressed();
        Intent intent = nextStarted(MainActivity.class);
        // start hides onboarding and builds MainActivity from the intent the entry flow used.
        MainActivity main = start(intent);
        assertEquals(R.id.nav_choose_your_product_offer, destination(main));
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.autoIneligibleChooseYourProductOfferNavTitle),
                main.getSupportActionBar().getTitle().toString());
        // The toolbar's cancel item closes the teaser and leads to market overview.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_cancel));
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }
}
