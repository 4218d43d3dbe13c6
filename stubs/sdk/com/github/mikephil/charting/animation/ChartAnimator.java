// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.animation;

/** Charts here do not animate: every phase is complete. */
public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }
}
