/*
 * Swipe-reveal list adapter that also hands each row holder a sort type and a content-lock flag,
 * and ties row selection highlighting and swipe locking to selection mode. It reuses the base
 * adapter's data list, hidden index and binder helper, and overrides binding and setItems. The
 * constructor stores the sort and lock values through init, which also turns on stable ids equal
 * to positions.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmeza.mango.models.SortType;

import java.util.List;

public class SortSwipeRevealAdapter<T, VHR extends SwipeRevealViewHolder> extends
        com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter{
    private static final String TAG = SortSwipeRevealAdapter.class.getSimpleName();
    /**
     * Passed to every row on bind; setItems can replace it, but only with a non-null value.
     */
    private SortType currentSort;
    /**
     * Passed unchanged to every row's bind call.
     */
    private boolean isContentLocked;
    public SortSwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed,
                                  boolean isSwipeOpenOne, SortType currentSort, boolean isContentLocked, RecyclerViewClickListener listener){
        super(context, resId, mainClass, dataSet, isSwipeLockClosed, isSwipeOpenOne, listener);

        init(currentSort, isContentLocked);
    }

    private void init(SortType currentSort, boolean isContentLocked){
        this.currentSort = currentSort;
        this.isContentLocked = isContentLocked;

        // Stable ids come from getItemId, which returns the position itself, so ids also serve as
        // SelectionTracker keys.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SwipeRevealViewHolder viewHolder = (SwipeRevealViewHolder) holder;
        // Set on every bind, hidden row included, from the tracker; with no tracker set, every row
        // reads as unselected.
        viewHolder.setSelected(isItemSelected(position));

        // The hidden row stays in the list but collapses to zero size until revealHiddenView
        // clears the index.
        if (position == hiddenItemIndex){
            ((SwipeRevealViewHolder) holder).getView().setVisibility(View.GONE);
            ((SwipeRevealViewHolder) holder).getView().setLayoutParams(new RecyclerView.LayoutParams(
                    0, 0));
        } else {
            // Unlike the base class, visibility and full-width params are reset on every bind, so
            // a holder recycled from the hidden row always comes back visible.
            viewHolder.getView().setVisibility(View.VISIBLE);
            viewHolder.getView().setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (position >= 0 && mDataSet != null && position < mDataSet.size()) {
                Object data = mDataSet.get(position);
                viewHolder.setRecyclerViewAdapter(this);

                if (viewHolder.getSwipeLayout() != null) {
                    // Open or closed state is keyed by data.toString(), so items with equal
                    // strings share one swipe state.
                    binderHelper.bind(viewHolder.getSwipeLayout(), data.toString());

                    // Entering selection mode closes any open row with animation each time it is
                    // bound.
                    if (isInSelectionMode()) {
                        viewHolder.close(true);
                    }
                }

                viewHolder.bind(data, currentSort, isContentLocked);

                Log.d(TAG, "SwipeLocked: " + isSwipeLocked());
                // A row's drag is locked while selection mode is on or the adapter-wide swipe lock
                // is set; either one alone is enough.
                viewHolder.setSwipeLockState(isInSelectionMode() || isSwipeLocked());

            }
        }
    }

    @Override
    public long getItemId(int position){
        // Ids equal positions, so an item's id changes when rows above it are added or removed.
        return position;
    }

    public void setItems(List<T> items, int animationType, SortType currentSort){
        mDataSet = items;
        // A null sort keeps the current one, so callers can change the items without changing the
        // sort.
        if (currentSort != null){
            this.currentSort = currentSort;
        }
        // -1 refreshes all at once; any other value is treated as a position to refresh.
        if (animationType == -1){
            notifyDataSetChanged();
        } else {
            handleDisplayUpdates(animationType);
        }
    }
}
