/*
 * Callbacks to end refresh animation and update last-refresh display.
 */
package com.fenmeza.mango.ui.robotrader;

interface ISwipeRefreshListener {
    void finishAnimation();
    void updateLastRefreshDisplay(RoboTraderSwipeRefreshFragment.LastRefreshType refreshType);
}
