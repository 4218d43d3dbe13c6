/*
 * Pairs a stock quote response with a flag saying whether all stocks were loaded; both are final.
 */
package com.fenmeza.mango.data.models;

public class WatchListStockQuoteResponse {
    private final StockQuoteResponse stockQuoteResponse;
    /**
     * The flag is a primitive, so getAreAllStocksLoaded always returns true or false, never null.
     */
    private final boolean areAllStocksLoaded;

    public WatchListStockQuoteResponse(
            StockQuoteResponse stockQuoteResponse,
            boolean areAllStocksLoaded
    ) {
        this.stockQuoteResponse = stockQuoteResponse;
        this.areAllStocksLoaded = areAllStocksLoaded;
    }

    public StockQuoteResponse getStockQuoteResponse() {
        return stockQuoteResponse;
    }

    public boolean getAreAllStocksLoaded() {
        return areAllStocksLoaded;
    }
}
