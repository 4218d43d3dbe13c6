/*
 * Holds a list of filter type and active flag pairs alongside one option TextView per pair, in the
 * same order, so updateDisplay matches them by index. setAvailableFilterTypes rebuilds both from
 * scratch; setFilter rewrites the flags, refreshes the header and option styling, then notifies
 * the listener; toggleExpandedState only shows or hides the option row.
 */
package com.fenmeza.mango.ui.widgets.filterview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmeza.mango.R;
import com.fenmeza.mango.ui.tradenow.order.TradeNowOrderFilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Header showing the active order filter; when expanded it lists every filter type and a tap on
 * one makes it the only active filter and collapses the list.
 */
public class FilterView extends LinearLayout {

    /**
     * Told when a filter's active state changes.
     */
    public interface FilterChangedListener {
        void onFilterChanged(TradeNowOrderFilterType filterType, boolean isActive);
    }

    /**
     * Index i here belongs to child i of optionsLayout; setAvailableFilterTypes clears and refills
     * both together to keep them in step.
     */
    private final List<Pair<TradeNowOrderFilterType, Boolean>> filterTypes = new ArrayList<>();
    private FilterChangedListener filterChangedListener;
    private TextView tvActiveFilter;
    private LinearLayout optionsLayout;
    private boolean isExpanded = false;

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // 8dp converted to pixels; the options later copy this padding from the header.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        tvActiveFilter = new TextView(context);
        tvActiveFilter.setPadding(padding, padding, padding, padding);
        addView(tvActiveFilter);
        optionsLayout = new LinearLayout(context);
        optionsLayout.setOrientation(HORIZONTAL);
        optionsLayout.setVisibility(GONE);
        addView(optionsLayout);
    }

    public void setAvailableFilterTypes(List<Pair<TradeNowOrderFilterType, Boolean>> items) {
        filterTypes.clear();
        filterTypes.addAll(items);
        optionsLayout.removeAllViews();
        int padding = tvActiveFilter.getPaddingLeft();
        for (Pair<TradeNowOrderFilterType, Boolean> item : filterTypes) {
            TextView option = new TextView(getContext());
            option.setText(item.first.getDescription());
            option.setPadding(padding, padding, padding, padding);
            // Options are visible only while expanded, so the toggle after selecting collapses the
            // row.
            option.setOnClickListener(v -> {
                setFilter(item.first, true);
                toggleExpandedState();
            });
            // Zero width with weight 1 gives every option an equal share of the row.
            optionsLayout.addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateDisplay();
    }

    /**
     * Activating a filter deactivates all others. The listener hears only of real changes.
     */
    public void setFilter(TradeNowOrderFilterType filterType, boolean isActive) {
        boolean changed = false;
        for (int i = 0; i < filterTypes.size(); i++) {
            Pair<TradeNowOrderFilterType, Boolean> item = filterTypes.get(i);
            // Example: with A active and B inactive, setFilter(B, true) turns B on and A off.
            // setFilter(A, false) turns only A off and leaves the others as they were, so with
            // none left active the header shows ALL.
            boolean active = item.first == filterType ? isActive : item.second && !isActive;
            if (active != item.second) {
                filterTypes.set(i, new Pair<>(item.first, active));
                changed = true;
            }
        }
        updateDisplay();
        // The listener hears the requested type and state once, even when the change was to other
        // filters, and not at all when no flag changed.
        if (changed && filterChangedListener != null) {
            filterChangedListener.onFilterChanged(filterType, isActive);
        }
    }

    /**
     * The active filter; ALL when none is active.
     */
    public TradeNowOrderFilterType getFilterType() {
        // The first active pair wins if the supplied list flagged more than one.
        for (Pair<TradeNowOrderFilterType, Boolean> item : filterTypes) {
            if (item.second) {
                return item.first;
            }
        }
        return TradeNowOrderFilterType.ALL;
    }

    public void setFilterChangedListener(FilterChangedListener listener) {
        filterChangedListener = listener;
    }

    public void toggleExpandedState() {
        isExpanded = !isExpanded;
        optionsLayout.setVisibility(isExpanded ? VISIBLE : GONE);
    }

    private void updateDisplay() {
        TradeNowOrderFilterType active = getFilterType();
        tvActiveFilter.setText(getContext().getString(R.string.filter_view_active, active.getDescription()));
        for (int i = 0; i < optionsLayout.getChildCount(); i++) {
            View option = optionsLayout.getChildAt(i);
            // Matches on type, not on the flag, so with no active filter the option for ALL, if
            // listed, is the one highlighted.
            boolean isActive = filterTypes.get(i).first == active;
            option.setSelected(isActive);
            ((TextView) option).setTypeface(null, isActive ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
