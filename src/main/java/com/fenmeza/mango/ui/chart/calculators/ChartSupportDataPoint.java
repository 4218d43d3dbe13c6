/*
 * Immutable point that pairs an integer x with a BigDecimal y; the support and resistance
 * calculator assigns consecutive bar indexes as x.
 */
package com.fenmeza.mango.ui.chart.calculators;

import java.math.BigDecimal;

public class ChartSupportDataPoint {

    private final int x;
    private final BigDecimal y;


    public ChartSupportDataPoint(int x, BigDecimal y) {
        this.x = x;
        this.y = y;
    }


    public int getX() {
        return this.x;
    }


    public BigDecimal getY() {
        return this.y;
    }

}
