/*
 * Turns RecyclerView scroll events into listener calls that fire only when the first or last
 * visible position from the LinearLayoutManager differs from the pair seen last. Positions start
 * at -1, and reset() puts them back to -1, so the next check reports any range that has visible
 * items. updateVisibleRange can be called directly as well as from onScrolled.
 */
package com.fenmeza.mango.ui.widgets.recyclerwithdelete;

import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VisibleRangeChangedScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager linearLayoutManager;

    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;

    public interface IVisibleRangeChangedListener {
        void onVisibleRangeChanged(Pair<Integer, Integer> visibleRange);
    }

    /**
     * May be null; positions are then still tracked but nothing is reported.
     */
    private IVisibleRangeChangedListener visibleRangeChangedListener;

    public VisibleRangeChangedScrollListener(LinearLayoutManager linearLayoutManager, IVisibleRangeChangedListener listener) {
        this.linearLayoutManager = linearLayoutManager;
        visibleRangeChangedListener = listener;
        reset();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        updateVisibleRange();
    }

    public void reset() {
        firstVisibleItemPosition = -1;
        lastVisibleItemPosition = -1;
    }

    public void updateVisibleRange() {
        // store current positions, for comparison
        int firstPos = firstVisibleItemPosition;
        int lastPos = lastVisibleItemPosition;

        // get new positions from recycler
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        // E.g. scrolling from 3..9 to 4..9 reports (4, 9), while further onScrolled calls that
        // leave both positions unchanged report nothing.
        if ((firstPos != firstVisibleItemPosition || lastPos != lastVisibleItemPosition) && visibleRangeChangedListener != null) {
            visibleRangeChangedListener.onVisibleRangeChanged(new Pair<>(firstVisibleItemPosition, lastVisibleItemPosition));
        }
    }

}
