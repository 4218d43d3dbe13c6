/*
 * Loads the signed-in user's product claims and stores what comes back. The user id, claims,
 * add-on products and trade-now eligible regions are written to the shared preference singletons
 * before the caller is told which region to use. The trial-expired flag is updated before
 * setProductAccessClaims overwrites the stored claims. The region returned is the user's saved
 * default if the new claims still cover it, else the first claim's region; errors go straight to
 * the caller's listener.
 */
package com.fenmeza.mango.data.impl;

import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.data.listeners.IErrorListener;
import com.fenmeza.mango.data.listeners.ISuccessListener;
import com.fenmeza.mango.data.models.MobileClaimsResponse;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.services.impl.ClaimsService;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.ClaimsAnalyzer;
import com.fenmeza.mango.utils.TradeNowOrderPreferenceManager;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Collections;

class ClaimsDataService extends BaseDataService {

    private ClaimsService claimsService;

    ClaimsDataService(Object tag) {
        this(new ClaimsService(tag));
    }

    private ClaimsDataService(ClaimsService claimsService) {
        super(Collections.singletonList(claimsService));

        this.claimsService = claimsService;
    }

    void getProductClaims(
            ISuccessListener<Region> controllerOnSuccess,
            IErrorListener controllerOnError
    ) {
        claimsService.getProductClaims((MobileClaimsResponse response) -> {
            int userId = response.getUserId();
            //save userId for UserPreferences
            AppPreferences.getInstance().setLastAuthenticatedUserId(userId);
            UserPreferences.getInstance().setCurrentUserId(userId);
            // Runs only after the user id has been stored in both preference objects.
            AnalyticsManager.getInstance().setUserInfo();
            //update trial expired flag from previous and new claims
            ClaimsAnalyzer.setTrialExpiredFlagFromPreviousClaimsAndNewClaims(response.getProductAccessClaims());
            //save new claims to UserPreferences
            UserPreferences.getInstance().setProductAccessClaims(response.getProductAccessClaims());
            UserPreferences.getInstance().setAddOnProducts(response.getAddOnProducts());
            //save trade now eligible regions
            TradeNowOrderPreferenceManager.getInstance().setTradeNowEligibleRegions(response.getTradeNowEligibleRegions());

            // The saved default is looked up per user, so it depends on the id just received.
            Region preferredRegion = AppPreferences.getInstance().getDefaultRegionPerUser(userId);

            //if preferred region exists and is in the new claims, use it; otherwise, use the region of the first claim
            if (preferredRegion == null || !ClaimsAnalyzer.isRegionInClaims(preferredRegion, response.getProductAccessClaims())) {
                // Requires at least one claim in the response, since get(0) is taken whenever the
                // saved region is missing or no longer claimed.
                preferredRegion = response.getProductAccessClaims().get(0).getRegion();
            }

            controllerOnSuccess.onSuccess(preferredRegion);
        }, controllerOnError);
    }

}
