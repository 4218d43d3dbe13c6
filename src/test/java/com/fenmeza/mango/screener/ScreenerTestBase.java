package com.fenmeza.mango.screener;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.shell.ShellTestBase;
import com.fenmeza.mango.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/** The app from its start, signed in through the sign-in form (the seed's free tester, or a new user on the app's trial), up to MainActivity. */
public abstract class ScreenerTestBase extends ShellTestBase {

    /** Signs in with the form; a trial user starts the free trial through the app's trial call and signs in again for its claim. */
    MainActivity startApp(boolean trial) {
        String email = trial ? newUser(0) : EMAIL;
        Intent main = signInToMain(email);
        if (trial) startTrial(email);
        return start(main);
    }

    /** More → Screener. */
    static ViewGroup openScreener(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) view(main, R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_screener, 0);
        awaitAt(main, R.id.nav_screener);
        return view(main, R.id.llScreener);
    }

    static void awaitAt(MainActivity main, int destination) {
        await(main.getResources().getResourceEntryName(destination), () -> nav(main).getCurrentDestination().getId() == destination
                && screen(main) != null && screen(main).getView() != null);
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
