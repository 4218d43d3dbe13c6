/*
 * Holds the state of one stock chart: price history, indicator data by key, the chart's data set
 * collection, a support/resistance calculator with its lines, and which line is highlighted. It
 * only stores and hands back references; no values are computed here. reset returns every field to
 * its starting state.
 */
package com.fenmeza.mango.ui.chart;

import com.fenmeza.mango.models.HistoryData;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceCalculator;
import com.fenmeza.mango.ui.chart.calculators.ChartSupportResistanceLine;
import com.fenmeza.mango.utils.VVLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StockChartData {
    
    private static final String TAG = StockChartData.class.getSimpleName();
    
    private List<HistoryData> historyData = new ArrayList<>();
    /**
     * One entry per key; setIndicatorData with an existing key replaces the old value, and
     * getIndicatorData returns null for a key not present.
     */
    private Map<String, StockChartIndicatorData> indicatorData = new HashMap<>();
    /**
     * Created once and never reassigned; reset clears it in place, so a reference a caller holds
     * stays the same object.
     */
    private StockChartDataSetCollection chartDataSetCollection = new StockChartDataSetCollection();
    
    private ChartSupportResistanceCalculator supportResistanceCalculator;
    private List<ChartSupportResistanceLine> supportResistanceLines = new ArrayList<>();
    private ChartSupportResistanceLineIdentifier highlightedSupportResistanceLineIdentifier;
    
    public List<HistoryData> getHistoryData() {
        return historyData;
    }
    /**
     * Stores the given list itself, not a copy.
     */
    void setHistoryData(List<HistoryData> value) {
        this.historyData = value;
    }
    
    StockChartIndicatorData getIndicatorData(String key) {
        return this.indicatorData.get(key);
    }
    void setIndicatorData(String key, StockChartIndicatorData value) {
        this.indicatorData.put(key, value);
    }
    /**
     * Empties the existing map in place, unlike reset, which replaces it with a new one.
     */
    void clearIndicatorData() {
        VVLog.INSTANCE.d(TAG,"clearIndicatorData");
        this.indicatorData.clear();
    }
    
    StockChartDataSetCollection getChartDataSetCollection() {
        return this.chartDataSetCollection;
    }
    
    ChartSupportResistanceCalculator getSupportResistanceCalculator() {
        return this.supportResistanceCalculator;
    }
    void setSupportResistanceCalculator(ChartSupportResistanceCalculator value) {
        this.supportResistanceCalculator = value;
    }
    
    List<ChartSupportResistanceLine> getSupportResistanceLines() {
        return supportResistanceLines;
    }
    void setSupportResistanceLines(List<ChartSupportResistanceLine> supportResistanceLines) {
        this.supportResistanceLines = supportResistanceLines;
    }
    
    ChartSupportResistanceLineIdentifier getHighlightedSupportResistanceLineIdentifier() {
        return highlightedSupportResistanceLineIdentifier;
    }
    void setHighlightedSupportResistanceLineIdentifier(ChartSupportResistanceLineIdentifier highlightedSupportResistanceLineIdentifier) {
        this.highlightedSupportResistanceLineIdentifier = highlightedSupportResistanceLineIdentifier;
    }
    
    /**
     * History, indicators and lines get new empty objects, so lists previously returned by the
     * getters keep their old contents; the data set collection is instead cleared in place.
     */
    public void reset() {
        historyData = new ArrayList<>();
        indicatorData = new HashMap<>();
        supportResistanceCalculator = null;
        supportResistanceLines = new ArrayList<>();
        highlightedSupportResistanceLineIdentifier = null;
        chartDataSetCollection.clearAll();
    }
}
