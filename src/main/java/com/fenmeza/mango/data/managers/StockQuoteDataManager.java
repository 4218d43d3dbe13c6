package com.fenmeza.mango.data.managers;

import android.os.Handler;
import android.os.Looper;

import com.fenmeza.mango.data.impl.StockQuoteDataService;
import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.models.StockQuoteProprietaryData;
import com.fenmeza.mango.services.support.JsonParser;
import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * StockQuoteDataManager is meant as a holder of a reference object for a List of StockQuotes.
 * It maintains indices for faster lookups upon ticks.
 */
public class StockQuoteDataManager implements StockQuoteDataService.IStockQuoteUpdater {

    private static final String TAG = StockQuoteDataManager.class.getSimpleName();

    // stockQuotes - the collection of stock quotes
    private List<StockQuote> stockQuotes;

    // stockId -> stockQuoteIndex
    private Map<String, Integer> stockQuoteIndexByStockId;
    // streamId -> stockQuoteIndex
    private Map<String, Integer> stockQuoteIndexByQuoteStreamId;
    // spark line streamId -> stockQuoteIndex
    private Map<String, Integer> stockQuoteIndexBySparkLineStreamId;

    // stockQuoteUpdater - notified of quote and spark line changes
    private final IStockQuoteUpdater stockQuoteUpdater;

    // some Calendars to be re-used
    private final Calendar lastBarCalendar;
    private final Calendar newBarCalendar;

    /**
     * The updater may be null. Every notification checks for it.
     */
    public StockQuoteDataManager(IStockQuoteUpdater stockQuoteUpdater) {
         this.stockQuoteUpdater = stockQuoteUpdater;
         stockQuotes = new ArrayList<>();
         stockQuoteIndexByStockId = new HashMap<>();
         stockQuoteIndexByQuoteStreamId = new HashMap<>();
         stockQuoteIndexBySparkLineStreamId = new HashMap<>();
         lastBarCalendar = Calendar.getInstance();
         newBarCalendar = Calendar.getInstance();
    }

    /**
     *
     * @return the list of StockQuote items maintained in this class
     */
    public List<StockQuote> getStockQuotes() {
        // This is the live list. Changes made through it bypass the index maps until
        // setStockQuotes or removeStockQuoteByIndex rebuilds them.
        return stockQuotes;
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public StockQuote getStockQuoteByIndex(int index) {
        if(stockQuotes != null && index >= 0 && index < stockQuotes.size()) {
            return stockQuotes.get(index);
        }
        return null;
    }

    /**
     * Later quotes shift down by one, so the indices are rebuilt. No listener is notified. An
     * out-of-range index is ignored.
     */
    public void removeStockQuoteByIndex(int index) {
        if(stockQuotes != null && index >= 0 && index < stockQuotes.size()) {
            stockQuotes.remove(index);
            resetIndices();
        }
    }

    /**
     *
     * @param stockQuotes new list of StockQuote items
     */
    public void setStockQuotes(List<StockQuote> stockQuotes) {
        setStockQuotes(stockQuotes, -1);
    }

    /**
     *
     * @param stockQuotes new list of StockQuote items
     * @param itemChangedIndex index of the stockQuotes list that has changed. If -1 then unpredictable changes
     *                         have occurred to lists.
     */
    private void setStockQuotes(List<StockQuote> stockQuotes, int itemChangedIndex) {
        // Only -1 counts as a new list. A specific index means a single slot was replaced in
        // place, so positions are unchanged and the three index maps stay valid without a rebuild.
        boolean newList = (itemChangedIndex == -1);
        // The caller's list is kept by reference, not copied. Later updates remove and add on it
        // in place, so it must support remove(int) and add(int, E), and the caller sees those
        // changes.
        this.stockQuotes = stockQuotes;
        // Indices are rebuilt before the updater is called, so a listener that looks quotes up
        // during the callback sees the new list's positions.
        if(newList) {
            resetIndices();
        }

        if(stockQuoteUpdater != null) {
            stockQuoteUpdater.updateStockQuotes(itemChangedIndex);
        }

        // Spark line listeners are told only on a whole-list change. Single-slot quote updates
        // leave the bar unchanged, and bar ticks notify on their own from updateStockBar.
        if(newList) {
            notifyBarChanges(itemChangedIndex);
        }
    }

    /**
     * Create the indices for StockQuotes to ease in lookups based on certain field values, such as
     * stockId.
     */
    private void resetIndices() {
        // New maps are built instead of clearing the old ones. With duplicate ids the later
        // position wins, because put overwrites.
        stockQuoteIndexByQuoteStreamId = new HashMap<>();
        stockQuoteIndexBySparkLineStreamId = new HashMap<>();
        stockQuoteIndexByStockId = new HashMap<>();
        // A null list, as set by clear(), leaves all three maps empty.
        if(stockQuotes != null) {
            for (int i = 0; i < stockQuotes.size(); i++) {
                StockQuote stockQuote = stockQuotes.get(i);
                // Null entries are skipped, so no index points at a null quote.
                if (stockQuote != null) {
                    if (stockQuote.getStockId() != null) {
                        stockQuoteIndexByStockId.put(stockQuote.getStockId(), i);
                    }
                    if (stockQuote.getStreamId() != null) {
                        stockQuoteIndexByQuoteStreamId.put(stockQuote.getStreamId(), i);
                    }
                    // The spark line stream id may be null, which HashMap accepts as a key.
                    if(stockQuote.getSparkLineData() != null) {
                        stockQuoteIndexBySparkLineStreamId.put(stockQuote.getSparkLineData().getStreamId(), i);
                    }
                }
            }
        }
    }

    /**
     * Notify that the spark line (aka the Bar or History) has changed.
     *
     * @param stockQuoteIndex index of the changed stock quote, or -1 if the whole list changed
     */
    private void notifyBarChanges(int stockQuoteIndex) {
        if(stockQuoteUpdater != null) {
            stockQuoteUpdater.updateSparkLines(stockQuoteIndex);
        }
    }

    protected void clearStreamingStockQuotes(List<StockQuote> stockQuoteList,
                                          List<String> removedQuoteStreamIds,
                                          List<String> removedSparkLineStreamIds) {
        // Stream ids are unmapped before the quotes are replaced. Quotes are matched by stockId
        // only, and each replacement notifies the quote listener separately.
        for(String quoteStreamId : removedQuoteStreamIds) {
            stockQuoteIndexByQuoteStreamId.remove(quoteStreamId);
        }
        for(String sparkLineStreamId : removedSparkLineStreamIds) {
            stockQuoteIndexBySparkLineStreamId.remove(sparkLineStreamId);
        }
        for(StockQuote stockQuote : stockQuoteList) {
            Integer stockQuoteIndex = stockQuoteIndexByStockId.get(stockQuote.getStockId());
            if(stockQuoteIndex != null) {
                updateStockQuoteAtIndex(stockQuote, stockQuoteIndex);
            }
        }
    }

    /**
     * A changedIndex of -1 means the whole list changed. Otherwise it is the single slot that was
     * replaced.
     */
    public interface IStockQuoteUpdater {
        void updateStockQuotes(int changedIndex);
        void updateSparkLines(int changedIndex);
    }

    /**
     * A quote whose stockId is not indexed is ignored. New stream ids are mapped to the existing
     * slot, but an earlier stream id for the same slot stays mapped until
     * clearStreamingStockQuotes removes it.
     */
    protected void updateStreamingStockQuotes(List<StockQuote> stockQuoteList) {
        for(StockQuote stockQuote : stockQuoteList) {
            Integer stockIndex = stockQuoteIndexByStockId.get(stockQuote.getStockId());

            if(stockIndex != null) {

                if(stockQuote.getStreamId() != null) {
                    stockQuoteIndexByQuoteStreamId.put(stockQuote.getStreamId(), stockIndex);
                }

                if(stockQuote.getSparkLineData() != null) {
                    stockQuoteIndexBySparkLineStreamId.put(stockQuote.getSparkLineData().getStreamId(), stockIndex);
                }

                updateStockQuoteAtIndex(stockQuote, stockIndex);
            }
        }
    }

    /**
     * Remove then add keeps every other quote at its position, which is what lets the index maps
     * stay valid without a rebuild.
     */
    private void updateStockQuoteAtIndex(StockQuote stockQuote, int index) {
        // if index is outside the bounds of the list, it is an error; do nothing.
        if(stockQuotes != null && !stockQuotes.isEmpty()
                && index >= 0 && index < stockQuotes.size()) {
            stockQuotes.remove(index);
            stockQuotes.add(index, stockQuote);
            setStockQuotes(stockQuotes, index);
        }
    }

    /**
     * Passes through the -1 path, so indices become empty and both listeners are told the whole
     * list changed.
     */
    public void clear() {
        setStockQuotes(null);
    }

    @Override
    public void updateStockQuote(JSONObject proprietaryStockQuoteJson) {

        Handler handler = new Handler(Looper.getMainLooper());
        // The work is posted to the main looper so that all reads and writes of the list, the
        // index maps and the shared Calendars happen on one thread. The JSON object is read later,
        // when the runnable runs, so the caller must not change it after this call.
        handler.post(() -> {

            // if empty there is nothing to update.
            if(stockQuotes == null || stockQuotes.isEmpty()) {
                return;
            }

            String quoteStreamId = JsonParser.parseString("StreamId", proprietaryStockQuoteJson, null);
            String stockId = JsonParser.parseString("StockId", proprietaryStockQuoteJson, null);

            // if both quoteStreamId and stockId are null there is nothing to update.
            if(quoteStreamId == null && stockId == null) {
                return;
            }

            // - find quote index by streamId, or
            // - find quote index by stockId
            Integer stockQuoteIndex = stockQuoteIndexByQuoteStreamId.get(quoteStreamId);

            // if streamId index no result, try stockId
            if(stockQuoteIndex == null) {
                stockQuoteIndex = stockQuoteIndexByStockId.get(stockId);
                if (stockQuoteIndex == null) {
                    return; // no such stockQuote; exit.
                }
            }

            // if invalid index, exit. But shouldn't happen.
            if(stockQuoteIndex < 0 || stockQuoteIndex >= stockQuotes.size()) {
                return;
            }

            StockQuote existingStockQuote = stockQuotes.get(stockQuoteIndex);
            StockQuote updatedStockQuote = getUpdatedQuote(existingStockQuote, proprietaryStockQuoteJson);

            // The (int) cast is required. Passing the Integer directly would call
            // List.remove(Object), which looks for an equal element instead of removing the slot.
            // The add below would then grow the list and shift every later quote off its indexed
            // position.
            stockQuotes.remove((int) stockQuoteIndex);
            stockQuotes.add((int) stockQuoteIndex, updatedStockQuote);

            // Passing the real index skips the index rebuild and notifies only the quote listener
            // for this slot.
            setStockQuotes(stockQuotes, stockQuoteIndex);
        });
    }

    private StockQuote getUpdatedQuote(StockQuote sq, JSONObject proprietaryStockQuoteJson) {
        JSONObject proprietaryData = null;
        try {
            // If ProprietaryData is missing or not a JSONObject, the exception is ignored and
            // proprietaryData stays null.
            proprietaryData = (JSONObject) proprietaryStockQuoteJson.get("ProprietaryData");
        } catch(Exception e) { }

        // Every field absent from the JSON keeps the existing quote's value, because the existing
        // value is passed as the parser default. The streamId and sparkLineData are always carried
        // over, so a quote tick never changes how this quote is found by stream or its bars.
        StockQuote updatedStockQuote = new StockQuote(

                /* streamId */
                sq == null ? null : sq.getStreamId(),

                /* stockId */
                JsonParser.parseString("StockId", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getStockId()),

                /* symbol */
                JsonParser.parseString("Symbol", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSymbol()),

                /* company */
                JsonParser.parseString("CompanyName", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getCompanyName()),

                /* exchangeCode */
                JsonParser.parseString("ExchangeCode", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getExchangeCode()),

                /* industry */
                JsonParser.parseString("Industry", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getIndustry()),

                /* sector */
                JsonParser.parseString("Sector", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSector()),

                /* timeId */
                JsonParser.parseInteger("TimeId", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getTimeId()),

                /* tradingDate */
                JsonParser.parseDate("TradingDate", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getTradingDate()),

                /* openPrice */
                JsonParser.parseBigDecimal("OpenPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getOpenPrice()),

                /* highPrice */
                JsonParser.parseBigDecimal("HighPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getHighPrice()),

                // lowPrice
                JsonParser.parseBigDecimal("LowPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getLowPrice()),

                // lastPrice
                JsonParser.parseBigDecimal("LastPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getLastPrice()),

                // bidPrice
                JsonParser.parseBigDecimal("BidPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getBidPrice()),

                // askPrice
                JsonParser.parseBigDecimal("AskPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getAskPrice()),

                // totalVolume
                JsonParser.parseLong("TotalVolume", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getTotalVolume()),

                // totalChange
                JsonParser.parseBigDecimal("TotalChange", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getTotalChange()),

                // averageVolume
                JsonParser.parseBigDecimal("AverageVolume", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getAverageVolume()),

                // dividend
                JsonParser.parseBigDecimal("Dividend", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getDividend()),

                // earningsPerShare
                JsonParser.parseBigDecimal("EarningsPerShare", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getEarningsPerShare()),

                // growthRate
                JsonParser.parseBigDecimal("GrowthRate", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getGrowthRate()),

                // shares
                JsonParser.parseBigDecimal("Shares", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getShares()),

                // sales
                JsonParser.parseBigDecimal("Sales", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSales()),

                // salesGrowth
                JsonParser.parseInteger("SalesGrowth", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSalesGrowth()),

                // actual price
                JsonParser.parseBigDecimal("ActualPrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getActualPrice()),

                // splitAdjustmentFactor
                JsonParser.parseBigDecimal("SplitAdjustmentFactor", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSplitAdjustmentFactor()),

                // interimFrankingPercent
                JsonParser.parseBigDecimal("InterimFrankingPercent", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getInterimFrankingPercent()),

                // finalFrankingPercent
                JsonParser.parseBigDecimal("FinalFrankingPercent", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getFinalFrankingPercent()),

                // earningsYield
                JsonParser.parseBigDecimal("EarningsYield", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getEarningsYield()),

                // dividendYield
                JsonParser.parseBigDecimal("DividendYield", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getDividendYield()),

                // priceToEarnings
                JsonParser.parseBigDecimal("PriceToEarnings", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getPriceToEarnings()),

                // growthToPE
                JsonParser.parseBigDecimal("GrowthToPE", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getGrowthToPE()),

                // salesPerShare
                JsonParser.parseBigDecimal("SalesPerShare", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getSalesPerShare()),

                // percentChangeVolume
                JsonParser.parseBigDecimal("PercentChangeVolume", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getPercentChangeVolume()),

                // percentChangePrice
                JsonParser.parseBigDecimal("PercentChangePrice", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getPercentChangePrice()),

                // priceToSalesRatio
                JsonParser.parseBigDecimal("PriceToSalesRatio", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getPriceToSalesRatio()),

                // range
                JsonParser.parseBigDecimal("Range", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getRange()),

                // marketCap
                JsonParser.parseBigDecimal("MarketCap", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getMarketCap()),

                // optionsAvailable
                JsonParser.parseBoolean("OptionsAvailable", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getOptionsAvailable()),

                // exchange
                JsonParser.parseString("Exchange", proprietaryStockQuoteJson,
                        sq == null ? null : sq.getExchange()),

                // sparkLineData
                sq == null ? null : sq.getSparkLineData(),

                // proprietary data
                proprietaryStockQuoteJson.has("ProprietaryData") ?
                        getUpdatedProprietaryData(sq == null ? null : sq.getProprietaryData(), proprietaryData) :
                        sq == null ? null : sq.getProprietaryData()
        );
        return updatedStockQuote;
    }

    private StockQuoteProprietaryData getUpdatedProprietaryData(StockQuoteProprietaryData stockQuoteProprietaryData,
                                                                JSONObject proprietaryData) {
        // Same merge rule as the quote: each key absent from proprietaryData keeps the existing
        // value.
        return new StockQuoteProprietaryData(

                // value
                JsonParser.parseBigDecimal("Value", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getValue()),

                // relativeValue
                JsonParser.parseBigDecimal("RelativeValue", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getRelativeValue()),

                // relativeSafety
                JsonParser.parseBigDecimal("RelativeSafety", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getRelativeSafety()),

                // relativeTiming
                JsonParser.parseBigDecimal("RelativeTiming", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getRelativeTiming()),

                // valueSafetyTiming
                JsonParser.parseBigDecimal("ValueSafetyTiming", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getValueSafetyTiming()),

                // stopPrice
                JsonParser.parseBigDecimal("StopPrice", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getStopPrice()),

                // recommendation
                JsonParser.parseCharacter("Recommendation", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getRecommendation()),

                // dividendSafety
                JsonParser.parseInteger("DividendSafety", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getDividendSafety()),

                // dividendGrowth
                JsonParser.parseInteger("DividendGrowth", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getDividendGrowth()),

                // yieldSafetyGrowth
                JsonParser.parseBigDecimal("YieldSafetyGrowth", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getYieldSafetyGrowth()),

                // comfortIndex
                JsonParser.parseBigDecimal("ComfortIndex", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getComfortIndex()),

                // ratingDescription
                JsonParser.parseString("RatingDescription", proprietaryData,
                        stockQuoteProprietaryData == null ? null : stockQuoteProprietaryData.getRatingDescription())
        );
    }

    @Override
    public void updateStockBar(JSONObject proprietarySparkLineJson) {

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper for the same reason as updateStockQuote.
        handler.post(() -> {

            // if empty there is nothing to update.
            if (stockQuotes == null || stockQuotes.isEmpty()) {
                return;
            }

            String quoteStreamId = JsonParser.parseString("StreamId", proprietarySparkLineJson, null);

            // quoteStreamId null means nothing to update.
            if (quoteStreamId == null) {
                return;
            }

            // find quote index by spark line streamId
            Integer stockQuoteIndex = stockQuoteIndexBySparkLineStreamId.get(quoteStreamId);

            // if streamId index no result, exit
            if (stockQuoteIndex == null) {
                return;
            }

            // if invalid index, exit. But shouldn't happen.
            if (stockQuoteIndex < 0 || stockQuoteIndex >= stockQuotes.size()) {
                return;
            }

             StockQuote sq = stockQuotes.get(stockQuoteIndex);
            // A tick can only update an existing History. It never creates the spark line for a
            // quote that has none.
            if(sq == null || sq.getSparkLineData() == null) {
                // bar not found to update; exit
                return;
            }

            if(!proprietarySparkLineJson.has("HistoryData")) {
                // no data to update; exit.
                return;
            }

            JSONArray historyDataBarArray;
            try {
                historyDataBarArray = proprietarySparkLineJson.getJSONArray("HistoryData");
                if (historyDataBarArray == null || historyDataBarArray.length() == 0) {
                    // does not actually have a bar to update, so exit.
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // get the first JSONObject
            JSONObject historyDataObject;
            try {
                // Only the first element of HistoryData is applied. Any further bars in the same
                // message are ignored.
                historyDataObject = (JSONObject) historyDataBarArray.get(0);
                if (historyDataObject == null) {
                    // not a bar to update, so exit.
                    return;
                }
            } catch (Exception e2) {
                return;
            }

            try {
                StockQuote sparkLineUpdatedStockQuote = getQuoteWithUpdatedSparkLineData(sq, historyDataObject);
                // The (int) cast selects List.remove(int), as in updateStockQuote. The replacement
                // quote is built before anything is removed, so if the build throws, the list
                // still holds the original quote at this slot.
                stockQuotes.remove((int) stockQuoteIndex);
                stockQuotes.add((int) stockQuoteIndex, sparkLineUpdatedStockQuote);

                // Only spark line listeners are told. The quote fields did not change, and
                // positions are unchanged, so indices are not rebuilt.
                notifyBarChanges(stockQuoteIndex);
            } catch (Exception e3) {
                // failed to apply the bar; ignore.
            }
        });
    }

    private StockQuote getQuoteWithUpdatedSparkLineData(StockQuote sq, JSONObject historyDataObject) {
        History updatedSparkLine = getSparkLineData(sq.getSparkLineData(), historyDataObject);
        // Copies every quote field unchanged except the spark line.
        return new StockQuote(

                // streamId
                sq.getStreamId(),

                // stockId
                sq.getStockId(),

                // symbol
                sq.getSymbol(),

                // company
                sq.getCompanyName(),

                // exchangeCode
                sq.getExchangeCode(),

                // industry
                sq.getIndustry(),

                // sector
                sq.getSector(),

                // timeId
                sq.getTimeId(),

                // tradingDate
                sq.getTradingDate(),

                // openPrice
                sq.getOpenPrice(),

                // highPrice
                sq.getHighPrice(),

                // lowPrice
                sq.getLowPrice(),

                // lastPrice
                sq.getLastPrice(),

                // bidPrice
                sq.getBidPrice(),

                // askPrice
                sq.getAskPrice(),

                // totalVolume
                sq.getTotalVolume(),

                // totalChange
                sq.getTotalChange(),

                // averageVolume
                sq.getAverageVolume(),

                // dividend
                sq.getDividend(),

                // earningsPerShare
                sq.getEarningsPerShare(),

                // growthRate
                sq.getGrowthRate(),

                // shares
                sq.getShares(),

                // sales
                sq.getSales(),

                // salesGrowth
                sq.getSalesGrowth(),

                // actual price
                sq.getActualPrice(),

                // splitAdjustmentFactor
                sq.getSplitAdjustmentFactor(),

                // interimFrankingPercent
                sq.getInterimFrankingPercent(),

                // finalFrankingPercent
                sq.getFinalFrankingPercent(),

                // earningsYield
                sq.getEarningsYield(),

                // dividendYield
                sq.getDividendYield(),

                // priceToEarnings
                sq.getPriceToEarnings(),

                // growthToPE
                sq.getGrowthToPE(),

                // salesPerShare
                sq.getSalesPerShare(),

                // percentChangeVolume
                sq.getPercentChangeVolume(),

                // percentChangePrice
                sq.getPercentChangePrice(),

                // priceToSalesRatio
                sq.getPriceToSalesRatio(),

                // range
                sq.getRange(),

                // marketCap
                sq.getMarketCap(),

                // optionsAvailable
                sq.getOptionsAvailable(),

                // exchange
                sq.getExchange(),

                // sparkLine
                updatedSparkLine,

                // proprietaryData
                sq.getProprietaryData()
        );
    }

    /**
     * The bar rules are as follows. With no TradingDate, the last bar is replaced and keeps its
     * own date. A date equal to an existing bar replaces that bar. A newer date on the same
     * calendar day as the last bar is appended. A newer date on a different day clears the list
     * and starts it with this bar. A date that is not after the last bar and matches none is
     * ignored. For example, with last bar 10:00 on a day, a 10:05 tick the same day appends a
     * second bar, while a tick the next morning leaves a single bar.
     */
    private History getSparkLineData(History sparkLine, JSONObject historyDataObject) {
        List<HistoryData> historyDataList = sparkLine.getHistoryData();
        if (historyDataList == null) {
            historyDataList = new ArrayList<>();
        }

        // parse tradingDate
        Date tradingDate = JsonParser.parseDate("TradingDate", historyDataObject, null);

        HistoryData historyDataToUpdate = null;
        int historyDataIndexToUpdate = -1;
        boolean newHistoryDataItem = false;

        // if no tradingDate, update the current bar in place.
        if (tradingDate == null) {

            // but, if the bar list is empty, error, so exit.
            if (historyDataList.isEmpty()) {
                return sparkLine;
            } else {
                historyDataIndexToUpdate = historyDataList.size() - 1;
                historyDataToUpdate = historyDataList.get(historyDataList.size() - 1);
                tradingDate = historyDataToUpdate.getTradingDate();
            }
        } else { // trading date found.

            // bar list is empty; new bar.
            if (historyDataList.isEmpty()) {
                newHistoryDataItem = true;
            } else {
                // have tradingDate, so get index by date of bar to update.
                historyDataIndexToUpdate = findBarIndexByDate(historyDataList, tradingDate);

                // good index? update bar at that index.
                if (historyDataIndexToUpdate >= 0 && historyDataIndexToUpdate < historyDataList.size()) {
                    historyDataToUpdate = historyDataList.get(historyDataIndexToUpdate);
                } else {
                    // bad index? get last bar and soon to be new bar dates and compare.
                    HistoryData lastHistoryData = historyDataList.get(historyDataList.size() - 1);

                    // if the new bar is not after the last bar, do nothing; exit.
                    if (!lastHistoryData.getTradingDate().before(tradingDate)) {
                        return sparkLine;
                    }

                    // If the last and new History Data differ by a calendar day or more, replace the list.
                    // Otherwise, it is an insert at end.
                    lastBarCalendar.setTime(lastHistoryData.getTradingDate());
                    newBarCalendar.setTime(tradingDate);

                    // what day of the year do they (last item and new item) fall on?
                    if (lastBarCalendar.get(Calendar.YEAR) == newBarCalendar.get(Calendar.YEAR) &&
                            lastBarCalendar.get(Calendar.DAY_OF_YEAR) == newBarCalendar.get(Calendar.DAY_OF_YEAR)) {

                        // same day; append as a new bar.
                        newHistoryDataItem = true;
                    } else {
                        // different day; clear out the existing bars.
                        historyDataList.clear();
                    }

                    // This catches the cleared-list branch, where the new bar must be added rather
                    // than written into a slot that no longer exists.
                    if (historyDataList.isEmpty()) {
                        newHistoryDataItem = true;
                    }
                }
            }
        }

        HistoryData updatedBar = createUpdatedHistoryData(tradingDate, historyDataObject, historyDataToUpdate);

        // if the new history data is a record different than an existing one, add rather than replace.
        if (newHistoryDataItem) {
            historyDataList.add(updatedBar);
        } else { // otherwise, replace the existing bar.
            // Remove then add at the same index keeps the list size and the other bars' positions
            // unchanged.
            historyDataList.remove(historyDataIndexToUpdate);
            historyDataList.add(historyDataIndexToUpdate, updatedBar);
        }
        History updatedSparkLine = new History(sparkLine.canHaveProprietaryData(),sparkLine.getStockId(),
                sparkLine.getRegion(), sparkLine.getStreamId(),
                historyDataList, sparkLine.getIndicatorSeeds());
        return updatedSparkLine;
    }

    private HistoryData createUpdatedHistoryData(Date tradingDate, JSONObject proprietaryHistoryDataJson, HistoryData previousHistoryData) {

        try {
            // LastPrice missing from the JSON keeps the replaced bar's price. For a new bar there
            // is no previous bar, so it stays null unless present. Any exception is logged and
            // null is returned.
            HistoryData newHistoryData = new HistoryData(

                    // tradingDate
                    tradingDate,

                    // lastPrice
                    JsonParser.parseBigDecimal("LastPrice", proprietaryHistoryDataJson,
                            previousHistoryData != null ? previousHistoryData.getLastPrice() : null));
            return newHistoryData;
        } catch(Exception e) {
            VVLog.INSTANCE.e(TAG, "createUpdatedHistoryData: error creating new HistoryData: " + e.getMessage());
            return null;
        }
     }

    /**
     * Searches the history data list for a bar that has a trading date equal to the trading date parameter.
     *
     * For performance enhancements, the last bar is checked first based on the assumption that updates
     * are coming by most recent dates.
     *
     * @param historyDataList the bars to be searched
     * @param searchTradingDate the date to search matching
     * @return the index (slot) in the bars list where a bar matches the search data parameter.
     */
    private int findBarIndexByDate(List<HistoryData> historyDataList, Date searchTradingDate) {

        // is the collection empty?
        if (historyDataList == null || historyDataList.isEmpty()) {
            return -1;
        }

        HistoryData lastBar = historyDataList.get(historyDataList.size() - 1);

        // Quick check last bar first.
        if (lastBar.getTradingDate().equals(searchTradingDate)) {
            return historyDataList.size() - 1;
        }

        // No match by the last bar, do full search
        int histDataIndex = 0;
        for (HistoryData historyData : historyDataList) {
            if (historyData.getTradingDate().equals(searchTradingDate)) {
                return histDataIndex;
            }
            histDataIndex++;
        }

        // no match found.
        return -1;
    }
}
