package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculates an Exponential Moving Average chart points. The first value is returned based off of supplied seed data.
 * If no seed data is present, the first value returned will be the first value in the supplied prices List.
 */
public class ChartEMACalculator implements IChartMovingAverageCalculator
{
    private static final String TAG = ChartEMACalculator.class.getSimpleName();
    /**
     * This is the digit count kept when dividing out the smoothing factor.
     */
    private static final int arbitrarilyLargeScale = 16;

    private final BigDecimal smoothingFactor;

    public ChartEMACalculator(int period)
    {
        // The factor is 2 / (period + 1), so period -1 would divide by zero. Any period of 1 or
        // less is logged and replaced by 2, which gives a factor of about 0.667.
        if (period <= 1)
        {
            VVLog.INSTANCE.e(TAG, "Period must be greater than 1. " +
                    "period = " + period);

            // reset the period to 2, otherwise there could be a divide by zero.
            period = 2;
        }

        smoothingFactor = calcSmoothingFactor(period);
    }

    @NonNull
    @Override
    public List<BigDecimal> calculatePoints(@NonNull List<BigDecimal> prices, @NonNull List<ChartCalculatorSeedData> seedData)
    {
        if (prices.isEmpty())
        {
            return new ArrayList<>();
        }

        List<BigDecimal> points = new ArrayList<>();
        List<BigDecimal> seedPrices = new ArrayList<>();

        // Only the first seed entry is read, and of it only the first value.
        if (seedData != null && !seedData.isEmpty() && seedData.get(0).getValues() != null)
        {
            seedPrices = seedData.get(0).getValues();
        }

        // the initial EMA value is either the seed data or equal to the first price, if no seed data is present.
        BigDecimal lagEma = seedPrices.isEmpty() ? prices.get(0) : seedPrices.get(0);

        for (int i = 0; i < prices.size(); i++)
        {
            if (i == 0 && seedPrices.isEmpty())
            {
                // no seed data for the first point. Use the initial value.
                points.add(lagEma);
            }
            else
            {
                // For all remaining points, calculate an EMA value.
                lagEma = calcEma(prices.get(i), lagEma);
                points.add(lagEma);
            }
        }

        return points;
    }

    /**
     * Calculates one value in the EMA series.
     *
     * @param signal - Price for a point in time.
     * @param lag1Ema - The previous EMA value.
     * @return The next EMA value in the series.
     */
    private BigDecimal calcEma(@NonNull BigDecimal signal, @NonNull BigDecimal lag1Ema)
    {
        // Example: previous 10, price 12, factor 0.2 gives 10 + 0.2 * 2 = 10.4.
        return lag1Ema.add(smoothingFactor.multiply(signal.subtract(lag1Ema)));
    }

    @NonNull
    private static BigDecimal calcSmoothingFactor(int period)
    {
        // Period 9 gives 2 / 10 = 0.2. Period 12 gives 2 / 13 = 0.1538461538461538 at 16 digits.
        return new BigDecimal(2).divide(new BigDecimal(period + 1), arbitrarilyLargeScale, RoundingMode.HALF_UP);
    }

    /**
     * Calculates the next EMA value for the specified period. Use this function when no calculator instance with a
     * precomputed smoothing factor is available. Use the calcEma function inside an instance (for example, in the calculatePoints function)
     *
     * @param period - The period (used in calculating the smoothing factor)
     * @param signal - The current point's price.
     * @param lag1Ema - The previous EMA value. In the initial case, price may be used.
     * @return The next EMA value in the series.
     */
    public static BigDecimal calcEmaWithPeriod(int period, @NonNull BigDecimal signal, @NonNull BigDecimal lag1Ema)
    {
        // The factor is recomputed on every call, and the period is not clamped here. Period -1
        // throws ArithmeticException.
        BigDecimal smoothingFactor = calcSmoothingFactor(period);

        return lag1Ema.add(smoothingFactor.multiply(signal.subtract(lag1Ema)));
    }
}
