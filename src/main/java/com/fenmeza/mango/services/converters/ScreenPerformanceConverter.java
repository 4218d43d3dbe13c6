/*
 * Converts screen performance responses into ScreenPerformance models. Each one pairs its range
 * frequency type and period with a list of dated values built by convertPerformanceData.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.models.PerformanceData;
import com.fenmeza.mango.models.ScreenPerformance;
import com.fenmeza.mango.services.models.response.ScreenPerformanceResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenPerformanceConverter {

    /**
     * Produces one ScreenPerformance per array entry, in array order.
     */
    public static List<ScreenPerformance> convertScreenPerformance(ScreenPerformanceResponse[] response) {
        List<ScreenPerformance> screenPerformances = new ArrayList<>();

        for (ScreenPerformanceResponse screenPerformance : response) {
            screenPerformances.add(new ScreenPerformance(
                    screenPerformance.getRangeFrequencyType(),
                    screenPerformance.getRangePeriod(),
                    convertPerformanceData(screenPerformance.getPerformanceData())
            ));
        }

        return screenPerformances;
    }

    /**
     * Copies each point's trading date and value unchanged, keeping order. The list is iterated
     * without a null check, so every response must carry a performance list, even if it is empty.
     */
    private static List<PerformanceData> convertPerformanceData(List<ScreenPerformanceResponse.PerformanceData> responsePerformance) {
        List<PerformanceData> performance = new ArrayList<>();
        for (ScreenPerformanceResponse.PerformanceData response : responsePerformance) {
            performance.add(new PerformanceData(response.getTradingDate(), response.getValue()));
        }

        return performance;
    }
}
