/*
 * Converts an array of quote responses into StockQuote models. For each quote it first converts
 * the sparkline history through QuoteHistoryConverter and the proprietary block through
 * convertProprietaryData. It then parses the trading date with DateParser and passes everything,
 * with the raw price and ratio fields, to one StockQuote constructor. Output order matches the
 * input array.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.StockQuoteProprietaryData;
import com.fenmeza.mango.services.models.response.QuoteResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.ArrayList;
import java.util.List;

public class QuoteConverter {
    /**
     * The array must be non-null, and no entry is skipped, so each response yields exactly one
     * StockQuote.
     */
    public static List<StockQuote> convertQuotes(QuoteResponse[] quoteResponse) {
        List<StockQuote> quotes = new ArrayList<>();

        for (QuoteResponse quote : quoteResponse) {
            // QuoteHistoryConverter returns null when the sparkline data is null, so quoteHistory
            // may be null here.
            History quoteHistory = QuoteHistoryConverter.convertQuoteHistory(quote.getSparkLineData());
            StockQuoteProprietaryData proprietaryData = convertProprietaryData(quote.getProprietaryData());

            // Arguments are positional, so if adjacent constructor parameters share a type,
            // reordering lines here would swap fields without any compile error. Only the trading
            // date is transformed; every other value is passed as received, followed by the
            // converted history and proprietary data.
            StockQuote stockQuote = new StockQuote(
                    quote.getStreamId(),
                    quote.getStockId(),
                    quote.getSymbol(),
                    quote.getCompanyName(),
                    quote.getExchangeCode(),
                    quote.getIndustry(),
                    quote.getSector(),
                    quote.getTimeId(),
                    DateParser.parseDate(quote.getTradingDate()),
                    quote.getOpenPrice(),
                    quote.getHighPrice(),
                    quote.getLowPrice(),
                    quote.getLastPrice(),
                    quote.getBidPrice(),
                    quote.getAskPrice(),
                    quote.getTotalVolume(),
                    quote.getTotalChange(),
                    quote.getAverageVolume(),
                    quote.getDividend(),
                    quote.getEarningsPerShare(),
                    quote.getGrowthRate(),
                    quote.getShares(),
                    quote.getSales(),
                    quote.getSalesGrowth(),
                    quote.getActualPrice(),
                    quote.getSplitAdjustmentFactor(),
                    quote.getInterimFrankingPercent(),
                    quote.getFinalFrankingPercent(),
                    quote.getEarningsYield(),
                    quote.getDividendYield(),
                    quote.getPriceToEarnings(),
                    quote.getGrowthToPE(),
                    quote.getSalesPerShare(),
                    quote.getPercentChangeVolume(),
                    quote.getPercentChangePrice(),
                    quote.getPriceToSalesRatio(),
                    quote.getRange(),
                    quote.getMarketCap(),
                    quote.getOptionsAvailable(),
                    quote.getExchange(),
                    quoteHistory,
                    proprietaryData
            );

            quotes.add(stockQuote);
        }

        return quotes;
    }

    /**
     * Returns null for absent proprietary data, so the StockQuote carries no proprietary block
     * rather than an empty one. Otherwise it copies all twelve rating fields in constructor order.
     */
    private static StockQuoteProprietaryData convertProprietaryData(QuoteResponse.QuoteProprietaryData proprietaryData) {
        if (proprietaryData == null) {
            return null;
        }

        return new StockQuoteProprietaryData(
                proprietaryData.getValue(),
                proprietaryData.getRelativeValue(),
                proprietaryData.getRelativeSafety(),
                proprietaryData.getRelativeTiming(),
                proprietaryData.getValueSafetyTiming(),
                proprietaryData.getStopPrice(),
                proprietaryData.getRecommendation(),
                proprietaryData.getDividendSafety(),
                proprietaryData.getDividendGrowth(),
                proprietaryData.getYieldSafetyGrowth(),
                proprietaryData.getComfortIndex(),
                proprietaryData.getRatingDescription()
        );
    }
}
