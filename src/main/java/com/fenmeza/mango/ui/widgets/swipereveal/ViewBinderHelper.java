package com.fenmeza.mango.ui.widgets.swipereveal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open or closed state of each row by item id, so a recycled SwipeRevealLayout shows
 * the state of the item it is bound to. With openOnlyOne, a row that starts opening closes all
 * others.
 */
public class ViewBinderHelper {
    private static final String BUNDLE_STATES_KEY = "ViewBinderHelper.states";

    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Binds a layout to the id of the item it now shows and restores that item's state without
     * animation. A layout bound before to another id leaves that id's state untouched.
     */
    public void bind(SwipeRevealLayout swipeLayout, String id) {
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);

        swipeLayout.setStateChangeListener(null);
        Integer state = states.get(id);
        if (state != null && state == SwipeRevealLayout.STATE_OPEN) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }

        swipeLayout.setStateChangeListener((layout, newState) -> {
            states.put(id, newState);
            if (openOnlyOne && newState != SwipeRevealLayout.STATE_CLOSE) {
                closeOthers(id);
            }
        });
    }

    private void closeOthers(String keepId) {
        for (String id : new ArrayList<>(states.keySet())) {
            if (!id.equals(keepId) && states.get(id) != SwipeRevealLayout.STATE_CLOSE) {
                states.put(id, SwipeRevealLayout.STATE_CLOSE);
                SwipeRevealLayout layout = layouts.get(id);
                if (layout != null) {
                    layout.close(true);
                }
            }
        }
    }

    /**
     * Rows being dragged count as open.
     */
    public int getOpenCountWithDraggingState() {
        int count = 0;
        for (Integer state : states.values()) {
            if (state != SwipeRevealLayout.STATE_CLOSE) {
                count++;
            }
        }
        return count;
    }

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Integer> entry : states.entrySet()) {
            bundle.putInt(entry.getKey(), entry.getValue());
        }
        outState.putBundle(BUNDLE_STATES_KEY, bundle);
    }

    public void restoreStates(Bundle inState) {
        Bundle bundle = inState == null ? null : inState.getBundle(BUNDLE_STATES_KEY);
        if (bundle == null) {
            return;
        }
        for (String id : bundle.keySet()) {
            // A row saved mid-drag comes back closed.
            int state = bundle.getInt(id);
            states.put(id, state == SwipeRevealLayout.STATE_OPEN ? state : SwipeRevealLayout.STATE_CLOSE);
        }
    }
}
