package com.fenmeza.mango.views;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.services.signalR.SignalRManager;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.utils.AppPreferences;

import org.robolectric.Robolectric;

/** The seed's tester signed in through the app's form; MainActivity as the app starts it. */
public abstract class ViewsTestBase extends EntryTestBase {

    /** Signs in; the MainActivity intent the sign-in starts (not yet started). */
    static Intent signInToMain() {
        signIn(EMAIL, PASSWORD);
        Intent main = nextStarted(MainActivity.class);
        AppPreferences.getInstance().setIsGetStartedHidden(true);
        AppPreferences.getInstance().setLastUpgradeMessageVersion();
        return main;
    }

    static MainActivity start(Intent intent) {
        SignalRManager.getInstance().start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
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

    static void awaitDestination(MainActivity activity, int destination) {
        await(activity.getResources().getResourceEntryName(destination), () -> nav(activity).getCurrentDestination() != null
                && nav(activity).getCurrentDestination().getId() == destination && current(activity) != null && current(activity).getView() != null);
    }
}
