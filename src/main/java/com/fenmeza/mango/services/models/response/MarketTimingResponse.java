/*
 * Models a market timing reply that Gson builds from four nested JSON objects: an index list, a
 * ColorGuard series of dated items, advance and decline counts, and a gauge. Each section is an
 * inner class, and the outer getters return the sections unchanged, so a section absent from the
 * JSON comes back null as a whole. ColorGuardItem, AdvancesDeclines and MarketTimingGauge each
 * carry their own StreamId string, kept separately from one another.
 */
package com.fenmeza.mango.services.models.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class MarketTimingResponse
{
    @SerializedName("Indices")
    private Indices indices;

    @SerializedName("ColorGuard")
    private ColorGuard colorGuard;

    @SerializedName("AdvancesDeclines")
    private AdvancesDeclines advancesDeclines;

    @SerializedName("MarketTimingGauge")
    private MarketTimingGauge marketTimingGauge;

    public MarketTimingGauge getMarketTimingGauge()
    {
        return marketTimingGauge;
    }

    public AdvancesDeclines getAdvancesDeclines()
    {
        return advancesDeclines;
    }

    public ColorGuard getColorGuard()
    {
        return colorGuard;
    }

    public Indices getIndices()
    {
        return indices;
    }

    /**
     * One dated entry in the ColorGuard list; the numeric readings are BigDecimal, and their
     * colors sit in separate fields beside them.
     */
    public class ColorGuardItem
    {
        @SerializedName(value = "TradingDate")
        private String tradingDate;

        /**
         * Supplied by the JSON alongside TradingDate; neither date is parsed here.
         */
        @SerializedName(value = "FormattedDate")
        private String formattedDate;

        @SerializedName(value = "StreamId")
        private String streamId;

        @SerializedName(value = "Price")
        private BigDecimal price;

        /**
         * Primitive char: Gson reads it from a one-character JSON string, and a missing key leaves
         * the zero char rather than null.
         */
        @SerializedName(value = "PriceColor")
        private char priceColor;

        @SerializedName(value = "RelativeTiming")
        private BigDecimal relativeTiming;

        /**
         * Same char handling as PriceColor; RelativeTimingColor and BuySellRatioColor both default
         * to the zero char when absent.
         */
        @SerializedName(value = "RelativeTimingColor")
        private char relativeTimingColor;

        @SerializedName(value = "BuySellRatio")
        private BigDecimal buySellRatio;

        @SerializedName(value = "BuySellRatioColor")
        private char buySellRatioColor;

        @SerializedName(value = "MarketTimingIndicator")
        private BigDecimal marketTimingIndicator;

        @SerializedName(value = "Trend")
        private String trend;

        @SerializedName(value = "MarketCall")
        private String marketCall;

        /**
         * Unlike the three char colors above, MarketCallColor is a String, so it can hold text of
         * any length and is null when missing.
         */
        @SerializedName(value = "MarketCallColor")
        private String marketCallColor;

        public String getTradingDate()
        {
            return tradingDate;
        }

        public String getFormattedDate()
        {
            return formattedDate;
        }

        public BigDecimal getPrice()
        {
            return price;
        }

        public char getPriceColor()
        {
            return priceColor;
        }

        public BigDecimal getRelativeTiming()
        {
            return relativeTiming;
        }

        public char getRelativeTimingColor()
        {
            return relativeTimingColor;
        }

        public BigDecimal getBuySellRatio()
        {
            return buySellRatio;
        }

        public char getBuySellRatioColor()
        {
            return buySellRatioColor;
        }

        public BigDecimal getMarketTimingIndicator()
        {
            return marketTimingIndicator;
        }

        public String getTrend()
        {
            return trend;
        }

        public String getMarketCall()
        {
            return marketCall;
        }

        public String getMarketCallColor()
        {
            return marketCallColor;
        }

        public String getStreamId()
        {
            return streamId;
        }
    }

    /**
     * Only a list of plain strings; null when the Items key is absent.
     */
    public class Indices
    {
        @SerializedName(value = "Items")
        private List<String> items;

        public List<String> getItems()
        {
            return items;
        }
    }

    /**
     * Wraps the Items array, so the JSON shape ColorGuard.Items maps to a list of ColorGuardItem
     * in array order.
     */
    public class ColorGuard
    {
        @SerializedName(value = "Items")
        private List<ColorGuardItem> items;

        public List<ColorGuardItem> getItems()
        {
            return items;
        }
    }

    /**
     * Three primitive counts; any missing key reads as 0, so a reply without them cannot be told
     * apart from counts of zero.
     */
    public class AdvancesDeclines
    {
        @SerializedName(value = "Advances")
        private int advances;

        @SerializedName(value = "Unchanged")
        private int unchanged;

        @SerializedName(value = "Declines")
        private int declines;

        @SerializedName(value = "StreamId")
        private String streamId;

        public int getAdvances()
        {
            return advances;
        }

        public int getDeclines()
        {
            return declines;
        }

        public int getUnchanged()
        {
            return unchanged;
        }

        public String getStreamId()
        {
            return streamId;
        }
    }

    public class MarketTimingGauge
    {
        @SerializedName(value = "Description")
        private String description;

        /**
         * Primitive int read from Position; 0 when the key is absent, with no range check here.
         */
        @SerializedName(value = "Position")
        private int position;

        @SerializedName(value = "StreamId")
        private String streamId;

        @SerializedName(value = "Title")
        private String title;

        public String getTitle()
        {
            return title;
        }

        public String getDescription()
        {
            return description;
        }

        public int getPosition()
        {
            return position;
        }

        public String getStreamId()
        {
            return streamId;
        }
    }
}
