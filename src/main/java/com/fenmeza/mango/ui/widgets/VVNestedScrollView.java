/*
 * A NestedScrollView that stops intercepting a touch gesture once its summed horizontal movement
 * exceeds its summed vertical movement, which leaves sideways drags to its children. The tracking
 * fields are reset on each ACTION_DOWN and added to on each later ACTION_MOVE in the same gesture.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Custom scroll view that does not intercept touch events which have moved more horizontally
 * than vertically, leaving them to its children.
 */
public class VVNestedScrollView extends NestedScrollView {
    /**
     * Running totals of absolute movement per axis since the last ACTION_DOWN, plus the previous
     * pointer position used to get each step's delta.
     */
    private float xDistance, yDistance, lastX, lastY;

    public VVNestedScrollView(Context context) {
        super(context);
    }

    public VVNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VVNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                this.computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute steps are summed, so a back-and-forth wiggle still counts as travel:
                // moves of +10 then -10 on x add 20.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Example: an x total of 30 against a y total of 12 returns false. Ties and mostly
                // vertical moves fall through to the normal interception.
                if (xDistance > yDistance)
                    return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
