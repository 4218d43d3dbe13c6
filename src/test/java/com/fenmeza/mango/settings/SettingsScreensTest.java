package com.fenmeza.mango.settings;

import static org.junit.Assert.assertEquals;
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
import com.fenmeza.mango.utils.NotificationPreferences;
import com.fenmeza.mango.utils.UserPreferences;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.Json;

/** Jobs 78-80 and 83-87 (with 19): the settings screens, against the server stand-in. */
public class SettingsScreensTest extends SettingsTestBase {

    @Test
    public void notificationSettingsAreKeptByTheServer() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat screen = open(activity, activity.getString(R.string.key_notification_settings), 0);
        SwitchPreferenceCompat stock = find(screen, R.string.key_notification_settings_stock_specific);
        await("settings from the server", () -> !stock.isChecked());
        SwitchPreferenceCompat general = find(screen, R.string.key_notification_settings_general);
        assertTrue(general.isChecked());
        click(general);
        await("marketing off on the server", () -> !settingsUser.marketingOn);

        click(find(screen, R.string.key_notification_settings_watchdog));
        NotificationPreferences preferences = NotificationPreferences.getInstance();
        AtomicBoolean reloaded = new AtomicBoolean();
        await("watchdog off on the server", () -> {
            reloaded.set(false);
            preferences.setLocalNotificationPreferencesFromServer(activity, ok -> reloaded.set(true), error -> { });
            await("reload", reloaded::get);
            return !preferences.canReceiveWatchdogNotifications(activity);
        });

        PreferenceFragmentCompat alerts = open(activity, activity.getString(R.string.key_notification_settings_stock_alerts), 0);
        TextWidgetPreference manage = find(alerts, R.string.key_manage_active_stock_alerts);
        await("active alerts count", () -> "0".equals(manage.getWidgetText()));
    }

    @Test
    public void switchingRegionPassesItsDisclaimer() {
        MainActivity activity = signInAndStart(Json.obj("RegionId", "EU", "ProductTier", "Free", "DataFeedType", "Intraday",
                "IsTrial", false, "IsAutoConvertTrial", false, "Expiration", null));
        PreferenceFragmentCompat root = openFromMore(activity);
        assertEquals(activity.getString(R.string.united_states), find(root, R.string.key_current_region).getSummary().toString());
        click(find(root, R.string.key_current_region));
        assertEquals(R.id.nav_select_region, nav(activity).getCurrentDestination().getId());

        ListView regions = current(activity).requireView().findViewById(R.id.lvRegions);
        int eu = 0;
        while (((RegionItem) regions.getAdapter().getItem(eu)).getRegion() != Region.EU) eu++;
        regions.performItemClick(regions.getChildAt(eu), eu, eu);
        // The EU asks for its disclaimer before the switch is kept.
        Intent[] started = new Intent[1];
        await("disclaimer", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(DisclaimerActivity.class.getName(), started[0].getComponent().getClassName());
        shadowOf(activity).receiveResult(started[0], Activity.RESULT_OK, null);
        idle();
        assertEquals(Region.EU, UserPreferences.getInstance().getCurrentRegion());
        root = (PreferenceFragmentCompat) current(activity);
        assertEquals(activity.getString(R.string.europe), find(root, R.string.key_current_region).getSummary().toString());
    }

    @Test
    public void generalSettingKeepsTheScreenOn() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat general = open(activity, activity.getString(R.string.key_general_settings), 0);
        click(find(general, R.string.key_disable_device_sleep));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void restorePurchasesFindsNothingWhileBillingIsUnpaid() {
        MainActivity activity = signInAndStart();
        click(find(openFromMore(activity), R.string.key_restore_purchases));
        String expected = activity.getString(R.string.restore_purchases_nothing_to_restore);
        await("nothing to restore", () -> {
            AlertDialog dialog = alert();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && expected.contentEquals(message.getText());
        });
    }

    @Test
    public void privacyPolicyAndContactUsOpenTheirPages() throws Exception {
        MainActivity activity = signInAndStart();
        click(find(openFromMore(activity), R.string.key_privacy_policy));
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.nav_web, nav(activity).getCurrentDestination().getId());
        assertEquals(UserPreferences.getInstance().getPrivacyUrl(), args.getString("url"));
        assertEquals(200, status(args.getString("url")));
        nav(activity).popBackStack();
        idle();

        click(find((PreferenceFragmentCompat) current(activity), R.string.key_contact_us));
        assertEquals(R.id.nav_web, nav(activity).getCurrentDestination().getId());
        assertEquals(Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US), nav(activity).getCurrentBackStackEntry().getArguments().getString("url"));
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat about = open(activity, activity.getString(R.string.key_about), 0);
        TextView version = row(about, about.getPreferenceScreen().getPreference(0)).findViewById(R.id.tvVersion);
        assertEquals(" 1.25.45327", version.getText().toString());
    }

    @Test
    public void licenseOpensItsText() {
        MainActivity activity = signInAndStart();
        PreferenceFragmentCompat licenses = open(activity, activity.getString(R.string.key_licenses), 0);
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
        assertEquals(Json.str(server.state().region("US"), "Disclaimer", null), text.getText().toString());
    }

    private static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
