/*
 * A RecyclerView row that shows a StockQuote in a StockInformationView inside a swipe-reveal
 * layout with a hidden delete option. bind closes the swipe when the sort mode changes and locks
 * dragging in selection mode. It also sets click handlers that either select the item or log a
 * stock-detail view and report the selection, while delete closes the swipe and reports deletion.
 * The adapter is held weakly and must be set before bind, and getItemDetails exposes the position
 * and id to the selection library.
 */
package com.fenmeza.mango.ui.widgets;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.selection.ItemDetailsLookup;

import com.fenmeza.mango.ApplicationContextProvider;
import com.fenmeza.mango.R;
import com.fenmeza.mango.analytics.AnalyticsManager;
import com.fenmeza.mango.analytics.ContentViewType;
import com.fenmeza.mango.models.SortType;
import com.fenmeza.mango.models.StockQuote;
import com.fenmeza.mango.ui.sparkline.SparklineChart;
import com.fenmeza.mango.ui.widgets.selection.ILongItemDetailsProvider;
import com.fenmeza.mango.ui.widgets.swipereveal.SortSwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealLayout;
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder;

import java.lang.ref.WeakReference;

/**
 * This row contains the information used for the list activity and the quote when user drags arrow to expose.
 */
public class StockInformationRow extends SwipeRevealViewHolder implements ILongItemDetailsProvider {

    private static final String TAG = StockInformationRow.class.getSimpleName();
    /**
     * Held weakly so the row does not keep the adapter alive; bind and the click handler call
     * get() and rely on the adapter still existing.
     */
    private WeakReference<SortSwipeRevealAdapter> mRecyclerViewAdapter;
    private StockQuote rowStockQuote;
    private SortType rowSortType;
    private SwipeRevealAdapter.RecyclerViewClickListener itemListener;
    private TextView optionDeleteSymbol;
    private StockInformationView stockInformationView;

    public StockInformationRow(View itemView) {
        super(itemView);
        initView(itemView, null);
    }

    public StockInformationRow(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        super(itemView);
        initView(itemView, listener);
    }

    private void initView(View itemView, SwipeRevealAdapter.RecyclerViewClickListener listener) {
        //Swipe View
        setSwipeLayout((SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout));

        //Main View
        stockInformationView = (StockInformationView) itemView.findViewById(R.id.stockInfoView);

        //Hidden view
        optionDeleteSymbol = (TextView) ((LinearLayout) itemView.findViewById(R.id.optionsLayout)).findViewById(R.id.optionDeleteSymbol);

        //The click Listener
        itemListener = listener;
    }

    @Override
    public void setRecyclerViewAdapter(Object adapter) {
        // The cast requires a SortSwipeRevealAdapter; any other type throws ClassCastException.
        mRecyclerViewAdapter = new WeakReference<>((SortSwipeRevealAdapter) adapter);
    }

    @Override
    public void bind(Object item, Object sortMode, Object showHistory) {

        // On the first bind rowSortType is null, so any non-null sort mode closes the swipe; later
        // binds close it only when the mode reference changes.
        if(rowSortType != sortMode){
            resetView();
        }

        //Data Elements
        rowStockQuote = (StockQuote) item;
        rowSortType = (SortType) sortMode;
        // Unboxing needs a non-null Boolean, or a NullPointerException is thrown.
        boolean showHoldings = (Boolean) showHistory;

        setTabletUI();

        stockInformationView.setData(rowStockQuote, null, rowSortType, showHoldings, isSelected());

        //Lock swipe for edits if necessary.
        getSwipeLayout().setLockDrag(getSwipeLockState() || mRecyclerViewAdapter.get().isInSelectionMode());

        //Data - Listeners
        stockInformationView.setOnClickListener(view -> {
            Log.d(TAG, "onClick");
            if (mRecyclerViewAdapter.get().isInSelectionMode()) {
                mRecyclerViewAdapter.get().selectItem(getItemId());
            }
            else {
                if (rowStockQuote != null) {
                    AnalyticsManager.getInstance().logContentView(itemView.getContext(), ContentViewType.StockDetail, rowStockQuote.getSymbol());
                    if (itemListener != null) {
                        itemListener.onClick(getAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistStockSelected);
                    }
                }
            }
        });

        optionDeleteSymbol.setOnClickListener((view) -> {
                    if (itemListener != null) {
                        getSwipeLayout().close(true);
                        itemListener.onClick(getAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.WatchlistStockDelete);
                    }
                }
        );
    }

    /**
     * Changes the layout only on tablets and has no phone branch, so it hides the holdings values
     * and starts the sparkline at the first-quarter guideline.
     */
    private void setTabletUI() {
        if (ApplicationContextProvider.getInstance().isTablet()) {
            stockInformationView.findViewById(R.id.holdingValues)
                    .setVisibility(View.GONE);

            SparklineChart sparklineChart = (SparklineChart) stockInformationView.findViewById(R.id.symbolChart);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sparklineChart.getLayoutParams();
            layoutParams.startToEnd = R.id.guidelineFirstQuarter;

            sparklineChart.setLayoutParams(layoutParams);
            sparklineChart.requestLayout();
        }
    }

    /**
     * Called to close the swipe state of the RecyclerView item in the watch list when pulled out.
     */
    private void resetView() {
        this.getSwipeLayout().close(false);
    }

    @Override
    public ItemDetailsLookup.ItemDetails<Long> getItemDetails() {
        // Values are read each time they are asked for; getItemId gives RecyclerView.NO_ID unless
        // the adapter has stable ids.
        return new ItemDetailsLookup.ItemDetails<Long>() {
            @Override
            public int getPosition() {
                return getAdapterPosition();
            }

            @Override
            public Long getSelectionKey() {
                return getItemId();
            }
        };
    }
}
