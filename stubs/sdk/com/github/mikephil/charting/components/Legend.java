// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.components;

import java.util.List;

/**
 * Entries drawn in one row. The chart fills them from its data sets unless setCustom was called;
 * after that only the app's setEntries changes them.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE }

    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendOrientation { HORIZONTAL }

    private LegendEntry[] mEntries = new LegendEntry[0];
    private boolean mCustom;
    private boolean mDrawInside;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setEntries(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
    }

    public LegendEntry[] getEntries() {
        return mEntries;
    }

    public void setCustom(List<LegendEntry> entries) {
        setEntries(entries);
        mCustom = true;
    }

    public boolean isLegendCustom() {
        return mCustom;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    /** Entries always lie in one horizontal row here. */
    public void setOrientation(LegendOrientation orientation) {}

    /** The row is not wrapped here. */
    public void setWordWrapEnabled(boolean enabled) {}
}
