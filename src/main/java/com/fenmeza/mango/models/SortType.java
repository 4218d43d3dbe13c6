/*
 * Enumerates the sort orders. Each constant bundles a short display label, the string used for
 * quote sorting, two string resource ids, whether it sorts ascending by default, and its
 * SortCategory. SortCategory.VV holds the nine constants RV through CI, SYMBOL holds three, and
 * PORTFOLIO holds five.
 */
package com.fenmeza.mango.models;

import com.fenmeza.mango.R;

public enum SortType {
    //region Enum Definitions
    RV("RV", "RelativeValue", R.string.upside_potential, R.string.relative_value, false, SortCategory.VV),
    RS("RS", "RelativeSafety", R.string.safety, R.string.relative_safety, false, SortCategory.VV),
    RT("RT", "RelativeTiming", R.string.timing, R.string.relative_timing, false, SortCategory.VV),
    VST("VST", "ValueSafetyTiming", R.string.overall_vst, R.string.vst_sort, false, SortCategory.VV),
    DY("DY", "DividendYield", R.string.dividend_yield, R.string.dividend_yield_sort, false, SortCategory.VV),
    DS("DS", "DividendSafety", R.string.dividend_safety, R.string.dividend_safety_sort, false, SortCategory.VV),
    DG("DG", "DividendGrowth", R.string.dividend_growth, R.string.dividend_growth_sort, false, SortCategory.VV),
    YSG("YSG", "YieldSafetyGrowth", R.string.ysg_description, R.string.ysg_sort, false, SortCategory.VV),
    CI("CI", "ComfortIndex", R.string.comfort_index, R.string.comfort_index, false, SortCategory.VV),
    /**
     * The only constant that sorts ascending by default. Like AVG_RT and GL, it passes 0 instead
     * of a description resource id.
     */
    ALPHA("A-Z", "Symbol", 0, R.string.a_z, true, SortCategory.SYMBOL),
    /**
     * Its quote sort string is empty, unlike every other constant.
     */
    AVG_RT("AVG RT", "", 0, R.string.avg_rt, false, SortCategory.SYMBOL),
    GL("% G/L", "PercentChangePrice", 0, R.string.percent_gain_loss, false, SortCategory.SYMBOL),
    GAIN("GAIN", "NetGain", R.string.gain, R.string.gain, false, SortCategory.PORTFOLIO),
    VALUE("TOTAL VALUE", "Value", R.string.total_value, R.string.total_value, false, SortCategory.PORTFOLIO),
    ROI("ROI %", "NetGainPercent", R.string.roi, R.string.roi_perc_sign, false, SortCategory.PORTFOLIO),
    DAYGAIN("GAIN (DAY)", "DayGain", R.string.gain_day, R.string.gain_day, false, SortCategory.PORTFOLIO),
    DAYGAINPERC("GAIN % (DAY)", "DayGainPercent", R.string.gain_day, R.string.gain_perc_day, false, SortCategory.PORTFOLIO);
    //endregion

    //region Private Members
    private final String label;
    private final int descriptionId;
    private final int rowDescriptionId;
    private final boolean isAscendingByDefault;
    private final String quoteSortString;
    private final SortCategory sortCategory;
    //endregion

    //region Constructor
    SortType(String label, String quoteSortString, int descriptionId, int rowDescriptionId, boolean isAscendingByDefault, SortCategory sortCategory) {
        this.label = label;
        // The quote sort string is the second constructor argument but the fifth declared field,
        // so new constants must follow the parameter order, not the field order.
        this.quoteSortString = quoteSortString;
        this.descriptionId = descriptionId;
        this.rowDescriptionId = rowDescriptionId;
        this.isAscendingByDefault = isAscendingByDefault;
        this.sortCategory = sortCategory;
    }
    //endregion

    //region Public Methods
    public String getLabel() {
        return this.label;
    }

    public String getQuoteSortString() {
        return quoteSortString;
    }

    public int getDescriptionId() {
        return this.descriptionId;
    }

    public int getRowDescriptionId() {
        return this.rowDescriptionId;
    }

    public boolean isAscendingByDefault() {
        return this.isAscendingByDefault;
    }

    /**
     * Returns the constant's SortCategory despite the "is" prefix; the result is VV, SYMBOL or
     * PORTFOLIO.
     */
    public SortCategory isSortCategory() {
        return sortCategory;
    }
    //endregion
}
