/*
 * Converts market-timing responses into the market overview models. convertMarketTiming maps four
 * sections independently: the timing gauge, advances/declines, the color guard and the indices.
 * Each helper returns null for a missing section, so an overview can hold any mix of present and
 * null sections. convertMarketTimingVideos passes its two video groups to ViewGroupConverter.
 * Fields are copied as given, except the color guard trading date, which is parsed through
 * DateParser.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.MarketOverviewResponse;
import com.fenmeza.mango.data.models.MarketOverviewVideosResponse;
import com.fenmeza.mango.models.AdvancesDeclines;
import com.fenmeza.mango.models.ColorGuard;
import com.fenmeza.mango.models.ColorGuardItem;
import com.fenmeza.mango.models.Indices;
import com.fenmeza.mango.models.MarketTimingGauge;
import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.services.models.response.MarketTimingResponse;
import com.fenmeza.mango.services.models.response.MarketTimingVideosResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketTimingConverter {
    /**
     * The response itself must be non-null; only its sections may be null.
     */
    public static MarketOverviewResponse convertMarketTiming(MarketTimingResponse marketTimingResponse) {
        MarketTimingGauge marketTimingGauge = convertMarketTimingGauge(marketTimingResponse.getMarketTimingGauge());
        AdvancesDeclines advancesDeclines = convertAdvancesDeclines(marketTimingResponse.getAdvancesDeclines());
        ColorGuard colorGuard = convertColorGuard(marketTimingResponse.getColorGuard());
        Indices indices = convertIndices(marketTimingResponse.getIndices());

        return new MarketOverviewResponse(marketTimingGauge, advancesDeclines, colorGuard, indices);
    }

    public static MarketOverviewVideosResponse convertMarketTimingVideos(MarketTimingVideosResponse marketTimingVideosResponse) {
        // Both groups go through the same converter, so their null handling is whatever
        // ViewGroupConverter does.
        ViewGroup colorGuardVideos = ViewGroupConverter.convertViewGroup(marketTimingVideosResponse.getColorGuardVideos());
        ViewGroup weeklySpecialPresentations = ViewGroupConverter.convertViewGroup(marketTimingVideosResponse.getWeeklySpecialPresentations());

        return new MarketOverviewVideosResponse(colorGuardVideos, weeklySpecialPresentations);
    }

    private static MarketTimingGauge convertMarketTimingGauge(MarketTimingResponse.MarketTimingGauge marketTimingGaugeResponse) {
        if (marketTimingGaugeResponse == null) return null;
        return new MarketTimingGauge(marketTimingGaugeResponse.getTitle(), marketTimingGaugeResponse.getDescription(), marketTimingGaugeResponse.getPosition(), marketTimingGaugeResponse.getStreamId());
    }

    private static AdvancesDeclines convertAdvancesDeclines(MarketTimingResponse.AdvancesDeclines advancesDeclinesResponse) {
        if (advancesDeclinesResponse == null) return null;
        return new AdvancesDeclines(advancesDeclinesResponse.getAdvances(), advancesDeclinesResponse.getDeclines(), advancesDeclinesResponse.getUnchanged(), advancesDeclinesResponse.getStreamId());
    }

    /**
     * A present color guard must have a non-null items list, because that list is iterated
     * directly. An empty list gives a ColorGuard with no items.
     */
    private static ColorGuard convertColorGuard(MarketTimingResponse.ColorGuard colorGuardResponse) {
        if (colorGuardResponse == null) return null;

        List<ColorGuardItem> colorGuardItemList = new ArrayList<>();

        for (MarketTimingResponse.ColorGuardItem item : colorGuardResponse.getItems()) {
            // A null item converts to null and is still added, so the list keeps one slot per
            // response item, nulls included.
            colorGuardItemList.add(convertColorGuardItem(item));
        }

        return new ColorGuard(colorGuardItemList);
    }

    private static ColorGuardItem convertColorGuardItem(MarketTimingResponse.ColorGuardItem colorGuardItemResponse) {
        if (colorGuardItemResponse == null) return null;
        // Only the trading date is parsed. The formatted date string comes from a separate
        // response field and is passed along beside it unchanged.
        Date tradeDate = DateParser.parseDate(colorGuardItemResponse.getTradingDate());

        return new ColorGuardItem(tradeDate, colorGuardItemResponse.getFormattedDate(), colorGuardItemResponse.getPrice(), colorGuardItemResponse.getPriceColor(),
                colorGuardItemResponse.getRelativeTiming(), colorGuardItemResponse.getRelativeTimingColor(), colorGuardItemResponse.getBuySellRatio(), colorGuardItemResponse.getBuySellRatioColor(),
                colorGuardItemResponse.getMarketTimingIndicator(), colorGuardItemResponse.getTrend(), colorGuardItemResponse.getMarketCall(),
                colorGuardItemResponse.getMarketCallColor(), colorGuardItemResponse.getStreamId());
    }

    private static Indices convertIndices(MarketTimingResponse.Indices indices) {
        if (indices == null) return null;
        // The items list is passed straight through without per-item conversion.
        return new Indices(indices.getItems());
    }
}
