/*
 * A floating action button set up from the XML attributes objectType and alternateUsage. When
 * objectType is "tradenow" and the region check passes, a click stores the current symbol's stock
 * id, navigates to the TradeNow destination and may log analytics. Otherwise, if alternateUsage
 * matches the add_to_watchlist string, a click opens AddStocksToWatchlistActivity with the current
 * symbol. setSymbolInfo switches between these two targets as the symbol moves between index and
 * non-index, and the click handlers read symbolInfo and shouldLog when clicked.
 */
package com.fenmeza.mango.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.CustomEventType;
import com.fenmeza.mango.data.managers.TradeNowDataManager;
import com.fenmeza.mango.models.SymbolInfo;
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ReadyFAB extends FloatingActionButton {

    private static final String TAG = ReadyFAB.class.getSimpleName();

    private boolean willShow;
    private boolean isForTradeNow;
    private boolean isStockMarketIndex;
    private SymbolInfo symbolInfo = null;
    private Drawable fabIcon;
    private String alternateUsage;
    private boolean shouldLog;
    private int tintColor;
    private ColorStateList colorStateList;


    public ReadyFAB(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ReadyFAB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Visibility is read before hide() changes it, so a button declared GONE or INVISIBLE stays
     * hidden even when it qualifies to show.
     */
    private void init(Context context, AttributeSet attrs) {
        int visibility;
        if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
            visibility = View.GONE;
        }
        else {
            visibility = View.VISIBLE;
        }
        this.hide();
        if (attrs != null) {
            TypedArray styleValues = context.obtainStyledAttributes(attrs, R.styleable.ReadyFAB, 0, 0);
            // The objectType match ignores case, so "TradeNow" and "tradenow" both select TradeNow
            // mode.
            if (styleValues.getString(R.styleable.ReadyFAB_objectType) != null && styleValues.getString(R.styleable.ReadyFAB_objectType).equalsIgnoreCase("tradenow")) {
                isForTradeNow = true;
            }
            if (styleValues.getString(R.styleable.ReadyFAB_alternateUsage) != null) {
                alternateUsage = styleValues.getString(R.styleable.ReadyFAB_alternateUsage);
            }
            styleValues.recycle();
        }

        tintColor = ContextCompat.getColor(context, android.R.color.white);
        colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.holo_green_light));

        setupFAB();

        if (willShow && visibility == View.VISIBLE) {
            showFAB();
        }
        // Set after setupFAB, but the click handler reads the field when clicked, so logging is on
        // by default and setShouldLog can turn it off.
        shouldLog = true;
    }

    /**
     * Does nothing unless in TradeNow mode, so other buttons keep willShow false and init leaves
     * them hidden; the watchlist case applies only when alternateUsage matches the string.
     */
    private void setupFAB() {
        if (isForTradeNow) {
            if (TradeNowDataManager.getInstance().isTradeNowRegion()) {
                fabIcon = getResources().getDrawable(R.drawable.ic_tradenow_action_icon);

                this.setOnClickListener(view -> {

                    if (symbolInfo != null)
                        TradeNowDataManager.getInstance().setSecurityId(symbolInfo.getStockId());

                    Navigation.findNavController(view).navigate(MainNavigationDirections.actionNavTradenow());
                    if (shouldLog)
                        AnalyticsManager.getInstance().logCustomEvent(this.getContext(), CustomEventType.TradeNowButtonClick, null);
                });

                willShow = true;
            }
            else {
                if (alternateUsage != null) {
                    Log.d(TAG, "Alternate Usage Triggered");
                    if (alternateUsage.equalsIgnoreCase(getContext().getString(R.string.add_to_watchlist))) {
                        setFABTargetToWatchlist();
                        willShow = true;
                    }
                }
                else {
                    willShow = false;
                }
            }
        }
    }

    /**
     * Clears isForTradeNow, which lets setAddIcon act and lets setSymbolInfo restore TradeNow
     * later; the intent carries a one-item list holding symbolInfo as it is when clicked, possibly
     * null.
     */
    private void setFABTargetToWatchlist() {
        setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AddStocksToWatchlistActivity.class);
            intent.putExtra("SYMBOL_INFOS", new ArrayList<>(Collections.singletonList(symbolInfo)));
            getContext().startActivity(intent);
        });
        fabIcon = getResources().getDrawable(R.drawable.ic_watchlist_plus);
        isForTradeNow = false;
        if (this.isShown()) {
            showFAB();
        }
    }

    public void setSymbolInfo(SymbolInfo symbolInfo) {
        // Compares references, so an equal but distinct object counts as a change, and a non-null
        // symbol is required because isIndex is called on it. Example: a TradeNow button given an
        // index symbol sets isStockMarketIndex and switches to the watchlist target; a later
        // non-index symbol turns TradeNow back on through setupFAB and clears the flag.
        if (this.symbolInfo != symbolInfo) {
            this.symbolInfo = symbolInfo;
            if (this.isStockMarketIndex && ! this.symbolInfo.isIndex()) {
                this.isForTradeNow = true;
                this.setupFAB();
                updateFABIcon();
                this.isStockMarketIndex = false;
            }
            else if (this.symbolInfo.isIndex() && isForTradeNow) {
                this.isStockMarketIndex = true;
                setFABTargetToWatchlist();
            }
        }
    }

    public void setAddIcon() {
        if (! this.isForTradeNow) {
            fabIcon = getResources().getDrawable(R.drawable.ic_action_add);
            updateFABIcon();
        }
    }

    public void showFAB() {
        this.setBackgroundTintList(colorStateList);
        updateFABIcon();
        this.show();
        this.setClickable(true);
        this.setFocusable(true);
    }

    /**
     * The icon is tinted white with SRC_IN; with no icon chosen the current image is kept.
     */
    private void updateFABIcon() {
        if (fabIcon != null) {
            fabIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            this.setImageDrawable(fabIcon);
        }
    }

    public void setShouldLog(boolean shouldLog) {
        this.shouldLog = shouldLog;
    }
}
