/*
 * Gson-decoded record tying a recommendation event to one brokerage account and user, with counts
 * of new and available recommendations. Fields come from the capitalised JSON keys in the
 * annotations and are exposed only through getters.
 */
package com.fenmeza.mango.data.models.trading;

import com.google.gson.annotations.SerializedName;

public class RecommendationGeneratedData {

    @SerializedName("BrokerageType")
    private String brokerageType;
    @SerializedName("BrokerageIdentifierId")
    private int brokerageIdentifierId;
    @SerializedName("AccountId")
    private String accountId;
    /**
     * Both counts are ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("NewRecommendationsInternal")
    private int newRecommendationsInternal;
    @SerializedName("AvailableRecommendationsInternal")
    private int availableRecommendationsInternal;
    @SerializedName("UserId")
    private int userId;

    public String getBrokerageType() {

        return brokerageType;
    }

    public int getBrokerageIdentifierId() {

        return brokerageIdentifierId;
    }

    public String getAccountId() {

        return accountId;
    }

    public int getNewRecommendationsInternal() {

        return newRecommendationsInternal;
    }

    public int getAvailableRecommendationsInternal() {

        return availableRecommendationsInternal;
    }

    public int getUserId() {

        return userId;
    }
}
