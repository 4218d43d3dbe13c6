package com.fenmeza.mango.ui.chart.calculators;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChartRsiCalculator extends ChartRsiCalculatorBase
{
    /**
     * These hold the last period upward and downward changes. They are not cleared between calls,
     * so a second call on the same instance starts with the previous call's last changes.
     */
    @NonNull private final List<BigDecimal> upwardPriceList = new ArrayList<>();
    @NonNull private final List<BigDecimal> downwardPriceList = new ArrayList<>();

    public ChartRsiCalculator(int period)
    {
        super(period);
    }

    @NonNull
    @Override
    public List<ChartRsiValue> calculatePoints(@NonNull List<BigDecimal> prices, @NonNull List<ChartCalculatorSeedData> seedData)
    {
        if (prices.isEmpty())
        {
            return new ArrayList<>();
        }

        List<ChartRsiValue> points = new ArrayList<>();

        // initialize the first previousPrice value to the first item in the prices list.
        // For the first point (and only the first point), we have to compare against the item itself. Every subsequent point compares against
        //   the previous one.
        BigDecimal previousPrice = prices.get(0);

        ChartCalculatorSeedData seedPrices = null;

        for (ChartCalculatorSeedData data : seedData)
        {
            // Only the first entry named Data is used.
            if (data.getName().equals("Data"))
            {
                seedPrices = data;
                break;
            }
        }

        if (seedPrices != null)
        {
            boolean firstItem = true;

            // populate the rolling totals with the seed price list.
            for (BigDecimal pointValue : seedPrices.getValues())
            {
                // skip the first item in the seed price list.
                if (firstItem)
                {
                    firstItem = false;
                }
                else
                {
                    Pair<BigDecimal, BigDecimal> priceChange = calculatePriceChange(pointValue, previousPrice);
                    upwardPriceList.add(priceChange.first);
                    downwardPriceList.add(priceChange.second);
                }

                previousPrice = pointValue;
            }
        }

        // TODO determine what the first rsiValue should be (null? first supplied price?)
        // TODO needs to be based on the rolling period, as this is used to calculate before the rolling period is filled.
        for (BigDecimal pointValue : prices)
        {
            Pair<BigDecimal, BigDecimal> priceChange = calculatePriceChange(pointValue, previousPrice);

            upwardPriceList.add(priceChange.first);
            downwardPriceList.add(priceChange.second);

            // sync our upward and downward lists to the period by removing existing items.
            compactPriceLists();

            // A value is emitted only once the window holds exactly period changes, and null
            // before that. Example: period 14 with no seed gives 13 leading nulls.
            if (upwardPriceList.size() == period)
            {
                // Each average is the plain mean of the changes currently in the window.
                BigDecimal averageUpwardChange = calculateAverage(upwardPriceList);
                BigDecimal averageDownwardChange = calculateAverage(downwardPriceList);

                ChartRsiValue rsiValue = createRsiValue(averageUpwardChange, averageDownwardChange);
                points.add(rsiValue);
            }
            else
            {
                points.add(null);
            }

            previousPrice = pointValue;
        }

        return points;
    }

    /**
     * Drops the oldest changes so each list keeps at most period entries. Both lists gain one
     * entry per step, so they stay the same length.
     */
    private void compactPriceLists()
    {
        while (upwardPriceList.size() > period)
        {
            upwardPriceList.remove(0);
        }

        while (downwardPriceList.size() > period)
        {
            downwardPriceList.remove(0);
        }
    }
}
