package com.fenmeza.mango.ui.chart.formatters;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Formats a volume to have a suffix of K for thousand or M for million if it is over 1000 or 1,000,000 respectfully.
 */
public class ChartVolumeFormatter extends ValueFormatter {

    public ChartVolumeFormatter() {

    }

    @Override
    public String getFormattedValue(float value) {
        // Zero volume shows no label.
        if (value == 0) {
            return "";
        }

        String suffix = "";
        DecimalFormat volumeFormatter = new DecimalFormat();
        volumeFormatter.setMinimumFractionDigits(0);
        volumeFormatter.setMaximumFractionDigits(0);
        // For example, 2,345,678 becomes "2.35M" and 1,500 becomes "1.5K". Values below 1,000,
        // negatives included, get no suffix or decimals.
        if (value >= 1000000f) {
            value = value / 1000000f;
            volumeFormatter.setMaximumFractionDigits(2);
            suffix = "M";
        } else if (value >= 1000f) {
            value = value / 1000f;
            volumeFormatter.setMaximumFractionDigits(2);
            suffix = "K";
        }

        return volumeFormatter.format(value) + suffix;
    }
}
