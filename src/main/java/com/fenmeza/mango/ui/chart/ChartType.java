/*
 * Lists the two chart drawing styles: filled area and candlestick.
 */
package com.fenmeza.mango.ui.chart;

public enum ChartType {
    AREA,
    CANDLESTICK
}
