package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.MarketTime;
import com.fenmeza.mango.services.models.response.MarketTimeResponse;
import com.fenmeza.mango.services.support.DateParser;

import java.util.Date;

public class MarketTimeConverter {

    /**
     * Stream id and market mode are copied as-is; only the time string is converted.
     */
    public static MarketTime convertMarketTime(MarketTimeResponse response) {
        // The market time is returned in Eastern time and converted to a local date
        Date date = DateParser.parseEasternDateStringAndReturnLocalDate(response.getMarketTime());
        return new MarketTime(response.getStreamId(), date, response.getMarketMode());
    }
}
