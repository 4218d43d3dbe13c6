package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import com.fenmeza.mango.utils.VVLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChartMACDCalculator implements IChartCalculator
{
    private static final String TAG = ChartMACDCalculator.class.getSimpleName();

    // MACD

    private final ChartEMACalculator firstEmaCalculator;
    private final ChartEMACalculator secondEmaCalculator;

    // Signal

    private final int signalPeriod;

    /**
     * Only the signal period is clamped here; each EMA calculator clamps its own period.
     */
    public ChartMACDCalculator(int firstPeriod, int secondPeriod, int signalPeriod)
    {
        if (signalPeriod <= 1)
        {
            VVLog.INSTANCE.e(TAG, "Signal period must be greater than 1. " +
                    "signalPeriod = " + signalPeriod);

            // reset the period to 2, otherwise there could be a divide by zero.
            signalPeriod = 2;
        }

        this.signalPeriod = signalPeriod;

        firstEmaCalculator = new ChartEMACalculator(firstPeriod);
        secondEmaCalculator = new ChartEMACalculator(secondPeriod);
    }

    @NonNull
    public List<ChartMacdValue> calculatePoints(@NonNull List<BigDecimal> prices, @NonNull List<ChartCalculatorSeedData> seedData)
    {
        List<ChartMacdValue> points = new ArrayList<>();

        List<ChartCalculatorSeedData> firstSeedData = new ArrayList<>();
        List<ChartCalculatorSeedData> secondSeedData = new ArrayList<>();

        // Get the separate set of seed data from the incoming list.
        for (ChartCalculatorSeedData data : seedData)
        {
            // Seed entries are routed by name, and entries with other names are ignored. Every
            // entry must have a non-null name.
            if (data.getName().equals("FirstData"))
            {
                firstSeedData.add(data);
            }
            else if (data.getName().equals("SecondData"))
            {
                secondSeedData.add(data);
            }
        }

        List<BigDecimal> fastEmas = firstEmaCalculator.calculatePoints(prices, firstSeedData);
        List<BigDecimal> slowEmas = secondEmaCalculator.calculatePoints(prices, secondSeedData);

        // With empty prices both EMA lists are empty, so the MACD falls back to 0 - 0. The result
        // still holds one point.
        BigDecimal firstEmaValue = (!fastEmas.isEmpty() && fastEmas.get(0) != null) ? fastEmas.get(0) : BigDecimal.ZERO;
        BigDecimal secondEmaValue = (!slowEmas.isEmpty() && slowEmas.get(0) != null) ? slowEmas.get(0) : BigDecimal.ZERO;
        BigDecimal macd = firstEmaValue.subtract(secondEmaValue);

        // initialize the smoothing value with the seed data (if available) or the first MACD value.
        BigDecimal smoothing = macd;
        ChartCalculatorSeedData signalSeedData = null;

        for (ChartCalculatorSeedData data : seedData)
        {
            // Only the first SignalData entry is used, and only its first value. Its value list
            // must be non-null.
            if (data.getName().equals("SignalData"))
            {
                signalSeedData = data;
                break;
            }
        }

        // if we have seed data...
        if (signalSeedData != null && !signalSeedData.getValues().isEmpty())
        {
            // set the smoothing value to the first item in the seed data list.
            smoothing = signalSeedData.getValues().get(0);
        }

        // The first point's signal is not smoothed. It is either the seed value or the first MACD
        // itself.
        points.add(new ChartMacdValue(macd, smoothing));

        // Start at 1 instead of 0 because the first point was already calculated.
        for (int i = 1; i < fastEmas.size(); i++)
        {
            BigDecimal firstEmaPointValue = fastEmas.get(i) != null ? fastEmas.get(i) : BigDecimal.ZERO;
            BigDecimal secondEmaPointValue = slowEmas.get(i) != null ? slowEmas.get(i) : BigDecimal.ZERO;
            macd = firstEmaPointValue.subtract(secondEmaPointValue);

            // The signal line is an EMA of the MACD series, continued from the previous smoothed
            // value.
            smoothing = ChartEMACalculator.calcEmaWithPeriod(signalPeriod, macd, smoothing);

            points.add(new ChartMacdValue(macd, smoothing));
        }

        return points;
    }
}
