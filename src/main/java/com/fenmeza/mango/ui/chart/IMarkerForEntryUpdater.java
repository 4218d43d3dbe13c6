/*
 * Callback the price line marker calls per entry; returning false suppresses drawing.
 */
package com.fenmeza.mango.ui.chart;

import com.github.mikephil.charting.data.Entry;

interface IMarkerForEntryUpdater {
    boolean updateMarkerForEntry(Entry e);
}
