/*
 * Gives chart code one object to read and write chart settings through, holding only a Context and
 * forwarding each call to the shared ChartPreferences instance. Nothing is cached here: every
 * getter reads the preferences anew, so a value stored through setChartRangeType is seen by the
 * next getChartRangeType call. Some calls pass the context and some do not, matching what each
 * preference method takes.
 */
package com.fenmeza.mango.ui.chart.settings;

import android.content.Context;

import com.fenmeza.mango.ui.chart.ChartBottomSeriesType;
import com.fenmeza.mango.ui.chart.ChartFrequencyType;
import com.fenmeza.mango.ui.chart.ChartRangeType;
import com.fenmeza.mango.ui.chart.ChartType;
import com.fenmeza.mango.utils.ChartPreferences;

import java.util.List;

public class ChartSettingsData {
    /**
     * Passed to the preference calls that take a context; held for as long as this object lives.
     */
    private final Context context;

    public ChartSettingsData(Context context) {
        this.context = context;
    }

    public List<MovingAverageSettingsData> getMovingAverageSettingsData() {
        return ChartPreferences.getInstance().getMovingAverageSettingsData(context);
    }

    public boolean getShowRatingsBar() {
        return ChartPreferences.getInstance().getShowRatingsBar();
    }

    public ChartRangeType getChartRangeType() {
        return ChartPreferences.getInstance().getChartRangeType(context);
    }

    public void setChartRangeType(ChartRangeType chartRangeType) {
        ChartPreferences.getInstance().setChartRangeType(context, chartRangeType);
    }

    public ChartType getChartType() {
        return ChartPreferences.getInstance().getChartType();
    }

    public ChartBottomSeriesType getChartBottomSeriesType() {
        return ChartPreferences.getInstance().getChartBottomSeriesType();
    }

    /**
     * The frequency depends on the current range type, so the range is looked up again on each
     * call, and changing the range type can change the frequency returned.
     */
    public ChartFrequencyType getChartFrequencyType() {
        return ChartPreferences.getInstance().getChartFrequencyType(getChartRangeType());
    }

    public MacdSettingsData getMacdSettingsData() {
        return ChartPreferences.getInstance().getMacdSettingsData(context);
    }

    public RsiSettingsData getRsiSettingsData() {
        return ChartPreferences.getInstance().getRsiSettingsData(context);
    }

    public DpoSettingsData getDpoSettingsData() {
        return ChartPreferences.getInstance().getDpoSettingsData(context);
    }

    public EnvelopeSettingsData getEnvelopeSettingsData() {
        return ChartPreferences.getInstance().getEnvelopeSettingsData(context);
    }

    public SupportResistanceSettingsData getSupportResistanceSettingsData() {
        return ChartPreferences.getInstance().getSupportResistanceSettingsData(context);
    }
}
