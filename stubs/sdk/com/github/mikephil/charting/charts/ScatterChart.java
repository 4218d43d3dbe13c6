// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.charts;

/** Only the shape names are used: the app draws its scatter sets in a CombinedChart. */
public final class ScatterChart {
    public enum ScatterShape { CIRCLE }

    private ScatterChart() {}
}
