/*
 * Holds a broker list that a server sends as JSON and Gson reads. The @SerializedName keys map
 * each capitalized JSON property onto a Java field, and getters expose the parsed values with no
 * setters. Brokerages that are not linked carry only display text and a sign-up link. Each linked
 * account bundles its account data with what the broker supports, its trading status and its
 * agreement state. No field is written after parsing, so each instance holds exactly what the
 * payload held.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.net.URL;
import java.util.List;

public class TradingBrokerageSummaryResponse {

    /**
     * Null, not an empty list, when the JSON omits this key, so callers should check for null
     * before iterating.
     */
    @SerializedName("BrokeragesUnlinked")
    private List<TradingUnlinkedBrokerageResponse> unlinkedBrokerages;
    public List<TradingUnlinkedBrokerageResponse> getUnlinkedBrokerages() { return unlinkedBrokerages; }
    
    @SerializedName("BrokerageAccounts")
    private List<TradingLinkedAccountResponse> brokerageAccounts;
    public List<TradingLinkedAccountResponse> getBrokerageAccounts() { return brokerageAccounts; }

    public class TradingUnlinkedBrokerageResponse {
        @SerializedName("Name")
        private String name;
        public String getName() { return name; }
        
        /**
         * Both links stay raw strings, so nothing checks their format at parse time.
         */
        @SerializedName("ImageUrl")
        private String imageUrl;
        public String getImageUrl() { return imageUrl; }
        
        @SerializedName("RegistrationUrl")
        private String registrationUrl;
        public String getRegistrationUrl() { return registrationUrl; }
    }

    public class TradingLinkedAccountResponse {
        @SerializedName("Account")
        private TradingAccountResponse account;
        public TradingAccountResponse getAccount() { return account; }

        @SerializedName("BrokerageCapability")
        private TradingBrokerageCapabilityResponse brokerageCapability;
        public TradingBrokerageCapabilityResponse getBrokerageCapability() { return brokerageCapability; }

        @SerializedName("TradingStatus")
        private TradingBrokerageStatusResponse tradingStatus;
        public TradingBrokerageStatusResponse getTradingStatus() { return tradingStatus; }

        @SerializedName("TradingAgreement")
        private TradingAgreementResponse agreementInfo;
        public TradingAgreementResponse getAgreementInfo() { return agreementInfo; }

        public class TradingAgreementResponse {
            /**
             * A primitive, so a missing key reads as false.
             */
            @SerializedName("TradingAgreementNeedsSigned")
            private boolean needsToBeSigned;
            public boolean isNeedsToBeSigned() {  return needsToBeSigned; }

            /**
             * Unlike the string links above, Gson turns this value into a java.net.URL while
             * parsing, so a malformed address makes the whole response fail to parse.
             */
            @SerializedName("TradingAgreementUrl")
            private URL agreementUrl;
            public URL getAgreementUrl() { return agreementUrl; }
        }

        /**
         * Each flag is a primitive boolean, so any capability the payload leaves out reads as
         * false.
         */
        public class TradingBrokerageCapabilityResponse {
            @SerializedName("LimitOrders")
            private boolean limitOrders;
            public boolean isLimitOrders() { return limitOrders; }

            @SerializedName("StopOrders")
            private boolean stopOrders;
            public boolean isStopOrders() { return stopOrders; }

            @SerializedName("StopLimitOrders")
            private boolean stopLimitOrders;
            public boolean isStopLimitOrders() { return stopLimitOrders; }

            @SerializedName("Quotes")
            private boolean quotes;
            public boolean isQuotes() { return quotes; }

            @SerializedName("Duration")
            private boolean duration;
            public boolean isDuration() { return duration; }
        }
    }
}
