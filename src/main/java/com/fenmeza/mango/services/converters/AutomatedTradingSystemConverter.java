/*
 * Turns a trading-system market-timing response into a TradingSystemMarketTiming. The display type
 * goes through Enum.convert into MarketTimingDirectionDisplayType, and the current signal name and
 * the market-timing system name are copied over. The response itself must not be null, because its
 * getters are called directly.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.TradingSystemMarketTiming;
import com.fenmeza.mango.models.trading.MarketTimingDirectionDisplayType;
import com.fenmeza.mango.services.models.response.TradingSystemMarketTimingResponse;
import com.fenmeza.mango.utils.extensions.Enum;

public class AutomatedTradingSystemConverter {
    public static TradingSystemMarketTiming convertMarketTiming(TradingSystemMarketTimingResponse tradingSystemMarketTimingResponse) {
        MarketTimingDirectionDisplayType displayType = Enum.convert(MarketTimingDirectionDisplayType.class, tradingSystemMarketTimingResponse.getMarketTimingDirectionDisplayType(), false);
        return new TradingSystemMarketTiming(displayType, tradingSystemMarketTimingResponse.getCurrentSignalName(), tradingSystemMarketTimingResponse.getMarketTimingSystemName());
    }
}
