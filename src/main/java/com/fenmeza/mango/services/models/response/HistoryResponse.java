/*
 * Models a price history reply for one stock id and region: a list of HistoryData rows plus
 * indicator seeds, each seed holding its own values and named SeedData series. Gson builds the
 * whole tree from JSON using the keys in the annotations and turns decimal numbers into
 * BigDecimal, so their digits arrive exactly as sent. Every HistoryData field is a reference type
 * (BigDecimal, Integer, Long, Short, Character or String), so a value missing from the JSON stays
 * null, and callers must check before unboxing. The outer flag and lists follow the usual Gson
 * defaults of false and null.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class HistoryResponse
{
    /**
     * Null when HistoryData is absent; rows keep the order of the JSON array.
     */
    @SerializedName(value = "HistoryData")
    private List<HistoryData> historyData;

    @SerializedName(value = "StockId")
    private String stockId;

    @SerializedName(value = "Region")
    private String region;

    @SerializedName(value = "StreamId")
    private String streamId;

    @SerializedName(value = "IndicatorSeed")
    private List<IndicatorSeed> indicatorSeed;

    /**
     * False when the key is missing, since the field is a primitive boolean.
     */
    @SerializedName(value = "CanHaveProprietaryData")
    private boolean canHaveProprietaryData;

    public boolean canHaveProprietaryData()
    {
        return canHaveProprietaryData;
    }

    public String getStockId()
    {
        return stockId;
    }

    public String getRegion()
    {
        return region;
    }

    public String getStreamId()
    {
        return streamId;
    }

    /**
     * Returns the list Gson created, not a copy, so edits made by one caller are visible to every
     * other holder of this response.
     */
    public List<HistoryData> getHistoryData()
    {
        return historyData;
    }

    public List<IndicatorSeed> getIndicatorSeed()
    {
        return indicatorSeed;
    }

    /**
     * A named series of decimal values nested in an IndicatorSeed; the values field has package
     * access rather than private, so classes in this package can read or replace the list
     * directly.
     */
    public class SeedData
    {
        @SerializedName(value = "Name")
        private String name;

        @SerializedName(value = "Values")
        List<BigDecimal> values;

        public String getName()
        {
            return name;
        }

        public List<BigDecimal> getValues()
        {
            return values;
        }
    }

    /**
     * One indicator's seed: a flat values list plus any number of named SeedData series, each left
     * null when its key is absent.
     */
    public class IndicatorSeed
    {
        @SerializedName(value = "IndicatorId")
        private String indicatorId;

        @SerializedName(value = "Values")
        private List<BigDecimal> values;

        @SerializedName(value = "SeedData")
        private List<SeedData> seedData;

        public String getIndicatorId()
        {
            return indicatorId;
        }

        /**
         * These values sit beside, not inside, the SeedData series returned by getSeedData.
         */
        public List<BigDecimal> getValues()
        {
            return values;
        }

        public List<SeedData> getSeedData()
        {
            return seedData;
        }
    }

    /**
     * One row of the history; decimal figures use BigDecimal and whole-number figures use Short,
     * Integer or Long, all boxed, so a missing key yields null instead of 0.
     */
    public class HistoryData
    {
        @SerializedName(value = "FinalFrankingPercent")
        private BigDecimal finalFrankingPercent;

        @SerializedName(value = "InterimFrankingPercent")
        private BigDecimal interimFrankingPercent;

        /**
         * Short gives this field the narrowest range in the row, -32768 to 32767.
         */
        @SerializedName(value = "GrowthRate")
        private Short growthRate;

        @SerializedName(value = "Dividend")
        private BigDecimal dividend;

        @SerializedName(value = "EarningsPerShare")
        private BigDecimal earningsPerShare;

        @SerializedName(value = "TotalChange")
        private BigDecimal totalChange;

        /**
         * MinuteId and TimeId are separate integer keys; both stay null when the JSON omits them.
         */
        @SerializedName(value = "MinuteId")
        private Integer minuteId;

        @SerializedName(value = "OpenPrice")
        private BigDecimal openPrice;

        @SerializedName(value = "HighPrice")
        private BigDecimal highPrice;

        @SerializedName(value = "LowPrice")
        private BigDecimal lowPrice;

        @SerializedName(value = "LastPrice")
        private BigDecimal lastPrice;

        /**
         * Long is the only 64-bit integer field in the row, so volumes beyond the int limit of
         * 2,147,483,647 fit here.
         */
        @SerializedName(value = "TotalVolume")
        private Long totalVolume;

        @SerializedName(value = "AverageVolume")
        private BigDecimal averageVolume;

        @SerializedName(value = "AveragePrice")
        private BigDecimal averagePrice;

        @SerializedName(value = "BidPrice")
        private BigDecimal bidPrice;

        @SerializedName(value = "AskPrice")
        private BigDecimal askPrice;

        @SerializedName(value = "ActualPrice")
        private BigDecimal actualPrice;

        @SerializedName(value = "ComfortIndex")
        private BigDecimal comfortIndex;

        /**
         * Kept as the raw JSON string; no date format is imposed here, so parsing is up to
         * callers.
         */
        @SerializedName(value = "TradingDate")
        private String tradingDate;

        @SerializedName(value = "TimeId")
        private Integer timeId;

        @SerializedName(value = "DividendGrowth")
        private Integer dividendGrowth;

        @SerializedName(value = "DividendSafety")
        private Integer dividendSafety;

        @SerializedName(value = "SalesGrowth")
        private Integer salesGrowth;

        @SerializedName(value = "Sales")
        private BigDecimal sales;

        @SerializedName(value = "Shares")
        private BigDecimal shares;

        @SerializedName(value = "RelativeValue")
        private BigDecimal relativeValue;

        @SerializedName(value = "RelativeSafety")
        private BigDecimal relativeSafety;

        @SerializedName(value = "RelativeTiming")
        private BigDecimal relativeTiming;

        /**
         * Gson reads a Character from a JSON string one character long, and the getter returns
         * null when the key is missing.
         */
        @SerializedName(value = "Recommendation")
        private Character recommendation;

        @SerializedName(value = "StopPrice")
        private BigDecimal stopPrice;

        @SerializedName(value = "Value")
        private BigDecimal value;

        @SerializedName(value = "ValueSafetyTiming")
        private BigDecimal valueSafetyTiming;

        @SerializedName(value = "YieldSafetyGrowth")
        private BigDecimal yieldSafetyGrowth;

        /**
         * Kept as sent; nothing in this class applies it to the price fields.
         */
        @SerializedName(value = "SplitAdjustmentFactor")
        private BigDecimal splitAdjustmentFactor;

        /**
         * The getters below return the stored references directly, so each can return null, and
         * callers should check before doing arithmetic or unboxing.
         */
        public String getTradingDate()
        {
            return tradingDate;
        }

        public Long getTotalVolume()
        {
            return totalVolume;
        }

        public BigDecimal getOpenPrice()
        {
            return openPrice;
        }

        public BigDecimal getHighPrice()
        {
            return highPrice;
        }

        public BigDecimal getLowPrice()
        {
            return lowPrice;
        }

        public BigDecimal getLastPrice()
        {
            return lastPrice;
        }

        public BigDecimal getBidPrice()
        {
            return bidPrice;
        }

        public BigDecimal getAskPrice()
        {
            return askPrice;
        }

        public BigDecimal getActualPrice()
        {
            return actualPrice;
        }

        public BigDecimal getAverageVolume()
        {
            return averageVolume;
        }

        public BigDecimal getAveragePrice()
        {
            return averagePrice;
        }

        public BigDecimal getDividend()
        {
            return dividend;
        }

        public BigDecimal getEarningsPerShare()
        {
            return earningsPerShare;
        }

        public BigDecimal getFinalFrankingPercent()
        {
            return finalFrankingPercent;
        }

        public Short getGrowthRate()
        {
            return growthRate;
        }

        public BigDecimal getInterimFrankingPercent()
        {
            return interimFrankingPercent;
        }

        public BigDecimal getSales()
        {
            return sales;
        }

        public Integer getSalesGrowth()
        {
            return salesGrowth;
        }

        public BigDecimal getShares()
        {
            return shares;
        }

        public BigDecimal getTotalChange()
        {
            return totalChange;
        }

        public BigDecimal getSplitAdjustmentFactor()
        {
            return splitAdjustmentFactor;
        }

        public Integer getTimeId()
        {
            return timeId;
        }

        public Integer getMinuteId()
        {
            return minuteId;
        }

        public BigDecimal getComfortIndex()
        {
            return comfortIndex;
        }

        public Integer getDividendGrowth()
        {
            return dividendGrowth;
        }

        public Integer getDividendSafety()
        {
            return dividendSafety;
        }

        public BigDecimal getRelativeValue()
        {
            return relativeValue;
        }

        public BigDecimal getRelativeSafety()
        {
            return relativeSafety;
        }

        public BigDecimal getRelativeTiming()
        {
            return relativeTiming;
        }

        public Character getRecommendation()
        {
            return recommendation;
        }

        public BigDecimal getStopPrice()
        {
            return stopPrice;
        }

        public BigDecimal getValue()
        {
            return value;
        }

        public BigDecimal getValueSafetyTiming()
        {
            return valueSafetyTiming;
        }

        public BigDecimal getYieldSafetyGrowth()
        {
            return yieldSafetyGrowth;
        }
    }
}
