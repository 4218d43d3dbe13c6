/*
 * Tracks whether a user who had a non-desktop trial has lost it and now holds only free or expired
 * claims, keeping that result in a static flag. setTrialExpiredFlagFromPreviousClaimsAndNewClaims
 * compares the claims last saved for the current user against a fresh list and may raise the flag.
 * It then saves the fresh list as the new last-known claims, so each call judges against the list
 * saved by the call before. Expiry is measured against the device clock at call time.
 */
package com.fenmeza.mango.utils;

import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.Region;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ClaimsAnalyzer {
    /**
     * Process-wide; this class only ever sets it to true, so clearing it goes through the public
     * setter.
     */
    private static boolean doLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess = false;

    public static boolean getDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess() {
        return doLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess;
    }

    public static void setDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess(boolean doLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess) {
        ClaimsAnalyzer.doLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess = doLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess;
    }

    static boolean isProductAnExpiredTrial(ProductAccessClaim currentClaim) {
        // Null claims, non-trial claims and Desktop-tier trials never count as expired trials.
        if (currentClaim != null && currentClaim.isTrial() && currentClaim.getProductTier() != ProductTier.Desktop) {
            boolean isTrialExpired = false;
            try {
                // An exception while checking expiry is logged and the trial is treated as not
                // expired.
                isTrialExpired = isProductClaimExpired(currentClaim);
            } catch (Exception e) {
                VVLog.INSTANCE.e(ClaimsAnalyzer.class.getName(), String.format("Error getting expiration: %s", e.toString()));

                isTrialExpired = false;
            }

            return isTrialExpired;
        }

        return false;
    }

    private static boolean isProductClaimExpired(ProductAccessClaim currentClaim) {
        // A claim without an expiration date counts as expired
        long millisecondsUntilExpiration = -1;
        Date expiration = currentClaim.getExpiration();
        if (expiration != null) {
            Calendar today = Calendar.getInstance();
            // Example: an expiration 1000 ms before now gives -1000, so expired; an expiration
            // exactly now gives 0, so not expired.
            millisecondsUntilExpiration = expiration.getTime() - today.getTimeInMillis();
        }

        boolean isClaimExpired = millisecondsUntilExpiration < 0;
        return isClaimExpired;
    }

    public static void setTrialExpiredFlagFromPreviousClaimsAndNewClaims(List<ProductAccessClaim> productAccessClaims) {
        // The previous claims are read here, before the save at the end of this method overwrites
        // them with the new list.
        int currentUserId = UserPreferences.getInstance().getCurrentUserId();
        List<ProductAccessClaim> lastClaims = AppPreferences.getInstance().getLastKnownProductAccessClaims(currentUserId);

        // Analyze if a non-desktop trial in the prior claims has now expired
        boolean hadApremiumTrialThatExpired = false;
        if (lastClaims != null) {
            for (ProductAccessClaim lastProductClaim : lastClaims) {
                if (isProductAnExpiredTrial(lastProductClaim)) {
                    // Found an expired trial in prior claims
                    hadApremiumTrialThatExpired = true;
                    break;
                }
            }
        }

        // Analyze if a paid product is now active or not
        boolean currentlyHasApremiumContent = false;
        if (productAccessClaims != null) {
            for (ProductAccessClaim currentClaim : productAccessClaims) {
                // Ignore free or expired claims
                if (currentClaim.getProductTier() == ProductTier.Free ||
                        isProductClaimExpired(currentClaim)) {
                    continue;
                }

                currentlyHasApremiumContent = true;
                break;
            }
        }

        // If a prior trial has expired and no paid product is active now, set the flag
        if (!currentlyHasApremiumContent && hadApremiumTrialThatExpired) {
            // The flag is only raised, never lowered here, so an earlier true stays true even when
            // premium access returns.
            setDoLastClaimsHaveExpiredTrialAndCurrentlyOnlyFreeOrNoAccess(true);
        }

        // Runs on every call, including when the new list is null.
        AppPreferences.getInstance().setLastKnownProductClaims(currentUserId, productAccessClaims);
    }

    public static boolean isRegionInClaims(Region region, List<ProductAccessClaim> productAccessClaims) {
        // Returns on the first claim whose region matches; an empty list gives false.
        for (ProductAccessClaim claim: productAccessClaims) {
            if (claim.getRegion() == region)
                return true;
        }
        return false;
    }
}
