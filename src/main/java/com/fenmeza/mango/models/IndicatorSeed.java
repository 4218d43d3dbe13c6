/*
 * Pairs an indicator id with a list of BigDecimal values and a list of SeedData, all final and
 * kept as the caller's references.
 */
package com.fenmeza.mango.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class IndicatorSeed implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String indicatorId;
    private final List<BigDecimal> values;
    private final List<SeedData> seedData;

    public IndicatorSeed(final String indicatorId,
                         final List<BigDecimal> values,
                         final List<SeedData> seedData) {
        this.indicatorId = indicatorId;
        this.values = values;
        this.seedData = seedData;
    }

    /**
     * A null id is reported as the literal "UNKNOWN", so callers never see null here even though
     * the field may hold it.
     */
    public String getIndicatorId() {
        return indicatorId == null ? "UNKNOWN" : indicatorId;
    }

    public List<BigDecimal> getValues() {
        return values;
    }

    public List<SeedData> getSeedData() {
        return seedData;
    }
}
