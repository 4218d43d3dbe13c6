/*
 * Row holder that carries an optional SwipeRevealLayout, pushes a swipe-lock flag onto that
 * layout, and stores a selected flag and an optional click listener for subclasses.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.view.View;

public class SwipeRevealViewHolder extends ViewHolderBase {
    /**
     * Null until setSwipeLayout is called; the adapters skip swipe binding while it is null.
     */
    private SwipeRevealLayout swipeLayout;
    private boolean isSwipeLocked;
    private boolean isSelected;
    protected SwipeRevealAdapter.RecyclerViewClickListener mListener;

    public SwipeRevealViewHolder(View v) {
        super(v);
    }

    public SwipeRevealViewHolder(View v, SwipeRevealAdapter.RecyclerViewClickListener listener){
        super(v);
        mListener = listener;
    }

    public SwipeRevealLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(SwipeRevealLayout l) {
        this.swipeLayout = l;
    }

    public void setSwipeLockState(boolean lockState){
        isSwipeLocked = lockState;
        // The flag is always recorded, but it reaches the layout only once a layout has been set.
        if (getSwipeLayout() != null){
            getSwipeLayout().setLockDrag(isSwipeLocked);
        }
    }

    public boolean getSwipeLockState(){
        return isSwipeLocked;
    }


    public void setSelected(boolean selected){
        isSelected = selected;
    }

    public boolean isSelected(){
        return isSelected;
    }


    public void close(boolean animated){
        // Requires setSwipeLayout first; with a null layout this call throws.
        getSwipeLayout().close(animated);
    }
}
