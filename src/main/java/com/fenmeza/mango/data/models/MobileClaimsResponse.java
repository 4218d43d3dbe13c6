/*
 * Carries a user's product access claims, add-on products, user id, an existing-subscription flag
 * and trade-now eligible regions. All are set by the constructor and read through getters.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.AddOnProduct;
import com.fenmeza.mango.models.ProductAccessClaim;
import com.fenmeza.mango.models.Region;

import java.util.List;

public class MobileClaimsResponse {
    private List<ProductAccessClaim> productAccessClaims;
    private List<AddOnProduct> addOnProducts;
    private int userId;
    private boolean hasExistingSubscription;
    private List<Region> tradeNowEligibleRegions;

    /**
     * The lists are stored as passed, with no copy or null check, so a null list or later edits to
     * it show through the getters.
     */
    public MobileClaimsResponse(List<ProductAccessClaim> productAccessClaims,
            List<AddOnProduct> addOnProducts,
            int userId,
            boolean hasExistingSubscription,
            List<Region> tradeNowEligibleRegions) {
        this.productAccessClaims = productAccessClaims;
        this.addOnProducts = addOnProducts;
        this.userId = userId;
        this.hasExistingSubscription = hasExistingSubscription;
        this.tradeNowEligibleRegions = tradeNowEligibleRegions;
    }

    public List<ProductAccessClaim> getProductAccessClaims() {
        return productAccessClaims;
    }

    public List<AddOnProduct> getAddOnProducts() {
        return addOnProducts;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The flag is a primitive, so unlike the lists it can never be null.
     */
    public boolean hasExistingSubscription() {
        return hasExistingSubscription;
    }

    public List<Region> getTradeNowEligibleRegions() {
        return tradeNowEligibleRegions;
    }
}
