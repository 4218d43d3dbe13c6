/*
 * Wraps a list of stock quotes in one final field, which the getter returns as stored.
 */
package com.fenmeza.mango.data.models;

import com.fenmeza.mango.models.StockQuote;

import java.util.List;

public class StockQuoteResponse {
    private final List<StockQuote> quotes;

    public StockQuoteResponse(List<StockQuote> quotes) {
        this.quotes = quotes;
    }

    public List<StockQuote> getQuotes() {
        return quotes;
    }
}
