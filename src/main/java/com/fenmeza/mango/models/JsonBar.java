/*
 * Holds one price bar as whole seconds since the Unix epoch, plus open, high, low and last prices;
 * the class is package-private.
 */
package com.fenmeza.mango.models;

import java.math.BigDecimal;

class JsonBar {
    /**
     * An int count of seconds, so 86400 means one day after the epoch. java.util.Date takes
     * milliseconds, and multiplying in int arithmetic overflows, so a conversion needs 1000L.
     */
    private final int secondsFromUnixEpoch;
    private final BigDecimal openPrice;
    private final BigDecimal highPrice;
    private final BigDecimal lowPrice;
    private final BigDecimal lastPrice;

    public JsonBar(final int secondsFromUnixEpoch,
                   final BigDecimal openPrice,
                   final BigDecimal highPrice,
                   final BigDecimal lowPrice,
                   final BigDecimal lastPrice) {
        this.secondsFromUnixEpoch = secondsFromUnixEpoch;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.lastPrice = lastPrice;
    }

    public int getSecondsFromUnixEpoch() {
        return secondsFromUnixEpoch;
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
}
