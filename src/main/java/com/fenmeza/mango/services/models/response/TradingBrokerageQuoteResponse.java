/*
 * Holds a brokerage quote for one symbol that Gson decodes from JSON. It holds last, bid and ask
 * prices as BigDecimal, a raw timestamp string and a delayed flag.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradingBrokerageQuoteResponse {

    public String getBrokerageTradingSymbol() {
        return brokerageTradingSymbol;
    }

    /**
     * A primitive boolean, so a payload without IsDelayed reads as not delayed.
     */
    public boolean isDelayed() {
        return isDelayed;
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

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * The JSON key is TradeSymbol, which differs from the field name.
     */
    @SerializedName("TradeSymbol")
    private String brokerageTradingSymbol;
    @SerializedName("IsDelayed")
    private boolean isDelayed;
    @SerializedName("LastPrice")
    private BigDecimal lastPrice;
    @SerializedName("BidPrice")
    private BigDecimal bidPrice;
    @SerializedName("AskPrice")
    private BigDecimal askPrice;
    @SerializedName("Timestamp")
    private String timestamp;
}
