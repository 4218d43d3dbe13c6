/*
 * Three message severities, each with a numeric importance and a color resource id.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.R;

public enum TradingBrokerMessageLevel {
    /**
     * The importance runs 0, 1, 2 in the same order as declaration, so sorting by importance
     * matches sorting by ordinal.
     */
    Information(0, R.color.moving_average_1),
    Warning(1, R.color.yellow),
    Error(2, R.color.ios_red);

    private final int importanceLevel;
    private final int colorId;

    TradingBrokerMessageLevel(int importanceLevel, int colorId) {
        this.importanceLevel = importanceLevel;
        this.colorId = colorId;
    }

    public int getImportanceLevel() {
        return importanceLevel;
    }

    public int getColorId() {
        return colorId;
    }
}
