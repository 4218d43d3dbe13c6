/*
 * Slides the last child left over the first child with ViewDragHelper, by a drag or through open()
 * and close(), and reports each state change to one listener. Touches go to the drag helper unless
 * the row is locked or has fewer than two children. DragCallback captures only the main view,
 * keeps it between closed and fully open, and on release settles it to one of the two. mainLeft is
 * the main view's offset from the left padding, shared by layout, drags and moveTo. computeScroll
 * drives every animated slide frame by frame.
 */
package com.fenmeza.mango.ui.widgets.swipereveal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row that slides its main view (the last child) to the left to reveal the secondary view (the
 * first child, the action buttons) lying behind it at the right edge. With fewer than two
 * children it is a plain FrameLayout.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * These are the values StateChangeListener receives; while dragging, isOpened() and isClosed()
     * are both false.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_DRAGGING = 2;

    /**
     * Told of every state change; ViewBinderHelper uses it to keep each row's state.
     */
    interface StateChangeListener {
        void onStateChanged(SwipeRevealLayout layout, int state);
    }

    private ViewDragHelper dragHelper;
    private StateChangeListener stateChangeListener;
    private int state = STATE_CLOSE;
    /**
     * Runs from minus the reveal width when open to 0 when closed; for example, it is -180 when a
     * 180-pixel first child is fully shown.
     */
    private int mainLeft = 0;
    private boolean isLockDrag = false;

    public SwipeRevealLayout(Context context) {
        super(context);
        init();
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    private View getMainView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int getRevealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = getMainView();
        if (main == null) {
            return;
        }
        View secondary = getChildAt(0);
        // The first child is pinned to the right edge inside the right padding, whatever
        // FrameLayout gave it; width 400, padding 0 and a 180-wide child put it at 220 to 400.
        int width = right - left - getPaddingRight();
        secondary.layout(width - secondary.getMeasuredWidth(), secondary.getTop(), width, secondary.getBottom());
        // A layout pass keeps the row where the state or the running drag left it.
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // With no drag or settle running, as after a non-animated moveTo, the offset follows
            // the state: open gives minus the reveal width, and every other state gives 0.
            mainLeft = state == STATE_OPEN ? -getRevealWidth() : 0;
        }
        int mainStart = getPaddingLeft() + mainLeft;
        main.layout(mainStart, main.getTop(), mainStart + main.getMeasuredWidth(), main.getBottom());
    }

    public void open(boolean animation) {
        moveTo(STATE_OPEN, animation);
    }

    public void close(boolean animation) {
        moveTo(STATE_CLOSE, animation);
    }

    private void moveTo(int newState, boolean animation) {
        View main = getMainView();
        int target = newState == STATE_OPEN ? -getRevealWidth() : 0;
        // smoothSlideViewTo returns false when the view already sits at the target, so that case,
        // a call without animation, or a missing main view all fall through to immediate
        // placement.
        if (main != null && animation && dragHelper.smoothSlideViewTo(main, getPaddingLeft() + target, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            if (main != null) {
                // Stops any settle in progress, so a running animation cannot move the view after
                // it has been placed.
                dragHelper.abort();
            }
            mainLeft = target;
            requestLayout();
        }
        // The state changes at once, even while the slide is still running.
        setState(newState);
    }

    private void setState(int newState) {
        // Repeated states are dropped, so the listener hears each change once.
        if (state != newState) {
            state = newState;
            if (stateChangeListener != null) {
                stateChangeListener.onStateChanged(this, newState);
            }
        }
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    /**
     * A locked row ignores swipes; open() and close() still work.
     */
    public void setLockDrag(boolean lock) {
        isLockDrag = lock;
    }

    public boolean isDragLocked() {
        return isLockDrag;
    }

    void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    int getState() {
        return state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLockDrag || getMainView() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLockDrag || getMainView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the drag helper sees all of
        // it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of smoothSlideViewTo or settleCapturedViewAt advances here and reposts itself
        // until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !isLockDrag && child == getMainView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the drag helper pass touch slop and take horizontal drags;
            // with no vertical range, vertical moves stay with the parent.
            return getRevealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With padding 0 and a reveal width of 180, left -250 becomes -180 and left 30 becomes
            // 0.
            return Math.max(getPaddingLeft() - getRevealWidth(), Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Keeps the offset current, so a layout pass during the drag or settle places the view
            // where the helper moved it.
            mainLeft = left - getPaddingLeft();
            // The list must not scroll while the row is being dragged sideways.
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // A fling decides; otherwise the row opens when dragged past half the reveal width.
            boolean open = xvel < -dragHelper.getMinVelocity()
                    || (xvel <= dragHelper.getMinVelocity() && mainLeft < -getRevealWidth() / 2);
            // For a reveal width of 180, a slow release at -100 is past -90 and opens, while one
            // at -80 closes; a leftward fling opens and a rightward one closes wherever the row
            // is.
            int target = getPaddingLeft() + (open ? -getRevealWidth() : 0);
            // ViewDragHelper accepts settleCapturedViewAt only from within onViewReleased.
            dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            setState(open ? STATE_OPEN : STATE_CLOSE);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // Only the start of a drag is reported here; onViewReleased sets the end state, so
                // idle and settling are ignored.
                setState(STATE_DRAGGING);
            }
        }
    }
}
