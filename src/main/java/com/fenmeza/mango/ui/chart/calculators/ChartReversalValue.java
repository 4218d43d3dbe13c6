package com.fenmeza.mango.ui.chart.calculators;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * A tentative swing point. A support point tracks a low and a non-support point tracks a high. It
 * becomes established once the price moves back past the threshold fixed at creation.
 */
public class ChartReversalValue
{
    @NonNull private ChartSupportDataPoint dataPoint;
    private boolean isEstablished = false;
    private final boolean isSupport;
    @NonNull private final BigDecimal thresholdAmount;

    public ChartReversalValue(@NonNull ChartSupportDataPoint dataPoint, boolean isSupport, @NonNull BigDecimal thresholdAmount)
    {
        this.dataPoint = dataPoint;
        this.isSupport = isSupport;
        this.thresholdAmount = thresholdAmount;
    }

    public int getX()
    {
        return dataPoint.getX();
    }

    @NonNull
    public BigDecimal getY()
    {
        return dataPoint.getY();
    }

    public boolean isEstablished()
    {
        return isEstablished;
    }

    public boolean isSupport()
    {
        return isSupport;
    }

    /**
     * Processes an incoming data point. This function will determine if the passed in values has passed the reversal threshold,
     * and will update the reversal value itself if the point is more conservative than the current one.
     *
     * @param otherDataPoint - The incoming ChartSupportDataPoint to be processed.
     */
    public void process(@NonNull ChartSupportDataPoint otherDataPoint)
    {
        // if the reversal passed is more conservative, take that one over.
        if (isSupport)
        {
            // A support point moves to any strictly lower point; ties keep the earlier point.
            if (otherDataPoint.getY().compareTo(dataPoint.getY()) < 0)
            {
                this.dataPoint = otherDataPoint;
            }
        }
        else
        {
            if (otherDataPoint.getY().compareTo(dataPoint.getY()) > 0)
            {
                this.dataPoint = otherDataPoint;
            }
        }

        // The check runs after the update, so with a positive threshold the point that set a new
        // extreme cannot establish it. Example: a support at 100 with threshold 0.5 is established
        // by any point above 100.5. Once set, the flag stays true.
        if (isSupport)
        {
            if (otherDataPoint.getY().compareTo(dataPoint.getY().add(thresholdAmount)) > 0)
            {
                isEstablished = true;
            }
        }
        else
        {
            if (otherDataPoint.getY().compareTo(dataPoint.getY().subtract(thresholdAmount)) < 0)
            {
                isEstablished = true;
            }
        }
    }
}
