/*
 * Drives the app past sign-in for tests of the portfolio screens, and reaches the stub server and
 * the app's services directly. waitFor advances the Robolectric main looper until a condition
 * holds, and call uses it to turn a callback-style service request into a blocking call that
 * returns the delivered value. trialUser seeds a fresh account on the stub server, signs it in
 * through the login service and starts a trial, then clears UserPreferences; start then signs in
 * again through the UI and waits for MainActivity. screen, list, row and items read the current
 * navigation fragment and its list, while createPortfolio, buy, myPortfolios and detail go through
 * the app's data services.
 */
package com.fenmeza.mango.portfolios;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.impl.TradingOrderDataService;
import com.fenmeza.mango.data.impl.TradingPortfolioDataService;
import com.fenmeza.mango.data.models.trading.TradingPendingOrderData;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.models.Portfolio;
import com.fenmeza.mango.models.PortfolioDetail;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.Market;
import stubserver.StubServer;

/** The app after sign-in (MainActivity) for a new account with a trial, plus its portfolios read and made through the app's services. */
public abstract class PortfolioTestBase extends EntryTestBase {
    /**
     * One password serves every seeded account, both when adding users to the stub server and when
     * signing in.
     */
    static final String PASS = "Password1!";
    /**
     * A single object handed to each service constructed here.
     */
    private static final Object TAG = new Object();

    /** Runs the main looper (100 ms of its clock at a time) until the condition holds, up to 20 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, while the looper runs on Robolectric's own clock.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the main looper 100 ms forward, so delayed posts run without any
            // real waiting.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // The short real sleep gives work on other threads time to finish and post its
                // result.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Once the condition holds, this runs whatever is already queued, so follow-up posts are
        // handled before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        // With an always-true condition the loop body never runs, so each round only drains the
        // queued main-looper work; five rounds let tasks posted by earlier tasks run too.
        for (int i = 0; i < 5; i++) waitFor(() -> true);
    }

    static <T> T call(Consumer<Consumer<T>> request) {
        AtomicReference<T> result = new AtomicReference<>();
        // A separate flag marks completion because the delivered value may itself be null.
        AtomicBoolean done = new AtomicBoolean();
        request.accept(v -> {
            result.set(v);
            done.set(true);
        });
        // Only the success callback given to the request sets done; the callers here pass fail as
        // the error callback, and a request that never answers times out after 20 s.
        waitFor(done::get);
        return result.get();
    }

    static StubServer srv() {
        return TestServer.get();
    }

    /** Signs in through the app's login service (for calls made before the app's own sign-in). */
    static void login(String email) {
        call(done -> new LoginDataService(TAG).login(email, PASS, true, Region.US, done::accept, e -> fail(e.getErrorMessage())));
    }

    /** A new account whose trial was started through the app's trial call. */
    static String trialUser() {
        // A random address gives each call a new account on the shared server.
        String email = "portfolios-" + UUID.randomUUID() + "@example.com";
        // The server state is changed under its lock, and the new user gets US added to its agreed
        // set.
        synchronized (srv().lock) {
            srv().state().addUser(email, PASS, new JsonObject()).agreed.add("US");
        }
        login(email);
        call(done -> new EnterpriseService(TAG).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", done::accept, e -> fail(e.getErrorMessage())));
        // Clears the preferences these service calls left behind, so the UI sign-in in start does
        // not begin with them.
        UserPreferences.getInstance().clear();
        return email;
    }

    /** The app from its launcher through the sign-in form to the main screen (no onboarding due). */
    static MainActivity start(String email) {
        // Hiding the get-started screen and recording the upgrade message as seen keeps both from
        // appearing between sign-in and the main screen.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        signIn(email, PASS);
        MainActivity activity = follow(MainActivity.class);
        // Lets the first screen's queued work run before the activity is returned.
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity, Class<T> type) {
        // The fragment must be of the requested type and already have a view, so callers can look
        // up views straight away.
        waitFor(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return (T) current(activity);
    }

    private static Fragment current(MainActivity activity) {
        // The nav host's primary navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <V extends View> V view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The screen's first list (the holdings list is made in code, without an id). */
    static RecyclerView list(View root) {
        // Searches the view tree depth-first, children in index order, and returns null when the
        // tree has no RecyclerView.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the screen's list to show n rows and returns row i's view. */
    static View row(Fragment fragment, int n, int i) {
        // Requires the adapter count to equal n and row i to have a bound view holder, so the
        // returned view is already laid out.
        waitFor(() -> list(fragment.requireView()) != null && list(fragment.requireView()).getAdapter().getItemCount() == n
                && list(fragment.requireView()).findViewHolderForAdapterPosition(i) != null);
        return list(fragment.requireView()).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The items the screen's list shows, in order. */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(Fragment fragment) {
        // Assumes the list's adapter is a SwipeRevealAdapter; any other adapter fails the cast.
        SwipeRevealAdapter<T, ?> adapter = (SwipeRevealAdapter<T, ?>) list(fragment.requireView()).getAdapter();
        List<T> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.getItem(i));
        return out;
    }

    static Portfolio createPortfolio(String name, String investment) {
        return call(done -> new TradingPortfolioDataService(TAG).createPortfolio(name, "", new BigDecimal(investment), done::accept, e -> fail(e.getErrorMessage())));
    }

    /** A historical buy of today, placed as the app places orders. */
    static void buy(String portfolioId, String symbol, int shares) {
        Market.Stock s = stock(symbol);
        // The order price comes from price, which is the stub market's last close rounded to
        // cents.
        TradingPendingOrderData order = new TradingPendingOrderData(1, portfolioId, s.symbol, s.id, TradingOrderTimeInForce.Day, TradingOrderSide.BuyLong,
                BigDecimal.valueOf(shares), null, null, UUID.randomUUID().toString(), TradingOrderType.Historical, null, null, null, null, null,
                BigDecimal.valueOf(price(symbol)), new BigDecimal("4.95"), null);
        call(done -> new TradingOrderDataService(TAG).placeOrders(Collections.singletonList(order), done::accept, e -> fail(e.getErrorMessage())));
    }

    static List<Portfolio> myPortfolios() {
        return call(done -> new TradingPortfolioDataService(TAG).getPortfolios("User", done::accept, e -> fail(e.getErrorMessage())));
    }

    static PortfolioDetail detail(String id) {
        return call(done -> new TradingPortfolioDataService(TAG).getPortfolioDetail(id, done::accept, e -> fail(e.getErrorMessage())));
    }

    static Market.Stock stock(String symbol) {
        return srv().market().bySymbol(symbol, "US");
    }

    static double price(String symbol) {
        synchronized (srv().lock) {
            // Rounds the last close to two decimals under the server lock; for example 12.3456
            // becomes 1234.56, rounds to 1235, and gives 12.35.
            return Math.round(stock(symbol).last().close * 100) / 100.0;
        }
    }
}
