/*
 * Shared setup for RoboTrader UI tests: it adds a fresh user straight into the stub server's
 * state, signs in and builds MainActivity, posts the RoboTrader setup form, and walks the bottom
 * bar and My Stocks tabs to reach RoboTrader fragments. The lookup helpers child, shown and row
 * wait for a resumed fragment or a bound row before returning it, so callers get something already
 * on screen. After each test, resetRoboTrader drops pending requests, clears the data managers and
 * then nulls their static singleton fields.
 */
package com.fenmeza.mango.robotrader;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.managers.RoboTraderDataManager;
import com.fenmeza.mango.data.managers.RoboTraderDataServiceManager;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.badge.FlexBadge;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.mystocks.MyStocksFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderLandingFragment;
import com.fenmeza.mango.ui.robotrader.RoboTraderUIControl;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealMultiHeadersAdapter;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.State;

/** A new account signed in from the app's start, then My Stocks → RoboTrader; the add-on is granted through the server's state. */
public abstract class RoboTraderTestBase extends EntryTestBase {

    @After
    public void resetRoboTrader() throws Exception {
        // Answers still on their way (an intent's refetch) are dropped before the app's state is reset.
        RoboTraderDataServiceManager.getInstance(new Object()).cancelAllRequests(true);
        await("dropped", () -> true);
        RoboTraderDataManager.getInstance().clearAll();
        TradeNowDataManager.getInstance().clearTradeNowDataManagerData();
        // TradeNow's manager too: the edit order ticket leaves the robo account selected, which clearing keeps.
        for (Class<?> c : new Class<?>[]{RoboTraderDataServiceManager.class, RoboTraderUIControl.class, TradeNowDataManager.class}) {
            // Each class keeps its singleton in a static field named instance; nulling it stops
            // the next test from reaching this test's object through that field, which is why the
            // clearing above runs first, on the old instances.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    String newUser(boolean addOn) {
        // A random UUID keeps each test's email unique in the server's state.
        String email = "robotrader-" + UUID.randomUUID() + "@example.com";
        // Server state is changed only while holding server.lock, as the other reads and writes of
        // that state in these tests do.
        synchronized (server.lock) {
            State.User u = server.state().addUser(email, PASSWORD, new JsonObject());
            u.agreed.add("US");
            u.logins = 1;
            if (addOn) u.addOns.add("RoboTrader");
        }
        return email;
    }

    static MainActivity start(String email) {
        // Signing in leads to MainActivity; that intent is captured and reused to build the
        // activity under Robolectric, so it is created from the same intent.
        signIn(email, PASSWORD);
        Intent main = nextStarted(MainActivity.class);
        // Both preferences are set before the activity is built, so they are already in place when
        // it is created.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        await("main", () -> true);
        return activity;
    }

    /** The user completes the RoboTrader setup page (its form posts to the server as the signed-in user). */
    static void completeSetup() throws Exception {
        // The server base comes from the fenmeza.server system property; the request carries only
        // the signed-in user's bearer token, and setup counts as done only on a 200 answer.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("fenmeza.server") + "/robotrader-link").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + UserPreferences.getInstance().getBearerToken());
        assertEquals(200, c.getResponseCode());
    }

    /** Bottom bar → My Stocks → the RoboTrader tab (picked again after another tab when already on it). */
    static RoboTraderFragment roboTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_my_stocks);
        // Waits until My Stocks is the primary navigation fragment and has its view before its
        // tabs are read.
        await("My Stocks", () -> stocks(main) != null && stocks(main).getView() != null);
        TabLayout tabs = stocks(main).requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        await("tab", () -> true);
        // Tab index 2 holds the RoboTrader fragment returned below.
        tabs.getTabAt(2).select();
        return child(stocks(main), RoboTraderFragment.class);
    }

    private static MyStocksFragment stocks(MainActivity main) {
        // Null while the nav host shows some other destination, which lets callers wait on it.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof MyStocksFragment ? (MyStocksFragment) f : null;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only a resumed instance counts, so a fragment still being created or already leaving is
        // skipped; the first resumed match is returned.
        await(type.getSimpleName(), () -> parent.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get());
    }

    static RoboTraderLandingFragment landing(MainActivity main) {
        return child(roboTab(main), RoboTraderLandingFragment.class);
    }

    /** Taps a landing row; the app starts RoboTraderActivity for its result. */
    static RoboTraderActivity open(RoboTraderLandingFragment landing, int row) {
        landing.requireView().findViewById(row).performClick();
        return follow(RoboTraderActivity.class);
    }

    static <T extends Fragment> T shown(RoboTraderActivity a, Class<T> type) {
        // Waits until the container holds a fragment of the requested type and that fragment is
        // resumed.
        await(type.getSimpleName(), () -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer))
                && a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).isResumed());
        return type.cast(a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    /** The position of the first row whose data matches, or -1. */
    static int find(RecyclerView list, Predicate<Object> match) {
        // The list's adapter must be a SwipeRevealMultiHeadersAdapter, or the cast fails. Rows,
        // headers included, are tested in adapter order through getItemData.
        SwipeRevealMultiHeadersAdapter<?, ?> adapter = (SwipeRevealMultiHeadersAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (match.test(adapter.getItemData(i))) return i;
        }
        return -1;
    }

    /** Waits for a matching row and returns its view. */
    static View row(RecyclerView list, Predicate<Object> match) {
        await("row", () -> find(list, match) >= 0);
        // The position is looked up again at each step because the list can change between waits;
        // scrolling to it lets the row's view holder be bound.
        int at = find(list, match);
        list.scrollToPosition(at);
        await("row view", () -> list.findViewHolderForAdapterPosition(find(list, match)) != null);
        return list.findViewHolderForAdapterPosition(find(list, match)).itemView;
    }

    static String badge(FlexBadge badge) throws Exception {
        // The private badgeTitle field is read by reflection, so this breaks if that field is
        // renamed or its type changes.
        Field f = FlexBadge.class.getDeclaredField("badgeTitle");
        f.setAccessible(true);
        return (String) f.get(badge);
    }
}
