/*
 * Gson model for automated performance data. It holds one account-level snapshot under
 * "AutomatedAccountPerformanceCurrent" and a list of per-trading-system snapshots under
 * "AutomatedTradingSystemPerformanceCurrent". The two nested classes share most key names, so one
 * JSON key name fills a separate field in each. Money and percentage values are BigDecimal and the
 * start date stays a string. Beyond Gson's own reading, no arithmetic, scaling or parsing happens
 * here.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class AutomatedAccountPerformanceAggregateResponse {

    /**
     * This is null when the key is missing, so callers check it before using the nested getters.
     */
    @SerializedName("AutomatedAccountPerformanceCurrent")
    private AutomatedAccountPerformanceResponse automatedAccountPerformanceResponse;

    /**
     * A missing key gives null rather than an empty list, while an explicit [] gives an empty
     * list.
     */
    @SerializedName("AutomatedTradingSystemPerformanceCurrent")
    private List<AutomatedTradingSystemPerformanceResponse> automatedTradingSystemPerformanceResponses;

    public AutomatedAccountPerformanceResponse getAutomatedAccountPerformanceResponse() {
        return automatedAccountPerformanceResponse;
    }

    public List<AutomatedTradingSystemPerformanceResponse> getAutomatedTradingSystemPerformanceResponses() {
        return automatedTradingSystemPerformanceResponses;
    }

    /**
     * Account-wide snapshot. Apart from its four id and brokerage keys, every key it reads, from
     * TimeId to TotalCommission, also appears in the trading-system class.
     */
    public class AutomatedAccountPerformanceResponse {
        @SerializedName("AccountId")
        private String accountId;
        @SerializedName("AccountName")
        private String accountName;
        @SerializedName("BrokerageId")
        private int brokerageId;
        @SerializedName("BrokerageName")
        private String brokerageName;
        /**
         * This is an int, so a missing "TimeId" reads as 0, which cannot be told apart from a real
         * 0. Its meaning is not interpreted here.
         */
        @SerializedName("TimeId")
        private int timeId;
        /**
         * BigDecimal keeps the JSON number's digits and scale exactly, so 1234.10 stays 1234.10
         * instead of becoming the nearest double. A missing key gives null, so arithmetic needs a
         * null check first.
         */
        @SerializedName("TotalValue")
        private BigDecimal totalValue;
        @SerializedName("Equity")
        private BigDecimal equity;
        @SerializedName("Cash")
        private BigDecimal cash;
        @SerializedName("BuyingPower")
        private BigDecimal buyingPower;
        @SerializedName("GainLoss")
        private BigDecimal gainLoss;
        /**
         * Percent values are kept exactly as sent, with no scaling applied in this class.
         */
        @SerializedName("PercentGainLoss")
        private BigDecimal percentGainLoss;
        @SerializedName("GainLossToday")
        private BigDecimal gainLossToday;
        @SerializedName("PercentGainLossToday")
        private BigDecimal percentGainLossToday;
        @SerializedName("Investment")
        private BigDecimal investment;
        @SerializedName("TotalCommission")
        private BigDecimal totalCommission;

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

        public int getTimeId() {
            return timeId;
        }

        public BigDecimal getTotalValue() {
            return totalValue;
        }

        public BigDecimal getEquity() {
            return equity;
        }

        public BigDecimal getCash() {
            return cash;
        }

        public BigDecimal getBuyingPower() {
            return buyingPower;
        }

        public BigDecimal getGainLoss() {
            return gainLoss;
        }

        public BigDecimal getPercentGainLoss() {
            return percentGainLoss;
        }

        public BigDecimal getGainLossToday() {
            return gainLossToday;
        }

        public BigDecimal getPercentGainLossToday() {
            return percentGainLossToday;
        }

        public BigDecimal getInvestment() {
            return investment;
        }

        public BigDecimal getTotalCommission() {
            return totalCommission;
        }
    }

    /**
     * Per trading-system snapshot. Its id and brokerage keys carry a "TradingSystem" prefix,
     * unlike the account class. It also reads keys the account lacks: GroupName, UserId,
     * OverallPercentWinners, AnnualizedRateOfReturn, CompoundedRateOfReturn, MaxDrawdown and
     * StartDate.
     */
    public class AutomatedTradingSystemPerformanceResponse {
        @SerializedName("TradingSystemAccountId")
        private String tradingSystemAccountId;
        @SerializedName("TradingSystemAccountName")
        private String tradingSystemAccountName;
        @SerializedName("GroupName")
        private String groupName;
        /**
         * userId and tradingSystemBrokerageId are ints, so a missing key reads as 0.
         */
        @SerializedName("UserId")
        private int userId;
        @SerializedName("TradingSystemBrokerageId")
        private int tradingSystemBrokerageId;
        @SerializedName("TradingSystemBrokerageName")
        private String tradingSystemBrokerageName;
        @SerializedName("TimeId")
        private int timeId;
        @SerializedName("TotalValue")
        private BigDecimal totalValue;
        @SerializedName("Equity")
        private BigDecimal equity;
        @SerializedName("Cash")
        private BigDecimal cash;
        @SerializedName("BuyingPower")
        private BigDecimal buyingPower;
        @SerializedName("GainLoss")
        private BigDecimal gainLoss;
        /**
         * This key and the two rate-of-return keys exist only here. A caller treating account and
         * system snapshots alike must allow for their absence on the account side.
         */
        @SerializedName("OverallPercentWinners")
        private BigDecimal overallPercentWinners;
        @SerializedName("PercentGainLoss")
        private BigDecimal percentGainLoss;
        @SerializedName("GainLossToday")
        private BigDecimal gainLossToday;
        @SerializedName("PercentGainLossToday")
        private BigDecimal percentGainLossToday;
        @SerializedName("AnnualizedRateOfReturn")
        private BigDecimal annualizedRateOfReturn;
        @SerializedName("CompoundedRateOfReturn")
        private BigDecimal compoundedRateOfReturn;
        @SerializedName("Investment")
        private BigDecimal investment;
        /**
         * Like the other BigDecimal fields, this stays null when absent and is not normalized, so
         * its sign and scale are as sent.
         */
        @SerializedName("MaxDrawdown")
        private BigDecimal maxDrawdown;
        @SerializedName("TotalCommission")
        private BigDecimal totalCommission;
        /**
         * This is kept as the raw JSON string, and no date format is applied, so any parsing
         * happens in callers.
         */
        @SerializedName("StartDate")
        private String startDate;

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

        public int getUserId() {
            return userId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getTimeId() {
            return timeId;
        }

        public BigDecimal getTotalValue() {
            return totalValue;
        }

        public BigDecimal getEquity() {
            return equity;
        }

        public BigDecimal getCash() {
            return cash;
        }

        public BigDecimal getBuyingPower() {
            return buyingPower;
        }

        public BigDecimal getGainLoss() {
            return gainLoss;
        }

        public BigDecimal getOverallPercentWinners() {
            return overallPercentWinners;
        }

        public BigDecimal getPercentGainLoss() {
            return percentGainLoss;
        }

        public BigDecimal getGainLossToday() {
            return gainLossToday;
        }

        public BigDecimal getPercentGainLossToday() {
            return percentGainLossToday;
        }

        public BigDecimal getAnnualizedRateOfReturn() {
            return annualizedRateOfReturn;
        }

        public BigDecimal getCompoundedRateOfReturn() {
            return compoundedRateOfReturn;
        }

        public BigDecimal getInvestment() {
            return investment;
        }

        public BigDecimal getMaxDrawdown() {
            return maxDrawdown;
        }

        public BigDecimal getTotalCommission() {
            return totalCommission;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
