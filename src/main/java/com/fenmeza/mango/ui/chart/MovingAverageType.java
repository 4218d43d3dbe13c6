/*
 * Lists the three moving average kinds: simple, exponential and weighted.
 */
package com.fenmeza.mango.ui.chart;

public enum MovingAverageType {
    SIMPLE,
    EXPONENTIAL,
    WEIGHTED
}
