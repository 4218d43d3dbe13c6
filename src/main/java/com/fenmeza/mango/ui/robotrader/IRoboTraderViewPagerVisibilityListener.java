/*
 * Callbacks for a pager page becoming visible, disappearing, or refreshing.
 */
package com.fenmeza.mango.ui.robotrader;

public interface IRoboTraderViewPagerVisibilityListener {
    void viewBecomesVisible();
    void viewDisappears();
    void viewRequestRefresh();
}
