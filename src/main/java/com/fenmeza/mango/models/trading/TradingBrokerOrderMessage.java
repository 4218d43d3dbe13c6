package com.fenmeza.mango.models.trading;

import java.util.Date;

/**
 * Holds one broker message for an order: its severity, text and an optional expiration date.
 */
public class TradingBrokerOrderMessage {
    private TradingBrokerMessageLevel messageLevel;
    private String message;
    private Date expiration;

    /**
     * Delegates with a null expiration, so getExpiration() returns null for messages built this
     * way, and callers must allow for that.
     */
    public TradingBrokerOrderMessage(TradingBrokerMessageLevel messageLevel, String message) {
        this(messageLevel, message, null);
    }

    public TradingBrokerOrderMessage(TradingBrokerMessageLevel messageLevel, String message, Date expiration) {
        this.messageLevel = messageLevel;
        this.message = message;
        this.expiration = expiration;
    }

    public TradingBrokerMessageLevel getMessageLevel() {
        return messageLevel;
    }

    public String getMessage() {
        return message;
    }

    public Date getExpiration() {
        return expiration;
    }
}
