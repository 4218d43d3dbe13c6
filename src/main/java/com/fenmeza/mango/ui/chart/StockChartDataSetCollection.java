/*
 * Holds chart data sets in one list per type until applyToChartData turns each non-empty list into
 * its matching data object and hands it to a CombinedData. A data set added with a marker title is
 * also recorded, with that title, in a separate list. getIndicatorDataAtIndex reads that list to
 * report each titled series' Y value at one x position. Two optional support/resistance highlight
 * sets are held by reference only so their visibility can be switched later. clearAll resets every
 * list and both references, so the same instance can be refilled for a new chart.
 */
package com.fenmeza.mango.ui.chart;

import android.util.Pair;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.List;

// Collects the data sets of the main stock chart, grouped by chart type. Consuming code has to
// pick the add method that matches the type of the data set.
class StockChartDataSetCollection {
    /**
     * One list per chart type, filled only through the matching add method; applyToChartData skips
     * any type whose list is empty.
     */
    private List<ICandleDataSet> candleChartDataSets = new ArrayList<>();
    private List<ILineDataSet> lineChartDataSets = new ArrayList<>();
    private List<IBarDataSet> barChartDataSets = new ArrayList<>();
    private List<IScatterDataSet> scatterChartDataSets = new ArrayList<>();
    /**
     * Marker title paired with its data set, in insertion order. Only sets added with a non-null
     * title appear here, so a set can be drawn without showing in the info marker.
     */
    private List<Pair<String, IDataSet<? extends Entry>>> infoMarkerDataSets = new ArrayList<>();

    /**
     * Highlight sets are not placed in any list here, so to be drawn they must also go through an
     * add method; these fields only let showSupportResistanceHighlight reach them.
     */
    private LineDataSet supportResistanceHighlightLineDataSet;
    private ScatterDataSet supportResistanceHighlightScatterDataSet;


    /**
     * Overloads without a title pass null, so the set is drawn but never listed by
     * getIndicatorDataAtIndex.
     */
    void addCandleDataSetToMainChart(ICandleDataSet candleDataSet) {
        this.addCandleDataSetToMainChart(candleDataSet, null);
    }

    void addCandleDataSetToMainChart(ICandleDataSet candleDataSet, String markerTitle) {
        candleChartDataSets.add(candleDataSet);
        this.addInfoMarkerDataSet(candleDataSet, markerTitle);
    }

    void addLineDataSetToMainChart(ILineDataSet lineDataSet) {
        this.addLineDataSetToMainChart(lineDataSet, null);
    }

    void addLineDataSetToMainChart(ILineDataSet lineDataSet, String markerTitle) {
        lineChartDataSets.add(lineDataSet);
        this.addInfoMarkerDataSet(lineDataSet, markerTitle);
    }

    void addBarDataSetToMainChart(IBarDataSet barDataSet) {
        this.addBarDataSetToMainChart(barDataSet, null);
    }

    void addBarDataSetToMainChart(IBarDataSet barDataSet, String markerTitle) {
        barChartDataSets.add(barDataSet);
        this.addInfoMarkerDataSet(barDataSet, markerTitle);
    }

    void addScatterDataSetToMainChart(IScatterDataSet scatterDataSet) {
        this.addScatterDataSetToMainChart(scatterDataSet, null);
    }

    void addScatterDataSetToMainChart(IScatterDataSet scatterDataSet, String markerTitle) {
        scatterChartDataSets.add(scatterDataSet);
        this.addInfoMarkerDataSet(scatterDataSet, markerTitle);
    }

    /**
     * A null title records nothing. Duplicate titles, or the same set added twice, become separate
     * entries and are reported separately.
     */
    void addInfoMarkerDataSet(IDataSet<? extends Entry> dataSet, String markerTitle) {
        if (markerTitle != null) {
            infoMarkerDataSets.add(new Pair<>(markerTitle, dataSet));
        }
    }

    LineDataSet getSupportResistanceHighlightLineDataSet() {
        return supportResistanceHighlightLineDataSet;
    }

    void setSupportResistanceHighlightLineDataSet(LineDataSet supportResistanceHighlightLineDataSet) {
        this.supportResistanceHighlightLineDataSet = supportResistanceHighlightLineDataSet;
    }

    ScatterDataSet getSupportResistanceHighlightScatterDataSet() {
        return supportResistanceHighlightScatterDataSet;
    }

    void setSupportResistanceHighlightScatterDataSet(ScatterDataSet supportResistanceHighlightScatterDataSet) {
        this.supportResistanceHighlightScatterDataSet = supportResistanceHighlightScatterDataSet;
    }

    /**
     * Each non-empty list becomes a new CandleData, LineData, BarData or ScatterData set on
     * chartData. For an empty list setData is not called at all, so chartData keeps whatever it
     * held for that type before.
     */
    void applyToChartData(CombinedData chartData) {
        if (!candleChartDataSets.isEmpty()) {
            chartData.setData(new CandleData(candleChartDataSets));
        }

        if (!lineChartDataSets.isEmpty()) {
            chartData.setData(new LineData(lineChartDataSets));
        }

        if (!barChartDataSets.isEmpty()) {
            chartData.setData(new BarData(barChartDataSets));
        }

        if (!scatterChartDataSets.isEmpty()) {
            chartData.setData(new ScatterData(scatterChartDataSets));
        }
    }

    /**
     * Also drops both highlight references, so showSupportResistanceHighlight has no effect until
     * new highlight sets are set.
     */
    void clearAll() {
        candleChartDataSets.clear();
        lineChartDataSets.clear();
        barChartDataSets.clear();
        scatterChartDataSets.clear();
        infoMarkerDataSets.clear();
        supportResistanceHighlightLineDataSet = null;
        supportResistanceHighlightScatterDataSet = null;
    }


    /**
     * Either highlight may be unset, so each is null-checked on its own; the flag is applied to
     * whichever exist.
     */
    void showSupportResistanceHighlight(boolean shouldShow) {
        if (supportResistanceHighlightLineDataSet != null) {
            supportResistanceHighlightLineDataSet.setVisible(shouldShow);
        }
        if (supportResistanceHighlightScatterDataSet != null) {
            supportResistanceHighlightScatterDataSet.setVisible(shouldShow);
        }
    }


    /**
     * index is an x position, not a list position: getIndexInEntries maps it to each set's own
     * entry index, which can differ between series. A negative index returns an empty list without
     * touching any set.
     */
    List<Pair<String, Double>> getIndicatorDataAtIndex(int index) {
        List<Pair<String, Double>> indicatorCalculatorDataPairs = new ArrayList<>();
        if (index >= 0) {
            for (Pair<String, IDataSet<? extends Entry>> pair : infoMarkerDataSets) {
                int adjustedDataSetIndex = pair.second.getIndexInEntries(index);
                // Results outside 0 to getEntryCount()-1 mean the series has no point there, so
                // that series is left out instead of reading past its end.
                if (adjustedDataSetIndex >= 0 && adjustedDataSetIndex < pair.second.getEntryCount()) {
                    Entry entry = pair.second.getEntryForIndex(adjustedDataSetIndex);
                    if (entry != null) {
                        // Entry stores Y as a float; it is widened to double and paired with the
                        // marker title so the caller can label each value.
                        Double value = (double)entry.getY();
                        indicatorCalculatorDataPairs.add(new Pair<>(pair.first, value));
                    }
                }
            }
        }
        return indicatorCalculatorDataPairs;
    }

}
