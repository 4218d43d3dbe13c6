/*
 * A DrawerLayout that does not intercept touches to the right of the drawer's width while the
 * drawer is locked open, so the content beside it still gets them.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class LockedDrawerLayout extends DrawerLayout {

    public LockedDrawerLayout(Context context) {
        super(context);
    }

    public LockedDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockedDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drawer is taken to be the child at index 1; the raw screen X is compared with its
        // width, so with a 300-pixel drawer a touch at x = 500 passes through.
        View drawer = getChildAt(1);
        if (getDrawerLockMode(drawer) == DrawerLayout.LOCK_MODE_LOCKED_OPEN && ev.getRawX() > drawer.getWidth()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
