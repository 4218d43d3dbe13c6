/*
 * Shared helpers for the TradeNow tests. They create a new user on the server and sign it in, and
 * link brokerage accounts by posting to the URLs that the brokerage summary returns. They place
 * and read orders through the app's TradingManager, then drive MainActivity's navigation to the
 * screen under test. call turns each asynchronous app call into a blocking one by polling until
 * its success listener fires, and every wait goes through await. Views are read by id from the
 * fragment that the nav host shows on top. After each test the TradeNowDataManager singleton is
 * cleared, so a selected account never carries into the next test.
 */
package com.fenmeza.mango.tradenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.data.managers.TradingManager;
import com.fenmeza.mango.data.models.trading.TradingBrokerageSummaryData;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.models.trading.TradingAccount;
import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingOrder;
import com.fenmeza.mango.models.trading.TradingOrderSide;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPendingOrder;
import com.fenmeza.mango.models.trading.TradingUnlinkedBrokerageGroup;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.mystocks.MyStocksFragment;
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;
import com.fenmeza.mango.ui.stockdetail.StockDetailFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowFragment;
import com.fenmeza.mango.ui.tradenow.landing.TradeNowSelectAccountFragment;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFragment;
import com.fenmeza.mango.utils.AppPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** A new user signed in from the app's start (on a trial when TradeNow is wanted), brokerage accounts linked on the brokerages' pages. */
public abstract class TradeNowTestBase extends EntryTestBase {
    /**
     * Brokerage names as the summary reports them; link and account match them with equals.
     */
    static final String DEMO = "Demo Brokerage", SAMPLE = "Sample Securities";

    @After
    public void resetTradeNow() throws Exception {
        // Clears the private static field named instance by reflection, so the next getInstance
        // starts from nothing. Renaming that field makes this throw NoSuchFieldException.
        java.lang.reflect.Field f = TradeNowDataManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static void waitFor(String what, java.util.function.BooleanSupplier done) {
        await(what, done);
    }

    /**
     * The condition is true at once, so whatever this achieves comes from the work await does
     * before its first check.
     */
    static void idle() {
        await("idle", () -> true);
    }

    /** Signs a new user in through the form; a trial started through the app's trial call when asked; MainActivity not yet started. */
    Intent signIn(boolean trial) {
        // A random address makes each test's user a new one, so no server-side state carries over
        // between tests.
        String email = "tradenow-" + UUID.randomUUID() + "@example.com";
        // The server's state is changed only while holding its lock, as the other readers of that
        // state here also do.
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        signIn(email, PASSWORD);
        // Signing in only queues MainActivity. Its intent is kept and started later by start.
        Intent main = nextStarted(MainActivity.class);
        // These preferences are written before MainActivity is created, so they are in place on
        // its first run.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        if (trial) {
            // The trial is created for the US region with the plan name "Trial14", and login then
            // runs again with the same credentials. A failure in either call ends the test through
            // fail.
            call(done -> new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> done.onSuccess(null), e -> fail(e.getErrorMessage())));
            call(done -> new LoginDataService(new Object()).login(email, PASSWORD, false, Region.US, ok -> done.onSuccess(null), e -> fail(e.getErrorMessage())));
        }
        return main;
    }

    static MainActivity start(Intent main) {
        // SignalR is started before the activity is set up. setup runs the activity through
        // create, start and resume, and idle then lets queued work run.
        SignalRManager.getInstance().start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        return a;
    }

    /** My Stocks, then its TradeNow tab. */
    static TradeNowFragment tradeNowTab(MainActivity a) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_my_stocks);
        // Switching bottom tabs replaces the current screen, so the wait needs both the right type
        // and a created view.
        waitFor("my stocks", () -> current(a) instanceof MyStocksFragment && current(a).getView() != null);
        TabLayout tabs = current(a).requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects the tab tagged TRADENOW. The tags are enum values, so == compares them by
            // identity.
            if (tabs.getTabAt(i).getTag() == MyStocksTabType.TRADENOW) tabs.getTabAt(i).select();
        }
        // The holder lets the lambda hand out the fragment it finds. The wait ends only once a
        // resumed TradeNowFragment is among the My Stocks child fragments.
        AtomicReference<TradeNowFragment> t = new AtomicReference<>();
        waitFor("the TradeNow tab", () -> {
            for (Fragment f : current(a).getChildFragmentManager().getFragments()) {
                if (f instanceof TradeNowFragment && f.isResumed()) t.set((TradeNowFragment) f);
            }
            return t.get() != null;
        });
        return t.get();
    }

    /** The screen TradeNowFragment shows in its container once it has one of the type. */
    static <T extends Fragment> T shown(TradeNowFragment t, Class<T> type) {
        // Each resume reloads the summary and replaces the screen: wait for the loading logo to go.
        waitFor(type.getSimpleName(), () -> t.requireView().findViewById(R.id.titleImage).getVisibility() == View.GONE
                && type.isInstance(t.getChildFragmentManager().findFragmentById(R.id.fragmentContainer))
                && t.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).isResumed());
        // Reached only after all three conditions held at once: the logo gone, a fragment of the
        // asked type in the container, and that fragment resumed.
        return type.cast(t.getChildFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    static NavController nav(MainActivity a) {
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static Fragment current(MainActivity a) {
        // The nav host's primary navigation fragment is the screen on top of the back stack, and
        // the other helpers read their views from it.
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <T extends Fragment> T screen(MainActivity a, Class<T> type) {
        // Waits until the top screen is of the given type and resumed.
        waitFor(type.getSimpleName(), () -> type.isInstance(current(a)) && current(a).isResumed());
        return type.cast(current(a));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns row i once it has n rows. */
    static View row(RecyclerView rv, int n, int i) {
        // The list creates no rows until it is measured and laid out, so each poll lays it out at
        // 1080 by 1920 pixels. The item count must equal n exactly; a list with more or fewer rows
        // keeps the wait going.
        waitFor(n + " rows", () -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() != n) return false;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int children(View v) {
        return ((ViewGroup) v).getChildCount();
    }

    /** Runs an app call and waits for its success listener. */
    static <T> T call(Consumer<com.fenmeza.mango.data.listeners.ISuccessListener<T>> request) {
        // The result is wrapped in an array so that a null result, as from the onSuccess(null)
        // callers here, still marks the answer as arrived.
        AtomicReference<Object[]> result = new AtomicReference<>();
        request.accept(r -> result.set(new Object[]{r}));
        waitFor("the server's answer", () -> result.get() != null);
        // The unchecked cast is bound to the caller's T, so a mismatch surfaces as a
        // ClassCastException where the value is used.
        @SuppressWarnings("unchecked") T t = (T) result.get()[0];
        return t;
    }

    static TradingBrokerageSummaryData summary() {
        return call(done -> new TradingManager(new Object()).obtainBrokerageSummary(done, e -> fail(e.getErrorMessage())));
    }

    static TradingAccount account(String brokerage) {
        // Returns the first account whose brokerage name equals the given one, or null if there is
        // none.
        return summary().getBrokerageAccounts().stream().filter(x -> x.getBrokerage().getName().equals(brokerage)).findFirst().orElse(null);
    }

    static List<TradingOrder> orders(TradingAccount account) {
        // Lists with a null second argument and passes no error listener.
        return call(done -> new TradingManager(new Object()).listOrders(account, null, done));
    }

    static List<TradingHolding> holdings(TradingAccount account) {
        // Makes the account the selected one before the holdings call.
        TradeNowDataManager.getInstance().setSelectedAccount(account);
        return call(done -> new TradingManager(new Object()).getAccountHoldings(account, done, e -> fail(e.getErrorMessage())));
    }

    /** What the brokerage's registration page does when the user opens or links an account there. */
    static void link(String brokerage) {
        // Posts the registration URL of each unlinked brokerage whose name matches. An already
        // linked or unknown name posts nothing.
        for (TradingUnlinkedBrokerageGroup b : summary().getUnlinkedBrokerages()) {
            if (b.getName().equals(brokerage)) post(b.getRegistrationUrl());
        }
    }

    /** What the brokerage's agreement page does when the user accepts it. */
    static void acceptAgreement(String brokerage) {
        // Turns the agreement page's URL into its update URL by swapping the path segment. A URL
        // without "/agreement?" is posted unchanged.
        post(account(brokerage).getAgreementUrl().toString().replace("/agreement?", "/UpdateAgreement?"));
    }

    static void place(TradingAccount account, TradingPendingOrder order) {
        // The failure text is built from the broker messages, not from the error message.
        call(done -> new TradingManager(new Object()).placeOrder(account.getBrokerage().getBrokerageId(), account.getAccountId(), order, ok -> done.onSuccess(null),
                e -> fail(e.getBrokerMessages().toString())));
    }

    static void post(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // A POST with an empty body: the output stream is opened and closed at once, and the
            // response must be 200.
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            // The IOException is rethrown as an AssertionError, so the test fails without needing
            // a throws clause.
            throw new AssertionError(e);
        }
    }

    /** Stock detail of ACMX, then its options menu's TradeNow item. */
    static TradeNowOrderFragment openTicketFromStock(MainActivity a) {
        // Navigates straight to ACMX's stock detail through the nav graph action, then taps the
        // TradeNow menu item.
        nav(a).navigate(MainNavigationDirections.actionNavStockDetail(new SymbolInfo("ACMX", "Acme Robotics Corp", "100", "NASDAQ"), null, false));
        screen(a, StockDetailFragment.class);
        shadowOf(a).clickMenuItem(R.id.option_tradenow);
        idle();
        // The menu item leads either to the ticket or to the account picker; null is returned when
        // the picker is shown.
        waitFor("TradeNow", () -> current(a) instanceof TradeNowOrderFragment || current(a) instanceof TradeNowSelectAccountFragment);
        return current(a) instanceof TradeNowOrderFragment ? (TradeNowOrderFragment) current(a) : null;
    }

    static TradingPendingOrder limitBuy(int quantity, String limit) {
        // A good-til-cancelled limit buy of ACMX. The price string keeps its scale, for example
        // "20.00".
        return new TradingPendingOrder(TradingOrderType.Limit, TradingOrderSide.BuyLong, "ACMX", "100", BigDecimal.valueOf(quantity), null,
                new BigDecimal(limit), TradingOrderTimeInForce.GoodTilCancel, null, null, null);
    }
}
