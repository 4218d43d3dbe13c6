/*
 * Pairs a range frequency name and period with a list of PerformanceData points. getRangeString
 * turns the pair into a label such as "3 Months". getGain and getGainString read the value of the
 * last point.
 */
package com.fenmeza.mango.models;

import java.text.DecimalFormat;
import java.util.List;

public class ScreenPerformance {

    private String rangeFrequencyType;
    private int rangePeriod;
    List<PerformanceData> performanceData;
    public ScreenPerformance(String rangeFrequencyType, int rangePeriod, List<PerformanceData> performanceData) {
        this.rangeFrequencyType = rangeFrequencyType;
        this.rangePeriod = rangePeriod;
        this.performanceData = performanceData;
    }

    public String getRangeFrequencyType() {
        return rangeFrequencyType;
    }

    public int getRangePeriod() {
        return rangePeriod;
    }

    public String getRangeString() {
        StringBuilder ranges = new StringBuilder();
        ranges.append(this.getRangePeriod()).append(" ");

        // Removes every "ly" and then turns a trailing "i" into "y". For example, "Daily" becomes
        // "Dai" and then "Day", "Monthly" becomes "Month", and a period of 3 gives "3 Months".
        String range = this.getRangeFrequencyType().replace("ly", "");
        if(range.endsWith("i")) {
            range = range.substring(0, range.length() - 1) + "y";
        }
        if(this.getRangePeriod() > 1) {
            range = range + "s";
        }
        ranges.append(range);

        return ranges.toString();
    }

    public String getGainString() {
        // The % suffix makes the format multiply by 100, so a gain of 0.1234 formats as "12.34%".
        DecimalFormat decimalFormat = new DecimalFormat("##.##%");

        return decimalFormat.format(this.getGain());
    }

    public double getGain() {
        // Needs a non-empty list; an empty one throws IndexOutOfBoundsException.
        return this.getPerformanceData().get(this.getPerformanceData().size() - 1).getValue();
    }

    public List<PerformanceData> getPerformanceData() {
        return this.performanceData;
    }

}
