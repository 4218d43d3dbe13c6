package com.fenmeza.mango.data.managers;

import android.os.Handler;
import android.os.Looper;

import com.fenmeza.mango.data.impl.StockQuoteHistoryDataService;
import com.fenmeza.mango.models.History;
import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.services.support.JsonParser;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manager of stock history data.
 */
public class StockHistoryDataManager implements StockQuoteHistoryDataService.IQuoteHistoryUpdater {
    /**
     * Log tag used by VVLog.
     */
    private static final String TAG = StockHistoryDataManager.class.getSimpleName();

    // region fields used throughout the class
    private History history;

    /**
     * May be null, in which case history changes are stored without notifying anyone.
     */
    private final IQuoteHistoryUpdater quoteHistoryUpdater;

    // endregion

    /**
     * Callback interface.
     */
    public interface IQuoteHistoryUpdater {
        void updateChart(boolean fullRefresh);
    }

    // region constructor

    public StockHistoryDataManager(IQuoteHistoryUpdater quoteHistoryUpdater) {
        this.quoteHistoryUpdater = quoteHistoryUpdater;
    }

    // endregion

    /**
     * Gets current stock history.
     *
     * @return current stock history
     */
    public History getHistory() {
        return history;
    }

    /**
     * Sets stock history and fires full refresh.
     *
     * @param history the stock history to set
     */
    public void setHistory(History history) {
        // Public callers always get a full chart refresh. Streamed bar updates go through the
        // private overload with fullRefresh false.
        setHistory(history, true);
    }

    /**
     * Sets stock history.
     *
     * @param history the stock history to set
     * @param fullRefresh whether or not to do a full refresh of the quote detail chart
     */
    private void setHistory(History history, boolean fullRefresh) {
        this.history = history;

        if (quoteHistoryUpdater != null) {
            quoteHistoryUpdater.updateChart(fullRefresh);
        }
    }

    /**
     * Clears out current stock history.
     */
    public void clearHistory() {
        // The updater is not notified here. While history is null, every streamed update is
        // dropped.
        history = null;
    }

    // region implementation of IQuoteHistoryUpdater

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateQuoteHistory(JSONObject rawHistory) {
        // must do UI updates on main thread
        final Handler handler = new Handler(Looper.getMainLooper());
        // The state checks run inside the posted task, so they see history as it is when the main
        // thread runs the task, not as it was when the update arrived.
        handler.post(() -> {
            if (history == null) {
                return;
            }

            // ignore updates for a different stream
            String streamId = JsonParser.parseString("StreamId", rawHistory, null);
            // An update with no StreamId, or with one for another stream, is dropped.
            if (streamId == null || !streamId.equals(history.getStreamId())) {
                return;
            }

            if (!rawHistory.has("HistoryData")) {
                return;
            }

            // only the first HistoryData object of the update is used
            JSONArray historyDataArray = null;
            // Any failure in this block is swallowed and the chart is left as it was. That covers
            // JSON access, a non-object first element (ClassCastException), and a dateless update
            // arriving with no bars.
            try {
                historyDataArray = rawHistory.getJSONArray("HistoryData");
                if (historyDataArray == null || historyDataArray.length() == 0) {
                    return;
                }

                JSONObject historyDataObj = (JSONObject) historyDataArray.get(0);
                if (historyDataObj == null) {
                    return;
                }

                // When getUpdatedHistory ignores a stale update it returns the same History, and
                // the chart is still notified.
                history = getUpdatedHistory(history, historyDataObj);

                // false means no full refresh of the chart
                setHistory(history, false);
            } catch (Exception ex) {
                // nothing else to do
            }
        });
    }
    // endregion

    /**
     * Gets an "updated" copy of the history.
     *
     * Must be run on main thread.
     *
     * @param history the existing history, used to build the updated copy
     * @param updatedHistoryDataRaw a single HistoryData object containing the new data to be used for the Quote Detail chart
     * @return an updated copy of the history
     */
    private History getUpdatedHistory(History history, JSONObject updatedHistoryDataRaw) {
        // the updated bar is either appended at the end (if this update is for a date that doesn't
        // already exist) or replaces the existing bar with the same date in place
        List<HistoryData> updatedHistoryData = history.getHistoryData();
        // A null bar list becomes an empty one. A dated update then appends the first bar.
        if (updatedHistoryData == null) {
            updatedHistoryData = new ArrayList<>();
        }

        boolean addToEnd = false;
        HistoryData previousData = null;
        int previousDataIndex = -1;

        // note: extract of tradingDate may return null if parse of that value fails
        Date barUpdateDate = JsonParser.parseDate("TradingDate", updatedHistoryDataRaw, null);
        if (barUpdateDate != null) {
            previousDataIndex = findBarIndexByDate(updatedHistoryData, barUpdateDate);
            // Dated update rule, for bars dated D1 < D2 < D3: an update for D2 replaces index 1,
            // one dated after D3 is appended, and any other date is dropped.
            if (previousDataIndex < 0 || previousDataIndex >= updatedHistoryData.size()) {
                // no data exists for this date
                if (!updatedHistoryData.isEmpty()) {
                    HistoryData lastBar = updatedHistoryData.get(updatedHistoryData.size() - 1);
                    // Dates are compared with Date.before, which uses exact milliseconds.
                    if (!lastBar.getTradingDate().before(barUpdateDate)) {
                        // update is not newer than the last bar; ignore it
                        return history;
                    }
                }

                // data update is for a date that doesn't exist
                addToEnd = true;
            } else {
                // data update is for an existing bar
                previousData = updatedHistoryData.get(previousDataIndex);
            }
        } else {
            // without a tradingDate the update is for the last bar; if there are no bars
            // the resulting exception is handled by the caller
            previousDataIndex = updatedHistoryData.size() - 1;
            // With no TradingDate the last bar's date is reused, so the update always lands on the
            // last bar.
            previousData = updatedHistoryData.get(previousDataIndex);
            barUpdateDate = previousData.getTradingDate();
        }

        // Fields missing from the JSON fall back to previousData. For an appended bar previousData
        // is null, so missing fields stay null.
        HistoryData barToAddOrUpdate = createUpdatedHistoryData(barUpdateDate, updatedHistoryDataRaw, previousData);
        if (barToAddOrUpdate == null) {
            // the bar could not be created; leave the history as it was
            return history;
        }

        if (addToEnd) {
            updatedHistoryData.add(barToAddOrUpdate);
        } else {
            // Removing and re-adding at the same index keeps the bars in date order.
            updatedHistoryData.remove(previousDataIndex);
            updatedHistoryData.add(previousDataIndex, barToAddOrUpdate);
        }

        // The list built above is passed into a new History with the same metadata, so the result
        // is a different History object.
        return new History(
                history.canHaveProprietaryData(),
                history.getStockId(),
                history.getRegion(),
                history.getStreamId(),
                updatedHistoryData,
                history.getIndicatorSeeds());
    }

    /**
     * Creates an updated HistoryData object.
     *
     * Values present in rawUpdatedHistoryData are used; missing values are taken from lastHistoryData, if any.
     *
     * Must be run on main thread.
     *
     * @param barUpdateDate the tradingDate associated with the rawUpdatedHistoryData
     * @param rawUpdatedHistoryData a new HistoryData object containing the new data to be used for the Quote Detail chart
     * @param lastHistoryData the existing data point being updated, or null for a new bar
     * @return an updated HistoryData object, or null if it could not be created
     */
    private HistoryData createUpdatedHistoryData(Date barUpdateDate, JSONObject rawUpdatedHistoryData, HistoryData lastHistoryData) {
        HistoryData updatedData = null;

        try {
            updatedData = new HistoryData(
                    JsonParser.parseInteger("TimeId", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getTimeId()),
                    JsonParser.parseInteger("MinuteId", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getMinuteId()),
                    barUpdateDate,
                    JsonParser.parseBigDecimal("OpenPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getOpenPrice()),
                    JsonParser.parseBigDecimal("HighPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getHighPrice()),
                    JsonParser.parseBigDecimal("LowPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getLowPrice()),
                    JsonParser.parseBigDecimal("LastPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getLastPrice()),
                    JsonParser.parseBigDecimal("BidPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getBidPrice()),
                    JsonParser.parseBigDecimal("AskPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getAskPrice()),
                    JsonParser.parseLong("TotalVolume", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getTotalVolume()),
                    JsonParser.parseBigDecimal("TotalChange", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getTotalChange()),
                    JsonParser.parseBigDecimal("AverageVolume", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getAverageVolume()),
                    JsonParser.parseBigDecimal("AveragePrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getAveragePrice()),
                    JsonParser.parseBigDecimal("Dividend", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getDividend()),
                    JsonParser.parseBigDecimal("EarningsPerShare", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getEarningsPerShare()),
                    JsonParser.parseShort("GrowthRate", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getGrowthRate()),
                    JsonParser.parseBigDecimal("Shares", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getShares()),
                    JsonParser.parseBigDecimal("Sales", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getSales()),
                    JsonParser.parseInteger("SalesGrowth", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getSalesGrowth()),
                    JsonParser.parseBigDecimal("ActualPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getActualPrice()),
                    JsonParser.parseBigDecimal("SplitAdjustmentFactor", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getSplitAdjustmentFactor()),
                    JsonParser.parseBigDecimal("InterimFrankingPercent", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getInterimFrankingPercent()),
                    JsonParser.parseBigDecimal("FinalFrankingPercent", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getFinalFrankingPercent()),
                    JsonParser.parseBigDecimal("Value", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getValue()),
                    JsonParser.parseBigDecimal("RelativeValue", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getRelativeValue()),
                    JsonParser.parseBigDecimal("RelativeSafety", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getRelativeSafety()),
                    JsonParser.parseBigDecimal("RelativeTiming", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getRelativeTiming()),
                    JsonParser.parseBigDecimal("ValueSafetyTiming", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getValueSafetyTiming()),
                    JsonParser.parseBigDecimal("StopPrice", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getStopPrice()),
                    JsonParser.parseCharacter("Recommendation", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getRecommendation()),
                    JsonParser.parseInteger("DividendSafety", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getDividendSafety()),
                    JsonParser.parseInteger("DividendGrowth", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getDividendGrowth()),
                    JsonParser.parseBigDecimal("YieldSafetyGrowth", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getYieldSafetyGrowth()),
                    JsonParser.parseBigDecimal("ComfortIndex", rawUpdatedHistoryData, (lastHistoryData == null) ? null : lastHistoryData.getComfortIndex()));

        } catch (Exception ex) {
            // On failure the error is logged and null is returned.
            VVLog.INSTANCE.e(TAG, "createUpdatedHistoryData: error creating new HistoryData: " + ex.getMessage());
        }

        return updatedData;
    }

    /**
     * Gets the index of the HistoryData from a history data list that has a TradingDate that equals the barUpdateDate.
     *
     * Must be run on the main thread.
     *
     * @param historyData a list of HistoryData objects
     * @param barUpdateDate the tradingDate we are looking for
     * @return either the index of the bar that has tradingDate that equals the barUpdateDate or -1 if not found
     */
    private int findBarIndexByDate(List<HistoryData> historyData, Date barUpdateDate) {
        if (historyData == null || historyData.isEmpty()) {
            return -1;
        }

        // the last bar is the most likely match
        if (historyData.get(historyData.size() - 1).getTradingDate().equals(barUpdateDate)) {
            return historyData.size() - 1;
        }

        int index = 0;
        for (HistoryData data : historyData) {
            // Linear scan. If two bars share a date, the first one found is used.
            if (data.getTradingDate().equals(barUpdateDate)) {
                return index;
            }

            index++;
        }

        return -1;
    }
}
