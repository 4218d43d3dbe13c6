// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Line, bar, scatter and candle data in one chart. A highlight's data index picks one of
 * getAllData(), which lists the parts that are set in that order.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private ScatterData mScatterData;
    private CandleData mCandleData;

    public CombinedData() {
        super(new ArrayList<>());
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        for (ChartData<?> data : new ChartData<?>[]{mLineData, mBarData, mScatterData, mCandleData}) {
            if (data != null) all.add(data);
        }
        return all;
    }

    @Override
    public void notifyDataChanged() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (ChartData<?> data : getAllData()) {
            data.notifyDataChanged();
            sets.addAll(data.getDataSets());
        }
        mDataSets = sets;
        super.notifyDataChanged();
    }

    @Override
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight h) {
        List<ChartData<?>> all = getAllData();
        int i = h.getDataIndex();
        // An index at or past the end of getAllData() falls back here to the combined list of all
        // sets, where MPAndroidChart's CombinedData returns null.
        return i >= 0 && i < all.size() ? all.get(i).getDataSetForHighlight(h) : super.getDataSetForHighlight(h);
    }
}
