package com.fenmeza.mango.ui.chart.calculators;

import java.math.BigDecimal;
import java.util.List;

/**
 * A named series of earlier values a calculator starts from ("Data", "FirstData", "UpSmoothData", "HighData" ...).
 */
public class ChartCalculatorSeedData
{
    private final String name;
    private final List<BigDecimal> values;

    public ChartCalculatorSeedData(String name, List<BigDecimal> values)
    {
        this.name = name;
        this.values = values;
    }

    public String getName()
    {
        return name;
    }

    public List<BigDecimal> getValues()
    {
        return values;
    }
}
