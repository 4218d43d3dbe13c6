/*
 * Holds one row of a color-guard report: a trading date with its preformatted text, price and
 * indicator values each paired with a color code, trend and market-call text, and the owning
 * stream id. Every field is final and set only by the constructor. The row never changes once
 * built, except through the mutable Date object it shares with the caller.
 */
package com.fenmeza.mango.models;

import java.math.BigDecimal;
import java.util.Date;

public class ColorGuardItem {
    private final Date tradingDate;
    /**
     * This text is not derived from tradingDate; the caller supplies both, and nothing here keeps
     * them consistent.
     */
    private final String formattedDate;
    private final BigDecimal price;
    /**
     * The three char color codes each sit beside the value they describe. The market call's color
     * is a String instead, and marketTimingIndicator and trend have no color field at all.
     */
    private final char priceColor;
    private final BigDecimal relativeTiming;
    private final char relativeTimingColor;
    private final BigDecimal buySellRatio;
    private final char buySellRatioColor;
    private final BigDecimal marketTimingIndicator;
    private final String trend;
    private final String marketCall;
    private final String marketCallColor;
    private final String streamId;

    /**
     * Arguments are taken by position in field order. Several neighbouring parameters share a
     * type, so swapping two BigDecimal, char or String arguments compiles without any error.
     */
    public ColorGuardItem(final Date tradingDate,
                          final String formattedDate,
                          final BigDecimal price,
                          final char priceColor,
                          final BigDecimal relativeTiming,
                          final char relativeTimingColor,
                          final BigDecimal buySellRatio,
                          final char buySellRatioColor,
                          final BigDecimal marketTimingIndicator,
                          final String trend,
                          final String marketCall,
                          final String marketCallColor,
                          final String streamId) {
        this.tradingDate = tradingDate;
        this.formattedDate = formattedDate;
        this.price = price;
        this.priceColor = priceColor;
        this.relativeTiming = relativeTiming;
        this.relativeTimingColor = relativeTimingColor;
        this.buySellRatio = buySellRatio;
        this.buySellRatioColor = buySellRatioColor;
        this.marketTimingIndicator = marketTimingIndicator;
        this.trend = trend;
        this.marketCall = marketCall;
        this.marketCallColor = marketCallColor;
        this.streamId = streamId;
    }

    public Date getTradingDate() {
        return tradingDate;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public char getPriceColor() {
        return priceColor;
    }

    public BigDecimal getRelativeTiming() {
        return relativeTiming;
    }

    public char getRelativeTimingColor() {
        return relativeTimingColor;
    }

    public BigDecimal getBuySellRatio() {
        return buySellRatio;
    }

    public char getBuySellRatioColor() {
        return buySellRatioColor;
    }

    public BigDecimal getMarketTimingIndicator() {
        return marketTimingIndicator;
    }

    public String getTrend() {
        return trend;
    }

    public String getMarketCall() {
        return marketCall;
    }

    public String getMarketCallColor() {
        return marketCallColor;
    }

    public String getStreamId() {
        return streamId;
    }
}
