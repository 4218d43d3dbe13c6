package com.fenmeza.mango.models.trading;

import java.math.BigDecimal;
import java.util.Date;

/** This represents simple quote: the last, ask, and bid price. It also has a
 * flag for whether or not the quote is valid, delayed, and the timestamp of
 * the quote. Missing prices are reported as zero. */
public class TradingQuote {

    private TradingBrokerageSecurity security;
    private String symbol;
    private BigDecimal bidPrice;
    private BigDecimal askPrice;
    private BigDecimal lastPrice;
    private boolean delayed;
    private Date timestamp;
    private boolean isValid;

    public TradingQuote(String symbol,
                        BigDecimal bidPrice, BigDecimal askPrice, BigDecimal lastPrice,
                        boolean delayed, Date timestamp) {
        this.symbol = symbol;
        this.bidPrice = bidPrice;
        this.askPrice = askPrice;
        this.lastPrice = lastPrice;
        this.delayed = delayed;
        // A null timestamp becomes the construction time, so getTimestamp never returns null.
        this.timestamp = timestamp != null ? timestamp : new Date();
        this.isValid = true;
    }

    /** Creates an invalid quote. */
    public TradingQuote(String symbol) {
        // All prices read as zero through the getters, so no price default can be derived from
        // this quote.
        this.symbol = symbol;
        this.bidPrice = null;
        this.askPrice = null;
        this.lastPrice = null;
        this.delayed = false;
        this.timestamp = new Date();
        this.isValid = false;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getBidPrice() {
        return priceNullCheck(bidPrice);
    }

    public BigDecimal getAskPrice() {
        return priceNullCheck(askPrice);
    }

    public BigDecimal getLastPrice() {
        return priceNullCheck(lastPrice);
    }

    public boolean isDelayed() {
        return delayed;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isValid() {
        return isValid;
    }

    public TradingBrokerageSecurity getSecurity() {
        return security;
    }

    public void setSecurity(TradingBrokerageSecurity security) {
        this.security = security;
    }

    /**
     * Callers test for zero, not null, because a missing price is always returned as
     * BigDecimal.ZERO.
     */
    private BigDecimal priceNullCheck(BigDecimal price) {
        if(price != null) return price;
        else return BigDecimal.ZERO;
    }
}
