/*
 * Preference row listing third-party licenses. Each bind finds one TextView per library and gives
 * it a click listener. On tap, the listener reads that library's license text from an asset file,
 * wraps it in HTML, and navigates to the in-app web destination with the library's title string
 * and that HTML. The file is read at click time rather than at bind, so untapped entries read
 * nothing. A file that cannot be read becomes empty content rather than an error.
 */
package com.fenmeza.mango.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LicensesPreference extends Preference {

    /**
     * Asset file names read through the AssetManager. Several libraries point at the same license
     * text file.
     */
    private static final String SIGNALR = "apache2.txt";
    private static final String STICKYSCROLLVIEWITEMS = "apache2.txt";
    private static final String MPANDROIDCHART = "apache2.txt";
    private static final String FACEBOOK_SDK = "facebooksdk.txt";
    private static final String USERVOICE_SDK = "uservoicesdk.txt";
    private static final String APPSFLYER_SDK = "appsflyer.txt";
    private static final String AUTH0_SDK = "auth0.txt";

    public LicensesPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public LicensesPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LicensesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LicensesPreference(Context context) {
        super(context);
        init();
    }

    private void init(){
        // preference_licenses must define every TextView id looked up in onBindViewHolder, because
        // each result is used without a null check.
        setLayoutResource(R.layout.preference_licenses);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView tvSignalR = (TextView)holder.findViewById(R.id.tvSignalR);
        TextView tvStickScrollViewItems = (TextView)holder.findViewById(R.id.tvStickScrollViewItems);
        TextView tvMPAndroidChart = (TextView)holder.findViewById(R.id.tvMPAndroidChart);
        TextView tvFacebookAndroidSDK = (TextView)holder.findViewById(R.id.tvFacebookAndroidSDK);
        TextView tvUservoiceAndroidSDK = (TextView)holder.findViewById(R.id.tvUservoiceAndroidSDK);
        TextView tvAppsFlyer = (TextView)holder.findViewById(R.id.tvAppsFlyer);
        TextView tvAuth0Sdk = (TextView)holder.findViewById(R.id.tvAuth0Sdk);

        // Arguments to the generated navigation action are positional: the title, then the HTML
        // body, then flags and nulls that are identical in all seven calls. A change to the
        // action's argument list must therefore be made in every call.
        tvSignalR.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_signalr),
                    getTextFromFile(SIGNALR),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        // Same navigation as above; only the title resource and the asset file differ.
        tvStickScrollViewItems.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_stickyscrollviewitems),
                    getTextFromFile(STICKYSCROLLVIEWITEMS),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        tvMPAndroidChart.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_mpandroidchart),
                    getTextFromFile(MPANDROIDCHART),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        tvFacebookAndroidSDK.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_facebookandroidsdk),
                    getTextFromFile(FACEBOOK_SDK),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        tvUservoiceAndroidSDK.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_uservoiceandroidsdk),
                    getTextFromFile(USERVOICE_SDK),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        tvAppsFlyer.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_licenses_appsflyersdk),
                    getTextFromFile(APPSFLYER_SDK),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));

        tvAuth0Sdk.setOnClickListener(view -> Navigation.findNavController(view).navigate(
                MainNavigationDirections.actionNavWeb(
                    getContext().getString(R.string.settings_license_auth0sdk),
                    getTextFromFile(AUTH0_SDK),
                    null,
                    false,
                    false,
                    true,
                    null,
                    null,
                    false)));
    }

    // Wraps the asset file's lines in HTML; returns an empty string if reading fails
    private String getTextFromFile(String fileName) {
        String returnValue;
        try {
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            BufferedReader in = new BufferedReader(new InputStreamReader(getContext().getAssets().open(fileName)));
            String buff;
            // Example: a file with the lines "A" and "B" gives "<div>A<br>B<br></div>", and an
            // empty file gives "<div></div>".
            returnValue = "<div>";
            while ((buff = in.readLine()) != null) returnValue += buff + "<br>";
            returnValue += "</div>";
            in.close();
        }
        catch (Exception ex) {
            // Any failure, including a missing asset, discards any partial content, and the empty
            // string is passed to navigation as the body.
            returnValue = "";
        }
        return returnValue;
    }
}
