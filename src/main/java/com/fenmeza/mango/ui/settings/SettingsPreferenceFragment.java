/*
 * Drives settings screens from preference XML, choosing the file and sub-screen from the
 * arguments, host activity and root key, then wiring click and change listeners for that screen.
 * Static flags carry work between instances: a sub-screen or a stored-value change raises one, and
 * the next onViewCreated refreshes parent summaries, the extended-hours row or the TradeNow
 * section, then clears it. Switch edits are marked by change listeners and pushed to the server
 * from onSharedPreferenceChanged, which is registered only from onResume to onPause. Notification
 * screens compare stored switches with device notification state and reveal a shortcut to system
 * settings when they disagree.
 */
package com.fenmeza.mango.ui.settings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.chart.settings.EnvelopeSettingsData;
import com.fenmeza.mango.ui.chart.settings.MovingAverageSettingsData;
import com.fenmeza.mango.ui.chart.settings.SupportResistanceSettingsData;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderActivity;
import com.fenmeza.mango.ui.robotrader.RoboTraderUIControl;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.utils.ChartPreferences;
import com.fenmeza.mango.utils.LogoutProvider;
import com.fenmeza.mango.utils.NotificationPreferences;
import com.fenmeza.mango.utils.SessionManager;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.viewmodels.AlertsViewModel;
import com.fenmeza.mango.viewmodels.SelectRegionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to stored-value changes as well as clicks, so a write to shared preferences can trigger
 * server saves and summary refreshes. One class serves the top-level list and its nested screens,
 * told apart by rootKey.
 */
public class SettingsPreferenceFragment
        extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener
{

    /**
     * Identity object handed to LogoutProvider; here it is used only as a tag tied to this
     * fragment instance.
     */
    private final Object viewTag = new Object();
    /**
     * Key of the sub-screen being shown; null means the top-level list. Set in onCreatePreferences
     * and compared with key strings in onViewCreated and onResume to decide screen-specific work.
     */
    private String rootKey;
    /**
     * Per-channel switch keys checked against device notification state; filled in onCreate, and
     * left empty if there was no context then.
     */
    private List<String> deviceChannelKeys;
    private String notificationChannelsPreferenceKey;
    private String stockAlertsChannelPreferenceKey;
    /**
     * Held here because once the section is removed from the screen, findPreference can no longer
     * find it, so it could not be added back otherwise.
     */
    private Preference tradeNowSettingsSection;

    /**
     * Pending-work flags. They are static, so a flag raised while one instance is showing, such as
     * a sub-screen, is seen by the instance whose view is created next. The update methods clear
     * them once they have done the work.
     */
    private static boolean shouldUpdateTradeNow;
    private static boolean shouldUpdateMAParentSummary;
    private static boolean shouldUpdateEnvelopeParentSummary;
    private static boolean shouldUpdateSupportResistanceParentSummary;
    private static boolean shouldUpdateExtendedHours;
    /**
     * Raised by change listeners just before a user edit is stored, so onSharedPreferenceChanged
     * pushes to the server only for those edits. Values written with setChecked skip change
     * listeners and leave these flags false.
     */
    private static boolean shouldUpdateAlertNotificationSettingsOnServer;
    private static boolean shouldUpdateMarketingNotificationSettingsOnServer;
    private static boolean shouldUpdateTradeNowSettingsOnServer;

    /**
     * Scoped to this fragment; supplies the live count of stock alert triggers.
     */
    private AlertsViewModel alertsViewModel;

    /**
     * Full-size overlay holding a spinner while purchases are restored; added by showProgressBar
     * and removed by hideProgressBar.
     */
    private FrameLayout progress;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // PreferenceFragmentCompat.onCreate calls onCreatePreferences, so that setup runs before
        // the key fields below are filled; it does not read them.
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called, which place the
        // order-defaults reset action.
        setHasOptionsMenu(true);

        deviceChannelKeys = new ArrayList<>();
        // When detached, returns before filling anything, leaving the list empty and both
        // channel-row keys null.
        if (getContext() == null) return;
        // Order does not matter here: the list is only iterated in full or searched with contains.
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_stock_specific));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_trending_watchlist));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_general));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_recommendation));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_tradenow));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_portfolio));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_watchdog));
        deviceChannelKeys.add(getContext().getString(R.string.key_notification_settings_stock_cross));

        // Keys of the rows that checkDeviceSettings shows or hides on the notification screen and
        // the stock-alerts screen.
        notificationChannelsPreferenceKey = getString(R.string.key_notification_channels);
        stockAlertsChannelPreferenceKey = getString(R.string.key_notification_channels_stock_alerts);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Region handling applies only under MainActivity.
        if (getActivity() instanceof MainActivity)
        {
            // MainActivity specific setup...
            Preference regionPreference = findPreference(getString(R.string.key_current_region));
            if (regionPreference != null)
            {
                // Activity-scoped view model, so a region picked on the selection screen reaches
                // this fragment after navigating back.
                SelectRegionViewModel selectRegionViewModel = new ViewModelProvider(requireActivity()).get(SelectRegionViewModel.class);
                // Tied to the view lifecycle, so the observer goes away with the view and is added
                // again when the view is recreated.
                selectRegionViewModel.getSelectedRegion().observe(getViewLifecycleOwner(), region -> {
                    if (region != null)
                    {
                        // Resets the value after consuming it; otherwise LiveData would replay the
                        // last region each time the view is recreated. The reset itself calls this
                        // observer with null, which the check above ignores.
                        selectRegionViewModel.setSelectedRegion(null);
                        ((SelectRegionPreference) regionPreference).setFlag(region);
                    }
                });
            }
        }

        // Color 0 is fully transparent and is used only when the fragment has no context.
        view.setBackgroundColor(getContext() != null ? ContextCompat.getColor(getContext(), R.color.white) : 0);

        // update parent summary/subtitle text as necessary
        if (shouldUpdateMAParentSummary)
        {
            // Flags are raised earlier, by onCreatePreferences of the graph or general screens or
            // by onSharedPreferenceChanged, so coming back to a parent screen rebuilds its rows. A
            // method that cannot find its row leaves its flag raised for a later view.
            updateMovingAveragesParentSummary();
        }
        if (shouldUpdateEnvelopeParentSummary)
        {
            updateEnvelopeParentSummary();
        }
        if (shouldUpdateSupportResistanceParentSummary)
        {
            updateSupportResistanceParentSummary();
        }
        if (shouldUpdateExtendedHours)
        {
            updateExtendedHours();
        }
        if (shouldUpdateTradeNow)
        {
            // Raised on the root screen and after choosing a region, since the new region may not
            // support trading.
            updateTradeNow();
        }

        // get and display number of active stock alerts
        alertsViewModel = new ViewModelProvider(this).get(AlertsViewModel.class);
        // Observed on every screen, but only the stock-alerts screen acts on the count.
        alertsViewModel.getAllStockTriggersCount().observe(getViewLifecycleOwner(), count -> {
            if (rootKey != null)
            {
                if (rootKey.equals(getString(R.string.key_notification_settings_stock_alerts)))
                {
                    // get reference to preference...
                    final Preference updatedPreference = findPreference(getString(R.string.key_manage_active_stock_alerts));
                    if (updatedPreference != null)
                    {
                        ((TextWidgetPreference) updatedPreference).setWidgetText(count.toString());

                        // A click opens the active alerts list only when there is at least one
                        // alert; at zero the listener is removed, so the row does nothing.
                        if (count > 0)
                        {
                            updatedPreference.setOnPreferenceClickListener(preference -> {
                                NavController navController = NavHostFragment.findNavController(this);
                                NavDirections action = MainNavigationDirections.actionNavStockAlertTriggerList(getString(R.string.active_stock_alerts),null);
                                navController.navigate(action);
                                return true;
                            });
                        }
                        else
                        {
                            updatedPreference.setOnPreferenceClickListener(null);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Skips all setup when detached, so the screen gets no preferences.
        if (getContext() == null) return;

        this.rootKey = rootKey;
        // 0 means no file id was found; resource ids are positive, hence the > 0 test below.
        int resId = 0;

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // Under MainActivity the file id comes from navigation-generated args; under
            // RoboTraderActivity it is a plain int extra whose key is a string resource. Any other
            // host leaves 0.
            if (getActivity() instanceof MainActivity)
            {
                final SettingsPreferenceFragmentArgs args = SettingsPreferenceFragmentArgs.fromBundle(bundle);
                resId = args.getPreferencesFileResourceId();
            }
            else if (getActivity() instanceof RoboTraderActivity)
            {
                // getInt returns 0 when the extra is absent, which falls through to the branches
                // below.
                resId = bundle.getInt(getString(R.string.key_preferences_file_id));
            }

            if (resId > 0)
            {
                // Inflates only the sub-tree rooted at rootKey in that file, or the whole file
                // when rootKey is null.
                setPreferencesFromResource(resId, rootKey);
            }
            else if (rootKey != null && rootKey.equals(getString(R.string.key_extended_hours)))
            {
                // The extended-hours screen has its own file and is loaded whole, so the key is
                // not used as a root here.
                setPreferencesFromResource(R.xml.extended_hours_preferences, null);
            }
            else
            {
                // Fallback for a zero id: the main preferences file, starting at rootKey.
                setPreferencesFromResource(R.xml.preferences, rootKey);
                if (rootKey == null)
                {
                    // On the root screen, onViewCreated must show or remove the TradeNow section
                    // according to user access and region.
                    shouldUpdateTradeNow = true;
                }
            }
        }

        // rootKey selects at most one branch below; a key that matches none gets no extra
        // listeners.
        if (rootKey == null)
        {
            // Main menu Services/Settings list item

            // hook up region selector button (aka Current region preference)
            Preference selectRegionPreference = findPreference(getString(R.string.key_current_region));
            if (selectRegionPreference != null)
            {
                selectRegionPreference.setOnPreferenceClickListener(preference -> {
                    // make a model parcelable and set an action to take when user choses region
                    SelectRegionActionDataModel model = new SelectRegionActionDataModel(
                            false,
                            null,
                            UserPreferences.getInstance().getCurrentRegion(),
                            null
                    );
                    // then set the nav action with parcable arg
                    NavController navController = NavHostFragment.findNavController(this);
                    NavDirections action = MainNavigationDirections.actionNavSelectRegion(model);
                    navController.navigate(action);
                    // after a region change, we need to update tradeNow visibility; it may not be a region that supports trading
                    shouldUpdateTradeNow = true;
                    return true;
                });
            }

            // hook up privacy policy button
            Preference privacyPolicyPreference = findPreference(getString(R.string.key_privacy_policy));
            if (privacyPolicyPreference != null)
            {
                privacyPolicyPreference.setOnPreferenceClickListener(preference -> {
                    // Read at click time, so it reflects whatever UserPreferences holds when
                    // tapped.
                    String privacyUrl = UserPreferences.getInstance().getPrivacyUrl();
                    NavDirections action = MainNavigationDirections.actionNavWeb(
                            getString(R.string.settings_privacy_policy),
                            null,
                            privacyUrl,
                            false,
                            false,
                            true,
                            null,
                            null,
                            false);
                    NavHostFragment.findNavController(this).navigate(action);
                    return true;
                });
            }

            // hook up Contact us Button
            Preference contactUsPreference = findPreference(getString(R.string.key_contact_us));
            if (contactUsPreference != null)
            {
                contactUsPreference.setOnPreferenceClickListener(preference -> {
                    // This URL comes from the Endpoints table rather than from user preferences;
                    // the web action otherwise matches the privacy one except its sixth argument.
                    String contactUsUrl = Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US);
                    NavDirections action = MainNavigationDirections.actionNavWeb(
                            getString(R.string.settings_contact_us),
                            null,
                            contactUsUrl,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false);
                    NavHostFragment.findNavController(this).navigate(action);
                    return true;
                });
            }

            // hook up restore purchase button
            Preference restorePurchases = findPreference(getString(R.string.key_restore_purchases));
            if (restorePurchases != null)
            {
                restorePurchases.setOnPreferenceClickListener(preference -> {
                    // The overlay stays until one of the callbacks below removes it.
                    showProgressBar();
                    // Both callbacks may arrive after the fragment detached, so each checks
                    // getContext before touching dialogs or string resources.
                    SessionManager.getInstance().restorePurchases("Restore",
                            result -> {
                                if (getContext() == null) return;
                                // A true result leads to an OK/Cancel dialog; only a true answer
                                // from it logs out, using the host activity.
                                if (result)
                                {
                                    // ask if they want to logout
                                    displayMessage(getString(R.string.restore_purchases),
                                            getString(R.string.restore_purchases_success_message),
                                            parm -> {
                                                if (parm) // yes, allow logout
                                                {
                                                    new LogoutProvider(viewTag, getActivity()).logout();
                                                }
                                            });
                                }
                                else
                                {
                                    displayMessage(getString(R.string.restore_purchases),
                                            getString(R.string.restore_purchases_nothing_to_restore)
                                    );
                                }
                                // Hidden as soon as the dialog is posted, not after the user
                                // answers it.
                                hideProgressBar();
                            },
                            error -> {
                                // The error path removes the overlay only while attached.
                                if (getContext() != null)
                                {
                                    displayMessage(getString(R.string.restore_purchases_error_title),
                                            getString(R.string.restore_purchases_error_message)
                                    );
                                    hideProgressBar();
                                }
                            });
                    // Returning true marks the click as handled.
                    return true;
                });
            }
        }
        else if (rootKey.equals(getString(R.string.key_stock_graph_settings)))
        {
            // set vars that trigger updating the parent graph settings Preference summary/subtitle text
            shouldUpdateMAParentSummary = true;
            shouldUpdateEnvelopeParentSummary = true;
            shouldUpdateSupportResistanceParentSummary = true;

            // This screen holds the extended-hours row, whose enabled state depends on the current
            // region.
            shouldUpdateExtendedHours = true;
        }
        else if (rootKey.equals(getString(R.string.key_general_settings)))
        {
            // The general screen also holds the extended-hours row.
            shouldUpdateExtendedHours = true;
        }
        else if (rootKey.equals(getString(R.string.key_notification_settings)))
        {
            // fetch the user preferences
            // read back the settings and update the preference buttons accordingly
            NotificationPreferences.getInstance().setLocalNotificationPreferencesFromServer(getContext(),
                    result -> updateNotificationSettingsDefaults(),
                    error -> displayMessage(
                            getString(R.string.error_getting_settings_title),
                            getString(R.string.notification_settings_error_message)
                    ));

            // Three switches form the marketing group and four the alert group. Each listener only
            // raises its group's flag and returns true so the new value is stored; that write then
            // calls onSharedPreferenceChanged, which does the save.
            Preference generalPreference = findPreference(getString(R.string.key_notification_settings_general));
            Preference trendingWatchlistPreference = findPreference(getString(R.string.key_notification_settings_trending_watchlist));
            Preference stockSpecificPreference = findPreference(getString(R.string.key_notification_settings_stock_specific));
            Preference recommendationPreference = findPreference(getString(R.string.key_notification_settings_recommendation));
            Preference tradeNowPreference = findPreference(getString(R.string.key_notification_settings_tradenow));
            Preference portfolioPreference = findPreference(getString(R.string.key_notification_settings_portfolio));
            Preference watchdogPreference = findPreference(getString(R.string.key_notification_settings_watchdog));

            if (generalPreference != null)
            {
                generalPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateMarketingNotificationSettingsOnServer = true;
                    return true;
                });
            }
            if (trendingWatchlistPreference != null)
            {
                trendingWatchlistPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateMarketingNotificationSettingsOnServer = true;
                    return true;
                });
            }
            if (stockSpecificPreference != null)
            {
                stockSpecificPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateMarketingNotificationSettingsOnServer = true;
                    return true;
                });
            }

            // Alert group from here on; saved with saveAlertNotificationPreferencesToServer.
            if (recommendationPreference != null)
            {
                recommendationPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateAlertNotificationSettingsOnServer = true;
                    return true;
                });
            }
            if (tradeNowPreference != null)
            {
                tradeNowPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateAlertNotificationSettingsOnServer = true;
                    return true;
                });
            }
            if (portfolioPreference != null)
            {
                portfolioPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateAlertNotificationSettingsOnServer = true;
                    return true;
                });
            }
            if (watchdogPreference != null)
            {
                watchdogPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateAlertNotificationSettingsOnServer = true;
                    return true;
                });
            }

        }
        else if (rootKey.equals(getString(R.string.key_notification_settings_stock_alerts)))
        {
            // The stock-cross switch lives on the stock-alerts screen and belongs to the alert
            // group.
            Preference stockCrossPreference = findPreference(getString(R.string.key_notification_settings_stock_cross));
            if (stockCrossPreference != null)
            {
                stockCrossPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateAlertNotificationSettingsOnServer = true;
                    return true;
                });
            }
        }
        else if (rootKey.equals(getString(R.string.key_tradenow_order_defaults_settings)))
        {
            // Pulls order-ticket defaults from the server into local storage, then refreshes the
            // segmented controls and price rows. A failure shows a dialog only while attached.
            TradeNowOrderPreferenceManager.getInstance().setLocalTradeNowOrderTicketPreferencesFromServer(
                    getContext(),
                    result -> updateTradeNowOrderDefaults(),
                    error -> {
                        if (getContext() == null) return;
                        displayMessage(
                                getString(R.string.error_getting_settings_title),
                                getString(R.string.tradenow_order_defaults_settings_error_message)
                        );
                    }
            );

            // findPreference is generic, so these assignments cast to the segmented control type.
            TradeNowSegmentedControlPreference orderTypePreference = findPreference(getString(R.string.key_tradenow_order_type));
            TradeNowSegmentedControlPreference timeInForcePreference = findPreference(getString(R.string.key_tradenow_time_in_force));

            if (orderTypePreference != null)
            {
                // Same flag pattern as the notification switches, with a single flag shared by
                // both controls.
                orderTypePreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateTradeNowSettingsOnServer = true;
                    return true;
                });
            }

            if (timeInForcePreference != null)
            {
                timeInForcePreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    shouldUpdateTradeNowSettingsOnServer = true;
                    return true;
                });
            }
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference)
    {
        // Only NumberPickerDialogPreference gets a custom dialog; any other dialog preference
        // falls through to the library.
        DialogFragment dialogFragment = null;
        if (preference instanceof NumberPickerDialogPreference)
        {
            dialogFragment = NumberPickerPreferenceFragmentCompat.getNewInstance(preference.getKey());
        }

        if (dialogFragment != null)
        {
            // Lets the dialog reach this fragment through getTargetFragment.
            dialogFragment.setTargetFragment(this, 0);
            // Shown on the parent fragment manager under a fixed tag.
            dialogFragment.show(getParentFragmentManager(),DialogFragment.class.getCanonicalName());
        }
        else
        {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops listening while paused, so stored changes made during that time raise no flags and
        // cause no server saves here. Also asks NotificationPreferences to cancel its pending
        // requests.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        NotificationPreferences.getInstance().cancelAllRequests();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered on each resume, paired with the unregister in onPause.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // check if any of the device channels are disabled
        if (rootKey != null)
        {
            // Rechecked on every resume because the user may have changed device notification
            // settings in the system screen opened from the mismatch row.
            if (rootKey.equals(getString(R.string.key_notification_settings)))
            {
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
            else if (rootKey.equals(getString(R.string.key_notification_settings_stock_alerts)))
            {
                checkDeviceSettings(stockAlertsChannelPreferenceKey);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater inflater) {
        // Inflated on every screen; onPrepareOptionsMenu decides whether the item is visible.
        inflater.inflate(R.menu.tradenow_order_settings, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        // hide for all fragments except order ticket defaults
        final boolean visible = getPreferenceScreen().getKey() != null && getPreferenceScreen().getKey().equals(getString(R.string.key_tradenow_order_defaults_settings));
        menu.findItem(R.id.action_tradenow_order_settings_reset).setVisible(visible);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {

        if (item.getItemId() == R.id.action_tradenow_order_settings_reset) {

            // Replaces local order-ticket values with the server defaults, then refreshes the
            // controls. Failure is ignored, leaving the screen as it was.
            TradeNowOrderPreferenceManager.getInstance().resetLocalTradeNowOrderTicketPreferencesFromServerDefaults(
                    getContext(),
                    result -> updateTradeNowOrderDefaults(),
                    error -> {}
            );
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the given row only when device notification state disagrees with the stored switches,
     * and gives it a click that opens the app's system notification page; otherwise hides it. The
     * full channel key list is checked whatever the screen.
     */
    private void checkDeviceSettings(final String channelPreferenceKey)
    {
        if (getContext() == null) return;
        Preference preference = findPreference(channelPreferenceKey);
        if (preference != null)
        {
            // show the preference only if device notification settings disagree with the user's settings
            if (!deviceSettingsMatchServerSettings(getContext(), deviceChannelKeys))
            {
                preference.setVisible(true);
                preference.setOnPreferenceClickListener(preference1 -> {
                    // ACTION_APP_NOTIFICATION_SETTINGS exists from Android 8 (API 26); on older
                    // versions the click returns false and nothing opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        // Launch the Settings Activity for this App
                        final Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        // EXTRA_APP_PACKAGE tells the system settings screen which app to show.
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, preference1.getContext().getPackageName());
                        startActivity(intent);
                        return true;
                    }
                    return false;
                });
            }
            else
            {
                preference.setVisible(false);
            }
        }
    }

    /**
     * Returns false on the first mismatch. Example: with app notifications off and the stored
     * watchdog switch on, the result is false; with all stored switches off, it is true. Missing
     * stored values read as off.
     */
    private boolean deviceSettingsMatchServerSettings(Context context, List<String> channelKeys)
    {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();

        if (!areNotificationsEnabled)
        {
            // user disabled notifications at the app level
            // if any of the Server settings for channels is turned on then the Settings don't match
            for (String prefKey : channelKeys)
            {
                if (sharedPreferences.getBoolean(prefKey, false)) return false;
            }
            return true; // all the settings in our channels match "disabled"
        }

        // if notifications enabled, check each user setting of the channels against device settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // for Android 8 and higher, notification channels can be disabled individually
            List<NotificationChannel> notificationChannels = NotificationManagerCompat.from(context).getNotificationChannels();
            for (NotificationChannel channel : notificationChannels)
            {
                // if importance is none, the channel is disabled
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE)
                {
                    // is this channel in our list? get the preference key for it
                    String channelKey = getKeyForChannelId(channel.getId());
                    if (channelKey != null) // is it one of our channels
                    {
                        if (channelKeys.contains(channelKey)) // is it a disabled channel
                        {
                            // if the channel is disabled on the device but turned on in the settings, then return false
                            if (sharedPreferences.getBoolean(channelKey, false))
                            {
                                return false;
                            }
                        }
                    }
                }
            }
            return true; // no disabled channel is turned on in the settings
        }
        return true; // device does not need to be checked
    }

    /**
     * Maps a device channel id to the key of its switch; an unknown id or a detached fragment
     * gives null. "customstock" maps to the stock-cross key and "marketing" to the general key.
     */
    private String getKeyForChannelId(final String id)
    {
        if (getContext() == null) return null;
        String channelKey = null; // default to null in case this is not one of our channels
        // Lowercased first, so "TradeNow" and "tradenow" reach the same case; id must not be null.
        switch(id.toLowerCase())
        {
            case "stock":
                channelKey = getContext().getString(R.string.key_notification_settings_stock_specific);
                break;
            case "trendingwatchlist":
                channelKey = getContext().getString(R.string.key_notification_settings_trending_watchlist);
                break;
            case "marketing":
                channelKey = getContext().getString(R.string.key_notification_settings_general);
                break;
            case "recommendation":
                channelKey = getContext().getString(R.string.key_notification_settings_recommendation);
                break;
            case "customstock":
                channelKey = getContext().getString(R.string.key_notification_settings_stock_cross);
                break;
            case "tradenow":
                channelKey = getContext().getString(R.string.key_notification_settings_tradenow);
                break;
            case "portfolio":
                channelKey = getContext().getString(R.string.key_notification_settings_portfolio);
                break;
            case "watchdog":
                channelKey = getContext().getString(R.string.key_notification_settings_watchdog);
                break;
        }
        return channelKey;
    }

    /**
     * Builds the moving-averages row summary from active entries only, in list order, joined by ",
     * ". Example: with three entries where only the first and third are active, the summary is the
     * first name, a comma and the third name. An empty list, or one with no active entry, gives
     * the none-active text.
     */
    private void updateMovingAveragesParentSummary()
    {
        String value = "";
        final Preference updatedPreference = findPreference(getString(R.string.key_moving_averages));
        if (updatedPreference != null)
        {
            // Get the moving average preferences.
            List<MovingAverageSettingsData> datasets = ChartPreferences.getInstance().getMovingAverageSettingsData(getContext());

            if (datasets.isEmpty())
            {
                value = getString(R.string.none_active);
            }
            else
            {
                // Loop through the data, build the string of active moving averages
                StringBuilder sb = new StringBuilder();
                boolean firstIteration = true;
                for (MovingAverageSettingsData data : datasets)
                {
                    // The separator goes before every active entry except the first, so inactive
                    // entries leave no stray commas.
                    if (!data.isActive()) continue;
                    if (firstIteration) firstIteration = false;
                    else sb.append(", ");
                    sb.append(data.getDisplayName());
                }

                value = sb.toString();
                // Happens when every entry is inactive.
                if (value.isEmpty())
                {
                    value = getString(R.string.none_active);
                }
            }

            updatedPreference.setSummary(value);
            // Cleared only when the row exists, so the flag stays raised until a screen holding
            // the row is shown.
            shouldUpdateMAParentSummary = false;
        }
    }

    /**
     * Summary is the envelope's display name when stored data exists and is active, otherwise the
     * inactive text.
     */
    private void updateEnvelopeParentSummary()
    {
        final Preference updatedPreference = findPreference(getString(R.string.key_envelope));
        if (updatedPreference != null)
        {
            if (getContext() != null)
            {
                EnvelopeSettingsData data = ChartPreferences.getInstance().getEnvelopeSettingsData(getContext());
                String displayName = (data != null && data.isActive()) ? data.getDisplayName() : getString(R.string.inactive);
                updatedPreference.setSummary(displayName);
                shouldUpdateEnvelopeParentSummary = false;
            }
        }
    }

    /**
     * Unlike the envelope, the summary has no name, just the active or inactive text; null data
     * counts as inactive.
     */
    private void updateSupportResistanceParentSummary()
    {
        final Preference updatedPreference = findPreference(getString(R.string.key_support_resistance));
        if (updatedPreference != null)
        {
            if (getContext() != null)
            {
                SupportResistanceSettingsData data = ChartPreferences.getInstance().getSupportResistanceSettingsData(getContext());
                String displayName = (data != null && data.isActive()) ? getString(R.string.active) : getString(R.string.inactive);
                updatedPreference.setSummary(displayName);
                shouldUpdateSupportResistanceParentSummary = false;
            }
        }
    }

    private void updateExtendedHours()
    {
        final Preference updatedPreference = findPreference(getString(R.string.key_extended_hours));
        if (updatedPreference != null)
        {
            // Extended hours can be changed only while the current region is US; elsewhere the row
            // stays visible but disabled.
            updatedPreference.setEnabled(UserPreferences.getInstance().getCurrentRegion() == Region.US);
            shouldUpdateExtendedHours = false;
        }
    }

    /**
     * Adds or removes the TradeNow section on the root screen; it shows only when the user has
     * TradeNow access and the region is a TradeNow region.
     */
    private void updateTradeNow()
    {
        // Looked up once; later calls reuse the held row, since a removed row can no longer be
        // found.
        if (tradeNowSettingsSection == null)
        {
            final Preference preference = findPreference(getString(R.string.key_tradenow));
            if (preference != null)
            {
                tradeNowSettingsSection = preference;
            }
        }
        final PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null)
        {
            if (TradeNowDataManager.getInstance().userHasAccessToTradeNow() && TradeNowDataManager.getInstance().isTradeNowRegion())
            {
                preferenceScreen.addPreference(tradeNowSettingsSection);
            }
            else
            {
                preferenceScreen.removePreference(tradeNowSettingsSection);
            }
        }
        // Cleared even when there was no screen to update.
        shouldUpdateTradeNow = false;
    }

    /**
     * Copies stored order-ticket defaults into the two segmented controls and the price rows,
     * after a server load or a reset.
     */
    private void updateTradeNowOrderDefaults()
    {
        final Context context = getContext();

        if (context != null)
        {
            // Order Type
            final TradeNowSegmentedControlPreference orderTypePreference = findPreference(getString(R.string.key_tradenow_order_type));
            if (orderTypePreference != null)
            {
                orderTypePreference.updateValue(TradeNowOrderPreferenceManager.getInstance().getOrderType(context));
            }

            final TradeNowSegmentedControlPreference timeInForcePreference = findPreference(getString(R.string.key_tradenow_time_in_force));
            if (timeInForcePreference != null)
            {
                timeInForcePreference.updateValue(TradeNowOrderPreferenceManager.getInstance().getTimeInForce(context));
            }

            // Price defaults
            updateTradeNowPriceDefaults(TradeNowOrderPreferenceManager.getInstance().getAllStopLimitSettings());
        }
    }

    /**
     * One price row per stop/limit setting, keyed by order type and pricing type. A click opens
     * the price-defaults editor: through navigation under MainActivity, or as a fragment launched
     * through RoboTraderUIControl under RoboTraderActivity.
     */
    private void updateTradeNowPriceDefaults(@NonNull final List<TradingOrderTicketStopLimitSettings> listPref)
    {
        if (getContext() == null) return;
        for (TradingOrderTicketStopLimitSettings settings : listPref)
        {
            final TradeNowPriceDefaultPreference updatedPreference = findPreference(TradeNowOrderPreferenceManager.getInstance().getKeyForPriceDefaultsPreference(getContext(), settings.getOrderType(), settings.getPricingType()));
            if (updatedPreference != null)
            {
                updatedPreference.setOnPreferenceClickListener(preference -> {
                    if (getActivity() instanceof MainActivity) {
                        final NavController navController = NavHostFragment.findNavController(this);
                        // Passes a new instance built from the setting captured when the listener
                        // was attached.
                        final NavDirections action = SettingsPreferenceFragmentDirections.actionNavSettingsToNavTradenowOrderPriceDefaults(new TradingOrderTicketStopLimitSettings(settings));
                        navController.navigate(action);
                    } else if (getActivity() instanceof RoboTraderActivity) {
                        final Bundle bundle = new Bundle();
                        // Here the setting is looked up again at click time, so the editor gets
                        // the manager's current values.
                        TradingOrderTicketStopLimitSettings settings1 = TradeNowOrderPreferenceManager.getInstance().findStopLimitSettings(settings.getOrderType(), settings.getPricingType());
                        // Passed as a Serializable under the "STOP_LIMIT_SETTINGS" key.
                        bundle.putSerializable("STOP_LIMIT_SETTINGS", new TradingOrderTicketStopLimitSettings(settings1));
                        final TradeNowOrderPriceDefaultsPreferenceFragment fragment = new TradeNowOrderPriceDefaultsPreferenceFragment();
                        fragment.setArguments(bundle);
                        RoboTraderUIControl.getInstance().launchFragment(fragment, true);
                    }
                    return true;
                });
                // Refreshes the row's shown value; the click listener is replaced each time this
                // runs.
                updatedPreference.updateValue();
            }
        }
    }

    /**
     * Single-button dialog with no callback.
     */
    private void displayMessage(String title, String message)
    {
        VVDialog.Companion.displayOk(getContext(), title, message);
    }

    /**
     * OK/Cancel dialog; the listener receives the user's choice as a Boolean.
     */
    private void displayMessage(final String title, final String message, final ISuccessListener<Boolean> listener)
    {
        VVDialog.Companion.displayOkCancel(getContext(), title, message, listener);
    }

    /**
     * Sets the eight switches from local values written by
     * setLocalNotificationPreferencesFromServer. setChecked stores the value without calling
     * change listeners, so the server flags stay false and these values are not sent back. Rows
     * that are not on the current screen are null and skipped.
     */
    private void updateNotificationSettingsDefaults()
    {
        if (getContext() != null)
        {
            final SwitchPreferenceCompat generalPreference = findPreference(getString(R.string.key_notification_settings_general));
            final SwitchPreferenceCompat trendingWatchlistPreference = findPreference(getString(R.string.key_notification_settings_trending_watchlist));
            final SwitchPreferenceCompat stockSpecificPreference = findPreference(getString(R.string.key_notification_settings_stock_specific));
            final SwitchPreferenceCompat recommendationPreference = findPreference(getString(R.string.key_notification_settings_recommendation));
            final SwitchPreferenceCompat stockCrossPreference = findPreference(getString(R.string.key_notification_settings_stock_cross));
            final SwitchPreferenceCompat tradeNowPreference = findPreference(getString(R.string.key_notification_settings_tradenow));
            final SwitchPreferenceCompat portfolioPreference = findPreference(getString(R.string.key_notification_settings_portfolio));
            final SwitchPreferenceCompat watchdogPreference = findPreference(getString(R.string.key_notification_settings_watchdog));

            if (generalPreference != null)
            {
                generalPreference.setChecked(NotificationPreferences.getInstance().canReceiveGeneralNotifications(getContext()));
            }
            if (trendingWatchlistPreference != null)
            {
                trendingWatchlistPreference.setChecked(NotificationPreferences.getInstance().canReceiveTrendingWatchlistNotifications(getContext()));
            }
            if (stockSpecificPreference != null)
            {
                stockSpecificPreference.setChecked(NotificationPreferences.getInstance().canReceiveStockSpecificNotifications(getContext()));
            }
            if (recommendationPreference != null)
            {
                recommendationPreference.setChecked(NotificationPreferences.getInstance().canReceiveRecommendationNotifications(getContext()));
            }
            if (stockCrossPreference != null)
            {
                stockCrossPreference.setChecked(NotificationPreferences.getInstance().canReceiveStockCrossNotifications(getContext()));
            }
            if (tradeNowPreference != null)
            {
                tradeNowPreference.setChecked(NotificationPreferences.getInstance().canReceiveTradeNOWNotifications(getContext()));
            }
            if (portfolioPreference != null)
            {
                portfolioPreference.setChecked(NotificationPreferences.getInstance().canReceivePortfolioNotifications(getContext()));
            }
            if (watchdogPreference != null)
            {
                watchdogPreference.setChecked(NotificationPreferences.getInstance().canReceiveWatchdogNotifications(getContext()));
            }
        }
    }

    /**
     * Runs after a value is stored. Chart keys only raise summary flags, applied the next time
     * onViewCreated runs. Notification and order keys save to the server only when a change
     * listener raised the matching flag, then clear it. A null key, which newer Android versions
     * send after clear(), is ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if (key == null) return;
        // Nine keys (active, type and period for three averages) all feed the one moving-averages
        // summary.
        if (key.equals(getString(R.string.key_moving_average_active_1)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_active_2)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_active_3)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_type_1)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_type_2)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_type_3)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_period_1)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_period_2)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_moving_average_period_3)))
        {
            shouldUpdateMAParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_envelope_active)))
        {
            // Four envelope keys feed the envelope summary.
            shouldUpdateEnvelopeParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_envelope_type)))
        {
            shouldUpdateEnvelopeParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_envelope_period)))
        {
            shouldUpdateEnvelopeParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_envelope_offset)))
        {
            shouldUpdateEnvelopeParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_support_resistance_active)))
        {
            shouldUpdateSupportResistanceParentSummary = true;
        }
        else if (key.equals(getString(R.string.key_notification_settings_general)))
        {
            // After saving the marketing group, rechecks the mismatch row, since a stored switch
            // just changed.
            if (shouldUpdateMarketingNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveMarketingNotificationPreferencesToServer(getContext());
                shouldUpdateMarketingNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_trending_watchlist)))
        {
            if (shouldUpdateMarketingNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveMarketingNotificationPreferencesToServer(getContext());
                shouldUpdateMarketingNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_stock_specific)))
        {
            if (shouldUpdateMarketingNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveMarketingNotificationPreferencesToServer(getContext());
                shouldUpdateMarketingNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_recommendation)))
        {
            if (shouldUpdateAlertNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(getContext());
                shouldUpdateAlertNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_stock_cross)))
        {
            if (shouldUpdateAlertNotificationSettingsOnServer)
            {
                // Stock cross is on the stock-alerts screen, so that screen's mismatch row is the
                // one rechecked.
                NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(getContext());
                shouldUpdateAlertNotificationSettingsOnServer = false;
                checkDeviceSettings(stockAlertsChannelPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_tradenow)))
        {
            if (shouldUpdateAlertNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(getContext());
                shouldUpdateAlertNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_portfolio)))
        {
            if (shouldUpdateAlertNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(getContext());
                shouldUpdateAlertNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_notification_settings_watchdog)))
        {
            if (shouldUpdateAlertNotificationSettingsOnServer)
            {
                NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(getContext());
                shouldUpdateAlertNotificationSettingsOnServer = false;
                checkDeviceSettings(notificationChannelsPreferenceKey);
            }
        }
        else if (key.equals(getString(R.string.key_tradenow_order_type)))
        {
            if (shouldUpdateTradeNowSettingsOnServer)
            {
                // Order type and time in force trigger the same save.
                TradeNowOrderPreferenceManager.getInstance().saveTradeNowOrderTicketPreferencesToServer();
                shouldUpdateTradeNowSettingsOnServer = false;
            }
        }
        else if (key.equals(getString(R.string.key_tradenow_time_in_force)))
        {
            if (shouldUpdateTradeNowSettingsOnServer)
            {
                TradeNowOrderPreferenceManager.getInstance().saveTradeNowOrderTicketPreferencesToServer();
                shouldUpdateTradeNowSettingsOnServer = false;
            }
        }
        else if (key.equals(getString(R.string.key_disable_device_sleep)))
        {
            // Applied right away to the host window.
            setKeepScreenOn();
        }
    }

    /**
     * Reads the stored keep-awake switch (off by default) and sets or clears FLAG_KEEP_SCREEN_ON;
     * it only affects the host activity's window.
     */
    private void setKeepScreenOn() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            final SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
            final boolean keepOn = sp.getBoolean(getString(R.string.key_disable_device_sleep), false);
            if (keepOn) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Covers the fragment view with a frame holding a centered spinner. The cast expects the
     * fragment view to be a ViewGroup; with no view, nothing is shown.
     */
    private void showProgressBar() {
        ViewGroup root = (ViewGroup) getView();
        if (root != null) {
            progress = new FrameLayout(root.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;

            ProgressBar pb = new ProgressBar(root.getContext());
            // The spinner keeps its own size and is centered, while the frame fills the root.
            progress.addView(pb, params);

            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            root.addView(progress, frameParams);
        }
    }

    /**
     * Removes the overlay only when both the view and the overlay exist; the field keeps its
     * reference.
     */
    private void hideProgressBar() {
        ViewGroup root = (ViewGroup) getView();
        if (root != null && progress != null) {
            root.removeView(progress);
        }
    }

}
