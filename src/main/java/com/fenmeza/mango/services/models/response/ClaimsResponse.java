/*
 * Models a claims payload that Gson builds from JSON. The outer object carries a user id, a
 * subscription flag and lists of product claims, add-on products and region strings. Each element
 * of the first two lists becomes an inner-class instance. Getters hand back the stored references,
 * so a list getter returns null when its key is absent, and callers share the same list Gson
 * created.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimsResponse
{
    @SerializedName(value = "Products")
    private List<ProductAccessClaim> productAccessClaims;

    @SerializedName(value = "AddOnProducts")
    private List<AddOnProduct> addOnProducts;

    @SerializedName(value = "UserId")
    private int userId;

    /**
     * A missing key leaves this false, so an absent key reads the same as no subscription.
     */
    @SerializedName(value = "ExistingSubscription")
    private boolean hasExistingSubscription;

    @SerializedName(value = "TradeNowEligibleRegions")
    private List<String> tradeNowEligibleRegions;

    public List<ProductAccessClaim> getProductAccessClaims()
    {
        return productAccessClaims;
    }

    public List<AddOnProduct> getAddOnProducts()
    {
        return addOnProducts;
    }

    public int getUserId()
    {
        return userId;
    }

    public boolean hasExistingSubscription()
    {
        return hasExistingSubscription;
    }

    public List<String> getTradeNowEligibleRegions()
    {
        return tradeNowEligibleRegions;
    }

    /**
     * One instance per element of the Products array; Expiration stays a raw string, so any date
     * parsing is up to callers.
     */
    public class ProductAccessClaim
    {
        @SerializedName(value = "RegionId")
        private String region;

        @SerializedName(value = "ProductTier")
        private String productTier;

        @SerializedName(value = "DataFeedType")
        private String dataFeedType;

        /**
         * Both trial flags are primitive, so each is false when its key is missing.
         */
        @SerializedName(value = "IsTrial")
        private boolean isTrial;

        @SerializedName(value = "IsAutoConvertTrial")
        private boolean isAutoConvertTrial;

        @SerializedName(value = "Expiration")
        private String expiration;

        public String getRegion()
        {
            return region;
        }

        public String getProductTier()
        {
            return productTier;
        }

        public String getDataFeedType()
        {
            return dataFeedType;
        }

        public boolean isTrial()
        {
            return isTrial;
        }

        public boolean isAutoConvertTrial()
        {
            return isAutoConvertTrial;
        }

        public String getExpiration()
        {
            return expiration;
        }
    }

    public class AddOnProduct
    {
        @SerializedName(value = "Name")
        private String productName;

        public String getProductName()
        {
            return productName;
        }
    }
}
