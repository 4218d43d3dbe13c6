package com.fenmeza.mango.ui.widgets.recyclercarousel;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a carousel so that one item sits fully in view after every scroll or fling, and a fling
 * moves at most one item.
 */
public class SmartSnapHelper extends PagerSnapHelper {
}
