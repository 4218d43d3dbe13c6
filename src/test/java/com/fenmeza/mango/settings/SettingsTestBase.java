package com.fenmeza.mango.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.DisclaimerDataService;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.impl.UserDataService;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.widgets.radiobuttonbar.RadioButtonBar;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ChartPreferences;
import com.fenmeza.mango.utils.NotificationPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.State;

/** A user of its own (so the server's settings start fresh), signed in through the app's login; then MainActivity. */
public abstract class SettingsTestBase extends EntryTestBase {
    /** The signed-in user of this test. */
    State.User settingsUser;

    @Before
    @After
    public void resetPreferences() throws IllegalAccessException {
        // Like the singletons EntryTestBase drops, these keep the SharedPreferences of the test that made them.
        for (Class<?> c : new Class<?>[]{ChartPreferences.class, NotificationPreferences.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Adds a user with the seed's new-user claims (and any extra ones), agreements signed. */
    State.User newUser(JsonObject... extraClaims) {
        synchronized (server.lock) {
            State.User u = server.state().addUser("settings-" + UUID.randomUUID() + "@example.com", PASSWORD, new JsonObject());
            u.agreed.add("US");
            for (JsonObject claim : extraClaims) u.products.add(claim);
            return u;
        }
    }

    MainActivity signInAndStart(JsonObject... extraClaims) {
        settingsUser = newUser(extraClaims);
        return startSignedIn();
    }

    /** A user with a trial (Tier2, the tier TradeNow needs) started through the app's trial call, then signed in again. */
    MainActivity signInTrialAndStart() {
        settingsUser = newUser();
        signIn();
        AtomicBoolean trial = new AtomicBoolean();
        new EnterpriseService(new Object()).createTrial(Region.US, UUID.randomUUID().toString(), "Trial14", ok -> trial.set(true),
                error -> {
                    throw new AssertionError(error.getErrorMessage());
                });
        await("trial", trial::get);
        UserPreferences.getInstance().clear();
        return startSignedIn();
    }

    private void signIn() {
        AtomicBoolean done = new AtomicBoolean();
        new LoginDataService(new Object()).login(settingsUser.email, PASSWORD, true, Region.US, ok -> done.set(true),
                error -> {
                    throw new AssertionError(error.getErrorCode() + " " + error.getErrorMessage());
                });
        await("sign-in", done::get);
    }

    private MainActivity startSignedIn() {
        signIn();
        // As the entry flow does after sign-in: user info (legal and privacy addresses) and the region's disclaimer.
        AtomicBoolean info = new AtomicBoolean(), disclaimer = new AtomicBoolean();
        new UserDataService(new Object()).getUserInfo(ok -> info.set(true), error -> info.set(true));
        new DisclaimerDataService(new Object()).getDisclaimerData(ok -> disclaimer.set(true), error -> disclaimer.set(true));
        await("user info and disclaimer", () -> info.get() && disclaimer.get());
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        await("idle", () -> true);
    }

    static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the settings list as a user does: More, then Settings. */
    static PreferenceFragmentCompat openFromMore(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) current(activity).requireView().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        idle();
        return (PreferenceFragmentCompat) current(activity);
    }

    /** Opens nav_settings as the app's code does (title, root key, preferences file). */
    static PreferenceFragmentCompat open(MainActivity activity, String rootKey, int file) {
        nav(activity).navigate(MainNavigationDirections.actionNavSettings("Settings", rootKey, file));
        idle();
        return (PreferenceFragmentCompat) current(activity);
    }

    @SuppressWarnings("unchecked")
    static <T extends Preference> T find(PreferenceFragmentCompat fragment, int keyRes) {
        return (T) fragment.findPreference(fragment.getString(keyRes));
    }

    /** The row view of a preference in the list (bound apart if the list does not show it). */
    static View row(PreferenceFragmentCompat fragment, Preference preference) {
        RecyclerView list = fragment.getListView();
        PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) list.getAdapter();
        int position = adapter.getPreferenceAdapterPosition(preference);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) return shown.itemView;
        PreferenceViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the segment whose value is tag. */
    static void tapSegment(PreferenceFragmentCompat fragment, Preference preference, Object tag) {
        RadioButtonBar bar = row(fragment, preference).findViewById(R.id.segmentedControl);
        bar.findViewById(bar.getButtonIdWithTag(tag)).performClick();
        idle();
    }

    /** Clicks a row as a tap on it would. */
    static void click(Preference preference) {
        preference.performClick();
        idle();
    }
}
