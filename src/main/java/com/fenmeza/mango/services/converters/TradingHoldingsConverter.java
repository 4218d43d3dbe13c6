/*
 * Converts account holding responses into TradingHolding models. Each holding's trading mode
 * string is resolved to the TradingMode enum and its acquire date is parsed, and an error is
 * logged when the cost per share is zero.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.trading.TradingHolding;
import com.fenmeza.mango.models.trading.TradingMode;
import com.fenmeza.mango.services.models.response.TradingHoldingResponse;
import com.fenmeza.mango.services.support.DateParser;
import com.fenmeza.mango.utils.VVLog;
import com.fenmeza.mango.utils.extensions.BigDecimal;

import java.util.ArrayList;
import java.util.List;

public class TradingHoldingsConverter {

    /**
     * A null array yields an empty list; otherwise one holding is built per entry, in array order.
     */
    public static List<TradingHolding> convertAccountHoldings(TradingHoldingResponse[] response) {
        List<TradingHolding> holdings = new ArrayList<>();

        if (response != null){
            for (TradingHoldingResponse tradingHoldingResponse : response){
                holdings.add(convertAccountHolding(tradingHoldingResponse));
            }
        }

        return holdings;
    }

    static TradingHolding convertAccountHolding(TradingHoldingResponse tradingHoldingResponse) {
        // A missing mode maps to TradingMode.Undefined. A non-null value goes through valueOf,
        // which throws IllegalArgumentException unless the string exactly matches a constant name.
        TradingMode tradingMode = tradingHoldingResponse.getTradingMode() == null ? TradingMode.Undefined : TradingMode.valueOf(tradingHoldingResponse.getTradingMode());
        // A zero cost per share is only logged, tagged with the security id; the holding is still
        // built with that zero value.
        if (BigDecimal.isZero(tradingHoldingResponse.getCostPerShare())) VVLog.INSTANCE.e("TradingHoldingsConverter", "CostPerShare is zero for securityId: " + tradingHoldingResponse.getSecurityId());
        return new TradingHolding(
                tradingHoldingResponse.getQuantity(),
                tradingHoldingResponse.getSecurityId(),
                tradingHoldingResponse.getSecurityType(),
                DateParser.parseDate(tradingHoldingResponse.getInitialAcquireDate()),
                tradingHoldingResponse.getCostBasis(),
                tradingHoldingResponse.getCostPerShare(),
                tradingHoldingResponse.getBrokerageTradingSymbol(),
                tradingMode
        );
    }
}
