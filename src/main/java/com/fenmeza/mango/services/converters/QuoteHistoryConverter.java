/*
 * Converts a history response, as used for quote sparklines, into the History model.
 * convertQuoteHistory delegates the per-bar price data to convertHistoryData and the indicator
 * seeds to convertIndicatorSeed. It then combines both with the proprietary-data flag and the
 * stock, region and stream identifiers. A null response, null history list or null seed list comes
 * back as null rather than as an empty list.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.IndicatorSeed;
import com.fenmeza.mango.models.SeedData;
import com.fenmeza.mango.services.models.response.HistoryResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.ArrayList;
import java.util.List;

public class QuoteHistoryConverter {
    /**
     * Returning null here is what lets QuoteConverter build quotes whose sparkline data is absent.
     */
    public static History convertQuoteHistory(HistoryResponse historyResponse) {
        if (historyResponse == null){
            return null;
        }
        List<HistoryData> quoteHistories = convertHistoryData(historyResponse.getHistoryData());
        List<IndicatorSeed> indicators = convertIndicatorSeed(historyResponse.getIndicatorSeed());

        return new History(
                historyResponse.canHaveProprietaryData(),
                historyResponse.getStockId(),
                historyResponse.getRegion(),
                historyResponse.getStreamId(),
                quoteHistories,
                indicators
        );
    }

    /**
     * Each bar keeps its time and minute ids and gets a trading date parsed by DateParser. All
     * other price, fundamentals and rating values are copied unchanged in constructor order.
     * Unlike several sibling converters, a null list gives null, so History consumers must handle
     * a missing series.
     */
    private static List<HistoryData> convertHistoryData(List<HistoryResponse.HistoryData> responses) {
        if (responses == null){
            return null;
        }

        List<HistoryData> quotes =  new ArrayList<>();
        for (HistoryResponse.HistoryData data : responses){
            HistoryData quote = new HistoryData(
                    data.getTimeId(),
                    data.getMinuteId(),
                    DateParser.parseDate(data.getTradingDate()),
                    data.getOpenPrice(),
                    data.getHighPrice(),
                    data.getLowPrice(),
                    data.getLastPrice(),
                    data.getBidPrice(),
                    data.getAskPrice(),
                    data.getTotalVolume(),
                    data.getTotalChange(),
                    data.getAverageVolume(),
                    data.getAveragePrice(),
                    data.getDividend(),
                    data.getEarningsPerShare(),
                    data.getGrowthRate(),
                    data.getShares(),
                    data.getSales(),
                    data.getSalesGrowth(),
                    data.getActualPrice(),
                    data.getSplitAdjustmentFactor(),
                    data.getInterimFrankingPercent(),
                    data.getFinalFrankingPercent(),
                    data.getValue(),
                    data.getRelativeValue(),
                    data.getRelativeSafety(),
                    data.getRelativeTiming(),
                    data.getValueSafetyTiming(),
                    data.getStopPrice(),
                    data.getRecommendation(),
                    data.getDividendSafety(),
                    data.getDividendGrowth(),
                    data.getYieldSafetyGrowth(),
                    data.getComfortIndex()
            );
            quotes.add(quote);
        }

        return quotes;
    }

    /**
     * Builds a two-level structure. Each indicator seed becomes an IndicatorSeed holding its id,
     * its own values and a fresh list containing one SeedData per named value set in that seed.
     * Order is preserved at both levels.
     */
    private static List<IndicatorSeed> convertIndicatorSeed(List<HistoryResponse.IndicatorSeed> indicatorSeeds){
        if (indicatorSeeds == null){
            return null;
        }

        List<IndicatorSeed> indicators = new ArrayList<>();
        for (HistoryResponse.IndicatorSeed seed : indicatorSeeds){
            List<SeedData> seedDatas = new ArrayList<>();
            // Each seed's seedData list must be non-null; unlike the outer list, it is iterated
            // without a check.
            for (HistoryResponse.SeedData data : seed.getSeedData()){
                SeedData seedData = new SeedData(
                        data.getName(),
                        data.getValues()
                );
                seedDatas.add(seedData);
            }

            IndicatorSeed indicator = new IndicatorSeed(
                    seed.getIndicatorId(),
                    seed.getValues(),
                    seedDatas
            );

            indicators.add(indicator);
        }

        return indicators;
    }
}
