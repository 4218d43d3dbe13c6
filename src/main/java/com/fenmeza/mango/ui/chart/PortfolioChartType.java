/*
 * Selects intraday or end-of-day data; the chart view maps it to date-label ranges.
 */
package com.fenmeza.mango.ui.chart;

public enum PortfolioChartType {
  EndOfDay, Intraday;
}
