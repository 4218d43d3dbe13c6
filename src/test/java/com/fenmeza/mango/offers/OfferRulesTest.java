/*
 * Checks what the offer data classes build from remote-config defaults as trial eligibility
 * changes, and how the web page bridge treats results passed to it. The first test flips the
 * eligibility preference between constructions, so each object reflects the value set just before
 * it. The second opens a web screen for a fresh user and calls the bridge directly, as a page
 * script would.
 */
package com.fenmeza.mango.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.SubscriptionManager;
import com.fenmeza.mango.models.ChooseYourProductOfferData;
import com.fenmeza.mango.models.ChooseYourProductOfferInfo;
import com.fenmeza.mango.models.ReturningChooseYourProductOfferData;
import com.fenmeza.mango.models.UpsellChooseYourProductOfferData;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.web.WebViewJavascriptInterface;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.managers.PermissionType;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The offer screens' data from the remote-config defaults (lists, preselection and titles follow trial eligibility); the pages' bridge. */
public class OfferRulesTest extends OffersTestBase {

    /**
     * Maps each offered entry's tier to its store SKU, keeping the order the data lists them in.
     */
    private static List<String> skus(ChooseYourProductOfferData data) {
        return data.getChooseYourProductOfferInfos().stream().map(ChooseYourProductOfferInfo::getTier)
                .map(SubscriptionManager::getProductSku).collect(Collectors.toList());
    }

    @Test
    public void offerDataFollowsTrialEligibility() {
        // The app is launched before any of its preferences are written below.
        launchApp();
        UserPreferences.getInstance().setIsAutoTrialEligible(true);
        UpsellChooseYourProductOfferData trial = new UpsellChooseYourProductOfferData(PermissionType.STOCK_ALERTS);
        assertEquals(Arrays.asList("advisory.tier1.monthly.withtrial.all", "advisory.tier2.monthly.withtrial.all"), skus(trial));
        // While eligible the tier 2 trial plan is preselected; without eligibility it is
        // tier2.monthly.
        assertEquals("tier2.monthly.withtrial", trial.getPreSelectedOffer());
        assertEquals("Start My Free Trial of {productName}", trial.getButtonTitle());
        assertEquals("Upgrade", trial.getNavTitle());

        UserPreferences.getInstance().setIsAutoTrialEligible(false);
        // Without eligibility the same permission gets the non-trial SKUs and a price subtitle.
        UpsellChooseYourProductOfferData direct = new UpsellChooseYourProductOfferData(PermissionType.STOCK_ALERTS);
        assertEquals(Arrays.asList("advisory.tier1.monthly.all", "advisory.tier2.monthly.all"), skus(direct));
        assertEquals("tier2.monthly", direct.getPreSelectedOffer());
        assertEquals("Upgrade to {productName}", direct.getButtonTitle());
        assertEquals("{price}. Cancel any time.", direct.getSubTitle());

        ReturningChooseYourProductOfferData returning = new ReturningChooseYourProductOfferData();
        // With eligibility still false here, the returning offer lists the same non-trial plans.
        assertEquals(skus(direct), skus(returning));
        assertEquals("Subscribe", returning.getNavTitle());
        // Closing the returning offer does not pop the back stack.
        assertFalse(returning.getShouldPopBackStackWhenClosing());
    }

    /** A page's answer names its result in any case; an answer the app doesn't know leaves the page open. */
    @Test
    public void bridgeClosesThePageOnlyOnAKnownResult() {
        MainActivity main = toMain(newUser());
        // Opens the in-app web screen on a stub server page so there is a WebView with the bridge
        // attached.
        nav(main).navigate(MainNavigationDirections.actionNavWeb("Contact", null, server.baseUrl() + "/web/legal", false, false, true, null, null, false));
        idle();
        // The bridge is the object registered under the name Android, which page scripts call.
        WebViewJavascriptInterface bridge = (WebViewJavascriptInterface) web(screen(main)).getJavascriptInterface("Android");
        bridge.onVVResult("{\"result\":\"Submitted\"}");
        // Submitted is not a result the app acts on, and a null answer is passed over, so the web
        // screen stays current.
        bridge.onVVResult(null);
        idle();
        assertEquals(R.id.nav_web, destination(main));
        // The key matches regardless of case: RESULT with ok closes the page and returns to market
        // overview.
        bridge.onVVResult("{\"RESULT\":\"ok\"}");
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }
}
