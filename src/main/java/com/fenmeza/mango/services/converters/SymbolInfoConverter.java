/*
 * Maps symbol lookup results into SymbolInfo models holding the symbol, company, stock id and
 * exchange, one per entry in list order.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.services.models.response.SymbolsResponse;

import java.util.ArrayList;
import java.util.List;

public class SymbolInfoConverter {
    /**
     * The list must be non-null; an empty list yields an empty result.
     */
    public static List<SymbolInfo> convertSymbolInfos(List<SymbolsResponse.SymbolInfo> symbolInfo) {
        List<SymbolInfo> symbols = new ArrayList<>();
        for (SymbolsResponse.SymbolInfo info : symbolInfo) {
            symbols.add(new SymbolInfo(
                    info.getSymbol(),
                    info.getCompany(),
                    info.getStockId(),
                    info.getExchange()
            ));
        }

        return symbols;
    }
}
