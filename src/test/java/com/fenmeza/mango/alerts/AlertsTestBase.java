package com.fenmeza.mango.alerts;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.AlertDataService;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.models.AlertNotice;
import com.fenmeza.mango.models.AlertTrigger;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.repositories.AlertsRepository;
import com.fenmeza.mango.repositories.CacheStatusCode;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.signalR.SignalRConnectionType;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.Market;
import stubserver.Streaming;
import stubserver.StubServer;

/** A new user with a trial (started through the app), signed in through the app's login; then MainActivity, as after sign-in. */
public abstract class AlertsTestBase extends EntryTestBase {
    static final String PASS = "Password1!";
    private static final Object TAG = new Object();

    @Before
    public void clearAlerts() {
        AlertsRepository.INSTANCE.cancelAllRequests();
    }

    static StubServer stub() {
        return TestServer.get();
    }

    static void signInTrialUser() {
        String email = "alerts-" + UUID.randomUUID() + "@example.com";
        synchronized (stub().lock) {
            stub().state().addUser(email, PASS, new JsonObject()).agreed.add("US");
        }
        signIn(email);
        call(done -> new EnterpriseService(TAG).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", done::accept, e -> fail(e.getErrorMessage())));
        UserPreferences.getInstance().clear();
        signIn(email);
        // Each sign-in started a trigger fetch; drop both, as a sign-out does, so the app's start fetches once.
        AlertsRepository.INSTANCE.cancelAllRequests();
    }

    private static void signIn(String email) {
        call(done -> new LoginDataService(TAG).login(email, PASS, true, Region.US, done::accept, e -> fail(e.getErrorMessage())));
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
    }

    /** The app from its launcher activity with the stored session: the entry flow signs in again and opens MainActivity. */
    static MainActivity start() {
        launchApp();
        follow(EntryActivity.class);
        MainActivity main = follow(MainActivity.class);
        // Notices reach the app as NoticeCreated intents once its intent stream has subscribed.
        waitFor(() -> {
            String id = SignalRManager.getInstance().getConnectionId(SignalRConnectionType.Intent);
            return stub().streaming().subs(Streaming.IntentSub.class).stream().anyMatch(sub -> sub.connectionId().equals(id));
        });
        return main;
    }

    /** Waits until the app's alert lists have loaded (so a later load can't overwrite what a test adds). */
    static void awaitAlertsLoaded() {
        waitFor(() -> value(AlertsRepository.INSTANCE.getTriggersCacheStatus()).getStatusCode() == CacheStatusCode.UP_TO_DATE
                && value(AlertsRepository.INSTANCE.getNoticesCacheStatus()).getStatusCode() == CacheStatusCode.UP_TO_DATE);
    }

    /** Runs an asynchronous call of the app and waits for its answer. */
    static <T> T call(Consumer<Consumer<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        boolean[] done = {false};
        call.accept(v -> {
            result.set(v);
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return result.get();
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (answers come from other threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T value(LiveData<T> data) {
        data.observeForever(v -> {
        });
        idle();
        return data.getValue();
    }

    static NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static void go(MainActivity main, NavDirections directions) {
        nav(main).navigate(directions);
        idle();
    }

    static int destination(MainActivity main) {
        return nav(main).getCurrentDestination().getId();
    }

    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <V extends View> V view(MainActivity main, int id) {
        return screen(main).requireView().findViewById(id);
    }

    /** The shown alert rows: each row's visible texts joined by " | ". */
    static List<String> rows(MainActivity main, int listId) {
        RecyclerView list = view(main, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i).findViewById(R.id.row)));
        return out;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String t = texts(((android.view.ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(t);
        }
        return sb.toString();
    }

    /** Taps the first row whose texts contain the given text. */
    static void tapRow(MainActivity main, int listId, String text) {
        List<String> rows = rows(main, listId);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                ((RecyclerView) view(main, listId)).getChildAt(i).findViewById(R.id.alertInfoView).performClick();
                idle();
                return;
            }
        }
        fail("no row " + text + " in " + rows);
    }

    /** The server's triggers and notices for the signed-in user, read through the app's data service. */
    static List<AlertTrigger> serverTriggers() {
        return call(done -> new AlertDataService(TAG).getAlertTriggers(done::accept, e -> fail(e.getErrorMessage())));
    }

    static List<AlertNotice> serverNotices() {
        return call(done -> new AlertDataService(TAG).getAlertNotices(done::accept, e -> fail(e.getErrorMessage())));
    }

    static double price(String stockId) {
        synchronized (stub().lock) {
            return stub().market().stock(stockId).last().close;
        }
    }

    /** Moves the stock's last price by delta for one server tick (the server checks the triggers after each tick), then back. */
    static void moveAndTick(String stockId, double delta) {
        synchronized (stub().lock) {
            Market.Bar bar = stub().market().stock(stockId).last();
            bar.close += delta;
            bar.high = Math.max(bar.high, bar.close);
            bar.low = Math.min(bar.low, bar.close);
        }
        stub().market().tick();
        synchronized (stub().lock) {
            stub().market().stock(stockId).last().close -= delta;
        }
    }
}
