/*
 * Pairs a trading date held as an unparsed String with a double value, which is also
 * package-visible.
 */
package com.fenmeza.mango.models;

public class PerformanceData {

    private String tradingDate;
    double value;

    public PerformanceData(String tradingDate, double value){
        this.tradingDate = tradingDate;
        this.value = value;
    }

    public String getTradingDate(){
        return tradingDate;
    }

    public double getValue(){
        return value;
    }
}
