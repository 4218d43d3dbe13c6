package com.fenmeza.mango.offers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.shell.ShellTestBase;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ClaimsAnalyzer;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.viewmodels.ProductOfferViewModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDateTime;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.State;

/** New accounts signed in from the app's start; the steps the offer and web screens' tests share. */
public abstract class OffersTestBase extends ShellTestBase {

    /** The expired-trial flag is process-wide: the next test starts without it. */
    @After
    public void clearTrialFlag() {
        ClaimsAnalyzer.setDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess(false);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String newUser() {
        String email = "offers-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        return email;
    }

    /** Signs in through the app's login service (no screen), as at an earlier visit. */
    static void login(String email) {
        AtomicBoolean done = new AtomicBoolean();
        new LoginDataService(new Object()).login(email, PASSWORD, false, Region.US, ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
    }

    /** An earlier visit that started the free trial through the app's trial call; it ends at the given time. */
    void trialEndingAt(String email, LocalDateTime end) {
        login(email);
        AtomicBoolean done = new AtomicBoolean();
        new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
        synchronized (server.lock) {
            for (JsonObject p : server.state().userByEmail(email).products) {
                if (p.get("IsTrial").getAsBoolean()) p.addProperty("Expiration", end.format(State.DATE_TIME));
            }
        }
    }

    LocalDateTime serverNow() {
        return server.state().now(State.EASTERN).toLocalDateTime().withNano(0);
    }

    /** Signed out again: the next start shows the sign-in screens. */
    static void signedOut() {
        UserPreferences.getInstance().clear();
    }

    /** Sign-in from the app's start up to MainActivity, with no onboarding screen due. */
    static MainActivity toMain(String email) {
        signIn(email, PASSWORD);
        return start(nextStarted(MainActivity.class));
    }

    protected static MainActivity start(Intent main) {
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        return activity;
    }

    /** The app started by a tap on a link, up to the entry screen it settles on. */
    static EntryActivity openLink(String link, int destination) {
        Robolectric.buildActivity(DynamicLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        EntryActivity entry = follow(EntryActivity.class);
        awaitDestination(entry, destination);
        return entry;
    }

    /** The sign-in form from pre-login, filled in and sent; then MainActivity with no onboarding due. */
    static MainActivity signInFromPreLogin(EntryActivity entry, String email) {
        view(entry, R.id.button_sign_in).performClick();
        awaitDestination(entry, R.id.loginFragment);
        ((TextView) view(entry, R.id.etUsername)).setText(email);
        ((TextView) view(entry, R.id.etPassword)).setText(PASSWORD);
        view(entry, R.id.buttonSignIn).performClick();
        return start(nextStarted(MainActivity.class));
    }

    static ProductOfferViewModel flow(androidx.fragment.app.FragmentActivity activity) {
        return new ViewModelProvider(activity).get(ProductOfferViewModel.class);
    }

    static WebView webView(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.wvWeb);
    }

    static ShadowWebView web(Fragment fragment) {
        return shadowOf(webView(fragment));
    }

    /** The page has loaded, as the WebView reports it to its client. */
    static void pageLoaded(Fragment fragment) {
        WebView w = webView(fragment);
        w.getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
        idle();
    }
}
