package com.fenmeza.mango.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.services.notifications.VVFirebaseMessagingService;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.portfolios.PortfolioType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The views, push messages and deep links from the app's start, against the server stand-in (in-app messaging is in ViewsRulesTest). */
public class ViewsJobsTest extends ViewsTestBase {

    /** More → FenmeZa Views lists the view groups; a group opens its newsletter, one page of its sections. */
    @Test
    public void viewsListOpensANewsletterBuiltFromItsSections() {
        // signInToMain yields the MainActivity intent, and start runs it.
        MainActivity main = start(signInToMain());
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_more);
        idle();
        ((NavigationView) current(main).requireView().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fenmeza_views, 0);
        awaitDestination(main, R.id.nav_fenmeza_views);

        // The views screen's list is the first child of its root view.
        ListView list = (ListView) ((ViewGroup) current(main).requireView()).getChildAt(0);
        await("view groups", () -> list.getChildCount() > 0);
        // Only the group the views screen can open as newsletters is listed (the seed's videos are no newsletters).
        assertEquals(1, list.getChildCount());
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("Newsletters", first.getText().toString());
        // Clicking the group navigates to the single-view destination.
        first.performClick();
        awaitDestination(main, R.id.nav_fenmeza_view);

        // The newsletter page is the first child of that screen's root.
        WebView page = (WebView) ((ViewGroup) current(main).requireView()).getChildAt(0);
        // The shadow records the last loadDataWithBaseURL call; null means the page has not been
        // loaded yet.
        await("newsletter page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
        // Using the asset folder as the base URL lets relative references in the page resolve to
        // the app's assets.
        assertEquals("file:///android_asset/", loaded.baseUrl);
        // The page HTML is passed as the assertion message, so a failure shows what was loaded.
        assertTrue(loaded.data, loaded.data.contains("<body><h2>Weekly Market Outlook</h2><p>Breadth and timing readings for the week ahead.</p>"
                + "<h3>Market timing</h3>"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    /** The service sends its token to the server; a push it is handed shows a notification; a tap opens the screen its action names and is reported. */
    @Test
    public void pushNotificationTapOpensItsScreen() {
        signInToMain();
        VVFirebaseMessagingService service = Robolectric.buildService(VVFirebaseMessagingService.class).create().get();
        service.onNewToken("token-98");
        // The token reaches the server asynchronously, so the check polls while holding the server
        // lock.
        await("the token on the server", () -> {
            synchronized (server.lock) {
                return "token-98".equals(user.pushToken);
            }
        });
        // The data keys Title, Body and ClickAction feed the notification, and ClickAction names
        // the screen that a tap opens.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m-98").addData("Title", "Models rebalanced").addData("Body", "See today's model trades.")
                .addData("ClickAction", "MODEL_PORTFOLIOS").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted after the first push.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Models rebalanced", shadowOf(shown).getContentTitle().toString());
        // The saved intent behind the notification's PendingIntent must target
        // DynamicLinkActivity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DynamicLinkActivity.class.getName(), tap.getComponent().getClassName());

        // Setting up DynamicLinkActivity with the tap's intent starts EntryActivity, which follow
        // runs, and that leads on to MainActivity.
        Robolectric.buildActivity(DynamicLinkActivity.class, tap).setup();
        follow(EntryActivity.class);
        MainActivity main = start(nextStarted(MainActivity.class));
        awaitDestination(main, R.id.nav_portfolios);
        // MODEL_PORTFOLIOS opens the portfolios screen, with the portfolio type argument the test
        // expects.
        assertEquals(PortfolioType.FenmeZa, nav(main).getCurrentBackStackEntry().getArguments().get("portfolioType"));

        // A second tapped push: each tap is reported with its message id and the install's one token.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId("m-99").addData("Title", "Stock lookup").addData("ClickAction", "STOCK_LOOKUP").build());
        // The second notification is picked by its title, so the test does not rely on the order
        // in which the manager returns notifications.
        Notification second = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Stock lookup".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        Robolectric.buildActivity(DynamicLinkActivity.class, shadowOf(second.contentIntent).getSavedIntent()).setup();
        // The list is read under the lock while waiting. The later reads come after both reports
        // have arrived.
        List<JsonObject> reports = server.state().notificationsSelected;
        await("both taps reported", () -> {
            synchronized (server.lock) {
                return reports.size() == 2;
            }
        });
        assertEquals("m-98", reports.get(0).get("MID").getAsString());
        assertEquals("m-99", reports.get(1).get("MID").getAsString());
        // The first report's token is the reference that the second report must equal.
        String token = reports.get(0).get("PT").getAsString();
        assertFalse(token.isEmpty());
        assertEquals(token, reports.get(1).get("PT").getAsString());
    }

    /** A mango:// link with an action opens its screen through DynamicLinkActivity. */
    @Test
    public void deepLinkOpensItsScreen() {
        signInToMain();
        // The query parameter action=STOCK_LOOKUP picks the destination; it is the same name that
        // a push's ClickAction uses.
        Robolectric.buildActivity(DynamicLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mango://open?action=STOCK_LOOKUP"))).setup();
        follow(EntryActivity.class);
        MainActivity main = start(nextStarted(MainActivity.class));
        awaitDestination(main, R.id.nav_find_stock);
        // The stock lookup screen receives its title as a navigation argument.
        assertEquals(main.getString(R.string.navigation_stock_lookup), nav(main).getCurrentBackStackEntry().getArguments().getString("title"));
    }
}
