/*
 * Keeps the latest market timing gauge, color guard and advances/declines models and merges
 * streamed JSON updates into them. Each of the three update methods drops a payload unless a model
 * is already held and the payload's StreamId matches it. Otherwise it builds a replacement in
 * which every field the payload lacks keeps its current value. Replacements are applied on the
 * main looper through the setters, and each setter then tells the optional listener which model
 * changed.
 */
package com.fenmeza.mango.data.managers;

import android.os.Handler;
import android.os.Looper;

import com.fenmeza.mango.data.impl.MarketOverviewDataService;
import com.fenmeza.mango.models.AdvancesDeclines;
import com.fenmeza.mango.models.ColorGuard;
import com.fenmeza.mango.models.ColorGuardItem;
import com.fenmeza.mango.models.MarketTimingGauge;
import com.fenmeza.mango.services.support.JsonParser;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MarketOverviewStreamingDataManager implements MarketOverviewDataService.IMarketOverviewUpdater {

    /**
     * Told after a setter or clear has stored a value which model changed; the new value is not
     * passed, so listeners read it through the getters.
     */
    public interface IMarketOverviewUpdater {
        void updateMarketTimingGauge();
        void updateColorGuard();
        void updateAdvancesDeclines();
    }

    /**
     * May be null, in which case the setters store the value without notifying anyone.
     */
    private final IMarketOverviewUpdater marketOverviewUpdater;

    private MarketTimingGauge marketTimingGauge;
    private AdvancesDeclines advancesDeclines;
    private ColorGuard colorGuard;

    public MarketOverviewStreamingDataManager(IMarketOverviewUpdater marketOverviewUpdater) {
        this.marketOverviewUpdater = marketOverviewUpdater;
    }

    public AdvancesDeclines getAdvancesDeclines() {
        return advancesDeclines;
    }

    public void setAdvancesDeclines(AdvancesDeclines advancesDeclines) {
        this.advancesDeclines = advancesDeclines;
        if(marketOverviewUpdater != null) {
            this.marketOverviewUpdater.updateAdvancesDeclines();
        }
    }

    public MarketTimingGauge getMarketTimingGauge() {
        return marketTimingGauge;
    }

    public void setMarketTimingGauge(MarketTimingGauge marketTimingGauge) {
        this.marketTimingGauge = marketTimingGauge;
        if(marketOverviewUpdater != null) {
            this.marketOverviewUpdater.updateMarketTimingGauge();
        }
    }

    public ColorGuard getColorGuard() {
        return colorGuard;
    }

    public void setColorGuard(ColorGuard colorGuard) {
        this.colorGuard = colorGuard;
        if(marketOverviewUpdater != null) {
            this.marketOverviewUpdater.updateColorGuard();
        }
    }

    /**
     * Goes through the setters, so the listener gets one callback per model, and every later
     * stream update is dropped until the models are set again.
     */
    public void clear() {
        setMarketTimingGauge(null);
        setAdvancesDeclines(null);
        setColorGuard(null);
    }

    @Override
    public void updateMarketTimingGauge(JSONObject updateData) {
        // Without a gauge there is no stream id to match, so updates arriving before the first set
        // are ignored.
        if(marketTimingGauge == null) {
            return;
        }

        final String streamId = JsonParser.parseString("StreamId", updateData, null);
        if(streamId == null || !streamId.equals(marketTimingGauge.getStreamId())) {
            return;
        }

        // For example, a payload holding only the matching StreamId and Position 7 keeps the
        // current title and description and moves the position to 7.
        final MarketTimingGauge updatedMarketTimingGauge = new MarketTimingGauge(
                JsonParser.parseString("Title", updateData, marketTimingGauge.getTitle()),
                JsonParser.parseString("Description", updateData, marketTimingGauge.getDescription()),
                JsonParser.parseInteger("Position", updateData, marketTimingGauge.getPosition()),
                streamId);
        // The replacement is built on the calling thread but stored on the main looper, where the
        // setter also notifies the listener.
        new Handler(Looper.getMainLooper()).post(() -> setMarketTimingGauge(updatedMarketTimingGauge));
    }

    @Override
    public void updateColorGuard(JSONObject updateData) {
        // The shared list is only read and changed on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> applyColorGuardUpdate(updateData));
    }

    /**
     * The list is changed in place and keeps its size: an update for a known trading date replaces
     * that entry, and an update for an unknown date drops the last entry and puts the new one
     * first.
     */
    private void applyColorGuardUpdate(JSONObject updateData) {
        if(colorGuard == null) {
            return;
        }

        final List<ColorGuardItem> items = colorGuard.getItems();
        if(items == null || items.isEmpty()) {
            return;
        }

        // The stream id is checked against the first item only, and the rebuilt item is given this
        // same id.
        final String streamId = JsonParser.parseString("StreamId", updateData, null);
        final ColorGuardItem colorGuardItem = items.get(0);
        if(streamId == null || !streamId.equals(colorGuardItem.getStreamId())) {
            return;
        }

        // A payload without TradingDate takes the first item's date, so it updates the first item.
        final Date tradingDate = JsonParser.parseDate("TradingDate", updateData, colorGuardItem.getTradingDate());
        final int colorGuardItemToUpdateIndex = findColorGuardItemIndex(tradingDate, items);
        // Example: with items dated A, B, C and a payload dated D, the index is -1, so the new
        // item takes its missing fields from A, C is removed and D is inserted at index 0.
        final boolean addNewColorGuardItem =
                colorGuardItemToUpdateIndex < 0 || colorGuardItemToUpdateIndex >= items.size();
        final ColorGuardItem itemToUpdate = addNewColorGuardItem ? colorGuardItem : items.get(colorGuardItemToUpdateIndex);
        final ColorGuardItem updatedColorGuardItem = createColorGuardItem(tradingDate, updateData, itemToUpdate, streamId);
        if(addNewColorGuardItem) {
            items.remove(items.size() - 1);
            items.add(0, updatedColorGuardItem);
        }
        else {
            items.remove(colorGuardItemToUpdateIndex);
            items.add(colorGuardItemToUpdateIndex, updatedColorGuardItem);
        }
        // The same object is set again to fire updateColorGuard on the listener, since only its
        // list changed.
        setColorGuard(colorGuard);
    }

    /**
     * Linear search by equal trading date that returns the first match's position or -1. Every
     * item needs a non-null trading date, as equals is called on it.
     */
    private int findColorGuardItemIndex(Date tradeDate, List<ColorGuardItem> colorGuardItems) {
        int currentIndex = 0;
        for(ColorGuardItem colorGuardItem : colorGuardItems) {
            if(colorGuardItem.getTradingDate().equals(tradeDate)) {
                return currentIndex;
            }
            currentIndex++;
        }
        return -1;
    }

    /**
     * The trading date and stream id come from the caller. Every other field falls back to the
     * given item's value when the payload lacks it.
     */
    private ColorGuardItem createColorGuardItem(Date tradingDate, JSONObject updateData, ColorGuardItem colorGuardItemToUpdate, String streamId) {
        return new ColorGuardItem(tradingDate,
                JsonParser.parseString("FormattedDate", updateData, colorGuardItemToUpdate.getFormattedDate()),
                JsonParser.parseBigDecimal("Price", updateData, colorGuardItemToUpdate.getPrice()),
                JsonParser.parseCharacter("PriceColor", updateData, colorGuardItemToUpdate.getPriceColor()),
                JsonParser.parseBigDecimal("RelativeTiming", updateData, colorGuardItemToUpdate.getRelativeTiming()),
                JsonParser.parseCharacter("RelativeTimingColor", updateData, colorGuardItemToUpdate.getRelativeTimingColor()),
                JsonParser.parseBigDecimal("BuySellRatio", updateData, colorGuardItemToUpdate.getBuySellRatio()),
                JsonParser.parseCharacter("BuySellRatioColor", updateData, colorGuardItemToUpdate.getBuySellRatioColor()),
                JsonParser.parseBigDecimal("MarketTimingIndicator", updateData, colorGuardItemToUpdate.getMarketTimingIndicator()),
                JsonParser.parseString("Trend", updateData, colorGuardItemToUpdate.getTrend()),
                JsonParser.parseString("MarketCall", updateData, colorGuardItemToUpdate.getMarketCall()),
                JsonParser.parseString("MarketCallColor", updateData, colorGuardItemToUpdate.getMarketCallColor()),
                streamId);
    }

    @Override
    public void updateAdvancesDeclines(JSONObject updateData) {
        if(advancesDeclines == null) {
            return;
        }

        final String streamId = JsonParser.parseString("StreamId", updateData, null);
        if(streamId == null || !streamId.equals(advancesDeclines.getStreamId())) {
            return;
        }

        final int advances = JsonParser.parseInteger("Advances", updateData, advancesDeclines.getAdvances());
        final int declines = JsonParser.parseInteger("Declines", updateData, advancesDeclines.getDeclines());
        final int unchanged = JsonParser.parseInteger("Unchanged", updateData, advancesDeclines.getUnchanged());
        final AdvancesDeclines updatedAdvancesDeclines = new AdvancesDeclines(advances, declines, unchanged, streamId);
        new Handler(Looper.getMainLooper()).post(() -> setAdvancesDeclines(updatedAdvancesDeclines));
    }
}
