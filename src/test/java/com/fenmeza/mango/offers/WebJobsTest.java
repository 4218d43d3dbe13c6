/*
 * Robolectric tests that drive the main and entry activities into web-based screens. Each test
 * checks the address the web view loaded, the headers and script it was given, and how the page's
 * JavaScript interface, registered as "Android", moves navigation on. Most tests begin from a new
 * user signed into the main screen. They rely on shared helpers to wait for asynchronous work and
 * to mark a page as loaded. fetch pulls a loaded address from the server to check its content, and
 * bearer rebuilds the expected Authorization value from the stored token. The video test ends by
 * driving Robolectric's media player shadows by hand.
 */
package com.fenmeza.mango.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.models.ComparisonChartActionDataModel;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.WebProductData;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.video.VideoActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.web.AutoNavSpecialOfferProductWebFragment;
import com.fenmeza.mango.ui.web.EducationWebFragment;
import com.fenmeza.mango.ui.web.ProductWithSelectionLogoutWebFragment;
import com.fenmeza.mango.ui.web.ProductWithSelectionWebFragment;
import com.fenmeza.mango.ui.web.ResourceCenterFragment;
import com.fenmeza.mango.ui.web.WebFragment;
import com.fenmeza.mango.ui.web.WebViewJavascriptInterface;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.viewmodels.ProductOfferViewModel.FlowState;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Market;

/** The web product and special offers, education, resource center, a web page and a video. */
public class WebJobsTest extends OffersTestBase {

    /**
     * Opens the address with URL.openStream, reads every byte and decodes them as UTF-8.
     * Try-with-resources closes the stream even when the read throws, and any IO failure
     * propagates and fails the calling test.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Read from UserPreferences at call time, so it matches the header the fragment sent only
     * while the stored token is unchanged since the page load.
     */
    private static String bearer() {
        return "Bearer " + UserPreferences.getInstance().getBearerToken();
    }

    // The product banner's web offer gets the products; the page's bridge picks one (the unpaid store buys nothing), then closes.
    @Test
    public void productWebOfferGetsProductsAndItsBridgeAnswers() {
        MainActivity main = toMain(newUser());
        ViewGroup slot = view(main, R.id.frameMarketingSlot);
        // The marketing slot fills asynchronously, so the test polls until a banner child exists
        // before clicking the first one.
        waitFor(() -> slot.getChildCount() > 0);
        slot.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.nav_product_select_logout_web, destination(main));
        ProductWithSelectionLogoutWebFragment page = screen(main);
        // The fragment loads its address only after navigation settles, so the last loaded URL is
        // polled until it is non-null before it is parsed.
        waitFor(() -> web(page).getLastLoadedUrl() != null);
        Uri loaded = Uri.parse(web(page).getLastLoadedUrl());
        // Only the prefix is compared, because the fragment appends query parameters such as
        // region to the configured banner address.
        assertTrue(loaded.toString(), loaded.toString().startsWith(RemoteConfigDataManager.getString(RemoteConfigData.productBannerUrl)));
        assertEquals("US", loaded.getQueryParameter("region"));
        assertEquals(bearer(), web(page).getLastAdditionalHttpHeaders().get("Authorization"));
        // Marking the page loaded is what makes the fragment evaluate the script that injects the
        // products; that script must then carry the product's store id.
        pageLoaded(page);
        assertTrue(web(page).getLastEvaluatedJavascript().contains("advisory.tier2.monthly.all"));

        // The interface is looked up under "Android", the name the page's script calls. It is cast
        // to the product bridge type so the test can call its methods as the page would.
        ProductWithSelectionWebFragment.ProductWebJavascriptBridge bridge =
                (ProductWithSelectionWebFragment.ProductWebJavascriptBridge) web(page).getJavascriptInterface("Android");
        bridge.selectProductOffer("{\"appStoreId\":\"advisory.tier2.monthly.all\"}");
        // With a store that buys nothing, selecting a product ends the purchase flow as Canceled,
        // while the web screen stays the current destination.
        waitFor(() -> flow(main).getCurrentFlowState() == FlowState.Canceled);
        assertEquals(R.id.nav_product_select_logout_web, destination(main));
        // Only the page's Dismiss result leaves the web screen; after idle the destination is the
        // market overview.
        bridge.onVVResult("{\"result\":\"Dismiss\"}");
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }

    // The product and comparison pages' scripts get the products' JSON in a quoted string that reads back whole, quotes and backslashes too.
    @Test
    public void productPagesReadBackTheProductsWhole() {
        MainActivity main = toMain(newUser());
        // The name holds a double quote and a backslash, the characters that break a quoted script
        // string if left unescaped. The round trip through tierData shows whether escaping is
        // complete.
        WebProductData product = new WebProductData("Premium \"Plus\" \\ US", "advisory.tier2.monthly.all", "Tier2", "Tier2", false, "", "$39.99");
        // Navigates straight to the product web screen; the final argument is the product array
        // the fragment hands to its page.
        nav(main).navigate(MainNavigationDirections.actionNavProductWeb("Offer", null, "https://offer.example/", false, false, true, null, null, false, null, new WebProductData[] {product}));
        idle();
        // The comparison is between Gson JSON trees, so only content counts, not field order or
        // whitespace in the script's string.
        assertEquals(new Gson().toJsonTree(new WebProductData[] {product}), tierData(screen(main)));
        // The comparison chart takes its products inside its data model as a list, and must
        // produce the same injected data.
        nav(main).navigate(MainNavigationDirections.actionNavComparisonChart("Compare", new ComparisonChartActionDataModel("https://compare.example/", true, new ArrayList<>(Arrays.asList(product)))));
        idle();
        assertEquals(new Gson().toJsonTree(new WebProductData[] {product}), tierData(screen(main)));
    }

    // The tier data handed to the page, read back as the page's script reads its single-quoted string.
    private static JsonElement tierData(Fragment page) {
        // Marks the page loaded, then requires the last script to be exactly a populateTierData
        // call with one single-quoted argument.
        pageLoaded(page);
        String js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("populateTierData('") && js.endsWith("')"));
        // 18 is the length of "populateTierData('" (16 letters plus the two opening characters),
        // and length minus 2 drops the closing "')". The pattern matches a backslash followed by
        // either a uXXXX escape or any one character.
        Matcher m = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(js.substring(18, js.length() - 2));
        StringBuilder json = new StringBuilder();
        while (m.find()) m.appendReplacement(json, Matcher.quoteReplacement(m.group(1).length() > 1 ? String.valueOf((char) Integer.parseInt(m.group(1).substring(1), 16)) : m.group(1)));
        // appendTail adds the text after the last escape, and the rebuilt string is parsed as
        // JSON.
        return JsonParser.parseString(m.appendTail(json).toString());
    }

    // A special-offer link for new users shows its welcome page before sign-in; the page's answer goes on to pre-login.
    @Test
    public void specialOfferLinkForNewUsersShowsItsWelcomePage() {
        // A NEW target is expected to route to the intro special-offer web screen before any
        // sign-in.
        EntryActivity entry = openLink("mango://open?action=SPECIAL_OFFER&target=NEW", R.id.nav_intro_special_offer_web);
        Fragment page = screen(entry);
        // The welcome page loads the configured address exactly, with nothing appended.
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.specialOfferWelcomeUrl), web(page).getLastLoadedUrl());
        ((WebViewJavascriptInterface) web(page).getJavascriptInterface("Android")).onVVResult("{\"result\":\"Ok\"}");
        // An Ok result from the page must carry the entry flow on to pre-login.
        awaitDestination(entry, R.id.preLoginFragment);
    }

    // A special-offer link for current users opens the offer after sign-in, fed only the tiers it names; "no thanks" closes it.
    @Test
    public void specialOfferLinkOpensTheOfferAfterSignIn() {
        String offer = RemoteConfigDataManager.getString(RemoteConfigData.specialOfferWelcomeUrl);
        // The offer address is URI-encoded so that its own ? and & do not split the link's query.
        // A CURRENT target stops at pre-login first.
        EntryActivity entry = openLink("mango://open?action=SPECIAL_OFFER&target=CURRENT&tiers[]=tier2.monthly&url=" + Uri.encode(offer), R.id.preLoginFragment);
        MainActivity main = signInFromPreLogin(entry, newUser());
        // The offer opens on its own after the asynchronous sign-in, so the destination is polled.
        waitFor(() -> destination(main) == R.id.nav_special_offer);
        AutoNavSpecialOfferProductWebFragment page = screen(main);
        waitFor(() -> web(page).getLastLoadedUrl() != null);
        // The fragment opens the address from the link with a t query parameter appended.
        assertTrue(web(page).getLastLoadedUrl().startsWith(offer + "?t="));
        pageLoaded(page);
        String js = web(page).getLastEvaluatedJavascript();
        // Only the tiers the link names are injected: the tier2 product is present and no tier1 id
        // appears.
        assertTrue(js, js.contains("advisory.tier2.monthly.all") && !js.contains("tier1"));
        ((ProductWithSelectionWebFragment.ProductWebJavascriptBridge) web(page).getJavascriptInterface("Android")).userNoThanks();
        idle();
        // The bridge's no-thanks call closes the offer and returns to the market overview.
        assertEquals(R.id.nav_market_overview, destination(main));
    }

    // The education tab loads the user's own education address from the server, marked as the app's.
    @Test
    public void educationTabLoadsTheUsersAddress() throws Exception {
        // The email is kept because the server's education address carries it as the username
        // parameter.
        String email = newUser();
        MainActivity main = toMain(email);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_education);
        idle();
        EducationWebFragment page = screen(main);
        waitFor(() -> web(page).getLastLoadedUrl() != null);
        String url = web(page).getLastLoadedUrl();
        // The address must be the server's education path; fetch then reads the page itself to
        // confirm the server serves it.
        assertTrue(url, url.startsWith(server.baseUrl() + "/web/education?"));
        assertEquals(email, Uri.parse(url).getQueryParameter("username"));
        assertTrue(fetch(url).contains("Learning center"));
        // The cookie is set on the education site's domain, so the page can tell it is shown
        // inside the app.
        assertTrue(CookieManager.getInstance().getCookie("university.fenmeza.com").contains("vv-mobile-app=true"));
    }

    // The resource center from the More menu opens the help portal with the user's token.
    @Test
    public void resourceCenterOpensWithTheUsersToken() {
        MainActivity main = toMain(newUser());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) view(main, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_resource_center, 0);
        idle();
        assertEquals(R.id.nav_resource_center, destination(main));
        ResourceCenterFragment page = screen(main);
        // The resource center loads a fixed address with the user's bearer token as its
        // Authorization header, and takes its bar title from remote config.
        assertEquals("https://help-portal.example/", web(page).getLastLoadedUrl());
        assertEquals(bearer(), web(page).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(RemoteConfigDataManager.getString(RemoteConfigData.resourceCenterTitle), main.getSupportActionBar().getTitle().toString());
    }

    // Stock news from the stock's detail opens the server's news page for that symbol, with no search shown; Cancel goes back.
    @Test
    public void stockNewsOpensTheServersPage() throws Exception {
        MainActivity main = toMain(newUser());
        // The stock comes from the server's own market data, so its symbol, company, id and
        // exchange match what the server serves.
        Market.Stock s = server.market().bySymbol("ACMX", "US");
        nav(main).navigate(MainNavigationDirections.actionNavStockDetail(new SymbolInfo(s.symbol, s.company, s.id, s.exchangeCode), null, false));
        idle();
        // The stock detail's options menu may not be built yet, so the menu click is retried
        // inside the poll until the web screen is the destination.
        waitFor(() -> {
            shadowOf(main).clickMenuItem(R.id.option_stock_news);
            idle();
            return destination(main) == R.id.nav_web;
        });
        WebFragment page = screen(main);
        String url = web(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/web/news?symbol=ACMX", url);
        // Reading the page confirms the server rendered it for that symbol's company.
        assertTrue(fetch(url).contains(s.company));
        // Opened with hideSearch: no search item shows on the bar.
        assertNoSearchOnTheBar(main);
        // clickMenuItem returns true only when the item was found and handled; Cancel pops back to
        // the stock detail.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_cancel));
        idle();
        assertEquals(R.id.nav_stock_detail, destination(main));
    }

    // A guidance video row plays its video in VideoActivity once the player is ready.
    @Test
    public void guidanceVideoPlaysInVideoActivity() throws Exception {
        String email = newUser();
        // The user gets a trial ending 14 days after the server's current time and is signed out
        // before the main screen opens; guidance videos are expected for that state.
        trialEndingAt(email, serverNow().plusDays(14));
        signedOut();
        MainActivity main = toMain(email);
        ViewGroup videos = view(main, R.id.llVideos);
        waitFor(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        // nextStarted captures the intent the click started, which is then used to build the
        // activity by hand.
        Intent intent = nextStarted(VideoActivity.class);
        // The guidance item's video file, which the server serves.
        assertEquals(server.baseUrl() + "/media/guidance.mp4", intent.getStringExtra(VideoActivity.URL));
        // Robolectric does not launch started activities, so VideoActivity is built and set up
        // from that intent.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView player = video.findViewById(R.id.videoView);
        assertEquals(intent.getStringExtra(VideoActivity.URL), shadowOf(player).getVideoURIString());
        // The player the view prepares for this address (a minute long).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra(VideoActivity.URL)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(intent.getStringExtra(VideoActivity.URL));
        // The player is handed to the view's prepared listener as if the view had prepared it
        // itself.
        shadowOf(player).getOnPreparedListener().onPrepared(media);
        // Completing the seek by hand is what the test needs before playback counts as started,
        // which isPlaying then confirms.
        shadowOf(media).invokeSeekCompleteListener();
        assertTrue(player.isPlaying());
    }
}
