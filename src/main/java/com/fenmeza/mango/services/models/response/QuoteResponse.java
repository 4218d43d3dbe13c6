/*
 * Holds one stock quote that Gson decodes from JSON. Each @SerializedName binds a capitalised JSON
 * key to a private field, and each field is read back only through its getter. There are no
 * setters or constructors, so the deserializer alone fills the object. Prices, ratios and metrics
 * are BigDecimal, which keeps the digits written in the JSON without binary rounding. Identifiers
 * and the trading date stay as the raw strings received. Every field is a reference type, so a key
 * missing from the payload makes its getter return null, and callers must check for that before
 * unboxing or doing arithmetic.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class QuoteResponse {

    /**
     * Rating block read from the nested ProprietaryData object. It is a non-static inner class, so
     * building one in Java needs an enclosing QuoteResponse. Every field is a wrapper type, so an
     * absent key reads back as null.
     */
    public class QuoteProprietaryData {

        public BigDecimal getValue() {
            return value;
        }

        public BigDecimal getRelativeValue() {
            return relativeValue;
        }

        public BigDecimal getRelativeSafety() {
            return relativeSafety;
        }

        public BigDecimal getRelativeTiming() {
            return relativeTiming;
        }

        public BigDecimal getValueSafetyTiming() {
            return valueSafetyTiming;
        }

        public BigDecimal getStopPrice() {
            return stopPrice;
        }

        /**
         * Gson fills a Character only from a JSON string of exactly one character; a longer string
         * fails the whole parse instead of being cut down.
         */
        public Character getRecommendation() {
            return recommendation;
        }

        /**
         * Decoded as whole numbers, unlike the BigDecimal scores around it, so a fractional JSON
         * value such as 2.5 makes the parse fail.
         */
        public Integer getDividendSafety() {
            return dividendSafety;
        }

        public Integer getDividendGrowth() {
            return dividendGrowth;
        }

        public BigDecimal getYieldSafetyGrowth() {
            return yieldSafetyGrowth;
        }

        public BigDecimal getComfortIndex() {
            return comfortIndex;
        }

        public String getRatingDescription() {
            return ratingDescription;
        }

        /**
         * The payload's keys are capitalised, so the annotation strings, not the field names, must
         * match the JSON; a field can be renamed freely, but editing an annotation string breaks
         * its mapping.
         */
        @SerializedName("Value")
        private BigDecimal value;
        @SerializedName("RelativeValue")
        private BigDecimal relativeValue;
        @SerializedName("RelativeSafety")
        private BigDecimal relativeSafety;
        @SerializedName("RelativeTiming")
        private BigDecimal relativeTiming;
        @SerializedName("ValueSafetyTiming")
        private BigDecimal valueSafetyTiming;
        @SerializedName("StopPrice")
        private BigDecimal stopPrice;
        @SerializedName("Recommendation")
        private Character recommendation;
        @SerializedName("DividendSafety")
        private Integer dividendSafety;
        @SerializedName("DividendGrowth")
        private Integer dividendGrowth;
        @SerializedName("YieldSafetyGrowth")
        private BigDecimal yieldSafetyGrowth;
        @SerializedName("ComfortIndex")
        private BigDecimal comfortIndex;
        @SerializedName("RatingDescription")
        private String ratingDescription;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStockId() {
        return stockId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getIndustry() {
        return industry;
    }

    public String getSector() {
        return sector;
    }

    public Integer getTimeId() {
        return timeId;
    }

    /**
     * Returns the date text exactly as received; nothing parses it here, so any conversion to a
     * date type falls to the caller.
     */
    public String getTradingDate() {
        return tradingDate;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getHighPrice() {
        return highPrice;
    }

    public BigDecimal getLowPrice() {
        return lowPrice;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public BigDecimal getAskPrice() {
        return askPrice;
    }

    /**
     * Total volume is a Long, so counts above the int limit of about 2.1 billion still fit.
     * Average volume is a BigDecimal, so it can hold a fractional average.
     */
    public Long getTotalVolume() {
        return totalVolume;
    }

    public BigDecimal getTotalChange() {
        return totalChange;
    }

    public BigDecimal getAverageVolume() {
        return averageVolume;
    }

    public BigDecimal getDividend() {
        return dividend;
    }

    public BigDecimal getEarningsPerShare() {
        return earningsPerShare;
    }

    public BigDecimal getGrowthRate() {
        return growthRate;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public BigDecimal getSales() {
        return sales;
    }

    /**
     * Sales growth is an Integer while the general growth rate is a BigDecimal, so a fractional
     * SalesGrowth value makes the parse fail.
     */
    public Integer getSalesGrowth() {
        return salesGrowth;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public BigDecimal getSplitAdjustmentFactor() {
        return splitAdjustmentFactor;
    }

    public BigDecimal getInterimFrankingPercent() {
        return interimFrankingPercent;
    }

    public BigDecimal getFinalFrankingPercent() {
        return finalFrankingPercent;
    }

    public BigDecimal getEarningsYield() {
        return earningsYield;
    }

    public BigDecimal getDividendYield() {
        return dividendYield;
    }

    public BigDecimal getPriceToEarnings() {
        return priceToEarnings;
    }

    public BigDecimal getGrowthToPE() {
        return growthToPE;
    }

    public BigDecimal getSalesPerShare() {
        return salesPerShare;
    }

    public BigDecimal getPercentChangeVolume() {
        return percentChangeVolume;
    }

    public BigDecimal getPercentChangePrice() {
        return percentChangePrice;
    }

    public BigDecimal getPriceToSalesRatio() {
        return priceToSalesRatio;
    }

    public BigDecimal getRange() {
        return range;
    }

    public BigDecimal getMarketCap() {
        return marketCap;
    }

    /**
     * Returns a Boolean that is null when the key is absent, so using it directly in a condition
     * throws NullPointerException on unboxing.
     */
    public Boolean getOptionsAvailable() {
        return optionsAvailable;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * Nested object decoded from the SparkLineData key into a HistoryResponse; null when the
     * payload has no such key.
     */
    public HistoryResponse getSparkLineData() {
        return sparkLineData;
    }

    public QuoteProprietaryData getProprietaryData() {
        return proprietaryData;
    }

    /**
     * JSON key StockId.
     */
    @SerializedName("StockId")
    private String stockId;
    @SerializedName("StreamId")
    private String streamId;
    @SerializedName("Symbol")
    private String symbol;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("ExchangeCode")
    private String exchangeCode;
    @SerializedName("Industry")
    private String industry;
    @SerializedName("Sector")
    private String sector;
    @SerializedName("TimeId")
    private Integer timeId;
    @SerializedName("TradingDate")
    private String tradingDate;
    @SerializedName("OpenPrice")
    private BigDecimal openPrice;
    @SerializedName("HighPrice")
    private BigDecimal highPrice;
    @SerializedName("LowPrice")
    private BigDecimal lowPrice;
    @SerializedName("LastPrice")
    private BigDecimal lastPrice;
    @SerializedName("BidPrice")
    private BigDecimal bidPrice;
    @SerializedName("AskPrice")
    private BigDecimal askPrice;
    /**
     * A Long rather than an int, so very large volumes do not overflow during parsing.
     */
    @SerializedName("TotalVolume")
    private Long totalVolume;
    @SerializedName("TotalChange")
    private BigDecimal totalChange;
    @SerializedName("AverageVolume")
    private BigDecimal averageVolume;
    @SerializedName("Dividend")
    private BigDecimal dividend;
    @SerializedName("EarningsPerShare")
    private BigDecimal earningsPerShare;
    @SerializedName("GrowthRate")
    private BigDecimal growthRate;
    @SerializedName("Shares")
    private BigDecimal shares;
    @SerializedName("Sales")
    private BigDecimal sales;
    @SerializedName("SalesGrowth")
    private Integer salesGrowth;
    @SerializedName("ActualPrice")
    private BigDecimal actualPrice;
    @SerializedName("SplitAdjustmentFactor")
    private BigDecimal splitAdjustmentFactor;
    @SerializedName("InterimFrankingPercent")
    private BigDecimal interimFrankingPercent;
    @SerializedName("FinalFrankingPercent")
    private BigDecimal finalFrankingPercent;
    @SerializedName("EarningsYield")
    private BigDecimal earningsYield;
    @SerializedName("DividendYield")
    private BigDecimal dividendYield;
    @SerializedName("PriceToEarnings")
    private BigDecimal priceToEarnings;
    @SerializedName("GrowthToPE")
    private BigDecimal growthToPE;
    @SerializedName("SalesPerShare")
    private BigDecimal salesPerShare;
    @SerializedName("PercentChangeVolume")
    private BigDecimal percentChangeVolume;
    @SerializedName("PercentChangePrice")
    private BigDecimal percentChangePrice;
    @SerializedName("PriceToSalesRatio")
    private BigDecimal priceToSalesRatio;
    @SerializedName("Range")
    private BigDecimal range;
    @SerializedName("MarketCap")
    private BigDecimal marketCap;
    @SerializedName("OptionsAvailable")
    private Boolean optionsAvailable;
    @SerializedName("Exchange")
    private String exchange;
    @SerializedName("SparkLineData")
    private HistoryResponse sparkLineData;
    /**
     * Filled from the nested ProprietaryData object; null when absent, so check it before reading
     * any rating through it.
     */
    @SerializedName("ProprietaryData")
    private QuoteProprietaryData proprietaryData;
}
