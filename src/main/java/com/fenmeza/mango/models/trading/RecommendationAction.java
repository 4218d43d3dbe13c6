/*
 * Lists the actions that can be offered on a recommendation, each with a display label and a color
 * resource id.
 */
package com.fenmeza.mango.models.trading;

import com.fenmeza.mango.R;

public enum RecommendationAction {
    PlaceOrder("Place Order", R.color.green),
    EditOrder("Edit Order", R.color.blue_light),
    /**
     * Mixes the app's own R.color ids with framework android.R.color ids. Both are int resource
     * ids, not ARGB values, so they must be resolved through Android resources before use. Four
     * actions share holo_red_dark.
     */
    CancelOrder("Cancel Order", android.R.color.holo_red_dark),
    BlockSymbol("Block Symbol", android.R.color.holo_red_dark),
    AcceptRecommendation("Accept", R.color.green),
    CancelRecommendation("Cancel", android.R.color.holo_red_dark),
    ClearRecommendation("Clear", android.R.color.holo_red_dark),
    StockDetail("Stock Detail", R.color.blue_light);

    private final String description;
    private final int color;

    RecommendationAction(final String description, final int color) {
        this.description = description;
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public int getColor() {
        return color;
    }
}
