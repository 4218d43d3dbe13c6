/*
 * Carries a performance series for a screen. It holds a range description, made of a frequency
 * type string and a period count, plus a list of dated values. Gson can fill it from JSON keys, or
 * Java code can build it through the constructors.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScreenPerformanceResponse {

    public ScreenPerformanceResponse(String rangeFrequencyType, int rangePeriod, List<PerformanceData> performanceData) {
        this.rangeFrequencyType = rangeFrequencyType;
        this.rangePeriod = rangePeriod;
        this.performanceData = performanceData;
    }

    public String getRangeFrequencyType() {
        return rangeFrequencyType;
    }

    public int getRangePeriod() {
        return rangePeriod;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show through this
     * object.
     */
    public List<PerformanceData> getPerformanceData() {
        return performanceData;
    }

    /**
     * Non-static inner class, so building one in Java needs an enclosing instance, as in outer.new
     * PerformanceData(date, 1.5). The value is a double, so decimal values may carry binary
     * rounding.
     */
    public class PerformanceData {

        public String getTradingDate() {
            return tradingDate;
        }

        public double getValue() {
            return value;
        }

        @SerializedName("TradingDate")
        private String tradingDate;
        @SerializedName("Value")
        double value;

        public PerformanceData(String tradingDate, double value) {
            this.tradingDate = tradingDate;
            this.value = value;
        }

    }

    @SerializedName("RangeFrequencyType")
    private String rangeFrequencyType;
    /**
     * A primitive int, so it reads as 0 when RangePeriod is absent.
     */
    @SerializedName("RangePeriod")
    private int rangePeriod;
    @SerializedName("PerformanceData")
    List<PerformanceData> performanceData;
}
