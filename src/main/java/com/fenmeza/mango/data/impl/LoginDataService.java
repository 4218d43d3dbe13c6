/*
 * Chains the sign-in steps as nested callbacks: authenticateUser, then claims from
 * ClaimsDataService, then region authorization, then culture. The controller's success listener is
 * called only at the end of the chain. resumeSession enters the chain at the claims step, using
 * the token identityService stored earlier. Failures go to controllerOnError, except that a claims
 * failure gets the localized sign-in message and a culture failure still ends in success.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.AuthorizationService;
import com.fenmeza.mango.services.impl.CultureService;
import com.fenmeza.mango.services.impl.IdentityService;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ClaimsAnalyzer;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Arrays;

/**
 * Signs a user in (IDENTITY, CLAIMS, AUTHORIZATION, CULTURE) and switches the authorized region.
 * The session lands in UserPreferences through the services.
 */
public class LoginDataService extends BaseDataService {

    private final IdentityService identityService;
    private final AuthorizationService authorizationService;
    private final CultureService cultureService;
    /**
     * Built here from the same tag rather than handed to the base class, so cancelAllRequests
     * below has to cancel claims itself.
     */
    private final ClaimsDataService claimsDataService;
    private final LoginLogDataService loginLogDataService;

    public LoginDataService(Object tag) {
        this(tag, new IdentityService(tag), new AuthorizationService(tag), new CultureService(tag));
    }

    private LoginDataService(Object tag, IdentityService identityService, AuthorizationService authorizationService, CultureService cultureService) {
        // Only these three services are given to the base class, whose cancelAllRequests the
        // override extends.
        super(Arrays.asList(identityService, authorizationService, cultureService));

        this.identityService = identityService;
        this.authorizationService = authorizationService;
        this.cultureService = cultureService;
        claimsDataService = new ClaimsDataService(tag);
        loginLogDataService = new LoginLogDataService(tag);
    }

    /**
     * A wrong email or password reports the server's message. The given region is authorized when
     * the user's claims hold it; otherwise (or when null) the region ClaimsDataService prefers.
     */
    public void login(
            String email,
            String password,
            boolean logLogin,
            Region region,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        identityService.authenticateUser(email, password,
                data -> {
                    // The email is remembered only after authentication succeeds.
                    AppPreferences.getInstance().setLastAuthenticatedUserName(email);
                    resumeSession(region, logLogin, controllerOnSuccess, controllerOnError);
                },
                controllerOnError);
    }

    /**
     * Claims and authorization with the stored bearer token, as after login.
     */
    public void resumeSession(
            Region region,
            boolean logLogin,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        // A claims failure keeps its error code, but its message is replaced with the
        // signin_error_message string.
        claimsDataService.getProductClaims(preferredRegion -> {
            // Example: a region is supplied but is not in the user's product access claims, so the
            // region that ClaimsDataService preferred is authorized instead.
            Region chosen = region != null && ClaimsAnalyzer.isRegionInClaims(region, UserPreferences.getInstance().getProductAccessClaims()) ? region : preferredRegion;
            authorizeRegion(chosen, success -> {
                if (logLogin) {
                    // Sent without waiting and before the controller hears of success; its outcome
                    // does not change the result.
                    loginLogDataService.logLogin(true);
                }
                controllerOnSuccess.onSuccess(null);
            }, controllerOnError);
        }, errorResponse -> controllerOnError.onError(new ErrorResponse(errorResponse.getErrorCode(), ApplicationContextProvider.getInstance().getContext().getString(R.string.signin_error_message))));
    }

    /**
     * AUTHORIZATION for the region, then CULTURE; a culture failure keeps the old currency symbol.
     */
    public void authorizeRegion(
            Region region,
            ISuccessListener<Void> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        // Uses the stored current user id, so authentication or a stored session must come first;
        // both culture branches call controllerOnSuccess, so a culture error never reaches
        // controllerOnError.
        authorizationService.getMobileAuthorization(UserPreferences.getInstance().getCurrentUserId(), region,
                success -> cultureService.getCulture(
                        culture -> controllerOnSuccess.onSuccess(null),
                        errorResponse -> controllerOnSuccess.onSuccess(null)),
                controllerOnError);
    }

    @Override
    public void cancelAllRequests() {
        super.cancelAllRequests();
        // claimsDataService is not among the base-class services, so its requests are cancelled
        // here.
        claimsDataService.cancelAllRequests();
    }
}
