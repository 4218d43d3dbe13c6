/*
 * Generic RecyclerView adapter whose rows are swipe-reveal holders built by reflection from a
 * supplied holder class and layout. A shared ViewBinderHelper tracks the open or closed state of
 * each row's SwipeRevealLayout, keyed by the item's toString, and can save it to and restore it
 * from a Bundle when enabled. Besides list edits, it can hide one row visually through
 * hiddenItemIndex before really removing it, run a selection mode backed by a SelectionTracker,
 * and apply a swipe lock to every row on rebind. Several refreshes are posted to a Handler, so
 * they run later on the looper rather than inside the caller's call.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SwipeRevealAdapter<T, VHR extends SwipeRevealViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum RecyclerViewListenerActionTypes {
        PositionClose,
        PositionSelected,
        WatchlistDelete,
        WatchlistStockDelete,
        WatchlistStockSelected,
        PortfolioDelete,
        PortfolioSelected,
        WatchlistSelected,
        AlertSelected,
        AlertTriggerDelete,
        PlaceOrder,
        EditOrder,
        CancelOrder,
        AccountSelected,
        TradingSystemSelected,
        AddToPosition,
        ClosePosition,
        PlaceManualOrder,
    }

    public interface RecyclerViewClickListener {
        /**
         * Reports a row position and the action the row asked for.
         */
        public void onClick(int position, RecyclerViewListenerActionTypes listenerActionType);
    }

    /**
     * When true, every row bound by this class gets its swipe layout's drag locked.
     */
    private boolean isSwipeLockClosed = false;
    /**
     * Gate for saveStates and restoreStates; both do nothing while it is false.
     */
    private boolean isSaveStateOn = false;
    /**
     * Package-visible so SortSwipeRevealAdapter binds rows through the same helper and shares its
     * open-row state.
     */
    final ViewBinderHelper binderHelper = new ViewBinderHelper();
    List<T> mDataSet;
    private int resourceMainView;
    private Class<VHR> mMainClass;
    /**
     * Position drawn collapsed to zero size, or -1 for none; the item still stays in mDataSet and
     * in the item count.
     */
    int hiddenItemIndex = -1;
    private LayoutInflater mInflater;
    protected RecyclerViewClickListener mListener;
    private boolean isInSelectionMode = false;
    /**
     * Null until setSelectionTracker; isItemSelected treats null as nothing selected, but
     * selectItem requires it to be set.
     */
    private SelectionTracker<Long> selectionTracker = null;
    private FragmentManager fragmentManager;

    public SwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, RecyclerViewClickListener listener) {
        this.init(context, resId, mainClass, dataSet, false,
                false, false, listener);
    }

    public SwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed) {
        this.init(context, resId, mainClass, dataSet, isSwipeLockClosed, false, false, null);
    }

    public SwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed,
                              boolean isSwipeOpenOne) {
        this.init(context, resId, mainClass, dataSet, isSwipeLockClosed, isSwipeOpenOne, false, null);
    }

    public SwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed,
                              boolean isSwipeOpenOne, RecyclerViewClickListener listener){
        this.init(context, resId, mainClass, dataSet, isSwipeLockClosed, isSwipeOpenOne, false, listener);
    }

    public SwipeRevealAdapter(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed,
                                boolean isSwipeOpenOne, boolean isSaveStateOn){
        this.init(context, resId, mainClass, dataSet, isSwipeLockClosed, isSwipeOpenOne, isSaveStateOn, null);
    }

    /**
     * Sets no layout id or holder class and always allows only one open row, so the subclasses
     * that use it supply their own onCreateViewHolder.
     */
    public SwipeRevealAdapter(Context context, List<T> dataSet, RecyclerViewClickListener listener){
        mInflater = LayoutInflater.from(context);
        mDataSet = dataSet;
        this.binderHelper.setOpenOnlyOne(true);
        this.isSaveStateOn = false;
        mListener = listener;
    }

    private void init(Context context, int resId, Class<VHR> mainClass, List<T> dataSet, boolean isSwipeLockClosed,
                      boolean isSwipeOpenOne, boolean isSaveStateOn, RecyclerViewClickListener listener){
        resourceMainView = resId;
        mMainClass = mainClass;
        mDataSet = dataSet;
        mInflater = LayoutInflater.from(context);
        this.isSwipeLockClosed = isSwipeLockClosed;
        this.binderHelper.setOpenOnlyOne(isSwipeOpenOne);
        this.isSaveStateOn = isSaveStateOn;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Reads resourceMainView and mMainClass, so this path needs one of the constructors that
        // goes through init.
        View v = mInflater.inflate(resourceMainView, viewGroup, false);
        try {
            Constructor<VHR> ctor;

            // With a listener, the holder class must declare a (View, RecyclerViewClickListener)
            // constructor; the (View) one is not tried as a fallback.
            if (mListener != null) {
                ctor = mMainClass.getDeclaredConstructor(View.class, RecyclerViewClickListener.class);
                return ctor.newInstance(v, mListener);
            } else {
                ctor = mMainClass.getDeclaredConstructor(View.class);
                return ctor.newInstance(v);
            }
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Any reflective failure is only printed, and the plain SwipeRevealViewHolder below is
            // built for the same view instead.
            e.printStackTrace();
        }
        return mListener != null ? new SwipeRevealViewHolder(v, mListener) : new SwipeRevealViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (position == hiddenItemIndex){
            ((SwipeRevealViewHolder) holder).getView().setVisibility(View.GONE);
            ((SwipeRevealViewHolder) holder).getView().setLayoutParams(new RecyclerView.LayoutParams(
                    0, 0));
        } else {
            if (position >= 0 && mDataSet != null && position < mDataSet.size()) {
                // A holder recycled from the hidden row is still GONE with zero size; it is
                // restored here before it is rebound.
                if (((SwipeRevealViewHolder) holder).getView().getVisibility() == View.GONE){
                    ((SwipeRevealViewHolder) holder).getView().setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ((SwipeRevealViewHolder) holder).getView().setVisibility((View.VISIBLE));
                }
                T data = mDataSet.get(position);
                ((SwipeRevealViewHolder) holder).setRecyclerViewAdapter(this);
                ((SwipeRevealViewHolder) holder).setSwipeLockState(isSwipeLockClosed);

                if (((SwipeRevealViewHolder) holder).getSwipeLayout() != null){
                    // Open or closed state is keyed by data.toString(), so two items with equal
                    // strings share one swipe state.
                    binderHelper.bind(((SwipeRevealViewHolder) holder).getSwipeLayout(), data.toString());
                }

                ((SwipeRevealViewHolder) holder).bind(data);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (mDataSet == null) {
            return 0;
        }

        return mDataSet.size();
    }

    public void setSelectionTracker(SelectionTracker<Long> selectionTracker){
        this.selectionTracker = selectionTracker;
    }

    /**
     * Requires setSelectionTracker first; the position is used as the selection key, matching ids
     * that equal positions.
     */
    public void selectItem(long position){
        selectionTracker.select(position);
    }

    private void updateAllItems(){
        // Rebinds every row, so lock and selection-mode changes are applied to all of them.
        notifyItemRangeChanged(0, getItemCount());
    }

    public boolean isInSelectionMode() {
        return isInSelectionMode;
    }

    public void setInSelectionMode(boolean inSelectionMode) {
        // Toggling the mode rebinds every row at once so each can close or lock.
        this.isInSelectionMode = inSelectionMode;
        this.updateAllItems();
    }

    public boolean isItemSelected(int position){
        return selectionTracker != null && selectionTracker.isSelected((long)position);
    }

    /**
     * The item stays in the list, so the count does not change: notifyItemRemoved only animates
     * the row away, and the range rebind makes that position bind collapsed. Example: hiding 2 in
     * a list of 5 sets hiddenItemIndex to 2, reports removal at 2, then reports a change of 4 rows
     * from 2.
     */
    public void removeVisuallyOnly(int hiddenIndex){
        hiddenItemIndex = hiddenIndex;
        notifyItemRemoved(hiddenItemIndex);
        notifyItemRangeChanged(hiddenItemIndex, getItemCount() -1);
    }

    public void revealHiddenView(int revealedIndex){
        // Clears the hidden index before notifying, so the row binds visible again and animates
        // back in.
        hiddenItemIndex = -1;
        notifyItemInserted(revealedIndex);
        notifyItemRangeChanged(revealedIndex, getItemCount());
    }

    public void removeItem(int index){
        // While a row is hidden, that row is removed whatever index is passed, and nothing is
        // notified because its removal was already animated. Example: with row 2 hidden,
        // removeItem(5) removes item 2.
        if (hiddenItemIndex != -1){
            mDataSet.remove(hiddenItemIndex);
            hiddenItemIndex = -1;
        } else {
            // Out-of-range indexes are ignored, and the range rebind after removal refreshes the
            // rows that shifted up.
            if (index >= 0 && index < mDataSet.size()) {
                mDataSet.remove(index);
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, getItemCount());
            }
        }
    }

    /**
     * -1 calls notifyDataSetChanged at once, so the item count always matches the data; any other
     * value goes to handleDisplayUpdates, which refreshes that position.
     */
    public void setItems(List<T> items, int animationType){
        mDataSet = items;
        if (animationType == -1){
            notifyDataSetChanged();
        } else {
            handleDisplayUpdates(animationType);
        }
    }

    public void updateItem(int index, T data){
        // Out-of-range indexes are ignored; the refresh of that row is posted.
        if (mDataSet.size() > index && index >= 0){
            mDataSet.set(index, data);
            handleDisplayUpdates(index);
        }
    }

    public T getItem(int position){
        // Returns null instead of throwing for any position outside the list.
        if (mDataSet.size() > position && position >= 0){
            return mDataSet.get(position);
        }

        return null;
    }

    public void setFragmentManager(FragmentManager fm){
        fragmentManager = fm;
    }

    public FragmentManager getFragmentManager(){
        return fragmentManager;
    }
    public void setSwipeLockState(boolean isLocked){
        // Acts only on a real change; the rebind of all rows is posted, so it runs after this call
        // returns.
        if (isSwipeLockClosed != isLocked){
            isSwipeLockClosed = isLocked;
            new Handler().post(this::updateAllItems);
        }
    }

    public boolean isSwipeLocked(){
        return isSwipeLockClosed;
    }

    public boolean isSwipeOpen(){
        // Counts rows that are open and rows still being dragged, so a row in the middle of a
        // swipe counts as open.
        return binderHelper.getOpenCountWithDraggingState() > 0;
    }

    public LayoutInflater getInflater(){ return mInflater; }

    public void saveStates(Bundle outState){
        // Does nothing unless save-state was switched on through the constructor.
        if (isSaveStateOn){
            binderHelper.saveStates(outState);
        }
    }

    public void restoreStates(Bundle inState){
        if (isSaveStateOn){
            binderHelper.restoreStates(inState);
        }
    }

    protected void handleDisplayUpdates(int position){
        // Posting delays the notification to a later turn of the looper, so it does not run inside
        // the caller's own call.
        new Handler().post(() -> notifyItemChanged(position));
    }
}
