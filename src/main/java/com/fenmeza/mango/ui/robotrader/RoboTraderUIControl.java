package com.fenmeza.mango.ui.robotrader;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.widgets.DataDelayedFactory;

/**
 * Process-wide holder of the toolbar and fragment manager. setUIControls must be called before any
 * other method, or these fields are null.
 */
public class RoboTraderUIControl {

    private static RoboTraderUIControl instance;
    private Toolbar toolbar;
    private FragmentManager fragmentManager;

    private RoboTraderUIControl() {
        //nothing at the moment
    }

    public static RoboTraderUIControl getInstance() {
        //Double Lock
        if (instance == null) {
            // The class lock is only taken while no instance exists yet.
            synchronized(RoboTraderUIControl.class) {
                if (instance == null) {
                    instance = new RoboTraderUIControl();
                }
            }
        }

        return instance;
    }

    /**
     * Let us set our controls so we can access them wherever we locate ourselves
     * NOTE: You must maintain all calls to this manager on the UI thread, otherwise you can produce
     * undesirable results
     *
     * @param toolbar - The toolbar for display of text
     * @param fragmentManager - for launching fragments
     */
    public void setUIControls(Toolbar toolbar, FragmentManager fragmentManager) {
        this.toolbar = toolbar;
        this.fragmentManager = fragmentManager;
        if (toolbar != null) {
            toolbar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (RoboTraderUIControl.this.toolbar == null) {
                        RoboTraderUIControl.this.toolbar = toolbar;
                        RoboTraderUIControl.this.fragmentManager = fragmentManager;
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (RoboTraderUIControl.this.toolbar == v) {
                        RoboTraderUIControl.this.toolbar = null;
                        RoboTraderUIControl.this.fragmentManager = null;
                    }
                }
            });
        }
    }

    public String getToolbarTitle() {
        return toolbar.getTitle().toString();
    }

    public void setToolbarTitle(int resourceId) {
        toolbar.setTitle(resourceId);
    }

    public void setToolbarTitle(int resourceId, boolean checkDelayState) {
        toolbar.setTitle(resourceId);
        checkDelayState(checkDelayState);
    }

    public void setToolbarTitle(String titleText) {
        toolbar.setTitle(titleText);
    }

    public void setToolbarTitle(String titleText, boolean checkDelayState) {
        toolbar.setTitle(titleText);
        checkDelayState(checkDelayState);
    }

    /**
     * Show the "Data delayed" message in the toolbar subtitle
     */
    public void setToolbarDelayMessage() {
        toolbar.setSubtitle(R.string.toolbar_data_delayed_message);
    }

    /**
     * Clear out all text from the toolbar subtitle
     */
    public void removeToolbarDelayMessage() {
        // The subtitle is cleared to an empty string, not null.
        toolbar.setSubtitle("");
    }

    /**
     * Let us directly set the visibility of the toolbar
     *
     * @param visibility - The visibility constants (INVISIBLE, VISIBLE, GONE)
     *                   NOTE: if INVISIBLE, it takes up the size, if GONE then no space is taken
     */
    public void setToolbarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    private void checkDelayState(boolean checkDelayState) {
        // This only ever adds the delay message. It never clears an existing subtitle, even when
        // there is no delay.
        if (checkDelayState) {
            //If the user cannot see real-time prices, display the delayed data message
            if (DataDelayedFactory.getInstance().isUserHavingDataDelay()) {
                setToolbarDelayMessage();
            }
        }
    }

    /**
     * Let us launch a fragment within the main view container provided
     *
     * @param fragment - Fragment to launch
     * @param addToBackStack - If we are replacing the current or adding
     */
    public void launchFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag and the back-stack name are both the fragment's simple class name, so instances
        // of the same class share them.
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName());

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // commit runs asynchronously and throws IllegalStateException if the host has already
        // saved its state.
        fragmentTransaction.commit();
    }
}
