package com.fenmeza.mango.ui.chart.calculators;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public abstract class ChartRsiCalculatorBase implements IChartRsiCalculator
{
    /**
     * Package-private so subclasses read the window length directly.
     */
    final int period;
    static final int arbitrarilyLargeScale = 16;

    ChartRsiCalculatorBase(int period)
    {
        this.period = period;
    }

    @NonNull
    Pair<BigDecimal, BigDecimal> calculatePriceChange(@NonNull BigDecimal currentPrice, @NonNull BigDecimal previousPrice)
    {
        BigDecimal upwardChange;
        BigDecimal downwardChange;

        // if current price is greater than previous price, the upward change is the difference between the prices and the downward change is 0.
        if (currentPrice.compareTo(previousPrice) > 0)
        {
            upwardChange = currentPrice.subtract(previousPrice);
            downwardChange = BigDecimal.ZERO;
        }
        else
        {
            upwardChange = BigDecimal.ZERO;

            // if current price is less than or equal to the previous price, the downward change is the difference between the prices
            //   and the upward change is 0.
            downwardChange = previousPrice.subtract(currentPrice);
        }

        // first is the upward change and second is the downward change. Both are never negative.
        return new Pair<>(upwardChange, downwardChange);
    }

    @NonNull
    ChartRsiValue createRsiValue(@NonNull BigDecimal avgUpwardChange, @NonNull BigDecimal avgDownwardChange)
    {
        BigDecimal rsi = BigDecimal.ZERO;

        // The zero check keeps the ratio division from throwing ArithmeticException.
        if (!com.fenmeza.mango.utils.extensions.BigDecimal.isZero(avgDownwardChange))
        {
            BigDecimal upwardDownwardRatio = avgUpwardChange.divide(avgDownwardChange, arbitrarilyLargeScale, RoundingMode.HALF_UP);
            upwardDownwardRatio = upwardDownwardRatio.add(BigDecimal.ONE);

            // Example: average up 1 and average down 0.5 give a ratio of 2, plus 1 is 3. The
            // result is 100 - 33.3333333333333333 = 66.6666666666666667.
            rsi = new BigDecimal(100).subtract(new BigDecimal(100).divide(upwardDownwardRatio, arbitrarilyLargeScale, RoundingMode.HALF_UP));
        }

        return new ChartRsiValue(rsi, avgUpwardChange, avgDownwardChange);
    }

    @NonNull
    BigDecimal calculateAverage(@NonNull List<BigDecimal> priceLists)
    {
        // An empty list returns zero instead of dividing by a size of zero.
        if (priceLists.isEmpty())
        {
            return BigDecimal.ZERO;
        }

        BigDecimal total = BigDecimal.ZERO;

        for (BigDecimal val : priceLists)
        {
            total = total.add(val);
        }

        // A zero total is returned as plain zero, skipping the division.
        if (com.fenmeza.mango.utils.extensions.BigDecimal.isZero(total))
        {
            return BigDecimal.ZERO;
        }
        else return total.divide(new BigDecimal(priceLists.size()), arbitrarilyLargeScale, RoundingMode.HALF_UP);
    }
}
