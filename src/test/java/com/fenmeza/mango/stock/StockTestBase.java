/*
 * Helpers shared by the stock screens' tests, on top of the entry base and its test server. signIn
 * runs the app's own login service and waits for its success callback. signInTrialUser creates a
 * fresh account, starts a trial through the app's trial call and signs in again. start() builds
 * MainActivity once a session exists. The navigation, menu, text and gesture helpers then act on
 * that activity. idle() drains the paused main looper, so work that the app posts runs before a
 * test asserts on it.
 */
package com.fenmeza.mango.stock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ChartPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.Market;

/** A signed-in start (the seed's free tester, or a new user on a trial) and the steps the stock screens' tests share. */
public abstract class StockTestBase extends EntryTestBase {

    /** ChartPreferences, like the singletons the base resets, keeps the preferences of the test that made it. */
    @After
    public void resetChartPreferences() throws Exception {
        // Runs after each test and nulls ChartPreferences' static instance field by reflection, so
        // the next test builds fresh preferences instead of reusing the last test's.
        Field instance = ChartPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void await(BooleanSupplier condition) {
        // Passes a fixed label to the inherited labelled await.
        await("the screen", condition);
    }

    static void idle() {
        // Runs the tasks queued on the main looper that are due now. Most steps call it after
        // clicks and navigation so their posted work is done before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's login service, with no onboarding screen due. */
    static void signIn(String email) {
        AtomicBoolean done = new AtomicBoolean();
        // The success callback sets the flag that await polls, and a login error becomes an
        // AssertionError carrying the server's message.
        new LoginDataService(new Object()).login(email, PASSWORD, true, Region.US, ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        await(done::get);
        // These two preferences are set after the login completes, so the started activity shows
        // no get-started screen or upgrade message.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
    }

    /** A new account whose free trial was started through the app's trial call, signed in again for the new claim. */
    void signInTrialUser() {
        // A random address gives each test a new account that cannot clash with users already on
        // the shared server state.
        String email = "stock-" + UUID.randomUUID() + "@example.com";
        // The account is added under server.lock, so the change does not interleave with other
        // code that holds the same lock.
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        signIn(email);
        AtomicBoolean done = new AtomicBoolean();
        new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        await(done::get);
        // Clearing the user preferences and signing in again makes the new session carry the trial
        // just created.
        UserPreferences.getInstance().clear();
        signIn(email);
    }

    static MainActivity start() {
        // setup() runs the activity through creation up to resumed, and idle() then runs the work
        // it posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static MainActivity signInAndStart() {
        signIn(EMAIL);
        return start();
    }

    static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    static String name(MainActivity activity, int id) {
        return activity.getResources().getResourceEntryName(id);
    }

    static Fragment current(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(MainActivity activity, NavDirections directions) {
        nav(activity).navigate(directions);
        idle();
        return (T) current(activity);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    Market.Stock stock(String symbol) {
        return server.market().bySymbol(symbol, "US");
    }

    SymbolInfo info(String symbol) {
        Market.Stock s = stock(symbol);
        // Arguments follow the constructor's order: symbol, company, id and exchange code, all
        // from the seeded stock.
        return new SymbolInfo(s.symbol, s.company, s.id, s.exchangeCode);
    }

    /** The fragment's options menu as the toolbar would show it (created, then prepared). */
    static Menu menu(Fragment fragment) {
        // The PopupMenu only supplies an empty Menu. Calling create and then prepare applies the
        // fragment's visibility rules as the toolbar would.
        Menu menu = new PopupMenu(fragment.requireContext(), fragment.requireView()).getMenu();
        fragment.onCreateOptionsMenu(menu, fragment.requireActivity().getMenuInflater());
        fragment.onPrepareOptionsMenu(menu);
        return menu;
    }

    /** A quick horizontal swipe across the view, from x0 to x1. */
    static void swipe(View view, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        // The swipe runs along the view's vertical middle: a DOWN at x0, four MOVEs at one to four
        // fifths of the way, then an UP at x1 after 50 ms. From 900 to 100, the MOVEs fall at 740,
        // 580, 420 and 260.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y, 0));
        idle();
    }

    /** A tap at the view's centre. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Unlike tapOnScreen, these events go straight to the view in its own coordinates, so
        // views lying on top of it cannot intercept them.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
