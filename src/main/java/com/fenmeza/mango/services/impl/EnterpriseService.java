/*
 * Sends the app's enterprise account, trial, validation, purchase, product, location and education
 * requests and returns their results through success and error listener callbacks. Each request
 * starts as either a list of query pairs for Endpoints.getUrl or a JSONObject body from a private
 * helper. That input is wrapped in a GsonRequest typed to the expected response class and handed
 * to BaseService.addToRequestQueue under a tag for that method. Request failures reach the caller
 * through ResponseErrorListener, and the three POST calls also turn a non-empty message in a
 * successful body into an error. Most calls attach IdentityManager's authorization headers, but
 * createNewUser and the two validation requests send none.
 */
package com.fenmeza.mango.services.impl;

import androidx.core.util.Pair;

import com.android.volley.Request;
import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.CountriesAndLocation;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.data.models.ValidateResponse;
import com.fenmeza.mango.models.EnterpriseProduct;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.UserEducationUrl;
import com.fenmeza.mango.network.GsonRequest;
import com.fenmeza.mango.services.converters.CountriesAndLocationConverter;
import com.fenmeza.mango.services.converters.ProductsConverter;
import com.fenmeza.mango.services.converters.UserEducationUrlConverter;
import com.fenmeza.mango.services.converters.ValidationResponseConverter;
import com.fenmeza.mango.services.listeners.ResponseErrorListener;
import com.fenmeza.mango.services.models.response.CountriesAndLocationResponse;
import com.fenmeza.mango.services.models.response.CreateTrialResponse;
import com.fenmeza.mango.services.models.response.CreateUserResponse;
import com.fenmeza.mango.services.models.response.EducationUrlResponse;
import com.fenmeza.mango.services.models.response.PlayStorePurchaseResponse;
import com.fenmeza.mango.services.models.response.ProductsResponse;
import com.fenmeza.mango.services.models.response.TrialResponse;
import com.fenmeza.mango.services.models.response.ValidationResponse;
import com.fenmeza.mango.services.support.Endpoints;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.AppUtils;
import com.fenmeza.mango.utils.IdentityManager;
import com.fenmeza.mango.utils.RemoteConfigData;
import com.fenmeza.mango.utils.RemoteConfigDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides access to the Enterprise endpoints
 */

public class EnterpriseService extends BaseService {

    /**
     * Query key for the device id, shared by the eligibility GET and the reset DELETE on the trial
     * endpoint.
     */
    private static final String PARAM_DEVICE_ID = "deviceId";

    /**
     * Queue tags; each one labels the requests queued by a single method of this class.
     */
    private static final String TAG_GET_TRIAL_ELIGIBILITY = "EnterpriseService:getTrialEligibility";
    private static final String TAG_CREATE_NEW_USER = "EnterpriseService:createNewUser";
    private static final String TAG_CREATE_TRIAL = "EnterpriseService:createTrial";
    private static final String TAG_DELETE_DEVICE_INFO = "EnterpriseService:deleteTrial";
    private static final String TAG_VALIDATE_EMAIL_ADDRESS = "EnterpriseService:validateEmailAddress";
    private static final String TAG_VALIDATE_PASSWORD = "EnterpriseService:validatePassword";
    private static final String TAG_PROCESS_PLAY_STORE_PURCHASE = "EnterpriseService:processPlayStorePurchase";
    private static final String TAG_GET_ENTERPRISE_PRODUCTS = "EnterpriseService:getAllProducts";
    private static final String TAG_GET_COUNTRIES_AND_LOCATION = "EnterpriseService:getCountriesAndLocation";
    private static final String TAG_GET_EDUCATION_URL = "EnterpriseService:getEducationUrl";

    /**
     * Query-string keys, paired with values and turned into request URLs by Endpoints.getUrl.
     */
    private static final String PARAM_VERSION = "version";
    private static final String PARAM_PRIMARY_REGION = "primaryRegion";
    private static final String PARAM_SECONDARY_REGION = "secondaryRegion";
    private static final String PARAM_APP_TYPE = "appType";
    private static final String PARAM_EDUCATION_LAYOUT = "educationLayout";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_REQUEST_ADMIN_URL = "requestAdminUrl";

    /**
     * JSON body keys for the account and trial POST requests; the Username key is also reused in
     * the purchase body.
     */
    private static final String POST_PARAM_REGION = "Region";
    private static final String POST_PARAM_DEVICE_ID = "DeviceId";
    private static final String POST_PARAM_DURATION_ID = "DurationId";
    private static final String POST_PARAM_FIRST_NAME = "FirstName";
    private static final String POST_PARAM_LAST_NAME = "LastName";
    private static final String POST_PARAM_ADDRESS = "Address";
    private static final String POST_PARAM_ADDRESS_2 = "Address2";
    private static final String POST_PARAM_CITY = "City";
    private static final String POST_PARAM_STATE = "State";
    private static final String POST_PARAM_POSTAL_CODE = "PostalCode";
    private static final String POST_PARAM_COUNTRY = "Country";
    private static final String POST_PARAM_USER_SELECTED_COUNTRY = "UserSelectedCountry";
    private static final String POST_PARAM_PASSWORD = "Password";
    private static final String POST_PARAM_EMAIL = "Email";
    private static final String POST_PARAM_USERNAME = "Username";
    private static final String POST_PARAM_CLIENT_SOURCE = "ClientSource";
    private static final String POST_PARAM_OPT_IN_MARKETING = "OptInMarketing";

    /**
     * Body keys used only by the Play Store purchase POST.
     */
    private static final String POST_PARAM_SUBSCRIPTION_SKU = "SubscriptionSku";
    private static final String POST_PARAM_PURCHASE_TOKEN = "PurchaseToken";
    private static final String POST_PARAM_PROCESS_REASON = "ProcessReason";

    // Enterprise Product Type specific constants
    private static final String VALUE_REGION_UNKNOWN = "Unknown";
    /**
     * Fixed appType value sent with every product request, alongside Unknown for both region keys.
     */
    private static final String VALUE_STOCK_ADVISORY = "StockAdvisory";

    /**
     * Hands the lifecycle owner and a list of this class's request tags to BaseService.
     */
    public EnterpriseService(Object lifeCycleOwner) {
        super(lifeCycleOwner, Arrays.asList(TAG_GET_TRIAL_ELIGIBILITY,
                                            TAG_CREATE_NEW_USER,
                                            TAG_CREATE_TRIAL,
                                            TAG_VALIDATE_EMAIL_ADDRESS,
                                            TAG_VALIDATE_PASSWORD,
                                            TAG_PROCESS_PLAY_STORE_PURCHASE,
                                            TAG_GET_ENTERPRISE_PRODUCTS,
                                            TAG_GET_COUNTRIES_AND_LOCATION,
                                            TAG_DELETE_DEVICE_INFO));
    }

    /**
     * Sends an authorized GET to the trial endpoint with the device id as a query value and passes
     * the parsed TrialResponse to the success listener unchanged.
     */
    public void getTrialEligibility(
        String deviceId,
        ISuccessListener<TrialResponse> successListener,
        IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_DEVICE_ID, deviceId));

        addToRequestQueue(new GsonRequest<>(
            Request.Method.GET,
            Endpoints.getUrl(Endpoints.EndpointType.TRIAL, parameters),
            TrialResponse.class,
            IdentityManager.getAuthorizationHeaders(),
            response -> successListener.onSuccess(response),
            new ResponseErrorListener(errorListener)),
            TAG_GET_TRIAL_ELIGIBILITY,
            true);
    }

    /**
     * POSTs the body from getCreateNewUserParameters to the user endpoint with no authorization
     * headers, and the success listener receives null. The helper takes the address fields before
     * email and password, which is not the order this method uses, so the call below reorders the
     * arguments. Keep that mapping in step when adding or moving fields.
     */
    public void createNewUser(String firstName, String lastName, String email, String password,
        String address, String address2, String city, String state, String postalCode, String country,
        String userSelectedCountry, Boolean optInMarketing,
        ISuccessListener<Void> successListener, IErrorListener errorListener) {
        addToRequestQueue(new GsonRequest<>(
            Request.Method.POST,
            Endpoints.getUrl(Endpoints.EndpointType.USER),
            CreateUserResponse.class,
            null,
            response -> {
                // An HTTP success can still fail here: a non-empty message in the body is reported
                // as ErrorResponse code -1 with that text, while a null body or an empty message
                // counts as success.
                if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                    errorListener.onError(new ErrorResponse(-1, response.getMessage()));
                } else {
                    successListener.onSuccess(null);
                }
            },
            new ResponseErrorListener(errorListener),
            getCreateNewUserParameters(firstName, lastName, address, address2, city, state,
                postalCode, country, email, password, userSelectedCountry, optInMarketing)),
            TAG_CREATE_NEW_USER,
            true);
    }

    /**
     * Builds the registration body. The name and address fields and optInMarketing are added only
     * when non-null, so a missing value is left out of the JSON rather than sent as JSON null.
     */
    private JSONObject getCreateNewUserParameters(String firstName, String lastName, String address,
        String address2, String city, String state, String postalCode, String country,
        String email, String password, String userSelectedCountry, Boolean optInMarketing) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (firstName != null) {
                jsonObject.put(POST_PARAM_FIRST_NAME, firstName);
            }

            if (lastName != null) {
                jsonObject.put(POST_PARAM_LAST_NAME, lastName);
            }

            if (address != null) {
                jsonObject.put(POST_PARAM_ADDRESS, address);
            }

            if (address2 != null) {
                jsonObject.put(POST_PARAM_ADDRESS_2, address2);
            }

            if (city != null) {
                jsonObject.put(POST_PARAM_CITY, city);
            }

            if (state != null) {
                jsonObject.put(POST_PARAM_STATE, state);
            }

            if (postalCode != null) {
                jsonObject.put(POST_PARAM_POSTAL_CODE, postalCode);
            }

            if (country != null) {
                jsonObject.put(POST_PARAM_COUNTRY, country);
            }

            // These keys are put without a null check; JSONObject.put with a null value leaves the
            // key out, so a null here simply omits the field.
            jsonObject.put(POST_PARAM_USER_SELECTED_COUNTRY, userSelectedCountry);

            jsonObject.put(POST_PARAM_EMAIL, email);
            // Username is filled from the email, so the account name and the email are always the
            // same value.
            jsonObject.put(POST_PARAM_USERNAME, email);
            jsonObject.put(POST_PARAM_PASSWORD, password);

            // ClientSource is AndroidTablet when ApplicationContextProvider reports a tablet and
            // AndroidPhone otherwise.
            jsonObject.put(POST_PARAM_CLIENT_SOURCE,
                ApplicationContextProvider.getInstance().isTablet() ? "AndroidTablet" : "AndroidPhone");

            if (optInMarketing != null) {
                jsonObject.put(POST_PARAM_OPT_IN_MARKETING, optInMarketing);
            }

        } catch (JSONException e) {
            // On JSONException the trace is printed and the object built so far is returned, so
            // the request still goes out with only the fields added before the failure.
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Sends an authorized POST with the body from getCreateTrialParameters. A non-empty message in
     * the response becomes an error with code -1; otherwise the success listener receives null.
     */
    public void createTrial(Region region, String deviceId, String trialDurationId,
        ISuccessListener<Void> successListener, IErrorListener errorListener) {
        addToRequestQueue(new GsonRequest<>(
                Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.TRIAL),
                CreateTrialResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                        errorListener.onError(new ErrorResponse(-1, response.getMessage()));
                    } else {
                        successListener.onSuccess(null);
                    }
                },
                new ResponseErrorListener(errorListener),
                getCreateTrialParameters(region, deviceId, trialDurationId)),
            TAG_CREATE_TRIAL,
            true);
    }

    private JSONObject getCreateTrialParameters(Region region, String deviceId,
        String trialDurationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null region is sent as the string Unknown; any other region is sent as its enum
            // constant name.
            jsonObject.put(POST_PARAM_REGION, region == null ? VALUE_REGION_UNKNOWN : region.name());
            jsonObject.put(POST_PARAM_DEVICE_ID, deviceId);
            jsonObject.put(POST_PARAM_DURATION_ID, trialDurationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Sends the address as the email query value to the validate-email endpoint; the response
     * handling is shared through getValidationRequest.
     */
    public void validateEmailAddress(String email, ISuccessListener<ValidateResponse> successListener, IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_EMAIL, email));

        addToRequestQueue(getValidationRequest(
            Endpoints.getUrl(Endpoints.EndpointType.VALIDATE_EMAIL, parameters),
            successListener,
            errorListener),
            TAG_VALIDATE_EMAIL_ADDRESS,
            true);
    }

    /**
     * The password comes first in the argument list, and the email is sent under the username
     * query key next to the password.
     */
    public void validatePassword(String password, String email, ISuccessListener<ValidateResponse> successListener, IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_USERNAME, email));
        parameters.add(new Pair<>(PARAM_PASSWORD, password));

        addToRequestQueue(getValidationRequest(
            Endpoints.getUrl(Endpoints.EndpointType.VALIDATE_PASSWORD, parameters),
            successListener,
            errorListener),
            TAG_VALIDATE_PASSWORD,
            true);
    }

    /**
     * Builds the GET used by both validation calls, with no authorization headers. It converts the
     * ValidationResponse into the app's ValidateResponse model before handing it to the success
     * listener.
     */
    private GsonRequest<ValidationResponse> getValidationRequest(String url,
        ISuccessListener<ValidateResponse> successListener, IErrorListener errorListener) {
        return new GsonRequest<>(
            Request.Method.GET,
            url,
            ValidationResponse.class,
            null,
            response -> {
                // A null body is never passed on; it becomes an error with code -1 and the
                // localized unknown_error_occurred string.
                if (response != null) {
                    successListener.onSuccess(ValidationResponseConverter.convertResponse(response));
                } else {
                    errorListener.onError(new ErrorResponse(-1,
                        ApplicationContextProvider.getInstance().getContext().getString(R.string.unknown_error_occurred)));
                }
            },
            new ResponseErrorListener(errorListener));
    }

    /**
     * Sends an authorized POST with the purchase body. A non-empty response message becomes an
     * error with code -1; otherwise the success listener receives null. Unlike the other calls in
     * this class, it is queued with only the tag and no boolean argument.
     */
    public void processPlayStorePurchase(
        String userName,
        String purchaseToken,
        String subscriptionSku,
        String processReason,
        ISuccessListener<Void> successListener,
        IErrorListener errorListener) {
        addToRequestQueue(new GsonRequest<>(
                Request.Method.POST,
                Endpoints.getUrl(Endpoints.EndpointType.PLAY_STORE_PURCHASE),
                PlayStorePurchaseResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> {
                    if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
                        errorListener.onError(new ErrorResponse(-1, response.getMessage()));
                    } else {
                        successListener.onSuccess(null);
                    }
                },
                new ResponseErrorListener(errorListener),
                getPlayStorePurchaseParameters(userName, purchaseToken, subscriptionSku, processReason)),
            TAG_PROCESS_PLAY_STORE_PURCHASE);
    }

    /**
     * The subscriptionSku argument arrives here as productSku and is written under
     * SubscriptionSku. All four values are put without null checks, so a null one is left out of
     * the body.
     */
    private JSONObject getPlayStorePurchaseParameters(String userName, String purchaseToken,
        String productSku, String processReason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(POST_PARAM_USERNAME, userName);
            jsonObject.put(POST_PARAM_PURCHASE_TOKEN, purchaseToken);
            jsonObject.put(POST_PARAM_SUBSCRIPTION_SKU, productSku);
            jsonObject.put(POST_PARAM_PROCESS_REASON, processReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Sends fixed query values: a literal version string, Unknown for both the primary and
     * secondary region, and StockAdvisory as the app type. The body is parsed as an array of
     * ProductsResponse and turned by ProductsConverter into the list of EnterpriseProduct passed
     * to the success listener.
     */
    public void getAllProducts(ISuccessListener<List<EnterpriseProduct>> successListener,
        IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_VERSION, "1.25.45327"));
        parameters.add(new Pair<>(PARAM_PRIMARY_REGION, VALUE_REGION_UNKNOWN));
        parameters.add(new Pair<>(PARAM_SECONDARY_REGION, VALUE_REGION_UNKNOWN));
        parameters.add(new Pair<>(PARAM_APP_TYPE, VALUE_STOCK_ADVISORY));

        addToRequestQueue(new GsonRequest<>(
            Request.Method.GET,
            Endpoints.getUrl(Endpoints.EndpointType.ENTERPRISE_PRODUCTS, parameters),
            ProductsResponse[].class,
            IdentityManager.getAuthorizationHeaders(),
            response -> successListener.onSuccess(ProductsConverter.convertProducts(response)),
            new ResponseErrorListener(errorListener)),
            TAG_GET_ENTERPRISE_PRODUCTS,
            true);
    }

    /**
     * Sends an authorized GET and passes the result through CountriesAndLocationConverter before
     * it reaches the success listener.
     */
    public void getCountriesAndLocation(
        ISuccessListener<CountriesAndLocation> successListener,
        IErrorListener errorListener) {
        addToRequestQueue(new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.ENTERPRISE_COUNTRIES_AND_LOCATION),
                CountriesAndLocationResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(CountriesAndLocationConverter.convertCountriesAndLocation(response)),
                new ResponseErrorListener(errorListener)),
            TAG_GET_COUNTRIES_AND_LOCATION,
            true);
    }

    /**
     * Sends a DELETE to the trial endpoint for the device id only when AppUtils reports an Android
     * test device. On any other device it returns without sending a request or calling either
     * listener. The endpoint and deviceId key are the same as in getTrialEligibility; only the
     * HTTP method differs.
     */
    public void resetDeviceInfo(String deviceId, ISuccessListener<TrialResponse> successListener, IErrorListener errorListener) {
        if (AppUtils.isAndroidTestDevice()) {
            List<Pair<String, String>> parameters = new ArrayList<>();
            parameters.add(new Pair<>(PARAM_DEVICE_ID, deviceId));

            addToRequestQueue(new GsonRequest<>(
                    Request.Method.DELETE,
                    Endpoints.getUrl(Endpoints.EndpointType.TRIAL, parameters),
                    TrialResponse.class,
                    IdentityManager.getAuthorizationHeaders(),
                    response -> successListener.onSuccess(response),
                    new ResponseErrorListener(errorListener)),
                TAG_DELETE_DEVICE_INFO,
                true);
        }
    }

    /**
     * Sends the last authenticated user name stored in AppPreferences, requestAdminUrl fixed to
     * false and the educationLayout value read from remote config. The EducationUrlResponse is
     * converted into a UserEducationUrl for the success listener.
     */
    public void getEducationUrl(
        ISuccessListener<UserEducationUrl> successListener,
        IErrorListener errorListener) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>(PARAM_USERNAME, AppPreferences.getInstance().getLastAuthenticatedUserName()));
        parameters.add(new Pair<>(PARAM_REQUEST_ADMIN_URL, "false"));
        parameters.add(new Pair<>(PARAM_EDUCATION_LAYOUT, RemoteConfigDataManager.getString(RemoteConfigData.educationLayout)));

        addToRequestQueue(new GsonRequest<>(
                Request.Method.GET,
                Endpoints.getUrl(Endpoints.EndpointType.ENTERPRISE_EDUCATION_URL, parameters),
                EducationUrlResponse.class,
                IdentityManager.getAuthorizationHeaders(),
                response -> successListener.onSuccess(UserEducationUrlConverter.convertUserEducationUrl(response)),
                new ResponseErrorListener(errorListener)),
            TAG_GET_EDUCATION_URL,
            true);
    }
}
