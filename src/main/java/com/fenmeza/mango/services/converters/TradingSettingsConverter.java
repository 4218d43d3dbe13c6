/*
 * Builds order ticket settings from a settings response: a default order type, a default time in
 * force, and a list of stop-limit rules. Each rule carries its own order type, pricing type, price
 * location, direction and value. String codes become enum constants by exact name, and null or
 * empty codes fall back to a fixed default for each field. The method is static and stateless, and
 * it returns null only for a null response.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.trading.TradingOrderTicketSettings;
import com.fenmeza.mango.models.trading.TradingOrderTicketStopLimitSettings;
import com.fenmeza.mango.models.trading.TradingOrderTimeInForce;
import com.fenmeza.mango.models.trading.TradingOrderType;
import com.fenmeza.mango.models.trading.TradingPriceDirection;
import com.fenmeza.mango.models.trading.TradingPriceLocation;
import com.fenmeza.mango.models.trading.TradingPricingType;
import com.fenmeza.mango.services.models.response.TradingOrderTicketSettingsResponse;

import java.util.ArrayList;
import java.util.List;

public class TradingSettingsConverter {
    public static TradingOrderTicketSettings convertTradingSettings(TradingOrderTicketSettingsResponse settingsResponse) {
        TradingOrderTicketSettings settings = null;

        if(settingsResponse != null) {
            // Created even when the response has no rules, so the settings always get a list,
            // which may be empty.
            List<TradingOrderTicketStopLimitSettings> stopLimitSettings = new ArrayList<>();
            if(settingsResponse.getStopLimitSettings() != null) {
                for (TradingOrderTicketSettingsResponse.TradingOrderTicketSettingsStopLimitResponse stopLimitResponse : settingsResponse.getStopLimitSettings()) {
                    TradingOrderType orderType = stopLimitResponse.getOrderType() == null || stopLimitResponse.getOrderType().isEmpty() ?
                            TradingOrderType.Undefined :
                            TradingOrderType.valueOf(stopLimitResponse.getOrderType());

                    // Unlike order type, which falls back to Undefined, a missing pricing type
                    // falls back to Unknown.
                    TradingPricingType pricingType = stopLimitResponse.getPricingType() == null || stopLimitResponse.getPricingType().isEmpty() ?
                            TradingPricingType.Unknown :
                            TradingPricingType.valueOf(stopLimitResponse.getPricingType());

                    // A missing location defaults to LastPrice and a missing direction to At. So a
                    // rule sent with neither is read as priced at the last price.
                    TradingPriceLocation location = stopLimitResponse.getLocation() == null || stopLimitResponse.getLocation().isEmpty() ?
                            TradingPriceLocation.LastPrice :
                            TradingPriceLocation.valueOf(stopLimitResponse.getLocation());

                    TradingPriceDirection direction = stopLimitResponse.getDirection() == null || stopLimitResponse.getDirection().isEmpty() ?
                            TradingPriceDirection.At :
                            TradingPriceDirection.valueOf(stopLimitResponse.getDirection());

                    // The rule's value is passed through unchanged alongside the four mapped
                    // enums.
                    stopLimitSettings.add(new TradingOrderTicketStopLimitSettings(orderType, pricingType, location, direction, stopLimitResponse.getValue()));
                }
            }

            // The top-level order type and time in force use the same mapping as the rules. Any
            // non-empty code that is not an exact constant name makes valueOf throw
            // IllegalArgumentException.
            TradingOrderType orderType = settingsResponse.getOrderType() == null || settingsResponse.getOrderType().isEmpty() ?
                    TradingOrderType.Undefined :
                    TradingOrderType.valueOf(settingsResponse.getOrderType());

            TradingOrderTimeInForce orderTif = settingsResponse.getOrderTimeInForce() == null || settingsResponse.getOrderTimeInForce().isEmpty() ?
                    TradingOrderTimeInForce.Undefined :
                    TradingOrderTimeInForce.valueOf(settingsResponse.getOrderTimeInForce());

            settings = new TradingOrderTicketSettings(orderType, orderTif, stopLimitSettings);
        }

        return settings;
    }
}
