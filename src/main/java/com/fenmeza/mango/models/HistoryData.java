/*
 * Holds one bar or day of market data for a stock: prices, volume, fundamentals and rating values,
 * most of them nullable. Boxed types (Integer, Long, Short, Character, BigDecimal) let a missing
 * value be null rather than zero. Only tradingDate and lastPrice are final. The full constructor
 * sets every field, while the two-argument one sets just those two and leaves the rest null. The
 * getters only return fields, so no value here is computed.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HistoryData implements Serializable {

    /**
     * Serialization compares this value with the one in the stream. Keeping it fixed lets older
     * serialized rows load after fields are added, with the new fields read as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * timeId and minuteId are boxed Integers, so a row built with the short constructor returns
     * null from both getters. Unboxing such a result into an int throws NullPointerException.
     */
    private Integer timeId;
    private Integer minuteId;
    /**
     * tradingDate and lastPrice are the only final fields, matching the only two values the
     * two-argument constructor sets.
     */
    private final Date tradingDate;
    private BigDecimal openPrice;
    private BigDecimal highPrice;
    private BigDecimal lowPrice;
    private final BigDecimal lastPrice;
    private BigDecimal bidPrice;
    private BigDecimal askPrice;
    /**
     * totalVolume is a Long while averageVolume is a BigDecimal, so the two cannot be compared
     * without converting one of them.
     */
    private Long totalVolume;
    private BigDecimal totalChange;
    private BigDecimal averageVolume;
    private BigDecimal averagePrice;
    private BigDecimal dividend;
    private BigDecimal earningsPerShare;
    private Short growthRate;
    private BigDecimal shares;
    private BigDecimal sales;
    private Integer salesGrowth;
    private BigDecimal actualPrice;
    private BigDecimal splitAdjustmentFactor;
    private BigDecimal interimFrankingPercent;
    private BigDecimal finalFrankingPercent;
    private BigDecimal value;
    private BigDecimal relativeValue;
    private BigDecimal relativeSafety;
    private BigDecimal relativeTiming;
    private BigDecimal valueSafetyTiming;
    private BigDecimal stopPrice;
    /**
     * recommendation is a single Character code; nothing here limits which characters are allowed.
     */
    private Character recommendation;
    private Integer dividendSafety;
    private Integer dividendGrowth;
    private BigDecimal yieldSafetyGrowth;
    private BigDecimal comfortIndex;

    /**
     * Arguments map one-to-one, in order, onto the 34 fields. Many neighbouring parameters are
     * BigDecimal, so a swapped pair compiles and silently stores values in the wrong fields.
     */
    public HistoryData(final Integer timeId,
                       final Integer minuteId,
                       final Date tradingDate,
                       final BigDecimal openPrice,
                       final BigDecimal highPrice,
                       final BigDecimal lowPrice,
                       final BigDecimal lastPrice,
                       final BigDecimal bidPrice,
                       final BigDecimal askPrice,
                       final Long totalVolume,
                       final BigDecimal totalChange,
                       final BigDecimal averageVolume,
                       final BigDecimal averagePrice,
                       final BigDecimal dividend,
                       final BigDecimal earningsPerShare,
                       final Short growthRate,
                       final BigDecimal shares,
                       final BigDecimal sales,
                       final Integer salesGrowth,
                       final BigDecimal actualPrice,
                       final BigDecimal splitAdjustmentFactor,
                       final BigDecimal interimFrankingPercent,
                       final BigDecimal finalFrankingPercent,
                       final BigDecimal value,
                       final BigDecimal relativeValue,
                       final BigDecimal relativeSafety,
                       final BigDecimal relativeTiming,
                       final BigDecimal valueSafetyTiming,
                       final BigDecimal stopPrice,
                       final Character recommendation,
                       final Integer dividendSafety,
                       final Integer dividendGrowth,
                       final BigDecimal yieldSafetyGrowth,
                       final BigDecimal comfortIndex) {
        this.timeId = timeId;
        this.minuteId = minuteId;
        this.tradingDate = tradingDate;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.lastPrice = lastPrice;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.totalVolume = totalVolume;
        this.totalChange = totalChange;
        this.averageVolume = averageVolume;
        this.averagePrice = averagePrice;
        this.dividend = dividend;
        this.earningsPerShare = earningsPerShare;
        this.growthRate = growthRate;
        this.shares = shares;
        this.sales = sales;
        this.salesGrowth = salesGrowth;
        this.actualPrice = actualPrice;
        this.splitAdjustmentFactor = splitAdjustmentFactor;
        this.interimFrankingPercent = interimFrankingPercent;
        this.finalFrankingPercent = finalFrankingPercent;
        this.value = value;
        this.relativeValue = relativeValue;
        this.relativeSafety = relativeSafety;
        this.relativeTiming = relativeTiming;
        this.valueSafetyTiming = valueSafetyTiming;
        this.stopPrice = stopPrice;
        this.recommendation = recommendation;
        this.dividendSafety = dividendSafety;
        this.dividendGrowth = dividendGrowth;
        this.yieldSafetyGrowth = yieldSafetyGrowth;
        this.comfortIndex = comfortIndex;
    }

    /**
     * Builds a minimal row with just a date and a last price. Every other getter on such a row
     * returns null, so callers must null-check before unboxing or doing arithmetic.
     */
    public HistoryData(final Date tradingDate, final BigDecimal lastPrice) {
        this.tradingDate = tradingDate;
        this.lastPrice = lastPrice;
    }

    public Integer getTimeId() {
        return timeId;
    }

    public Integer getMinuteId() {
        return minuteId;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this row
     * too.
     */
    public Date getTradingDate() {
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

    /**
     * Unlike most getters, this returns a value that every constructor sets, though the caller may
     * still have passed null.
     */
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
     * Returns a Long that is null when no volume was given; auto-unboxing it into a long then
     * throws NullPointerException.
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

    public BigDecimal getAveragePrice() {
        return averagePrice;
    }

    public BigDecimal getDividend() {
        return dividend;
    }

    public BigDecimal getEarningsPerShare() {
        return earningsPerShare;
    }

    public Short getGrowthRate() {
        return growthRate;
    }

    public BigDecimal getShares() {
        return shares;
    }

    public BigDecimal getSales() {
        return sales;
    }

    public Integer getSalesGrowth() {
        return salesGrowth;
    }

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    /**
     * Returned as stored. No price in this class is multiplied by this factor, so prices here come
     * back exactly as passed in.
     */
    public BigDecimal getSplitAdjustmentFactor() {
        return splitAdjustmentFactor;
    }

    public BigDecimal getInterimFrankingPercent() {
        return interimFrankingPercent;
    }

    public BigDecimal getFinalFrankingPercent() {
        return finalFrankingPercent;
    }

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
     * Null when no recommendation was supplied, which includes every row from the two-argument
     * constructor.
     */
    public Character getRecommendation() {
        return recommendation;
    }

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
}
