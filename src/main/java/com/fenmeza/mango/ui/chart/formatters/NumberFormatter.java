package com.fenmeza.mango.ui.chart.formatters;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatter {

    public static String formatPrice(double price) {
        return formatPrice(price, 2);
    }

    /**
     * Format a price to a two decimal value.
     *
     * @param price The double value to convert to a price.
     * @return The formatted price.
     */
    private static String formatPrice(double price, int maxDigits) {
        // DecimalFormat() uses the default locale, so grouping and decimal separators follow the
        // device.
        DecimalFormat priceFormat = new DecimalFormat();
        // With both limits at 2, the output always has two decimals. For example, 0.125 gives
        // "0.13".
        priceFormat.setMinimumFractionDigits(2);
        priceFormat.setMaximumFractionDigits(maxDigits);
        priceFormat.setRoundingMode(RoundingMode.HALF_UP);
        String formattedPrice = priceFormat.format(price); // Rounds half up
        // "-" is the fallback if formatting yields an empty string.
        if (formattedPrice.isEmpty()) {
            formattedPrice = "-";
        }
        return formattedPrice;
    }

    /**
     * Format a volume amount into an easy to read string.
     * <p>
     * For example: 5940203 becomes 5,940,203
     *
     * @param volume The value to format.
     * @return The formatted volume value.
     */
    public static String formatVolume(double volume) {
        // Ensure there are no decimal digits
        DecimalFormat volumeFormat = new DecimalFormat();
        // For example, 1234.5 rounds half up to "1,235", with default-locale grouping.
        volumeFormat.setMaximumFractionDigits(0);
        volumeFormat.setRoundingMode(RoundingMode.HALF_UP);
        String formattedVolume = volumeFormat.format(volume); // Rounds half up
        if (formattedVolume.isEmpty()) {
            formattedVolume = "-";
        }
        return formattedVolume;
    }
}
