/*
 * Bundles twelve per-quote ratings and figures into one serializable value. The constructor fills
 * every field once, and each field is then only read through its own getter. There is no
 * validation, so any field may be null. Equality is plain reference identity because equals and
 * hashCode are not overridden.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockQuoteProprietaryData implements Serializable {
    /**
     * Kept fixed so instances serialized earlier still deserialize; changing it makes streams
     * written with the old value fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private final BigDecimal value;
    private final BigDecimal relativeValue;
    private final BigDecimal relativeSafety;
    private final BigDecimal relativeTiming;
    private final BigDecimal valueSafetyTiming;
    private final BigDecimal stopPrice;
    /**
     * Boxed, as are the two Integer fields, so a missing rating can be held as null; unboxing a
     * null getter result into a char or int throws NullPointerException.
     */
    private final Character recommendation;
    private final Integer dividendSafety;
    private final Integer dividendGrowth;
    private final BigDecimal yieldSafetyGrowth;
    private final BigDecimal comfortIndex;
    private final String ratingDescription;

    /**
     * Arguments are stored by position with no checks; six BigDecimal parameters sit side by side,
     * so swapping two of them still compiles and silently mislabels the data.
     */
    public StockQuoteProprietaryData(BigDecimal value, BigDecimal relativeValue, BigDecimal relativeSafety, BigDecimal relativeTiming,
                                     BigDecimal valueSafetyTiming, BigDecimal stopPrice, Character recommendation, Integer dividendSafety,
                                     Integer dividendGrowth, BigDecimal yieldSafetyGrowth, BigDecimal comfortIndex, String ratingDescription) {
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
        this.ratingDescription = ratingDescription;
    }


    public BigDecimal getValue() {
        return this.value;
    }

    public BigDecimal getRelativeValue() {
        return this.relativeValue;
    }

    public BigDecimal getRelativeSafety() {
        return this.relativeSafety;
    }

    public BigDecimal getRelativeTiming() {
        return this.relativeTiming;
    }

    public BigDecimal getValueSafetyTiming() {
        return this.valueSafetyTiming;
    }

    public BigDecimal getStopPrice() {
        return this.stopPrice;
    }

    public Character getRecommendation() {return this.recommendation;}

    public Integer getDividendSafety() {return this.dividendSafety;}

    public Integer getDividendGrowth() {return this.dividendGrowth;}

    public BigDecimal getYieldSafetyGrowth() {return this.yieldSafetyGrowth;}

    public BigDecimal getComfortIndex() {return this.comfortIndex;}

    public String getRatingDescription() {return this.ratingDescription;}
}
