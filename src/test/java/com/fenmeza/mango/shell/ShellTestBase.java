package com.fenmeza.mango.shell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** Signs a user in through the app's login service, then starts MainActivity as the entry flow does. */
public abstract class ShellTestBase extends EntryTestBase {
    static final String TESTER = "tester@example.com";
    static final String PASS = "Password1!";

    /** Runs the main looper until the condition holds (server answers arrive on other threads), up to 20 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
        }
    }

    static void idle() {
        waitFor(() -> true);
    }

    /** The app's start: its launcher activity, which puts the remote-config defaults in place. */
    static void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(DynamicLinkActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> !RemoteConfigDataManager.getString(RemoteConfigData.getStartedTitle).isEmpty());
    }

    /** Signs in with no onboarding screen due (get-started hidden, this version's news seen). */
    static void signIn(String email) {
        if (RemoteConfigDataManager.getString(RemoteConfigData.getStartedTitle).isEmpty()) launch();
        AtomicBoolean done = new AtomicBoolean();
        new LoginDataService(new Object()).login(email, PASS, true, Region.US, ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
    }

    /** A new account whose free trial was started through the app's trial call, signed in again for the new claim. */
    String signInTrialUser() {
        String email = "shell-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            server.state().addUser(email, PASS, new JsonObject()).agreed.add("US");
        }
        signIn(email);
        AtomicBoolean done = new AtomicBoolean();
        new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
        UserPreferences.getInstance().clear();
        signIn(email);
        return email;
    }

    static MainActivity start() {
        // The app bound its streaming services before the test host could hand back a binding; bind again.
        SignalRManager.getInstance().start();
        idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <V extends View> V view(MainActivity activity, int id) {
        return screen(activity).requireView().findViewById(id);
    }

    static String name(MainActivity activity, int id) {
        return activity.getResources().getResourceEntryName(id);
    }
}
