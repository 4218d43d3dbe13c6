// Stands in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls.
package com.github.mikephil.charting.buffer;

/** Pixel rectangles of a bar data set's entries: left, top, right, bottom per entry. */
public class BarBuffer {
    public final float[] buffer;

    public BarBuffer(int size) {
        buffer = new float[size];
    }
}
