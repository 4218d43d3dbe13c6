/*
 * Turns BigDecimal and Double amounts into display strings for prices, percentages, quantities and
 * currency totals. Null input gives "-", an empty string or zero depending on the method, and some
 * methods require non-null input. The fixed-pattern formatters use DecimalFormat, while the
 * ForLocale variants use the default locale's NumberFormat. Several overloads first divide or
 * multiply by 100 when the user's region from UserPreferences is UK and the scale flag is set. The
 * currency symbol or Currency is also taken from UserPreferences.
 */
package com.fenmeza.mango.utils;

import com.fenmeza.mango.models.Region;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class NumberFormatters {

    private static final String TWO_DECIMAL_FORMAT_STRING = "%.2f";

    private static final String DEFAULT_FORMAT_PATTERN = "##,###,###,###.##";
    private static final String FORMAT_PATTERN_WHOLE_NUMBER = "##,###,###,###";

    private final static int HIGH_PRICE_DECIMAL_DIGIT_COUNT = 2;
    private static final int LOW_PRICE_DECIMAL_DIGIT_COUNT = 4;

    /**
     * Scale used when dividing by currencyDivisor, so the quotient keeps its digits and rounding
     * happens only once, in the formatter.
     */
    public static final int ARBITRARILY_LARGE_SCALE = 16;

    /**
     * %.2f on a BigDecimal rounds half up, and Locale.US fixes the point as the decimal separator:
     * 2.345 gives "2.35".
     */
    public static String getTwoDecimalValue(BigDecimal value) {
        if (value == null)
            return "-";

        return String.format(Locale.US, TWO_DECIMAL_FORMAT_STRING, value);
    }

    /**
     * Input is a fraction: 0.1234 becomes 12.34 and then "12.34%".
     */
    public static String getFormattedPercent(Double percent) {
        if (percent == null) {
            return "-";
        }
        double percentValue = percent * 100;
        String result = String.format(Locale.US, TWO_DECIMAL_FORMAT_STRING, percentValue);
        return (result + "%");
    }

    public static String getFormattedPercent(BigDecimal percent) {
        if (percent == null) {
            return "-";
        }

        return getFormattedPercent(percent, 2);
    }

    /**
     * The pattern caps fraction digits at two, but asking for a larger minimum raises the maximum
     * with it. With two digits, 0.1234 becomes 12.34 and "12.34%", and 0.05 becomes "5.00%".
     */
    public static String getFormattedPercent(BigDecimal percent, int numberOfFractionalDigits) {
        DecimalFormat df = new DecimalFormat(DEFAULT_FORMAT_PATTERN);
        df.setMinimumFractionDigits(numberOfFractionalDigits);

        if (percent == null) {
            return "-";
        }

        BigDecimal tenTimesTen = BigDecimal.TEN.multiply(BigDecimal.TEN);
        percent = percent.multiply(tenTimesTen);
        String result = df.format(percent);
        return (result + "%");
    }

    public static String getPriceString(BigDecimal price) {
        return getPriceString(price, false);
    }

    public static String getPriceString(BigDecimal price, boolean formatCurrencyFirst, boolean shouldRoundToPence) {
        // Divides by currencyDivisor first: in the UK with the flag set, 1250 becomes 12.5 and
        // formats as "12.50".
        return getPriceString(price.divide(currencyDivisor(shouldRoundToPence), ARBITRARILY_LARGE_SCALE, RoundingMode.HALF_UP), formatCurrencyFirst);
    }

    /**
     * Here rounding happens at the division, using the caller's scale, before formatting: with
     * scale 0 in the UK, 1250 becomes 13 and formats as "13.00".
     */
    public static String getPriceString(BigDecimal price, boolean formatCurrencyFirst, boolean shouldRoundToPence, int scale) {
        return getPriceString(price.divide(currencyDivisor(shouldRoundToPence), scale, RoundingMode.HALF_UP), formatCurrencyFirst);
    }

    public static String getPriceString(BigDecimal price, boolean formatCurrencyFirst) {
        return priceStringBuilder(price, formatCurrencyFirst, false);
    }

    public static String getPriceStringToTwoDecimals(BigDecimal price, boolean formatCurrencyFirst, boolean shouldRoundToPence) {
        return priceStringBuilder(price.divide(currencyDivisor(shouldRoundToPence), ARBITRARILY_LARGE_SCALE, RoundingMode.HALF_UP), formatCurrencyFirst, true);
    }

    /**
     * Formats the magnitude and adds the sign separately, so the minus lands before the currency
     * symbol: -3.2 gives "-", then the symbol, then "3.20". Prices strictly between zero and one
     * get four digits unless twoDecimals is set, so 0.5 gives "0.5000". Both -0.5 and 12.345 get
     * two digits, giving "-0.50" and "12.35". Grouping and separators follow the default locale.
     */
    private static String priceStringBuilder(BigDecimal price, boolean formatCurrencyFirst, boolean twoDecimals) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String priceString;
        String prefix = "";
        // See if the rounded value is negative so we don't lose any digits.
        boolean negative = false;

        if (price != null) {
            // The sign is taken after rounding to two places, so -0.004 counts as zero and prints
            // "0.00" with no minus.
            negative = price.setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) < 0;
            if (!twoDecimals && price.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(BigDecimal.ONE) < 0) {
                decimalFormat.setMinimumFractionDigits(LOW_PRICE_DECIMAL_DIGIT_COUNT);
                decimalFormat.setMaximumFractionDigits(LOW_PRICE_DECIMAL_DIGIT_COUNT);
            } else {
                decimalFormat.setMinimumFractionDigits(HIGH_PRICE_DECIMAL_DIGIT_COUNT);
                decimalFormat.setMaximumFractionDigits(HIGH_PRICE_DECIMAL_DIGIT_COUNT);
            }

            priceString = decimalFormat.format(price.abs());
        }
        else {
            // A null price yields no digits, just the currency symbol on its own when one is
            // requested.
            priceString = "";
        }

        prefix = negative ? "-" : prefix;
        String valueString = formatCurrencyFirst ? (UserPreferences.getInstance().getCurrencySymbol() + priceString) : priceString;
        return String.format("%s%s", prefix, valueString);
    }

    public static String formatPrice(BigDecimal price) {
        return formatPrice(price, 2);
    }

    /**
     * At least two fraction digits are shown when the maximum is two or more: 5 gives "5.00", and
     * 1.23456 with a maximum of 4 gives "1.2346".
     */
    public static String formatPrice(BigDecimal price, int maxNumberOfFractionalDigits) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setMinimumFractionDigits(HIGH_PRICE_DECIMAL_DIGIT_COUNT);
        decimalFormat.setMaximumFractionDigits(maxNumberOfFractionalDigits);

        String priceString = (price == null) ? null : decimalFormat.format(price);
        return (priceString == null) ? "-" : priceString;
    }

    /**
     * Trailing zeros are dropped and at most two digits are kept: 3.10 gives "3.1" and 2.005 gives
     * "2.01".
     */
    public static String formatQuantity(BigDecimal quantity) {
        DecimalFormat df = new DecimalFormat();
        df.setRoundingMode(RoundingMode.HALF_UP);
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(2);

        String valueString = (quantity == null) ? null : df.format(quantity);
        return (valueString == null) ? "-" : valueString;
    }

    public static String formatQuantity(BigDecimal quantity, boolean scaleByHundred) {
        // Multiplies rather than divides: in the UK with the flag set, 0.125 becomes 12.5 and
        // shows as "12.5". The quantity must be non-null here.
        return formatQuantity(quantity.multiply(currencyMultiplier(scaleByHundred)));
    }

    /**
     * A null price prints as "0.00" rather than a dash. The pattern keeps at most two digits,
     * using the formatter's default rounding.
     */
    public static String formatQuotePrice(BigDecimal price) {
        DecimalFormat df = new DecimalFormat(DEFAULT_FORMAT_PATTERN);
        df.setMinimumFractionDigits(2);

        if (price != null) {
            return df.format(price);
        }
        return df.format(BigDecimal.ZERO);
    }

    /**
     * Adds a literal "$" rather than the user's currency symbol, and the price must be non-null
     * for DecimalFormat to accept it.
     */
    public static String formatQuotePrice(BigDecimal price, boolean includeCurrency) {
        DecimalFormat df = new DecimalFormat(DEFAULT_FORMAT_PATTERN);
        df.setMinimumFractionDigits(2);

        String formattedAmount = df.format(price);

        return includeCurrency ? ("$" + formattedAmount) : formattedAmount;
    }

    /**
     * Whole-number mode drops all fraction digits, so 1234.7 gives "1,235"; otherwise 1234.5 gives
     * "1,234.50". As in the price builder, the sign goes before the symbol, and the value must be
     * non-null.
     */
    public static String formatCurrencyTextLocal(BigDecimal value, boolean includeCurrencySymbol, boolean isWholeNumber) {
        DecimalFormat df;

        if (isWholeNumber) {
            df = new DecimalFormat(FORMAT_PATTERN_WHOLE_NUMBER);
            df.setMinimumFractionDigits(0);
        } else {
            df = new DecimalFormat(DEFAULT_FORMAT_PATTERN);
            df.setMinimumFractionDigits(2);
        }

        String prefix;

        boolean negative = value.compareTo(BigDecimal.ZERO) < 0;
        prefix = negative ? "-" : "";

        String valueString = df.format(value.abs());
        valueString = includeCurrencySymbol ? (UserPreferences.getInstance().getCurrencySymbol() + valueString) : valueString;
        return String.format("%s%s", prefix, valueString);
    }

    public static String formatCurrencyTextLocal(BigDecimal value, boolean includeCurrencySymbol, boolean isWholeNumber, boolean scaleByHundred) {
        return formatCurrencyTextLocal(value.divide(currencyDivisor(scaleByHundred), ARBITRARILY_LARGE_SCALE, RoundingMode.HALF_UP), includeCurrencySymbol, isWholeNumber);
    }

    /**
     * Removing decimal places only lowers the minimum, and the pattern still allows two, so 10.5
     * stays "10.5" while 10 becomes "10".
     */
    public static String formatOrderValue(BigDecimal value, boolean removeDecimalPlaces) {
        DecimalFormat df = new DecimalFormat(DEFAULT_FORMAT_PATTERN);

        if (removeDecimalPlaces) {
            df.setMinimumFractionDigits(0);
        } else {
            df.setMinimumFractionDigits(2);
        }

        return df.format(value);
    }

    /**
     * Returns 100 only for the UK region with the flag set, and 1 otherwise, so dividing by it
     * leaves amounts for other regions unchanged.
     */
    public static BigDecimal currencyDivisor(boolean scaleByHundred) {
        if (UserPreferences.getInstance().getCurrentRegion() == Region.UK && scaleByHundred) {
            return new BigDecimal(100);
        }
        return new BigDecimal(1);
    }

    /**
     * Same values as currencyDivisor; callers multiply by it instead of dividing.
     */
    public static BigDecimal currencyMultiplier(boolean scaleByHundred) {
        if (UserPreferences.getInstance().getCurrentRegion() == Region.UK && scaleByHundred) {
            return new BigDecimal(100);
        }
        return new BigDecimal(1);
    }

    public static String getPriceStringForLocale(BigDecimal price, boolean formatCurrencyFirst, boolean shouldRoundToPence) {
        return getPriceStringForLocale(price.divide(currencyDivisor(shouldRoundToPence), ARBITRARILY_LARGE_SCALE, RoundingMode.HALF_UP), formatCurrencyFirst);
    }

    public static String getPriceStringForLocale(BigDecimal price, boolean formatCurrencyFirst, boolean scaleByHundred, int scale) {
        return getPriceStringForLocale(price.divide(currencyDivisor(scaleByHundred), scale, RoundingMode.HALF_UP), formatCurrencyFirst);
    }

    public static String getPriceStringForLocale(BigDecimal price, boolean formatCurrencyFirst) {
        return priceStringBuilderForLocale(price, formatCurrencyFirst, true);
    }

    /**
     * With formatCurrencyFirst, the default locale's currency format is used with the region's
     * Currency, so symbol placement follows the locale, but the minus is still added in front of
     * the whole string. The public entry passes twoDecimals as true, so prices from it always get
     * two fraction digits.
     */
    private static String priceStringBuilderForLocale(BigDecimal price, boolean formatCurrencyFirst, boolean twoDecimals) {
        NumberFormat format;

        if (formatCurrencyFirst) {
            format = NumberFormat.getCurrencyInstance();
            format.setCurrency(getCurrency());
        } else {
            format = NumberFormat.getInstance();
        }

        format.setRoundingMode(RoundingMode.HALF_UP);

        String priceString;
        String prefix = "";
        // See if the rounded value is negative so we don't lose any digits.
        boolean negative = false;

        if (price != null) {
            negative = price.setScale(2, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) < 0;
            if (!twoDecimals && price.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(BigDecimal.ONE) < 0) {
                format.setMinimumFractionDigits(LOW_PRICE_DECIMAL_DIGIT_COUNT);
                format.setMaximumFractionDigits(LOW_PRICE_DECIMAL_DIGIT_COUNT);
            } else {
                format.setMinimumFractionDigits(HIGH_PRICE_DECIMAL_DIGIT_COUNT);
                format.setMaximumFractionDigits(HIGH_PRICE_DECIMAL_DIGIT_COUNT);
            }

            priceString = format.format(price.abs());
        } else {
            priceString = "";
        }

        prefix = negative ? "-" : prefix;
        return String.format("%s%s", prefix, priceString);
    }

    /**
     * The switch needs a non-null region; US and any region not named here map to USD.
     */
    private static Currency getCurrency() {
        switch (UserPreferences.getInstance().getCurrentRegion()) {
            case US:
            default:
                return Currency.getInstance("USD");
            case CA:
                return Currency.getInstance("CAD");
            case UK:
                return Currency.getInstance("GBP");
            case EU:
                return Currency.getInstance("EUR");
            case AU:
                return Currency.getInstance("AUD");
        }
    }

    public static String formatQuantityForLocale(BigDecimal value, int maxFractionDigits) {
        NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(maxFractionDigits);

        String valueString = format.format(value);
        return (valueString == null) ? "-" : valueString;
    }

    public static String formatQuantityForLocale(BigDecimal value, boolean scaleByHundred) {
        return formatQuantityForLocale(value.multiply(currencyMultiplier(scaleByHundred)));
    }

    public static String formatQuantityForLocale(BigDecimal value) {
        return formatQuantityForLocale(value, 2);
    }

    /**
     * The locale's default formatter keeps up to three fraction digits, so 1.2346 gives "1.235" in
     * a US locale, and null prints as zero.
     */
    public static String formatQuotePriceForLocale(BigDecimal priceAmount) {
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(2);

        if (priceAmount != null) {
            return format.format(priceAmount);
        }
        return format.format(BigDecimal.ZERO);
    }
}
