package com.fenmeza.mango.ui.robotrader;

import androidx.fragment.app.Fragment;

/**
 * Base for pager pages. The visibility and refresh callbacks do nothing unless a subclass
 * overrides them.
 */
public class RoboTraderViewPagerFragment extends Fragment implements IRoboTraderViewPagerVisibilityListener {

    private static final String TAG = RoboTraderViewPagerFragment.class.getSimpleName();

    private ISwipeRefreshListener swipeRefreshListener;

    /**
     * Let our parent set the refresh listener
     * @param listener - The listener to be set
     */
    public void setSwipeRefreshListener(ISwipeRefreshListener listener) {
        swipeRefreshListener = listener;
    }

    /**
     * Null until the parent calls setSwipeRefreshListener.
     */
    protected ISwipeRefreshListener getSwipeRefreshListener() {
        return swipeRefreshListener;
    }

    @Override
    public void viewBecomesVisible() {
        //nothing by default
    }

    @Override
    public void viewDisappears() {
        //nothing by default
    }

    @Override
    public void viewRequestRefresh() {
        //nothing by default
    }
}
