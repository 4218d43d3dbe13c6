/*
 * Drives sign-up and trial creation as chains of asynchronous callbacks, each step starting the
 * next from its success listener. Account creation asks the enterprise service to create the user
 * and then signs them in. Trial creation asks for a trial, signs in whether or not the trial
 * succeeded, loads product claims, picks a region and fetches mobile authorization for it before
 * reporting success. The trialErrorMessage field carries a trial failure across these callbacks to
 * the final success listener. Validation, purchase and product calls are passed straight through,
 * and the country list falls back to bundled resources.
 */
package com.fenmeza.mango.data.impl;

import android.content.res.Resources;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.CountriesAndLocation;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.data.models.ValidateResponse;
import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.LocationModel;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.AuthorizationService;
import com.fenmeza.mango.services.impl.BaseService;
import com.fenmeza.mango.services.impl.CultureService;
import com.fenmeza.mango.services.impl.EnterpriseService;
import com.fenmeza.mango.services.impl.IdentityService;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ClaimsAnalyzer;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads data for account creation.
 */
public class AccountCreationDataService extends BaseDataService {

    private final static String TAG = AccountCreationDataService.class.getSimpleName();

    private AuthorizationService authorizationService;
    private EnterpriseService enterpriseService;
    private IdentityService identityService;
    private ClaimsDataService claimsDataService;
    private CultureService cultureService;
    /**
     * Set only when the trial request fails; getMobileAuthorization hands it to the caller as the
     * success value and then clears it, so a null result means no trial error was recorded.
     */
    private String trialErrorMessage;

    /**
     * Every service built here shares the caller's tag; the private constructor creates the claims
     * and culture services with that same tag.
     */
    public AccountCreationDataService(Object tag) {
        this(
                tag,
                new AuthorizationService(tag),
                new EnterpriseService(tag),
                new IdentityService(tag)
        );
    }

    private AccountCreationDataService(
            Object tag,
            AuthorizationService authorizationService,
            EnterpriseService enterpriseService,
            IdentityService identityService
    ) {
        // Only these three services go into the base class's cancel list; claimsDataService is
        // cancelled separately in cancelAllRequests.
        super(Arrays.asList(authorizationService, enterpriseService, identityService));

        this.authorizationService = authorizationService;
        this.enterpriseService = enterpriseService;
        this.identityService = identityService;

        claimsDataService = new ClaimsDataService(tag);
        cultureService = new CultureService(tag);
    }

    /**
     * On success the account is created and the user is signed in, and controllerOnSuccess
     * receives null; a failure in either step reaches controllerOnError with a message chosen for
     * that step.
     */
    public void createAccount(
            String firstName,
            String lastName,
            String emailAddress,
            String fullPassword,
            String phone,
            String company,
            String address,
            String city,
            String stateProvince,
            String postalCode,
            String countryCode,
            Boolean emailOptIn,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        enterpriseService.createNewUser(firstName, lastName, emailAddress, fullPassword, phone, company, address, city, stateProvince, postalCode, countryCode, emailOptIn,
                (Void success) -> authenticateUserPreTrial(emailAddress, fullPassword, controllerOnSuccess, controllerOnError),
                (ErrorResponse errorResponse) -> {
                    // The server's own message is kept only when the code is -1, or when it is 400
                    // with a non-empty message; otherwise the generic unknown-error string
                    // replaces it. For example, code 400 with text keeps the text, while 400 with
                    // empty text or code 500 gets the generic string.
                    String errorMessage = (errorResponse.getErrorCode() != -1 && (errorResponse.getErrorCode() != 400 || errorResponse.getErrorMessage().isEmpty()))
                            ? ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)
                            : errorResponse.getErrorMessage();
                    controllerOnError.onError(new ErrorResponse(errorResponse.getErrorCode(), errorMessage));
                }
        );
    }

    /**
     * Signs in with the credentials just used to create the account, and records the email as the
     * last authenticated user name before reporting success.
     */
    private void authenticateUserPreTrial(
            String emailAddress,
            String fullPassword,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        identityService.authenticateUser(emailAddress, fullPassword,
                data -> {
                    AppPreferences.getInstance().setLastAuthenticatedUserName(emailAddress);
                    controllerOnSuccess.onSuccess(null);
                },
                (ErrorResponse errorResponse) -> {
                    // The account already exists at this point, so a sign-in failure reports the
                    // partially-created message and keeps the original error code.
                    String errorMessage = ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.account_partially_created);
                    controllerOnError.onError(new ErrorResponse(errorResponse.getErrorCode(), errorMessage));
                }
        );
    }

    /**
     * Reads the device id from AppPreferences for the trial request; trialRegion goes to the trial
     * call, while defaultRegion is only used later to choose the region to authorize.
     */
    public void createTrial(
            Region trialRegion,
            Region defaultRegion,
            String emailAddress,
            String fullPassword,
            String promoCode,
            ISuccessListener<String> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        String deviceId = AppPreferences.getInstance().getDeviceId();
        enterpriseService.createTrial(trialRegion, deviceId, promoCode,
                (Void success) -> authenticateUserPostTrial(emailAddress, fullPassword, defaultRegion, controllerOnSuccess, controllerOnError),
                (ErrorResponse errorResponse) -> {
                    // A trial failure does not stop the chain: the message is kept for the final
                    // success callback and sign-in goes ahead as if the trial had succeeded.
                    trialErrorMessage = errorResponse.getErrorMessage();
                    authenticateUserPostTrial(emailAddress, fullPassword, defaultRegion, controllerOnSuccess, controllerOnError);
                }
        );
    }

    /**
     * Second sign-in, run after the trial step; on success it records the user name and moves on
     * to loading product claims, and on failure it reports the partially-created message with the
     * original code.
     */
    private void authenticateUserPostTrial(
            String emailAddress,
            String fullPassword,
            Region defaultRegion,
            ISuccessListener<String> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        identityService.authenticateUser(emailAddress, fullPassword,
                authenticateUserResponse -> {
                    AppPreferences.getInstance().setLastAuthenticatedUserName(emailAddress);
                    getProductClaims(defaultRegion, controllerOnSuccess, controllerOnError);
                },
                (ErrorResponse error) -> {
                    String errorMessage = ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.account_partially_created);
                    controllerOnError.onError(new ErrorResponse(error.getErrorCode(), errorMessage));
                }
        );
    }

    /**
     * Loads claims through ClaimsDataService, which saves the user id and claims into
     * UserPreferences before calling back with its preferred region; a claims failure is reported
     * with the sign-in error text and the original code.
     */
    private void getProductClaims(Region defaultRegion, ISuccessListener<String> controllerOnSuccess, IErrorListener controllerOnError) {
        claimsDataService.getProductClaims(preferredRegion -> {
            VVLog.INSTANCE.v(TAG, "Product claims received");
            // The caller's defaultRegion wins when it is non-null and either is the same object as
            // the preferred region or appears in the claims just saved; otherwise the preferred
            // region is used. With defaultRegion null, the preferred region is always the one
            // authorized.
            if (defaultRegion != null && (preferredRegion == defaultRegion || ClaimsAnalyzer.isRegionInClaims(defaultRegion, UserPreferences.getInstance().getProductAccessClaims()))) {
                getMobileAuthorization(defaultRegion, controllerOnSuccess, controllerOnError);
            } else {
                getMobileAuthorization(preferredRegion, controllerOnSuccess, controllerOnError);
            }
        }, (ErrorResponse errorResponse) -> controllerOnError.onError(new ErrorResponse(errorResponse.getErrorCode(), ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.signin_error_message))));
    }

    /**
     * Fire-and-forget: the outcome is only logged and nothing waits on it, so success is reported
     * whether or not the culture data has arrived.
     */
    private void getCultureData() {
        VVLog.INSTANCE.v(TAG, "Getting culture data");
        cultureService.getCulture(
                (Void success) -> VVLog.INSTANCE.v(TAG, "Culture data received: " + UserPreferences.getInstance().getCurrencySymbol()),
                (ErrorResponse errorResponse) -> VVLog.INSTANCE.v(TAG, "Error getting culture data")
        );
    }

    /**
     * Must run after getProductClaims, because it reads the current user id that ClaimsDataService
     * stored.
     */
    private void getMobileAuthorization(Region region, ISuccessListener<String> controllerOnSuccess, IErrorListener controllerOnError) {
        authorizationService.getMobileAuthorization(UserPreferences.getInstance().getCurrentUserId(), region,
                mobileAuthorization -> {
                    getCultureData();
                    controllerOnSuccess.onSuccess(trialErrorMessage);
                    // Cleared after delivery so that a later createTrial with no trial error
                    // reports null.
                    trialErrorMessage = null;
                },
                (ErrorResponse errorResponse) -> controllerOnError.onError(new ErrorResponse(errorResponse.getErrorCode(), ApplicationContextProvider.getInstance().getContext().getResources().getString(R.string.unknown_error_occurred)))
        );
    }

    /**
     * Pass-through: the listeners go to the enterprise service unchanged and receive its
     * validation result directly.
     */
    public void validateEmailAddress(
            String emailAddress,
            ISuccessListener<ValidateResponse> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        enterpriseService.validateEmailAddress(emailAddress, controllerOnSuccess, controllerOnError);
    }

    public void validatePassword(
            String fullPassword,
            String email,
            ISuccessListener<ValidateResponse> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        enterpriseService.validatePassword(fullPassword, email, controllerOnSuccess, controllerOnError);
    }

    /**
     * The purchase details are forwarded as given; this class adds no handling of its own to the
     * result or the error.
     */
    public void processPlayStorePurchase(
            String orderId,
            String productId,
            String purchaseToken,
            String environment,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        enterpriseService.processPlayStorePurchase(orderId, productId, purchaseToken, environment, controllerOnSuccess, controllerOnError);
    }

    public void getAllProducts(
            ISuccessListener<List<EnterpriseProduct>> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        enterpriseService.getAllProducts(controllerOnSuccess, controllerOnError);
    }

    // falls back to the bundled country list when the service returns no countries or fails
    public void getCountriesAndLocation(ISuccessListener<CountriesAndLocation> controllerOnSuccess) {
        // Callers get no error listener: a service error is turned into the bundled fallback, so
        // the success listener is the only one ever called.
        enterpriseService.getCountriesAndLocation(
                (CountriesAndLocation success) -> {
                    if (success == null || success.getCountriesData() == null || success.getCountriesData().isEmpty()) {
                        controllerOnSuccess.onSuccess(createCountriesAndLocation());
                    } else {
                        controllerOnSuccess.onSuccess(success);
                    }
                },
                (ErrorResponse errorResponse) -> controllerOnSuccess.onSuccess(createCountriesAndLocation())
        );
    }

    /**
     * Builds the fallback from two string-array resources: the country list, and the GDPR list
     * used to flag its entries.
     */
    private CountriesAndLocation createCountriesAndLocation() {
        Resources r = ApplicationContextProvider.getInstance().getContext().getResources();
        String[] shortCountryList = r.getStringArray(R.array.short_country_list);
        String[] gdprCountryList = r.getStringArray(R.array.gdpr_country_list);
        ArrayList<CountryModel> countryDataList = createCountryList(shortCountryList, gdprCountryList);
        // No location is known without the service, so every location field is null.
        LocationModel locationModel = new LocationModel(null, null, null, null, null, null);
        return new CountriesAndLocation(locationModel, countryDataList);
    }

    private ArrayList<CountryModel> createCountryList(String[] countries, String[] gdprCountries) {
        ArrayList<CountryModel> countryList = new ArrayList<>();
        for (String country : countries) {
            // Flags each country by exact membership in the GDPR list. For lists {A, B} and {B}
            // this yields A unflagged and B flagged; duplicates in the country list produce
            // duplicate entries.
            boolean isGDPR = Arrays.asList(gdprCountries).contains(country);
            CountryModel currentCountry = new CountryModel(country, isGDPR);
            countryList.add(currentCountry);
        }
        return countryList;
    }

    @Override
    public void cancelAllRequests() {
        super.cancelAllRequests();
        // claimsDataService holds its own service outside the list given to the base class, so it
        // has to be cancelled here as well.
        claimsDataService.cancelAllRequests();
    }
}
