/*
 * Filters symbol-region pairs down to the symbols whose region matches the user's current region
 * preference, keeping input order.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.services.models.response.AnalysisResponse;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class SymbolsForRegionConverter {

    public static List<String> getSymbolsForCurrentRegion(List<AnalysisResponse.SymbolAndRegion> symbols) {
        List<String> symbolsForCurrentRegion = new ArrayList<>();
        // The region is compared through the constant's name() with equals, so a pair matches only
        // when its region string is exactly that name, including case.
        String currentRegion = UserPreferences.getInstance().getCurrentRegion().name();

        for (AnalysisResponse.SymbolAndRegion symbol : symbols) {
            if (symbol.getRegion().equals(currentRegion)) {
                symbolsForCurrentRegion.add(symbol.getSymbol());
            }
        }
        return symbolsForCurrentRegion;
    }

}
