/*
 * Builds StockScreen models from an array of screen responses, copying the descriptive and
 * ordering fields and converting each screen's tag groups through convertTagsByType.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.StockScreen;
import com.fenmeza.mango.models.TagsByType;
import com.fenmeza.mango.services.models.response.StockScreenResponse;

import java.util.ArrayList;
import java.util.List;

public class StockScreenConverter {
    public static List<StockScreen> convertSearchSummaryData(StockScreenResponse[] response) {

        List<StockScreen> screens = new ArrayList<>();
        // The array must be non-null, and output order follows it.
        for (StockScreenResponse screen : response){

            StockScreen result = new StockScreen(
                    screen.getId(),
                    screen.getUserId(),
                    screen.getSearchType(),
                    screen.getTableType(),
                    screen.getName(),
                    screen.getDescription(),
                    convertTagsByType(screen.getTagsByType()),
                    screen.getImageUrl(),
                    screen.getDisplayOrder(),
                    screen.getMarketingDescription()
            );

            screens.add(result);
        }

        return screens;
    }

    /**
     * Copies the three tag groups into TagsByType in constructor order. The tags argument is
     * dereferenced directly, so every screen response needs a non-null tags object.
     */
    public static TagsByType convertTagsByType(StockScreenResponse.TagsByType tags) {

        return new TagsByType(
                tags.getSearchInternal(),
                tags.getClassifiedByFenmeZa(),
                tags.getPub()
        );
    }

}
