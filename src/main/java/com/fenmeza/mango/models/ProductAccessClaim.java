/*
 * Holds one product-access claim whose fields Gson maps from JSON keys such as "RegionId" and
 * "IsTrial". Every field is final and is only read back through getters. The expiration stays a
 * raw string and is parsed again on each call of getExpiration. getDaysToTrialExpiration builds on
 * that parse to count days between now and the expiration.
 */
package com.fenmeza.mango.models;

import com.google.gson.annotations.SerializedName;
import com.fenmeza.mango.utils.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ProductAccessClaim {
    //region Private Members
    @SerializedName("RegionId")
    private final Region region;
    @SerializedName("ProductTier")
    private final ProductTier productTier;
    @SerializedName("DataFeedType")
    private final DataFeedType dataFeedType;
    @SerializedName("IsTrial")
    private final boolean isTrial;
    @SerializedName("IsAutoConvertTrial")
    private final boolean isAutoConvertTrial;
    @SerializedName("Expiration")
    private final String expiration;
    @SerializedName("TrialType")
    private final TrialType trialType;
    //endregion

    //region Constructor
    public ProductAccessClaim(Region region,
                              ProductTier productTier,
                              DataFeedType dataFeedType,
                              boolean isTrial,
                              boolean isAutoConvertTrial,
                              String expiration,
                              TrialType trialType) {
        this.region = region;
        this.productTier = productTier;
        this.dataFeedType = dataFeedType;
        this.isTrial = isTrial;
        this.isAutoConvertTrial = isAutoConvertTrial;
        this.expiration = expiration;
        this.trialType = trialType;
    }
    //endregion

    //region Public Methods
    public Region getRegion() {
        return this.region;
    }

    public ProductTier getProductTier() {
        return this.productTier;
    }

    public DataFeedType getDataFeedType() {
        return this.dataFeedType;
    }

    public boolean isTrial() {
        return this.isTrial;
    }

    public boolean isAutoConvertTrial() {
        return this.isAutoConvertTrial;
    }

    public Date getExpiration() {
        // Null and empty strings return null before parsing, so AppUtils.getDate only ever
        // receives non-empty text.
        if (this.expiration != null && !expiration.isEmpty()) {
            return AppUtils.getDate(this.expiration);
        }

        return null;
    }

    /**
     * Returns null when the claim has no expiration, so callers must handle a missing count as
     * well as a number.
     */
    public Integer getDaysToTrialExpiration() {
        if(this.getExpiration() != null) {
            // Now minus expiration: positive once the expiration has passed, negative while it
            // still lies ahead; getExpiration parses the string again here.
            long difference = Calendar.getInstance().getTimeInMillis() - this.getExpiration().getTime();
            // abs gives the same count on both sides of the expiration, and the +1 counts a
            // started day. Example: an expiration 36 hours ahead gives -129,600,000 ms, toDays
            // truncates that to -1, abs gives 1, and the result is 2; an expiration 10 hours ahead
            // gives 0 + 1 = 1.
            long days = Math.abs(TimeUnit.MILLISECONDS.toDays(difference)) + 1;
            return (int) days;
        } else {
            return null;
        }
    }

    public TrialType getTrialType() {
        return this.trialType;
    }
    //endregion
}
