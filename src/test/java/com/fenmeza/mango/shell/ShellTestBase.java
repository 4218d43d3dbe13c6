package com.fenmeza.mango.shell;

import android.content.Intent;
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
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The app from its start, signed in through the sign-in form, up to MainActivity. */
public abstract class ShellTestBase extends EntryTestBase {

    protected static void waitFor(BooleanSupplier condition) {
        await("the screen", condition);
    }

    protected static void idle() {
        await("idle", () -> true);
    }

    /** A new account (its agreements signed) with a count of past sign-ins. */
    protected String newUser(int logins) {
        String email = "shell-" + UUID.randomUUID() + "@example.com";
        synchronized (server.lock) {
            stubserver.State.User u = server.state().addUser(email, PASSWORD, new JsonObject());
            u.agreed.add("US");
            u.logins = logins;
        }
        return email;
    }

    /** Signs in from the app's start; MainActivity's start is held until the test's settings are made. */
    protected static Intent signInToMain(String email) {
        signIn(email, PASSWORD);
        Intent main = nextStarted(MainActivity.class);
        // No onboarding screen unless a test asks for one: get-started hidden, this version's news seen.
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        return main;
    }

    /** Starts the free trial through the app's trial call, then signs in again for the new claim. */
    protected static void startTrial(String email) {
        AtomicBoolean done = new AtomicBoolean();
        new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
        done.set(false);
        new LoginDataService(new Object()).login(email, PASSWORD, false, Region.US, ok -> done.set(true), error -> {
            throw new AssertionError(error.getErrorMessage());
        });
        waitFor(done::get);
    }

    protected static MainActivity start(Intent intent) {
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected static MainActivity startSignedIn(String email) {
        return start(signInToMain(email));
    }

    protected static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    protected static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T screen(MainActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static <V extends View> V view(MainActivity activity, int id) {
        return screen(activity).requireView().findViewById(id);
    }

    protected static String name(MainActivity activity, int id) {
        return activity.getResources().getResourceEntryName(id);
    }
}
