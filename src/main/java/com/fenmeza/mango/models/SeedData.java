package com.fenmeza.mango.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One named series of seed values of an indicator (converted from HistoryResponse.SeedData).
 */
public class SeedData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final List<BigDecimal> values;

    public SeedData(final String name, final List<BigDecimal> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<BigDecimal> getValues() {
        return values;
    }
}
