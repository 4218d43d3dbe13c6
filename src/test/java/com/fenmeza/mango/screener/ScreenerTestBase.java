package com.fenmeza.mango.screener;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The app from its start, signed in through the sign-in form (the seed's free tester, or a new user on the app's trial), up to MainActivity. */
public abstract class ScreenerTestBase extends EntryTestBase {

    static void waitFor(BooleanSupplier condition) {
        await("the screen", condition);
    }

    static void idle() {
        await("idle", () -> true);
    }

    /** Signs in with the form; a trial user starts the free trial through the app's trial call and signs in again for its claim. */
    MainActivity startApp(boolean trial) {
        String email = EMAIL;
        if (trial) {
            email = "screener-" + UUID.randomUUID() + "@example.com";
            synchronized (server.lock) {
                server.state().addUser(email, PASSWORD, new JsonObject()).agreed.add("US");
            }
        }
        signIn(email, PASSWORD);
        Intent main = nextStarted(MainActivity.class);
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        if (trial) {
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
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        return activity;
    }

    /** More → Screener. */
    static ViewGroup openScreener(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) view(main, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_screener, 0);
        awaitAt(main, R.id.nav_screener);
        return view(main, R.id.llScreener);
    }

    static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static void awaitAt(MainActivity main, int destination) {
        await(main.getResources().getResourceEntryName(destination), () -> nav(main).getCurrentDestination().getId() == destination
                && screen(main) != null && screen(main).getView() != null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(MainActivity activity) {
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <V extends View> V view(MainActivity activity, int id) {
        return screen(activity).requireView().findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the view ids in each child of the group, one list per child ("" where a child lacks the id). */
    static List<String> texts(ViewGroup group, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView t = group.getChildAt(i).findViewById(id);
            out.add(t == null ? "" : t.getText().toString());
        }
        return out;
    }

    /** The child of the group whose view with this id shows the text. */
    static View row(ViewGroup group, int id, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView t = group.getChildAt(i).findViewById(id);
            if (t != null && text.contentEquals(t.getText())) return group.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(group, id));
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void assertAt(MainActivity main, int destination) {
        assertEquals(main.getResources().getResourceEntryName(destination),
                main.getResources().getResourceEntryName(nav(main).getCurrentDestination().getId()));
    }
}
