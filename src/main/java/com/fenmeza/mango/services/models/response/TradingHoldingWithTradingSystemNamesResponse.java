/*
 * Pairs one holding with the names of trading-system accounts, both filled by Gson from the
 * Holding and TradingSystemAccountNames keys.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradingHoldingWithTradingSystemNamesResponse {

    @SerializedName("Holding")
    private TradingHoldingResponse holding;
    public TradingHoldingResponse getHolding() { return holding; }

    @SerializedName("TradingSystemAccountNames")
    private List<String> tradingSystemAccountNames;
    public List<String> getTradingSystemAccountNames() { return tradingSystemAccountNames; }

}
