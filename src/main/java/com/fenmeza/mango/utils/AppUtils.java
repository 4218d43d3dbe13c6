/*
 * Stateless static helpers for dialogs, timestamp and version parsing, sending the user to the
 * store, remote-config test-device checks, an entitlement-based data-delay rule and fragment UI
 * chores. Several of them read the AppPreferences, UserPreferences and RemoteConfigDataManager
 * singletons instead of taking that state as arguments, so their results depend on what those hold
 * at call time.
 */
package com.fenmeza.mango.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.models.DataFeedType;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    public static VVProgressDialog createProgressDialog(Context context) {
        return new VVProgressDialog(context);
    }

    public static VVProgressDialog createProgressDialog(Context context, Handler cancelListener) {
        return new VVProgressDialog(context, cancelListener);
    }

    /**
     * Returns null when the text does not match the pattern. Text after the seconds field, such as
     * fractional seconds or a zone suffix, is ignored, and the time is read in the device's
     * default time zone.
     */
    public static Date getDate(String dateString) {

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // cannot be shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

        try {

            Date date = dateFormat.parse(dateString);
            System.out.println(date);
            return date;

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppVersion() {

        return "1.25.45327";
    }

    /**
     * Removes every character except digits and dots, then takes the first two dot-separated parts
     * as (major, minor). For example, "v2.3-beta" becomes "2.3.", which splits into ["2","3"] and
     * gives (2,3).
     */
    public static Pair<Integer, Integer> getVersionNumber() {

        String versionNumString = getAppVersion();
        String digitalVersion = versionNumString.replaceAll("[^\\d.]", "");

        String[] version = digitalVersion.split("\\.");
        if (version.length > 1) {
            Integer major = Integer.parseInt(version[0]);
            Integer minor = Integer.parseInt(version[1]);
            return new Pair<>(major, minor);
        }

        // A version with no dot cannot give a minor number, so the last upgrade version recorded
        // in AppPreferences is returned instead.
        return AppPreferences.getInstance().getLastUpgradeVersionSeen();
    }

    /**
     * The layout must contain rbRate and tvNotNow, because both are used without a null check.
     */
    public static void showRateAppDialog(Context context, String remoteConfigKey, ISuccessListener<Void> listener) {

        Dialog rateDialog = new Dialog(context);
        rateDialog.setContentView(R.layout.dialog_rate_app);

        RatingBar ratingBar = rateDialog.findViewById(R.id.rbRate);
        // The store opens on the first touch event rather than on a chosen rating. Returning false
        // lets the RatingBar still handle that event.
        ratingBar.setOnTouchListener((view, event) -> {
            launchAppOnGooglePlay(context);
            rateDialog.dismiss();
            return false;
        });

        TextView notNowText = rateDialog.findViewById(R.id.tvNotNow);
        notNowText.setOnClickListener(view -> {
            rateDialog.dismiss();
        });

        // This runs however the dialog closes (rating, "not now", back or an outside tap), so the
        // listener fires once per dialog.
        rateDialog.setOnDismissListener(dialogInterface -> {
            if (listener != null) {
                listener.onSuccess(null);
            }
        });

        rateDialog.show();

        // The key is marked as seen as soon as the dialog is shown, whatever the user then
        // chooses.
        AppPreferences.getInstance().setHasSeenReviewAppForKey(remoteConfigKey);
        Log.d("AppUtils", "Review App Dialog Viewed: " + remoteConfigKey);
    }

    public static void launchAppOnGooglePlay(Context context) {

        String appName = context.getPackageName();

        Uri uri = Uri.parse("market://details?id=" + appName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {

            context.startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    /**
     * The remote-config value is first read as a JSON array of objects with a deviceId. If that
     * throws for any reason, the value is read again as a plain list of ID strings.
     */
    public static boolean isAndroidTestDevice() {
        String deviceId = AppPreferences.getInstance().getDeviceId();

        try {
            Gson gson = new Gson();

            List<TestDevice> devices = gson.fromJson(RemoteConfigDataManager.getString(RemoteConfigData.androidTestDeviceIds), new TypeToken<List<TestDevice>>() {
            }.getType());

            for (TestDevice device : devices) {
                if (device.deviceId != null && device.deviceId.equals(deviceId)) {
                    return true;
                }
            }

            return false;

        } catch (Exception e) {
            List<String> deviceIds = RemoteConfigDataManager.getList(RemoteConfigData.androidTestDeviceIds);

            return deviceIds.contains(AppPreferences.getInstance().getDeviceId());
        }
    }

    /**
     * True only in the US or CA region. There it is true for every tier except Desktop, and for
     * Desktop only with an EndOfDay or Intraday feed. With no product claim the defaults are Free
     * and EndOfDay, so a US user without a claim gets true. A CA Desktop user on any other feed
     * type gets false.
     */
    public static boolean isUserHavingDataDelay() {
        UserPreferences preferences = UserPreferences.getInstance();

        Region currentRegion = preferences.getCurrentRegion();
        DataFeedType productDataFeedType = preferences.getCurrentProductAccessClaim() == null
                ? DataFeedType.EndOfDay
                : preferences.getCurrentProductAccessClaim().getDataFeedType();

        ProductTier productTierType = preferences.getCurrentProductAccessClaim() == null
                ? ProductTier.Free
                : preferences.getCurrentProductAccessClaim().getProductTier();

        boolean isUSorCA = currentRegion == Region.US || currentRegion == Region.CA;

        return isUSorCA && ((productTierType == ProductTier.Desktop && (productDataFeedType == DataFeedType.EndOfDay || productDataFeedType == DataFeedType.Intraday)) || (productTierType != ProductTier.Desktop));
    }

    public static void hideKeyboard(Fragment fragment) {
        hideKeyboard(fragment, null);
    }

    /**
     * When no view is given, the activity's currently focused view supplies the window token. If
     * nothing has focus, nothing happens.
     */
    public static void hideKeyboard(Fragment fragment, View view) {
        if (fragment != null && fragment.getActivity() != null) {
            if (view == null) {
                view = fragment.getActivity().getCurrentFocus();
            }

            if (view != null) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public static void showKeyboard(Fragment fragment, View view) {
        if (fragment != null && fragment.getActivity() != null && view != null) {

            view.requestFocus();

            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // findFocus returns the focused view inside the given view's hierarchy, which can
                // be a child of the view that requested focus.
                imm.showSoftInput(view.findFocus(), 0);
            }
        }
    }

    /**
     * The host activity must be an AppCompatActivity for the cast to succeed. The result is true
     * only for the home item id when the action bar shows the home-as-up affordance.
     */
    public static boolean isUpButtonPressed(Fragment fragment, MenuItem item) {
        AppCompatActivity activity = ((AppCompatActivity) fragment.getActivity());

        boolean isUpAction = false;
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();

            isUpAction = (item.getItemId() == android.R.id.home) &&
                    (actionBar != null) &&
                    ((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        }

        return isUpAction;
    }

    /**
     * Its fields are filled by Gson through reflection from the remote-config JSON. Only deviceId
     * is compared.
     */
    private class TestDevice {
        public TestDevice(String id, String description) {
            this.deviceId = id;
            this.description = description;
        }

        private String description;
        private String deviceId;
    }
}
