/*
 * Vertical layout with a header panel above a body panel, which the user slides open or shut by
 * dragging. onTouchEvent and onInterceptTouchEvent compare the raw Y with the gesture's start; a
 * drag past DRAG_MARGIN calls collapseHeader or expandHeader, which update animationFlag and
 * headerExpanded and call animateHeader. animateHeader animates the header's top margin, up by the
 * header's own height to collapse or back to DRAG_MARGIN to expand. Each panel holds one view, set
 * through addHeaderView or addBodyView.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.fenmeza.mango.R;

public class TwoPanelCollapsibleHeader extends LinearLayout {
    private static final String TAG = TwoPanelCollapsibleHeader.class.getSimpleName();

    private LinearLayout llHeader;
    private LinearLayout llBody;

    private float startY = 0;
    /**
     * Stops a collapse from restarting while one is running, and the same for expand; the opposite
     * move may start at any time.
     */
    private AnimationFlag animationFlag = AnimationFlag.Idle;
    private boolean headerExpanded = false;
    /**
     * In the raw pixel units of getRawY; it is also the top margin of the expanded header.
     */
    private final int DRAG_MARGIN = 10;

    public TwoPanelCollapsibleHeader(Context context) {
        super(context);
        init(context);
    }

    public TwoPanelCollapsibleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoPanelCollapsibleHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.widget_two_panel_collapsible_header, this);
        llHeader = findViewById(R.id.llHeader);
        llBody = findViewById(R.id.llBody);
    }

    /**
     * Replaces whatever the header held. expandHeader reads child 0, so a header view must be
     * added before any expand.
     */
    public void addHeaderView(View view, ViewGroup.LayoutParams params) {
        llHeader.removeAllViews();
        view.setLayoutParams(params);
        llHeader.addView(view);
    }

    public void addBodyView(View view, ViewGroup.LayoutParams params) {
        llBody.removeAllViews();
        view.setLayoutParams(params);
        llBody.addView(view);
    }

    /**
     * True from the start of an expand until the next collapse starts, also after the animation
     * has ended.
     */
    public boolean isHeaderVisible() {
        return headerExpanded;
    }

    /**
     * true expands the header and then starts a second animation to margin 0, which clears the
     * first, so the header ends at margin 0 rather than DRAG_MARGIN. false only hides the header's
     * child, with no animation and no flag change. The Boolean is unboxed, so it must not be null.
     */
    public void resetUI(Boolean value) {
        if (value) {
            expandHeader();
            animateHeader(0);
        } else if ((llHeader.getChildCount() > 0)){
            llHeader.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Returning true on ACTION_DOWN keeps this view receiving the rest of the gesture. Example:
     * start at 500; a move to 480 collapses, because 500 > 490; a move to 515 expands, because 500
     * < 505; a move to 495 does nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (startY > event.getRawY() + DRAG_MARGIN) {
                    collapseHeader();
                } else if (startY < event.getRawY() - DRAG_MARGIN) {
                    expandHeader();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs the same drag test while children receive the events, then returns the superclass's
     * answer, so the drag test itself never decides interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                if (startY > event.getRawY() + DRAG_MARGIN) {
                    collapseHeader();
                } else if (startY < event.getRawY() - DRAG_MARGIN) {
                    expandHeader();
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    private void collapseHeader() {
        if (animationFlag == AnimationFlag.Expanding || animationFlag == AnimationFlag.Idle) {
            // A top margin equal to minus the header height moves the header fully above the
            // panel's top; a 120-pixel header gets a target of -120.
            int heightToCollapse = -llHeader.getHeight();
            animationFlag = AnimationFlag.Collapsing;
            headerExpanded = false;
            animateHeader(heightToCollapse);
        }
    }

    private void expandHeader() {
        if (animationFlag == AnimationFlag.Collapsing || animationFlag == AnimationFlag.Idle) {
            llHeader.getChildAt(0).setVisibility(View.VISIBLE);
            animationFlag = AnimationFlag.Expanding;
            headerExpanded = true;
            animateHeader(DRAG_MARGIN);
        }
    }

    /**
     * The margin moves from its value at start toward the target; from 10 to -120 at interpolated
     * time 0.5 gives 10 + (int)(-130 × 0.5) = -55. clearAnimation first stops any running header
     * animation, so two animations never set the margin at once.
     */
    private void animateHeader(final int topMarginFinalValue) {
        llHeader.clearAnimation();

        ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) llHeader.getLayoutParams();

        final int originalTopMargin = params.topMargin;

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams params
                        = (ViewGroup.MarginLayoutParams) llHeader.getLayoutParams();

                params.topMargin = originalTopMargin + (int)((topMarginFinalValue - originalTopMargin) * interpolatedTime);
                llHeader.setLayoutParams(params);
            }

            // Returns the flag to Idle, so expandHeader and collapseHeader accept the next move.
            @Override
            public boolean hasEnded() {
                animationFlag = AnimationFlag.Idle;
                return super.hasEnded();
            }
        };
        a.setDuration(300);
        llHeader.startAnimation(a);
    }

    private enum AnimationFlag {
        Expanding, Collapsing, Idle
    }
}
