package com.fenmeza.mango.ui.chart.calculators;

/**
 * A base interface for chart calculation.
 */

interface IChartCalculator {
}
