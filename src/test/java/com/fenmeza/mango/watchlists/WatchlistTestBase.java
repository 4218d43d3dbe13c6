/*
 * Gives the watchlist tests a fresh account signed in through the app's own sign-in form, plus
 * helpers that drive the running app as a user would. signedIn must run first: it registers the
 * account on the test server, waits for the entry screen to start MainActivity and returns that
 * intent, which main then builds the activity from. createList and myLists go through the app's
 * data services, which the tests call once signedIn has run, and call turns their callbacks into
 * plain return values. The view helpers wait instead of assuming: screenOf watches the nav host's
 * primary fragment, and row lays out the first RecyclerView itself before reading a row.
 */
package com.fenmeza.mango.watchlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.impl.WatchlistDataService;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.Watchlist;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.shell.ShellTestBase;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.mystocks.MyStocksFragment;
import com.fenmeza.mango.ui.watchlists.MyWatchListsFragment;
import com.fenmeza.mango.ui.watchlists.WatchlistDetailFragment;
import com.fenmeza.mango.utils.AppPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** A new account signed in from the app's start (the sign-in form) up to MainActivity; its lists made through the app's services. */
public abstract class WatchlistTestBase extends ShellTestBase {

    /**
     * Blocks until the request's callback has been given a value. A null reference means no answer
     * yet, so a null answer is stored as the empty string and turned back into null on return; as
     * a result any String answer also comes back as null.
     */
    protected static <T> T call(Consumer<Consumer<T>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(v -> result.set(v == null ? "" : v));
        waitFor(() -> result.get() != null);
        @SuppressWarnings("unchecked") T t = result.get() instanceof String ? null : (T) result.get();
        return t;
    }

    /** A new account; with trial, its trial started through the app's trial call. Signed in through the sign-in form; main not yet started. */
    protected Intent signedIn(boolean trial) {
        // A random address on each call, so each test gets an account that no other test has used
        // on the shared server.
        String email = "watchlists-" + UUID.randomUUID() + "@example.com";
        // The user is added while holding server.lock, as for any other code that takes the same
        // lock around server.state(); "US" goes into its agreed set, the same region the trial and
        // login calls below pass.
        synchronized (server.lock) {
            server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
        }
        EntryActivity entry = signIn(email, PASSWORD);
        // A one-slot array, since the lambda below cannot assign a local variable; it keeps the
        // intent the poll found.
        Intent[] next = new Intent[1];
        await("MainActivity started", () -> {
            AlertDialog a = alert();
            // An alert during sign-in fails the test at once with its message and the screen
            // shown, instead of waiting out the whole await.
            if (a != null) fail("sign-in alert: " + ((TextView) a.findViewById(android.R.id.message)).getText() + " on " + screen(entry));
            return (next[0] = shadowOf(entry.getApplication()).getNextStartedActivity()) != null;
        });
        Intent main = next[0];
        // The first activity the entry screen starts must be MainActivity; anything else means
        // sign-in took another path.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Set before main builds the activity, so these preferences already hold when it starts.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        if (trial) {
            // With trial, the trial is created and then the account signs in again through
            // LoginDataService; each call blocks through call, and an error callback fails the
            // test with the error's message.
            call(done -> new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", done::accept, e -> fail(e.getErrorMessage())));
            call(done -> new LoginDataService(new Object()).login(email, PASSWORD, false, Region.US, done::accept, e -> fail(e.getErrorMessage())));
        }
        return main;
    }

    /**
     * SignalRManager is started before the activity is built, and setup runs the activity through
     * create, start and resume. The waitFor with a condition already true is there only for the
     * work waitFor does around its check.
     */
    protected static MainActivity main(Intent intent) {
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /**
     * Two blocking calls in order: the create gives the list and its id, then the symbols go to
     * that id (an empty list when none are given). The returned Watchlist is the one the create
     * call gave, so tests that need current counts read them again through myLists.
     */
    protected static Watchlist createList(String name, String... symbols) {
        WatchlistDataService service = new WatchlistDataService(new Object());
        Watchlist w = call(done -> service.createWatchlist(name, done::accept, e -> fail(e.getErrorMessage())));
        call(done -> service.addSymbolsToWatchlist(w.getId(), List.of(symbols), done::accept, e -> fail(e.getErrorMessage())));
        return w;
    }

    /**
     * Fetches the account's lists with the single filter value "User" and unwraps the watchlists
     * from the response.
     */
    protected static List<Watchlist> myLists() {
        return call(done -> new WatchlistDataService(new Object()).getWatchlists(List.of("User"), null, r -> done.accept(r.getWatchlists()), e -> fail(e.getErrorMessage())));
    }

    /**
     * The nav host's controller; tests read its current destination to see where a tap led.
     */
    protected static NavController navOf(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /** Bottom bar → My Stocks (its first tab: My Watchlists). */
    protected static MyWatchListsFragment myWatchlists(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_my_stocks);
        // Selecting the bottom bar item is all this does; the wait for the page is in
        // watchlistsTab.
        return watchlistsTab(main);
    }

    /** The My Watchlists page of the My Stocks screen on show. */
    protected static MyWatchListsFragment watchlistsTab(MainActivity main) {
        MyStocksFragment stocks = screenOf(main, MyStocksFragment.class);
        // The page is a child fragment of MyStocksFragment that may not exist or have a view yet,
        // so this waits for both before taking the first instance.
        waitFor(() -> stocks.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyWatchListsFragment && f.getView() != null));
        return (MyWatchListsFragment) stocks.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MyWatchListsFragment).findFirst().get();
    }

    /**
     * The click goes to the rowWatchlist view inside the row, not to the row itself; screenOf then
     * waits until the detail is the current screen.
     */
    static WatchlistDetailFragment open(MainActivity main, View row) {
        row.findViewById(R.id.rowWatchlist).performClick();
        return screenOf(main, WatchlistDetailFragment.class);
    }

    /** Types the symbol into the find-stock screen and picks the first result. */
    protected static void search(MainActivity main, String symbol) {
        FindStockFragment find = screenOf(main, FindStockFragment.class);
        ((EditText) find.requireView().findViewById(R.id.etSearchStocks)).setText(symbol);
        // Child 0 of the results is not a result, so the wait needs at least two children and the
        // first result is child 1; the last wait holds until the find screen has been left.
        LinearLayout results = find.requireView().findViewById(R.id.llSearchResults);
        waitFor(() -> results.getChildCount() > 1);
        results.getChildAt(1).performClick();
        waitFor(() -> !(current(main) instanceof FindStockFragment));
    }

    /** The detail's select mode (its menu item), then a tap on each row. */
    protected static void selectRows(WatchlistDetailFragment detail, int n, int... rows) {
        // Select mode is entered through the options menu item, as a toolbar tap would; n is the
        // row count each row lookup waits for, and rows are adapter positions.
        detail.onOptionsItemSelected(menu(detail).findItem(R.id.action_select_mode));
        for (int r : rows) row(detail.requireView(), n, r).findViewById(R.id.stockInfoView).performClick();
    }

    /** The action view of an item of the detail's selection-mode bar. */
    protected static View actionItem(WatchlistDetailFragment detail, int id) {
        try {
            // The field is private, so it is read by reflection; a renamed or missing field ends
            // as an AssertionError that fails the test.
            Field mode = WatchlistDetailFragment.class.getDeclaredField("actionMode");
            mode.setAccessible(true);
            return ((ActionMode) mode.get(detail)).getMenu().findItem(id).getActionView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Bottom bar → More → the menu item. */
    protected static void more(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        // Waits for the More screen and its view, then runs the drawer menu item's action
        // directly, which leads to that item's screen.
        waitFor(() -> current(main) != null && current(main).getView() != null);
        ((NavigationView) current(main).requireView().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T screenOf(MainActivity activity, Class<T> type) {
        // The wait holds until the current fragment is an instance of type with a view, so the
        // cast below matches what was checked.
        waitFor(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return (T) current(activity);
    }

    protected static Fragment current(MainActivity activity) {
        // The nav host's primary navigation fragment is the destination on show; it can be null
        // before the first one is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The first RecyclerView under root. */
    protected static RecyclerView list(View root) {
        // Depth-first in child order with root itself checked first; null when no RecyclerView is
        // found.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Waits for the list under root to show n rows, lays it out and returns row i. */
    protected static View row(View root, int n, int i) {
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView rv = list(root);
            // The adapter count must equal n exactly; a list with more or fewer items keeps the
            // wait going.
            if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() != n) return false;
            rv.requestLayout();
            // The list is measured and laid out at a fixed 1080 by 1920 so holders exist for the
            // rows that fit in that area; findViewHolderForAdapterPosition gives null for a
            // position not laid out, and the wait goes on.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** The fragment's options menu as the toolbar would show it (created, then prepared). */
    protected static Menu menu(Fragment fragment) {
        // PopupMenu only supplies an empty Menu; create then prepare run in that order so items
        // changed in onPrepareOptionsMenu show their final state.
        Menu menu = new PopupMenu(fragment.requireContext(), fragment.requireView()).getMenu();
        fragment.onCreateOptionsMenu(menu, fragment.requireActivity().getMenuInflater());
        fragment.onPrepareOptionsMenu(menu);
        return menu;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of view id in every row shown. */
    protected static List<String> texts(View root, int n, int id) {
        List<String> out = new ArrayList<>();
        // Each row lookup waits again for n rows, so a list that changes size midway stalls the
        // loop until it is back at n.
        for (int i = 0; i < n; i++) out.add(text(row(root, n, i), id));
        return out;
    }

    /** After the next layout, whether some of v is on screen. */
    protected static boolean shown(View v) {
        // idle runs pending work first; getGlobalVisibleRect returns false when no part of v is
        // visible.
        idle();
        return v.getGlobalVisibleRect(new Rect());
    }

    /** A finger dragged over v from y = from to y = to. */
    protected static void drag(View v, int from, int to) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, from, 0));
        // Ten steps 20 ms apart at mid-width: nine moves, then the up at step ten. With from = 100
        // and to = 500, y goes 140, 180, ... 460, and the up lands at 500.
        for (int k = 1; k <= 10; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, k < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, v.getWidth() / 2f, from + (to - from) * k / 10f, 0));
        idle();
    }
}
