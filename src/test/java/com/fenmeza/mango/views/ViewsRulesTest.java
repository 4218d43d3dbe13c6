/*
 * Tests drive app singletons directly: the deep link converter, the shared navigation coordinator,
 * a messaging service built by Robolectric, and the in-app messaging handler read through
 * reflection. The coordinator instance keeps its queued action between calls and tests, so each
 * check queues a new action before it reads or routes. Routing tests start on the market overview
 * and pop back to it after each destination, so the next route starts from the same screen.
 * Helpers build string maps and push messages from flat key, value argument lists. A proxy
 * analyzer is added to the analytics manager to capture custom events.
 */
package com.fenmeza.mango.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.FirebaseInAppMessagingHandler;
import com.fenmeza.mango.models.FindStockActionDataModel;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.notifications.VVFirebaseMessagingService;
import com.fenmeza.mango.ui.dynamiclink.DynamicLinkConverter;
import com.fenmeza.mango.ui.findstock.FindStockFragment;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator;
import com.fenmeza.mango.utils.managers.PermissionManager;
import com.fenmeza.mango.utils.managers.PermissionType;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules push messages, deep links and in-app messaging rest on: the link converter, the coordinator's routing, the push channel choice, in-app messaging. */
public class ViewsRulesTest extends ViewsTestBase {

    @Test
    public void linkConverterLowersNamesJoinsArraysAndSkipsEmptyValues() {
        // Worked through: "Action" is lowered to "action"; the two "tiers[]" values join as
        // "Tier1,Tier2"; the empty "url" is dropped; the repeated plain "id" also joins, as "7,8".
        Map<String, String> link = DynamicLinkConverter.convert(Uri.parse("mango://open?Action=SPECIAL_OFFER&tiers[]=Tier1&tiers[]=Tier2&url=&id=7&id=8"));
        Map<String, String> expected = new HashMap<>();
        expected.put("action", "SPECIAL_OFFER");
        expected.put("tiers", "Tier1,Tier2");
        expected.put("id", "7,8");
        // The link names no delimiter, yet the result still holds "delim" as ",", the delimiter
        // the arrays were joined with.
        expected.put("delim", ",");
        assertEquals(expected, link);
        // A link's own delimiter joins its arrays; a plain parameter of the same name keeps the array under "name[]".
        assertEquals("A|B", DynamicLinkConverter.convert(Uri.parse("mango://open?delim=|&tiers[]=A&tiers[]=B")).get("tiers"));
        assertEquals("1,2", DynamicLinkConverter.convert(Uri.parse("mango://open?ids[]=1&ids[]=2&ids=3")).get("ids[]"));
        // Escapes are undone once: an encoded & or = stays in its value (the sanitizer shows & and % as '_'), %25 is not decoded again.
        assertEquals(map("title", "A_B=C", "n", "1_41", "delim", ","), DynamicLinkConverter.convert(Uri.parse("mango://open?title=A%26B%3DC&n=1%2541")));
    }

    @Test
    public void coordinatorQueuesOnlyActionsWithDataAndKnowsItsKinds() {
        // getInstance returns the same coordinator each time, so every check below reads the
        // action queued most recently.
        AutoNavigationCoordinator coordinator = AutoNavigationCoordinator.getInstance();
        // Queuing is refused when the data is null or the action name is empty, even if a map is
        // given.
        assertFalse(coordinator.queueNavigation("MY_PORTFOLIOS", null));
        assertFalse(coordinator.queueNavigation("", new HashMap<>()));

        // The lowercase name is accepted. A URL of one blank is queued but does not count as an
        // external link.
        assertTrue(coordinator.queueNavigation("open_url", map("URL", " ")));
        assertFalse(coordinator.isExternalLink());
        assertTrue(coordinator.queueNavigation("OPEN_URL", map("URL", "https://example.com/a")));
        assertTrue(coordinator.isExternalLink());
        // The value was queued under "URL", yet the lookup by "url" finds it.
        assertEquals("https://example.com/a", coordinator.getValue("url", false));

        assertTrue(coordinator.queueNavigation("SPECIAL_OFFER", map("Target", "New", "Region", "US")));
        assertTrue(coordinator.hasSpecialOffer());
        assertTrue(coordinator.isSpecialOfferQueuedForNewUsers());
        // The "Region" entry given with the offer is not present under "region" in the data kept
        // for navigation.
        assertNull(coordinator.getAutoNavigationData().get("region"));
    }

    /** Routes through the app's navigation; each destination is checked, then left before its screen is made. */
    @Test
    public void coordinatorRoutesActionsFromTheMarketOverview() {
        // The sign-in intent is started, so the activity's navigation begins on the market
        // overview that the routing starts from.
        MainActivity main = start(signInToMain());
        AutoNavigationCoordinator coordinator = AutoNavigationCoordinator.getInstance();

        assertTrue(coordinator.queueNavigation("STOCK_ANALYSIS", map("symbol", "ACMX", "name", "Acme+Robotics", "region", "US")));
        assertEquals(Region.US, coordinator.getAutoNavigationRegion());
        // True means the coordinator navigated. findStockType then checks the screen, reads its
        // arguments and pops back.
        assertTrue(coordinator.navigateFromMarketOverviewIfNecessary(main, nav(main)));
        assertEquals(FindStockFragment.ViewType.STOCK_ANALYSIS, findStockType(main));
        // The queued name "Acme+Robotics" comes back with its '+' as a space.
        assertEquals("Acme Robotics", coordinator.getValue("name", false));

        // A stock id turns an analysis into a lookup.
        assertTrue(coordinator.queueNavigation("STOCK_ANALYSIS", map("id", "100")));
        assertTrue(coordinator.navigateFromMarketOverviewIfNecessary(main, nav(main)));
        assertEquals(FindStockFragment.ViewType.FIND_STOCK, findStockType(main));

        // On a phone a notice goes through More, which is told to go on to the recent alerts.
        assertTrue(coordinator.queueNavigation("notice", map()));
        assertTrue(coordinator.navigateFromMarketOverviewIfNecessary(main, nav(main)));
        assertEquals(R.id.nav_more, nav(main).getCurrentDestination().getId());
        // The next destination travels in the navigation data as the string form of its resource
        // id.
        assertEquals(String.valueOf(R.id.nav_recent_alerts), coordinator.getAutoNavigationData().get(AutoNavigationCoordinator.KEY_DESTINATION_ID));
        // Back to the market overview, so the next routing starts where the coordinator expects.
        nav(main).popBackStack(R.id.nav_market_overview, false);

        // The basic list action opens the categorized lists where the user may see them, else the market lists.
        assertTrue(coordinator.queueNavigation("BASIC_WATCHLIST", map()));
        assertTrue(coordinator.navigateFromMarketOverviewIfNecessary(main, nav(main)));
        // The expected screen depends on the signed-in user's permission, so the check holds for
        // either outcome.
        assertEquals(PermissionManager.hasPermission(PermissionType.CATEGORIZED_WATCHLISTS) ? R.id.nav_categorized_watchlists : R.id.nav_watchlists,
                nav(main).getCurrentDestination().getId());
        nav(main).popBackStack(R.id.nav_market_overview, false);

        // An unknown action goes nowhere, once.
        assertTrue(coordinator.queueNavigation("NO_SUCH_SCREEN", map()));
        // False, and the current screen stays the market overview.
        assertFalse(coordinator.navigateFromMarketOverviewIfNecessary(main, nav(main)));
        assertEquals(R.id.nav_market_overview, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void pushChannelIsTheDefaultUnlessThePushNamesOneAndRecommendationsReplaceEachOther() {
        // Robolectric creates the service, so onMessageReceived runs without a delivered message.
        VVFirebaseMessagingService service = Robolectric.buildService(VVFirebaseMessagingService.class).create().get();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A ChannelName without a ChannelId is not used. The push goes to the default channel,
        // named by the app's default string.
        service.onMessageReceived(push("Title", "Market news", "Body", "Breadth improved", "ChannelName", "Ignored without an id"));
        NotificationChannel general = manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id));
        assertEquals(app.getString(R.string.default_notification_channel_name), general.getName().toString());

        // A ChannelId alone creates that channel, with the default name and description.
        service.onMessageReceived(push("Title", "Alert", "Body", "ACMX crossed 180", "ChannelId", "StockAlerts"));
        NotificationChannel alerts = manager.getNotificationChannel("StockAlerts");
        assertEquals(app.getString(R.string.default_notification_channel_name), alerts.getName().toString());
        assertEquals(app.getString(R.string.default_notification_channel_description), alerts.getDescription());

        String[] recommendation = {"ChannelId", "Recommendation", "ChannelName", "Recommendations", "BrokerageId", "1", "AccountId", "2",
                "SecurityId", "100", "OrderSide", "Buy"};
        // Both pushes carry the same ids, so the second replaces the first.
        service.onMessageReceived(push(concat(recommendation, "Title", "Buy ACMX", "Body", "10 shares")));
        service.onMessageReceived(push(concat(recommendation, "Title", "Buy ACMX", "Body", "12 shares")));
        assertEquals("Recommendations", manager.getNotificationChannel("Recommendation").getName().toString());
        // Three posted notifications: the news push, the alert push, and one recommendation (12
        // shares), left after the replacement.
        assertEquals(3, shadowOf(manager).size());
        List<String> texts = new ArrayList<>();
        // Collects the content text of every notification still posted, so the assertion can show
        // which body survived.
        for (Notification n : shadowOf(manager).getAllNotifications()) texts.add(shadowOf(n).getContentText().toString());
        assertTrue(texts.toString(), texts.contains("12 shares") && !texts.contains("10 shares"));
    }

    /** The app's start registers its handler for every in-app messaging callback; a click is logged with its campaign. */
    @Test
    public void inAppMessagingListenersAreRegisteredAtStart() throws Exception {
        launchApp();
        // The handler sits in a private field of the provider, so reflection reads it from the
        // instance the app's start set up.
        Field field = ApplicationContextProvider.class.getDeclaredField("firebaseInAppMessagingHandler");
        field.setAccessible(true);
        FirebaseInAppMessagingHandler handler = (FirebaseInAppMessagingHandler) field.get(ApplicationContextProvider.getInstance());
        // Each of the four listener lists is a private field of FirebaseInAppMessaging, read on
        // its singleton, and each list must hold the handler.
        for (String listeners : new String[]{"clickListeners", "impressionListeners", "dismissListeners", "displayErrorListeners"}) {
            Field list = FirebaseInAppMessaging.class.getDeclaredField(listeners);
            list.setAccessible(true);
            assertTrue(listeners, ((List<?>) list.get(FirebaseInAppMessaging.getInstance())).contains(handler));
        }

        // The recorder is added before the click, so the click's event is the first one captured.
        List<Object[]> events = recordEvents();
        handler.messageClicked(new InAppMessage(new CampaignMetadata("Spring offer")), new Action("https://example.com/offer"));
        assertEquals(1, events.size());
        // In the recorded arguments, index 1 is the event type and index 2 is its parameter map.
        assertEquals(CustomEventType.CampaignAction, events.get(0)[1]);
        assertEquals(map("Name", "Spring offer", "Url", "https://example.com/offer"), events.get(0)[2]);
    }

    /**
     * Asserts that the current screen is find stock. It reads the action model from the back stack
     * entry before popping, because the entry is gone after the pop.
     */
    private static FindStockFragment.ViewType findStockType(MainActivity main) {
        assertEquals(R.id.nav_find_stock, nav(main).getCurrentDestination().getId());
        FindStockActionDataModel model = (FindStockActionDataModel) nav(main).getCurrentBackStackEntry().getArguments().get("findStockActionDataModel");
        nav(main).popBackStack(R.id.nav_market_overview, false);
        return model.getViewType();
    }

    /** An analyzer (the interface is package-private) added to the app's analytics that keeps each custom event's arguments. */
    private static List<Object[]> recordEvents() throws Exception {
        List<Object[]> events = new ArrayList<>();
        Class<?> analyzer = Class.forName("com.fenmeza.mango.analytics.IAnalyzer");
        Object recorder = Proxy.newProxyInstance(analyzer.getClassLoader(), new Class<?>[]{analyzer}, (proxy, method, args) -> {
            // Only logCustomEvent calls whose second argument is a CustomEventType are kept, and
            // the whole argument array is stored.
            if (method.getName().equals("logCustomEvent") && args[1] instanceof CustomEventType) events.add(args);
            // A proxy method declared to return boolean cannot return null without a
            // NullPointerException on unboxing, so those methods get TRUE. Any other method gets
            // null.
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Field analyzers = AnalyticsManager.class.getDeclaredField("analyzers");
        analyzers.setAccessible(true);
        @SuppressWarnings("unchecked") List<Object> list = (List<Object>) analyzers.get(AnalyticsManager.getInstance());
        // The recorder joins the manager's own analyzer list, so events the app logs reach it, and
        // it stays there afterwards.
        list.add(recorder);
        return events;
    }

    /**
     * Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException when the
     * last key has no value.
     */
    private static RemoteMessage push(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        return builder.build();
    }

    /**
     * Keeps a's entries first, then b's, so the recommendation keys come before the Title and Body
     * pairs.
     */
    private static String[] concat(String[] a, String... b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Arguments alternate key, value. A repeated key keeps its later value, and no arguments give
     * an empty map.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
