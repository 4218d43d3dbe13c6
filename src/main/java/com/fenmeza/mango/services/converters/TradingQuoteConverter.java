/*
 * Maps an array of brokerage quote responses to TradingQuote models, one per element in the same
 * order. Each timestamp string is parsed with DateParser, and symbol, prices and the delayed flag
 * are copied unchanged.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.trading.TradingQuote;
import com.fenmeza.mango.services.models.response.TradingBrokerageQuoteResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.ArrayList;
import java.util.List;

public class TradingQuoteConverter {
    /**
     * A null array yields an empty list rather than null, so callers can iterate the result
     * directly.
     */
    public static List<TradingQuote> convertQuotes(TradingBrokerageQuoteResponse[] quotesResponse) {
        List<TradingQuote> quotes = new ArrayList<>();

        if(quotesResponse != null) {
            for (TradingBrokerageQuoteResponse quoteResponse : quotesResponse) {
                quotes.add(new TradingQuote(
                        quoteResponse.getBrokerageTradingSymbol(),
                        quoteResponse.getBidPrice(),
                        quoteResponse.getAskPrice(),
                        quoteResponse.getLastPrice(),
                        quoteResponse.isDelayed(),
                        DateParser.parseDate(quoteResponse.getTimestamp())));
            }
        }

        return quotes;
    }
}
