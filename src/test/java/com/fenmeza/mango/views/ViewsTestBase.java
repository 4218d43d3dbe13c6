package com.fenmeza.mango.views;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenmeza.mango.R;
import com.fenmeza.mango.shell.ShellTestBase;
import com.fenmeza.mango.ui.main.MainActivity;

/** The seed's tester signed in through the app's form; MainActivity as the app starts it. */
public abstract class ViewsTestBase extends ShellTestBase {

    /** Signs in; the MainActivity intent the sign-in starts (not yet started). */
    static Intent signInToMain() {
        return signInToMain(EMAIL);
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void awaitDestination(MainActivity activity, int destination) {
        await(activity.getResources().getResourceEntryName(destination), () -> nav(activity).getCurrentDestination() != null
                && nav(activity).getCurrentDestination().getId() == destination && current(activity) != null && current(activity).getView() != null);
    }
}
