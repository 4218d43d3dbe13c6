/*
 * Runs the second sign-up step, which picks a region and creates the account from the first step's
 * intent extras. The region defaults to US, survives recreation through saved state, and is chosen
 * in SelectRegionActivity (request code 0). Create account calls the account service; on success
 * it fetches user info and then opens the product offer screen with request code 7. An OK result
 * from that screen sets a flag to log in again, and any other result sets a flag to create a
 * non-auto-converting trial; onPostResume acts on whichever flag is set. Both paths end in
 * signFenmeZaAgreement, which opens AgreementsActivity and finishes this screen. The four
 * data-service fields share viewTag, and onPause cancels all their pending requests.
 */
package com.fenmeza.mango.ui.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.analytics.EventParameter;
import com.fenmeza.mango.data.impl.AccountCreationDataService;
import com.fenmeza.mango.data.impl.AgreementsDataService;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.data.impl.LoginLogDataService;
import com.fenmeza.mango.data.impl.UserDataService;
import com.fenmeza.mango.models.LocationModel;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.models.SelectRegionActionDataModel;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.ui.agreements.AgreementsActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.upsell.AccountCreationProductOfferActivity;
import com.fenmeza.mango.ui.widgets.ToasterView;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.ui.widgets.WebDialog;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.LogoutProvider;
import com.fenmeza.mango.utils.RegionItemManager;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import java.util.HashMap;
import java.util.Map;

public class CreateUserStepTwoAllRegionsActivity extends AppCompatActivity {

    private static final String TAG = CreateUserStepTwoAllRegionsActivity.class.getSimpleName();

    /**
     * Used when there is no saved region, for example on a first launch.
     */
    private static final Region defaultRegion = Region.US;

    /**
     * A single tag object shared by every data service this activity creates, including
     * UserDataService and LogoutProvider.
     */
    private final Object viewTag = new Object();
    private static final String REGION_SAVE_KEY = "regionSaveKey";

    /**
     * These keys must match what step one writes with putExtra.
     */
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String PASSWORD = "PASSWORD";
    public static final String USERCOUNTRY = "UserCountry";
    public static final String GDPR_OPT_IN = "GDPR";
    public static final String LOCATION = "LOCATION";

    private ImageView regionFlag;
    private TextView regionName;

    private Button btnCreateAccount;

    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String selectedCountry;
    private LocationModel location;
    /**
     * A Boolean rather than a boolean, so null can mean the opt-in question was never asked. That
     * is logged as "Not Asked" and is distinct from false.
     */
    private Boolean gdprOptIn;
    /**
     * Set in onActivityResult and consumed once in onPostResume, so the follow-up work runs after
     * the activity has fully resumed.
     */
    private boolean shouldReauthenticate;
    private boolean userHitNoThanks;

    private Region selectedRegion;

    private AccountCreationDataService accountCreationDataService;
    private AgreementsDataService agreementsService;
    private LoginDataService loginDataService;
    private LoginLogDataService loginLogService;

    private VVProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it affects the window. Tablets keep the
        // theme from the manifest.
        if (!ApplicationContextProvider.getInstance().isTablet()) {
            setTheme(R.style.AppTheme_NoActionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_step2_all_regions);

        TextView regionDescription = findViewById(R.id.tvRegionSelectionDescription);
        // The copy string is formatted with the count of Region enum constants, which is not
        // necessarily the number of regions the picker offers.
        regionDescription.setText(String.format(getString(R.string.all_region_copy), Region.values().length));

        ImageButton btnClose = findViewById(R.id.ibClose);
        btnClose.setOnClickListener(view -> {
            // Two events are logged: a page-specific cancel carrying country data, then a generic
            // cancel with no data.
            AnalyticsManager.getInstance().logCustomEvent(CreateUserStepTwoAllRegionsActivity.this, CustomEventType.CreateAccountPage2Cancelled, getLogData());
            AnalyticsManager.getInstance().logCustomEvent(CreateUserStepTwoAllRegionsActivity.this, CustomEventType.CreateAccountCancelled, null);
            startActivity(new Intent(CreateUserStepTwoAllRegionsActivity.this, EntryActivity.class));
            finish();
        });

        regionFlag = findViewById(R.id.ivRegionFlag);
        regionName = findViewById(R.id.tvSelectedMarket);
        RelativeLayout selectMarketMenu = findViewById(R.id.spSelectMarket);

        btnCreateAccount = findViewById(R.id.btnNext);

        // Only the region is restored from saved state. All other fields are re-read from the
        // intent below on every creation.
        if (savedInstanceState != null && savedInstanceState.containsKey(REGION_SAVE_KEY)) {
            selectedRegion = (Region) savedInstanceState.getSerializable(REGION_SAVE_KEY);
        } else {
            selectedRegion = defaultRegion;
        }
        updateRegionUI();

        Intent intent = getIntent();
        firstName = intent.getStringExtra(FIRST_NAME);
        lastName = intent.getStringExtra(LAST_NAME);
        email = intent.getStringExtra(EMAIL);
        password = intent.getStringExtra(PASSWORD);

        // If step one sent no country, selectedCountry stays null, and getLogData and the failure
        // log then record it accordingly.
        if (intent.getStringExtra(USERCOUNTRY) != null)
            selectedCountry = intent.getStringExtra(USERCOUNTRY);

        location = (LocationModel) intent.getSerializableExtra(LOCATION);

        // hasExtra keeps an absent opt-in as null instead of letting getBooleanExtra turn it into
        // false.
        if (intent.hasExtra(GDPR_OPT_IN)) {
            gdprOptIn = intent.getBooleanExtra(GDPR_OPT_IN, false);
        } else {
            gdprOptIn = null;
        }


        selectMarketMenu.setOnClickListener((View v) -> {

            // The current region goes into the picker request. onActivityResult expects the picker
            // to return a SELECTED_REGION extra holding a Region constant name.
            SelectRegionActionDataModel selectRegionDataModel = new SelectRegionActionDataModel(true, null, selectedRegion, null);

            Bundle bundle = new Bundle();
            bundle.putSerializable("selectRegionActionDataModel", selectRegionDataModel);

            Intent selectRegionsIntent = new Intent(CreateUserStepTwoAllRegionsActivity.this, SelectRegionActivity.class);
            selectRegionsIntent.putExtras(bundle);
            startActivityForResult(selectRegionsIntent, 0);
        });

        btnCreateAccount.setOnClickListener(v -> {

            // The button is disabled right after the request starts so a second tap cannot submit
            // twice. Every failure callback re-enables it.
            if (btnCreateAccount.isEnabled()) {
                createUser(firstName, lastName, email, password);
                btnCreateAccount.setEnabled(false);
            }
        });

        accountCreationDataService = new AccountCreationDataService(viewTag);
        agreementsService = new AgreementsDataService(viewTag);
        loginDataService = new LoginDataService(viewTag);
        loginLogService = new LoginLogDataService(viewTag);

        progressDialog = AppUtils.createProgressDialog(CreateUserStepTwoAllRegionsActivity.this);

        TextView btnSupport = findViewById(R.id.btnNeedHelp);
        btnSupport.setOnClickListener(view -> {
            WebDialog supportDialog = new WebDialog();
            supportDialog.setDialogData(getString(R.string.settings_contact_us), Endpoints.getUrl(Endpoints.EndpointType.CONTACT_US));
            supportDialog.show(getSupportFragmentManager(), getString(R.string.need_help));

            AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.NeedHelpRequest, null);
        });

        shouldReauthenticate = false;
        userHitNoThanks = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the region needs saving, because the remaining state is rebuilt from the intent
        // extras.
        outState.putSerializable(REGION_SAVE_KEY, selectedRegion);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending requests of the four services are cancelled whenever the screen leaves the
        // foreground, and the progress dialog is dismissed with them.
        accountCreationDataService.cancelAllRequests();
        agreementsService.cancelAllRequests();
        loginDataService.cancelAllRequests();
        loginLogService.cancelAllRequests();
        progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The spinner appears as soon as the screen resumes, ahead of the deferred work that
        // onPostResume starts.
        if (shouldReauthenticate || userHitNoThanks) {
            progressDialog.show();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // If both flags were set, re-login wins. Each flag is cleared before its work starts, so a
        // later resume does not repeat it.
        if (shouldReauthenticate) {
            shouldReauthenticate = false;
            reauthenticate();
        } else if (userHitNoThanks) {
            userHitNoThanks = false;
            createNonAutoConvertingTrial();
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsManager.getInstance().logCustomEvent(CreateUserStepTwoAllRegionsActivity.this, CustomEventType.CreateAccountPage2Back, getLogData());
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Region.valueOf throws on any name that is not a constant, so the picker must return
            // an exact enum name.
            selectedRegion = Region.valueOf(data.getStringExtra("SELECTED_REGION"));
            updateRegionUI();
        } else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                shouldReauthenticate = true;
            } else {
                userHitNoThanks = true;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateRegionUI() {
        RegionItem regionItem = RegionItemManager.getRegionItem(this, selectedRegion);
        // If no RegionItem exists for the region, the previously shown flag and name stay on
        // screen.
        if (regionItem != null) {
            regionFlag.setImageResource(regionItem.getImageId());
            regionName.setText(regionItem.getTitle());
        }
    }

    private void createUser(String firstName, String lastName, String email, String password) {
        progressDialog.show();
        // The address fields all come from the LocationModel passed by step one. gdprOptIn may be
        // null here.
        accountCreationDataService.createAccount(firstName, lastName, email, password,
                location.getAddressLine1(), location.getAddressLine2(), location.getCityName(), location.getStateName(),
                location.getPostCode(), location.getCountryName(), selectedCountry, gdprOptIn,
                response -> {
                    progressDialog.dismiss();

                    AnalyticsManager.getInstance().logCreateAccount(CreateUserStepTwoAllRegionsActivity.this, true, email);

                    // On success the user is tagged for the higher special offer and the offer's
                    // cut-off date is stored in preferences.
                    FirebaseAnalytics.getInstance(CreateUserStepTwoAllRegionsActivity.this)
                            .setUserProperty("allowHigherSpecialOffer", "isInAllRegionsGroup");

                    AppPreferences.getInstance().setShowHigherSpecialProductOfferTilDate();
                    // The offer screen opens whether the user-info fetch succeeds or fails. Its
                    // only effect here is to run before the launch.
                    new UserDataService(viewTag).getUserInfo(userInfo -> launchTrialOffer(), errorResponse -> launchTrialOffer());
                },
                response -> {
                    progressDialog.dismiss();

                    Map<String, String> eventData = getLogData();
                    eventData.put(EventParameter.Error.name(), response.getErrorMessage());
                    // Null or empty values are logged as "None". For example, an empty last name
                    // is sent as LastName="None".
                    eventData.put(EventParameter.Email.name(), email == null || email.isEmpty() ? "None" : email);
                    eventData.put(EventParameter.FirstName.name(), firstName == null || firstName.isEmpty() ? "None" : firstName);
                    eventData.put(EventParameter.LastName.name(), lastName == null || lastName.isEmpty() ? "None" : lastName);
                    eventData.put(EventParameter.CountryOfResidence.name(), selectedCountry == null || selectedCountry.isEmpty() ? "None" : selectedCountry);
                    // Maps the tri-state opt-in to text: null gives "Not Asked", true gives "True"
                    // and false gives "False".
                    eventData.put(EventParameter.OptInMarketing.name(), gdprOptIn == null ? "Not Asked" : (gdprOptIn ? "True" : "False"));

                    AnalyticsManager.getInstance().logCustomEvent(CreateUserStepTwoAllRegionsActivity.this, CustomEventType.CreateAccountPage2Failed, eventData);
                    AnalyticsManager.getInstance().logCreateAccount(CreateUserStepTwoAllRegionsActivity.this, false, response.getErrorMessage());

                    VVDialog.Companion.displayOk(CreateUserStepTwoAllRegionsActivity.this, getResources().getString(R.string.account_creation_error_title), response.getErrorMessage());
                    btnCreateAccount.setEnabled(true);
                }
        );
    }

    private void signFenmeZaAgreement() {
        progressDialog.show();
        agreementsService.completeFenmeZaAgreement(
                response -> {
                    // Agreements open first and then this activity finishes, so going back from
                    // agreements does not return to step two.
                    launchAgreements();
                    progressDialog.dismiss();
                    finish();
                },
                response -> {
                    progressDialog.dismiss();
                    VVDialog.Companion.displayOk(this, getResources().getString(R.string.account_creation_error_title), response.getErrorMessage());
                    btnCreateAccount.setEnabled(true);
                });
    }

    private void createNonAutoConvertingTrial() {
        progressDialog.show();

        // The trial duration id comes from remote config and is logged when the trial is granted.
        String durationId = RemoteConfigDataManager.getString(RemoteConfigData.nonAutoConvertingTrialOfferDurationId);
        accountCreationDataService.createTrial(null, selectedRegion, this.email, this.password, durationId,
                response -> {
                    progressDialog.dismiss();

                    // A non-empty text response is treated as not eligible. Its text is shown, and
                    // the listener passed to displayOk calls signFenmeZaAgreement. An empty or
                    // null response means the trial was created.
                    if (response != null && !response.isEmpty()) {
                        ToasterView.Companion.displayOk(this, getResources().getString(R.string.free_account_created_title), response,
                                v -> signFenmeZaAgreement());

                        Map<String, String> data = new HashMap<>();
                        data.put(EventParameter.Reason.name(), response);
                        AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.NonAutoConvertTrialNotEligible, data);
                        return;
                    }

                    // This branch runs only when the trial was granted, which is when the welcome
                    // screen is requested.
                    AppPreferences.getInstance().setShouldSeeWelcomeScreen(true);

                    Map<String, String> data = new HashMap<>();
                    data.put(EventParameter.DurationId.name(), durationId);
                    AnalyticsManager.getInstance().logNonAutoConvertTrialGiven(this, data);

                    signFenmeZaAgreement();
                },
                response -> {
                    progressDialog.dismiss();

                    Map<String, String> data = new HashMap<>();
                    data.put(EventParameter.Reason.name(), response.getErrorMessage());
                    AnalyticsManager.getInstance().logCustomEvent(this, CustomEventType.NonAutoConvertTrialNotEligible, data);

                    VVDialog.Companion.displayOk(this, getResources().getString(R.string.account_creation_error_title), response.getErrorMessage());
                    // This failure path shows the error and re-enables Create account, so the user
                    // stays on this screen.
                    btnCreateAccount.setEnabled(true);
                });
    }

    private void launchAgreements() {
        startActivity(new Intent(this, AgreementsActivity.class));
    }

    private Map<String, String> getLogData() {
        Map<String, String> logData = new HashMap<>();

        logData.put(EventParameter.Region.name(), "ALL");
        logData.put(EventParameter.Country.name(), selectedCountry);
        // Yields "1" only when the country equals "United Kingdom" ignoring case, so "united
        // kingdom" gives "1". A null country gives "0", because equalsIgnoreCase(null) is false.
        logData.put(EventParameter.UKResident.name(), "United Kingdom".equalsIgnoreCase(selectedCountry) ? "1" : "0");

        return logData;
    }

    private void launchTrialOffer() {
        Intent intent = new Intent(this, AccountCreationProductOfferActivity.class);
        // Request code 7 is the value onActivityResult checks to decide between re-login and the
        // no-thanks trial.
        startActivityForResult(intent, 7);
    }

    private void reauthenticate() {
        progressDialog.show();

        // Logs in again with the email and password from step one for the currently selected
        // region. On success it goes on to the agreement step.
        loginDataService.login(email, password, false, selectedRegion,
                response -> {
                    progressDialog.dismiss();
                    AnalyticsManager.getInstance().logLogin(this, true, null, email);
                    loginLogService.logLogin(true);
                    signFenmeZaAgreement();
                },
                response -> {
                    progressDialog.dismiss();
                    AnalyticsManager.getInstance().logLogin(this, false, response.getErrorMessage(), null);
                    int stringId = R.string.process_play_store_success_title;
                    String message = getString(R.string.process_play_store_success_message);
                    // On login failure, the listener passed to displayOk calls logout, which signs
                    // out and closes this screen.
                    VVDialog.Companion.displayOk(this, getString(stringId), message, b -> logout());
                });
    }

    private void logout() {
        // The logout request is started and this activity finishes right away.
        new LogoutProvider(viewTag, this).logout();
        finish();
    }
}
