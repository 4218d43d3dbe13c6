/*
 * Converts a claims response into a MobileClaimsResponse holding product access claims, add-on
 * products, the user id, the existing-subscription flag and the regions eligible for trade-now.
 * Each claim and add-on has its names mapped to enums through Enum.convert, and entries whose
 * enums come back null are dropped. If no access claim survives, one default free claim takes
 * their place, so the claim list is never empty. The add-on list, by contrast, may be empty.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.MobileClaimsResponse;
import com.fenmeza.mango.models.AddOnProduct;
import com.fenmeza.mango.models.AddOnProductType;
import com.fenmeza.mango.models.DataFeedType;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.ProductTier;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.TrialType;
import com.fenmeza.mango.services.models.response.ClaimsResponse;
import com.fenmeza.mango.utils.extensions.Enum;

import java.util.ArrayList;
import java.util.List;

public class ClaimsConverter {
    public static MobileClaimsResponse convertClaims(ClaimsResponse claimsResponse) {
        List<ProductAccessClaim> productAccessClaimList = convertProductAccessClaims(claimsResponse.getProductAccessClaims());
        List<AddOnProduct> addOnProductList = convertAddOnProducts(claimsResponse.getAddOnProducts());
        // The list overload of Enum.convert maps all the region names in one call.
        List<Region> tradeNowEligibleRegionList = Enum.convert(Region.class, claimsResponse.getTradeNowEligibleRegions(), false);

        return new MobileClaimsResponse(productAccessClaimList, addOnProductList, claimsResponse.getUserId(), claimsResponse.hasExistingSubscription(), tradeNowEligibleRegionList);
    }

    /**
     * A null list and a list whose entries all fail conversion both end with the single default
     * claim below.
     */
    private static List<ProductAccessClaim> convertProductAccessClaims(List<ClaimsResponse.ProductAccessClaim> productAccessClaimResponseList) {
        List<ProductAccessClaim> productAccessClaimList = new ArrayList<>();

        if (productAccessClaimResponseList != null) {
            for (ClaimsResponse.ProductAccessClaim pac : productAccessClaimResponseList) {
                ProductAccessClaim productAccessClaim = convertProductAccessClaim(pac);
                if (productAccessClaim != null) {
                    productAccessClaimList.add(productAccessClaim);
                }
            }
        }

        if (productAccessClaimList.isEmpty()) {
            // Fall back to the most limited access when no claim could be converted
            productAccessClaimList.add(new ProductAccessClaim(Region.US, ProductTier.Free, DataFeedType.Intraday, false, false, null, TrialType.NONE));
        }

        return productAccessClaimList;
    }

    /**
     * Returns null when the region, tier or data feed cannot be mapped, and the caller skips that
     * claim.
     */
    private static ProductAccessClaim convertProductAccessClaim(ClaimsResponse.ProductAccessClaim productAccessClaimResponse) {
        Region region = Enum.convert(Region.class, productAccessClaimResponse.getRegion(), false);
        ProductTier productTier = Enum.convert(ProductTier.class, productAccessClaimResponse.getProductTier(), false);
        DataFeedType dataFeedType = Enum.convert(DataFeedType.class, productAccessClaimResponse.getDataFeedType(), false);
        TrialType trialType = TrialType.NONE;
        // isTrial takes precedence. A claim flagged both as trial and as auto-convert trial gets
        // NON_AUTO_CONVERT, one flagged only as auto-convert gets AUTO_CONVERT, and one with
        // neither flag gets NONE.
        if (productAccessClaimResponse.isTrial()) {
            trialType = TrialType.NON_AUTO_CONVERT;
        } else if (productAccessClaimResponse.isAutoConvertTrial()) {
            trialType = TrialType.AUTO_CONVERT;
        }

        if (region == null || productTier == null || dataFeedType == null) {
            return null;
        }

        // Both raw trial flags are kept beside the derived trialType, and the expiration is passed
        // through as it is.
        return new ProductAccessClaim(region, productTier, dataFeedType, productAccessClaimResponse.isTrial(), productAccessClaimResponse.isAutoConvertTrial(), productAccessClaimResponse.getExpiration(), trialType);
    }

    /**
     * A null list gives an empty list. Names that Enum.convert cannot map are skipped, and unlike
     * access claims there is no fallback entry.
     */
    private static List<AddOnProduct> convertAddOnProducts(List<ClaimsResponse.AddOnProduct> claimsResponseList) {
        List<AddOnProduct> addOnProductList = new ArrayList<>();

        if (claimsResponseList != null) {
            for (ClaimsResponse.AddOnProduct aop : claimsResponseList) {
                AddOnProductType addOnProductType = Enum.convert(AddOnProductType.class, aop.getProductName(), false);

                if (addOnProductType != null) {
                    addOnProductList.add(new AddOnProduct(addOnProductType));
                }
            }
        }

        return addOnProductList;
    }
}
