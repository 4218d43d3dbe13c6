/*
 * Walks the main screen's navigation: the bottom bar, the More menu, and on a large landscape
 * screen the side menu. Each destination reached is asserted and then popped by checkAndPop, so
 * the next item starts from the same back stack and no screen is built. Items that leave the main
 * graph, feedback, share and sign-out, are checked by the activity intent they start. Where a More
 * item names a global action, target resolves that action's destination.
 */
package com.fenmeza.mango.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavAction;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.mystocks.MyStocksTabType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.uservoice.uservoicesdk.FeedbackActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The bottom bar and the More menu reach every top-level destination; feedback, share and sign-out. */
public class MenuTest extends ShellTestBase {
    /** Items that start something other than a destination of the main graph. */
    private static final List<Integer> NOT_DESTINATIONS = Arrays.asList(R.id.nav_feedback, R.id.nav_shareapp, R.id.nav_logout);

    /**
     * The bottom bar and the More screen's NavigationView share the id nav_view: the bar is cast
     * from the activity before More opens, the menu is taken after.
     */
    private static Menu more(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        assertEquals(R.id.nav_more, destination(main));
        return ((NavigationView) view(main, R.id.nav_view)).getMenu();
    }

    private static void pick(MainActivity main, Menu menu, int id) {
        // Runs the item as a tap would, then idles so the navigation or started activity has
        // happened.
        menu.performIdentifierAction(id, 0);
        idle();
    }

    /** The screens reached are left unopened: each navigation is checked, then undone before its screen is made. */
    private static void checkAndPop(MainActivity main, int item, int expected, int back) {
        // The item's name is the assertion's failure message, so a failing item can be told apart.
        assertEquals(name(main, item), expected, destination(main));
        // With inclusive false the stack pops back to back and keeps it, so the next item starts
        // from that screen.
        nav(main).popBackStack(back, false);
    }

    /** Where an item leads: its destination, or the destination of the global action it names. */
    private static int target(MainActivity main, int id) {
        // An id that names a global action in the graph resolves to the action's destination; any
        // other id is taken as a destination itself.
        NavAction action = nav(main).getGraph().getAction(id);
        return action != null ? action.getDestinationId() : id;
    }

    @Test
    public void bottomBarReachesEachTab() {
        MainActivity main = startSignedIn(EMAIL);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        // Tabs are walked from last to first, each popped back to the market overview, which stays
        // on the stack.
        for (int i = bar.getMenu().size() - 1; i >= 0; i--) {
            int id = bar.getMenu().getItem(i).getItemId();
            bar.setSelectedItemId(id);
            // Selecting a tab must also check it in the bar.
            assertTrue(bar.getMenu().getItem(i).isChecked());
            checkAndPop(main, id, id, R.id.nav_market_overview);
        }
        // After the last pop the overview must be showing again.
        idle();
        assertEquals(R.id.nav_market_overview, destination(main));
    }

    @Test
    public void moreMenuReachesEveryOtherTopLevelDestination() {
        MainActivity main = startSignedIn(EMAIL);
        Menu menu = more(main);
        int checked = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items and the three non-destination items are skipped, so checked counts
            // navigations only.
            if (!item.isVisible() || NOT_DESTINATIONS.contains(item.getItemId())) continue;
            // Three items lead somewhere other than their own id: webcasts to the web screen,
            // subscribe to the product offer, TradeNow to My Stocks; the rest go through target.
            int expected = item.getItemId() == R.id.nav_webcasts ? R.id.nav_web
                    : item.getItemId() == R.id.nav_subscribe ? R.id.nav_choose_your_product_offer
                    : item.getItemId() == R.id.nav_tradenow ? R.id.nav_my_stocks : target(main, item.getItemId());
            menu.performIdentifierAction(item.getItemId(), 0);
            if (item.getItemId() == R.id.nav_tradenow) {
                // TradeNow opens My Stocks' TradeNow tab, the parent its screen needs.
                assertEquals(R.id.nav_my_stocks, destination(main));
                // My Stocks gets its tab in the selectedTab argument of its back stack entry.
                assertEquals(MyStocksTabType.TRADENOW, nav(main).getCurrentBackStackEntry().getArguments().getSerializable("selectedTab"));
            }
            checkAndPop(main, item.getItemId(), expected, R.id.nav_more);
            checked++;
        }
        // Seventeen visible destination items for this user; adding or hiding a More item changes
        // the count.
        assertEquals(17, checked);
    }

    @Test
    public void sendFeedbackOpensTheFeedbackForm() {
        MainActivity main = startSignedIn(EMAIL);
        pick(main, more(main), R.id.nav_feedback);
        // The shadow records started intents; the next one must open the feedback SDK's activity.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareTheAppSendsTheStoreLink() {
        MainActivity main = startSignedIn(EMAIL);
        pick(main, more(main), R.id.nav_shareapp);
        Intent[] chooser = new Intent[1];
        // The share intent may start later, so the shadow's started intents are polled; the
        // one-element array lets the lambda store what it found.
        waitFor(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text must carry this package's store link, matched by its details?id= part.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }

    @Test
    public void signOutReturnsToTheEntryScreens() {
        MainActivity main = startSignedIn(EMAIL);
        pick(main, more(main), R.id.nav_logout);
        // Sign-out starts the entry activity and finishes main.
        assertEquals(EntryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletSideMenuListsEveryTopLevelDestination() {
        MainActivity main = startSignedIn(EMAIL);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Twenty-five items in the side menu for this configuration.
        assertEquals(25, menu.size());
        menu.performIdentifierAction(R.id.nav_settings, 0);
        idle();
        assertEquals(R.id.nav_settings, destination(main));
        // The chosen item is also checked in the side menu.
        assertTrue(menu.findItem(R.id.nav_settings).isChecked());
    }
}
