/*
 * Lists the series options that can be shown beneath a chart, NONE included.
 */
package com.fenmeza.mango.ui.chart;

public enum ChartBottomSeriesType {
    NONE,
    VOLUME,
    RELATIVE_TIMING,
    DIVIDEND,
    EARNINGS_PER_SHARE,
    MACD,
    RSI,
    DPO
}
