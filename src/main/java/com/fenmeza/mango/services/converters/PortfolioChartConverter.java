/*
 * Maps a portfolio chart service response into a PortfolioChartDataResponse: the id and
 * description are copied, and each chart point is rebuilt as the app's ChartDataPoint in the same
 * order.
 */
package com.fenmeza.mango.services.converters;

import com.fenmeza.mango.data.models.PortfolioChartDataResponse;
import com.fenmeza.mango.models.ChartDataPoint;
import com.fenmeza.mango.services.models.response.PortfolioChartResponse;

import java.util.ArrayList;
import java.util.List;

public class PortfolioChartConverter {
    public static PortfolioChartDataResponse convertPortfolioChart(PortfolioChartResponse response) {
        List<ChartDataPoint> chartDataPoint = convertChartDataPoints(response.getChartValues());

        return new PortfolioChartDataResponse(
                response.getId(),
                response.getChartDescription(),
                chartDataPoint
        );
    }

    /**
     * A null point list gives an empty list rather than null, so callers of convertPortfolioChart
     * always receive a list they can iterate.
     */
    private static List<ChartDataPoint> convertChartDataPoints(List<PortfolioChartResponse.ChartDataPoint> dataPoints){
        List<ChartDataPoint> chartDataPoints = new ArrayList<>();
        if (dataPoints != null){
            for (PortfolioChartResponse.ChartDataPoint chartDataPointResponse : dataPoints){
                // Only the date-time and value of each response point are carried over into the
                // model point.
                ChartDataPoint chartDataPoint = new ChartDataPoint(
                        chartDataPointResponse.getDateTime(),
                        chartDataPointResponse.getValue()
                );
                chartDataPoints.add(chartDataPoint);
            }
        }
        return chartDataPoints;
    }
}
