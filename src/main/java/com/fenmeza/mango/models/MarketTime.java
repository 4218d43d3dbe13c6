/*
 * Holds a stream's market timestamp and mode string, and builds the caption for the market-report
 * time label from them.
 */
package com.fenmeza.mango.models;

import com.fenmeza.mango.utils.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MarketTime {
    private final String streamId;
    private final Date marketTime;
    private final String marketMode;

    public MarketTime(final String streamId,
                      final Date marketTime,
                      final String marketMode) {
        this.streamId = streamId;
        this.marketTime = marketTime;
        this.marketMode = marketMode;
    }

    public String getStreamId() {
        return streamId;
    }

    public Date getMarketTime() {
        return marketTime;
    }

    public String getMarketMode() {
        return marketMode;
    }

    /**
     * Get the formatted time string to be used on the market report market time label.
     * @return the formatted market time string
     */
    public String getMarketTimeCaption() {

        String stringMarketTime;

        // Dates are formatted in US/Eastern with US month names, whatever the device zone or
        // region.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        TimeZone tz = TimeZone.getTimeZone("US/Eastern");
        dateFormat.setTimeZone(tz);
        stringMarketTime = dateFormat.format(marketTime);

        String timeString;
        // Calling equals on marketMode throws if it is null. The match is case-sensitive, so only
        // exactly "Closed" takes the closing branch.
        if (!marketMode.equals("Closed")) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
            timeFormat.setTimeZone(tz);
            timeString = " - " + timeFormat.format(marketTime);
            // A time of 14:30 Eastern becomes " - 02:30 PM". " ET" is added only when the current
            // region is US or CA; other regions get the Eastern time with no zone label.
            if (UserPreferences.getInstance().getCurrentRegion() == Region.US || UserPreferences.getInstance().getCurrentRegion() == Region.CA) {
                timeString += " ET";
            }
        } else {
            timeString = " Market Close";
        }

        stringMarketTime += timeString;

        return stringMarketTime;
    }
}
