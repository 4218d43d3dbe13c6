// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.listener;

/** Only the gesture names are used; the charts handle touches themselves. */
public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, SINGLE_TAP, DRAG }
}
