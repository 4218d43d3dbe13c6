package com.fenmeza.mango.ui.chart.formatters;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fenmeza.mango.utils.UserPreferences;

import java.util.Locale;

/**
 * Standard number formatter used for displaying the y axis values of a chart.
 */

public class StandardYAxisFormatter extends ValueFormatter {
    private static final String TAG = StandardYAxisFormatter.class.getSimpleName();
    private boolean isCurrencySymbolDisplayed = false;

    public StandardYAxisFormatter() {
    }

    public StandardYAxisFormatter(boolean displayCurrencySymbol) {
        isCurrencySymbolDisplayed = displayCurrencySymbol;
    }

    /**
     * Changes if the formatter will be applied to values with or without the currency symbol.
     *
     * @param isDisplayed Flag value identifying if the currency symbol will be used.
     */
    public void setCurrencySymbolDisplay(boolean isDisplayed) {
        isCurrencySymbolDisplayed = isDisplayed;
    }

    @Override
    public String getFormattedValue(float value) {
        if (isCurrencySymbolDisplayed) {
            String currencySymbol = UserPreferences.getInstance().getCurrencySymbol();
            // Locale.US fixes comma grouping and dot decimals. The currency form drops decimals,
            // so 1234.56 with "$" gives " $1,235". Both forms start with a space.
            return String.format(Locale.US, " %s%,.0f", currencySymbol, value);
        } else {
            // For example, 1234.5 gives " 1,234.50".
            return String.format(Locale.US, " %,.2f", value);
        }
    }
}
