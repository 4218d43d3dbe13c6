package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds swing highs and lows in price points. The window and threshold are kept in fields and
 * changed during calculateValues, so one instance handles one calculation at a time.
 */
class ChartReversalCalculator
{
    private BigDecimal currentHighValue = BigDecimal.ZERO;
    private BigDecimal currentLowValue = BigDecimal.ZERO;
    @NonNull private final List<BigDecimal> highLowQueue = new ArrayList<>();
    /**
     * The threshold is (high - low) of the current window times noiseThreshold / 100.
     */
    @NonNull private BigDecimal currentThreshold = BigDecimal.ZERO;

    private final int period;
    @NonNull private final BigDecimal noiseThreshold;
    private final boolean findHighs;
    private final boolean findLows;

    private static final int arbitrarilyLargeScale = 16;

    public ChartReversalCalculator(@NonNull BigDecimal noiseThreshold, int period)
    {
        this(noiseThreshold, period, true, true);
    }

    public ChartReversalCalculator(@NonNull BigDecimal noiseThreshold, int period, boolean findHighs, boolean findLows)
    {
        this.noiseThreshold = noiseThreshold;
        this.period = period;
        this.findHighs = findHighs;
        this.findLows = findLows;
    }

    @NonNull
    public List<ChartReversalValue> calculateValues(@NonNull List<ChartSupportDataPoint> dataPoints)
    {
        List<ChartReversalValue> reversals = new ArrayList<>();

        if (dataPoints.isEmpty())
        {
            return reversals;
        }

        highLowQueue.clear();

        // With the window just cleared, this call fills it from index 0 with up to period values.
        // That sets the first threshold before any reversal is tracked.
        updateHighLow(dataPoints, 0);

        ChartReversalValue tentativeHigh = dataPoints.get(0) == null ? null
                : new ChartReversalValue(dataPoints.get(0), false, currentThreshold);

        ChartReversalValue tentativeLow = dataPoints.get(0) == null ? null
                : new ChartReversalValue(dataPoints.get(0), true, currentThreshold);

        // start at 1, because we'd like to give the first item time to establish itself.
        for (int i = 1; i < dataPoints.size(); i++)
        {
            if (tentativeHigh != null)
            {
                tentativeHigh.process(dataPoints.get(i));
                if (tentativeHigh.isEstablished())
                {
                    // create a ChartReversal for "high" values only if we're told to do so and it's not at the first data point.
                    if (findHighs && (dataPoints.get(0) == null || tentativeHigh.getX() != dataPoints.get(0).getX()))
                    {
                        reversals.add(tentativeHigh);
                    }

                    // The opposite reversal starts at the point that established this one, using
                    // the threshold from before this point's window update.
                    tentativeLow = new ChartReversalValue(dataPoints.get(i), true, currentThreshold);
                    tentativeHigh = null;
                }
            }

            if (tentativeLow != null)
            {
                tentativeLow.process(dataPoints.get(i));
                if (tentativeLow.isEstablished())
                {
                    // create a ChartReversal for "low" values only if we're told to do so and it's not at the first data point.
                    if (findLows && (dataPoints.get(0) == null || tentativeLow.getX() != dataPoints.get(0).getX()))
                    {
                        reversals.add(tentativeLow);
                    }

                    tentativeHigh = new ChartReversalValue(dataPoints.get(i), false, currentThreshold);
                    tentativeLow = null;
                }
            }

            // update the high/low after processing. This depends on calculated high/low being used in the same dataPoint they were calculated from.
            updateHighLow(dataPoints, i);
        }

        // Sorts the reversals by x in ascending order, interleaving highs and lows in chart order.
        Collections.sort(reversals, (o1, o2) -> o1.getX() - o2.getX());

        return reversals;
    }

    /**
     * Updates the current high and low values in the context of the new data point.
     *
     * @param dataPoints - The full set of price values
     * @param index - The index into the price array identifying the data point to add to the current high/low calculation.
     */
    private void updateHighLow(@NonNull List<ChartSupportDataPoint> dataPoints, int index)
    {
        boolean shouldRecalculate = false;

        if (highLowQueue.size() < period)
        {
            while (highLowQueue.size() < period && highLowQueue.size() < dataPoints.size())
            {
                highLowQueue.add(dataPoints.get(index).getY());
                ++index;
            }
            shouldRecalculate = true;
        }
        else if (highLowQueue.size() == period && index < dataPoints.size())
        {
            BigDecimal dataPointToEject = highLowQueue.remove(0);
            BigDecimal dataPointToInject = dataPoints.get(index).getY();

            highLowQueue.add(dataPointToInject);

            // Re-calculate the current high/low if a new point was added or removed outside the bounds of the current high/low values.
            if (dataPointToEject.compareTo(currentLowValue) <= 0 || dataPointToEject.compareTo(currentHighValue) >= 0)
            {
                shouldRecalculate = true;
            }
            if (dataPointToInject.compareTo(currentLowValue) < 0 || dataPointToInject.compareTo(currentHighValue) > 0)
            {
                shouldRecalculate = true;
            }
        }

        if (shouldRecalculate)
        {
            // The high starts at zero and the low at Double.MAX_VALUE, so any non-negative window
            // value replaces them.
            currentHighValue = BigDecimal.ZERO;
            currentLowValue = new BigDecimal(Double.MAX_VALUE);

            // linear search - period should be small enough, and only occasionally necessary to do
            for (BigDecimal val : highLowQueue)
            {
                if (val.compareTo(currentHighValue) > 0)
                {
                    currentHighValue = val;
                }

                if (val.compareTo(currentLowValue) < 0)
                {
                    currentLowValue = val;
                }
            }

            // Example: high 110, low 100 and noiseThreshold 5 give 10 * 0.05 = 0.5.
            currentThreshold = currentHighValue
                    .subtract(currentLowValue)
                    .multiply(noiseThreshold.divide(new BigDecimal(100), arbitrarilyLargeScale, RoundingMode.HALF_UP));
        }
    }
}
