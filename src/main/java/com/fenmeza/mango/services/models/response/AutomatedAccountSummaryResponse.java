/*
 * Gson model for one brokerage account: its connection state, an image link, a synchronization
 * status code and the automated trading systems under it. Each nested
 * AutomatedTradingSystemSummaryResponse carries a status string, a mode string and three counts.
 * Status values stay strings, with no mapping to enums or numbers here.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutomatedAccountSummaryResponse {

    @SerializedName("AccountId")
    private String accountId;

    @SerializedName("AccountName")
    private String accountName;

    @SerializedName("BrokerageId")
    private int brokerageId;

    @SerializedName("BrokerageName")
    private String brokerageName;

    /**
     * The getter is named isConnectedBrokerage(), the same as the field, and returns false when
     * the key is absent.
     */
    @SerializedName("IsConnectedBrokerage")
    private boolean isConnectedBrokerage;

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * This is a String, not a number, so any comparison of code values happens in callers.
     */
    @SerializedName("SynchronizationStatusCode")
    private String synchronizationStatusCode;

    /**
     * This is null when "AutomatedTradingSystems" is missing and an empty list when it is sent as
     * [], so callers check for both.
     */
    @SerializedName("AutomatedTradingSystems")
    private List<AutomatedTradingSystemSummaryResponse> automatedTradingSystems;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getBrokerageId() {
        return brokerageId;
    }

    public String getBrokerageName() {
        return brokerageName;
    }

    public boolean isConnectedBrokerage() {
        return isConnectedBrokerage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSynchronizationStatusCode() {
        return synchronizationStatusCode;
    }

    public List<AutomatedTradingSystemSummaryResponse> getAutomatedTradingSystems() {
        return automatedTradingSystems;
    }

    /**
     * This is a non-static inner class, so creating one in code requires an enclosing
     * AutomatedAccountSummaryResponse instance.
     */
    public class AutomatedTradingSystemSummaryResponse {
        @SerializedName("TradingSystemAccountId")
        private String tradingSystemAccountId;

        @SerializedName("TradingSystemAccountName")
        private String tradingSystemAccountName;

        @SerializedName("TradingSystemBrokerageId")
        private int tradingSystemBrokerageId;

        @SerializedName("TradingSystemBrokerageName")
        private String tradingSystemBrokerageName;

        /**
         * "AutoTradingStatus" and "RoboTraderAutomationMode" are read as raw strings, and their
         * values are not checked here.
         */
        @SerializedName("AutoTradingStatus")
        private String autoTradingStatus;

        @SerializedName("RoboTraderAutomationMode")
        private String roboTraderAutomationMode;

        /**
         * The counts are ints, so a missing key reads as 0, the same as a real count of zero.
         */
        @SerializedName("NumberOfRecommendations")
        private int numberOfRecommendations;

        @SerializedName("NumberOfOrders")
        private int numberOfOrders;

        @SerializedName("NumberOfErrors")
        private int numberOfErrors;

        public String getTradingSystemAccountId() {
            return tradingSystemAccountId;
        }

        public String getTradingSystemAccountName() {
            return tradingSystemAccountName;
        }

        public int getTradingSystemBrokerageId() {
            return tradingSystemBrokerageId;
        }

        public String getTradingSystemBrokerageName() {
            return tradingSystemBrokerageName;
        }

        public String getAutoTradingStatus() {
            return autoTradingStatus;
        }

        public String getRoboTraderAutomationMode() {
            return roboTraderAutomationMode;
        }

        public int getNumberOfRecommendations() {
            return numberOfRecommendations;
        }

        public int getNumberOfOrders() {
            return numberOfOrders;
        }

        public int getNumberOfErrors() {
            return numberOfErrors;
        }
    }

}
