/*
 * Exercises the settings screens end to end. It covers notification switches kept on the server,
 * the region switch behind its disclaimer, the screen-on and extended hours switches, and restore
 * purchases. It also covers the privacy and contact pages and the about, licenses and disclaimer
 * pages. Each test signs in with signInAndStart and reaches a screen by key with open, or through
 * More with openFromMore. It acts with click, then reads state back from the preference
 * singletons, the server's state or the back stack arguments. Results that come over the network
 * are polled with await rather than checked once.
 */
package com.fenmeza.mango.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.fenmeza.mango.R;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.disclaimer.DisclaimerActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.settings.TextWidgetPreference;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ChartPreferences;
import com.fenmeza.mango.utils.NotificationPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.Json;

/** The settings screens, against the server stand-in. */
public class SettingsScreensTest extends SettingsTestBase {

    @Test
    public void notificationSettingsAreKeptByTheServer() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat screen = open(activity, activity.getString(R.string.key_notification_settings), 0);
        SwitchPreferenceCompat stock = find(screen, R.string.key_notification_settings_stock_specific);
        // The stock-specific switch turns unchecked once the server's settings arrive, so this
        // wait shows the screen has loaded before the general switch is read.
        await("settings from the server", () -> !stock.isChecked());
        SwitchPreferenceCompat general = find(screen, R.string.key_notification_settings_general);
        assertTrue(general.isChecked());
        click(general);
        // The server side is polled until its marketingOn flag reads false after the general
        // switch is clicked.
        await("marketing off on the server", () -> !settingsUser.marketingOn);

        click(find(screen, R.string.key_notification_settings_watchdog));
        NotificationPreferences preferences = NotificationPreferences.getInstance();
        AtomicBoolean reloaded = new AtomicBoolean();
        // Each poll reloads the notification preferences from the server and waits for the success
        // callback before it reads the watchdog flag. The check therefore reflects the server, not
        // only the local switch. The error callback is empty, so a failed load never sets
        // reloaded.
        await("watchdog off on the server", () -> {
            // reloaded is reset before each request, so a success from an earlier poll does not
            // count for this one.
            reloaded.set(false);
            preferences.setLocalNotificationPreferencesFromServer(activity, ok -> reloaded.set(true), error -> { });
            await("reload", reloaded::get);
            return !preferences.canReceiveWatchdogNotifications(activity);
        });

        PreferenceFragmentCompat alerts = open(activity, activity.getString(R.string.key_notification_settings_stock_alerts), 0);
        TextWidgetPreference manage = find(alerts, R.string.key_manage_active_stock_alerts);
        // The manage row's widget text is the count of active stock alerts, which is zero for a
        // new account.
        await("active alerts count", () -> "0".equals(manage.getWidgetText()));
    }

    @Test
    public void switchingRegionPassesItsDisclaimer() {
        // A new account holds the Free product in every region the app offers.
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat root = openFromMore(activity);
        assertEquals(activity.getString(R.string.united_states), find(root, R.string.key_current_region).getSummary().toString());
        // Declining the EU's disclaimer goes back to the US, in the session and in Settings.
        shadowOf(activity).receiveResult(pickEu(activity, root), Activity.RESULT_CANCELED, null);
        await("back in Settings", () -> current(activity) instanceof PreferenceFragmentCompat);
        root = (PreferenceFragmentCompat) current(activity);
        assertEquals(Region.US, UserPreferences.getInstance().getCurrentRegion());
        assertEquals(activity.getString(R.string.united_states), find(root, R.string.key_current_region).getSummary().toString());

        // A RESULT_OK from the disclaimer keeps the switch to the EU.
        shadowOf(activity).receiveResult(pickEu(activity, root), Activity.RESULT_OK, null);
        idle();
        assertEquals(Region.EU, UserPreferences.getInstance().getCurrentRegion());
        root = (PreferenceFragmentCompat) current(activity);
        assertEquals(activity.getString(R.string.europe), find(root, R.string.key_current_region).getSummary().toString());

        // The overview's breadth now counts the EU's stocks.
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_market_overview);
        // This polls until all three counts show and add up to the EU universe's size. For
        // example, 40 advances, 35 declines and 5 unchanged pass for an 80-stock universe. A
        // missing or empty count makes that round return false.
        await("EU breadth", () -> {
            int sum = 0;
            for (int id : new int[]{R.id.tvAdvancesValue, R.id.tvDeclinesValue, R.id.tvUnchangedValue}) {
                TextView count = activity.findViewById(id);
                if (count == null || count.length() == 0) return false;
                sum += Integer.parseInt(count.getText().toString());
            }
            return sum == server.market().universe("EU").size();
        });
        // The percentage must be digits with at most one decimal place, followed by %, such as 52%
        // or 48.5%.
        assertTrue(((TextView) activity.findViewById(R.id.tvAdvancesPercentage)).getText().toString().matches("\\d+(\\.\\d)?%"));
    }

    /** The region row, then the EU, which asks for its disclaimer before the switch is kept; returns that start. */
    private static Intent pickEu(MainActivity activity, PreferenceFragmentCompat root) {
        click(find(root, R.string.key_current_region));
        // The region row must navigate to nav_select_region before the list is read.
        assertEquals(R.id.nav_select_region, nav(activity).getCurrentDestination().getId());
        ListView regions = current(activity).requireView().findViewById(R.id.lvRegions);
        int eu = 0;
        while (((RegionItem) regions.getAdapter().getItem(eu)).getRegion() != Region.EU) eu++;
        regions.performItemClick(regions.getChildAt(eu), eu, eu);
        Intent[] started = new Intent[1];
        // A one-element array holds the started intent, because the lambda cannot assign a local
        // variable.
        await("disclaimer", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(DisclaimerActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void generalSettingKeepsTheScreenOn() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat general = open(activity, activity.getString(R.string.key_general_settings), 0);
        click(find(general, R.string.key_disable_device_sleep));
        // The keep-screen-on flag must be set on the activity's window as soon as the click
        // returns, with no wait.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Extended hours opens its own screen of two switches.
        click(find(general, R.string.key_extended_hours));
        PreferenceFragmentCompat hours = (PreferenceFragmentCompat) current(activity);
        // A different fragment shows that extended hours opened its own screen.
        assertNotSame(general, hours);
        SwitchPreferenceCompat use = (SwitchPreferenceCompat) hours.getPreferenceScreen().getPreference(0);
        assertEquals(activity.getString(R.string.key_use_extended_hours), use.getKey());
        click(use);
        // The two switches feed different singletons: use goes to AppPreferences, and graphing
        // goes to ChartPreferences.
        assertTrue(AppPreferences.getInstance().useExtendedHours());
        click(find(hours, R.string.key_graph_extended_hours));
        assertTrue(ChartPreferences.getInstance().shouldGraphExtendedHours());
    }

    @Test
    public void restorePurchasesFindsNothingWhileBillingIsUnpaid() {
        MainActivity activity = signInAndStart();
        click(find(openFromMore(activity), R.string.key_restore_purchases));
        String expected = activity.getString(R.string.restore_purchases_nothing_to_restore);
        // The result arrives later as an alert. The poll passes only once that alert's message
        // equals the nothing-to-restore string.
        await("nothing to restore", () -> {
            AlertDialog dialog = alert();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && expected.contentEquals(message.getText());
        });
    }

    @Test
    public void privacyPolicyAndContactUsOpenTheirPages() throws Exception {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat root = openFromMore(activity);
        // The Information category's title reads on the list's background (WCAG AA contrast).
        TextView category = row(root, find(root, R.string.key_privacy_policy).getParent()).findViewById(android.R.id.title);
        assertEquals(activity.getString(R.string.settings_information), category.getText().toString());
        assertTrue(readable(category));
        click(find(root, R.string.key_privacy_policy));
        // The web screen takes its address from the "url" argument of the current back stack
        // entry.
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.nav_web, nav(activity).getCurrentDestination().getId());
        assertEquals(UserPreferences.getInstance().getPrivacyUrl(), args.getString("url"));
        // status opens an HTTP connection to the privacy address and expects a 200 response.
        assertEquals(200, status(args.getString("url")));
        nav(activity).popBackStack();
        idle();

        // After the pop, the current fragment is fetched again rather than reusing root.
        click(find((PreferenceFragmentCompat) current(activity), R.string.key_contact_us));
        assertEquals(R.id.nav_web, nav(activity).getCurrentDestination().getId());
        // Contact us takes its address from Endpoints' CONTACT_US entry, while privacy takes it
        // from UserPreferences.
        assertEquals(Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US), nav(activity).getCurrentBackStackEntry().getArguments().getString("url"));
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat about = open(activity, activity.getString(R.string.key_about), 0);
        TextView version = row(about, about.getPreferenceScreen().getPreference(0)).findViewById(R.id.tvVersion);
        // The version text carries a leading space before the number.
        assertEquals(" 1.25.45327", version.getText().toString());
    }

    @Test
    public void licenseOpensItsText() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat licenses = open(activity, activity.getString(R.string.key_licenses), 0);
        // The SignalR entry in the first row opens a screen whose title and html arguments carry
        // the license name and its text.
        row(licenses, licenses.getPreferenceScreen().getPreference(0)).findViewById(R.id.tvSignalR).performClick();
        idle();
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(activity.getString(R.string.settings_licenses_signalr), args.getString("title"));
        assertTrue(args.getString("html").contains("Apache License"));
    }

    @Test
    public void disclaimerShowsTheRegionsText() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat disclaimer = open(activity, activity.getString(R.string.key_disclaimer), 0);
        TextView text = row(disclaimer, disclaimer.getPreferenceScreen().getPreference(0)).findViewById(R.id.tvDisclaimer);
        // The shown text must equal the US region's Disclaimer field, read from the server state
        // with Json.str.
        assertEquals(Json.str(server.state().region("US"), "Disclaimer", null), text.getText().toString());
    }

    private static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The finally block disconnects whether reading the status code returns or throws.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
