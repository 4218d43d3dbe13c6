/*
 * Binds one portfolio holding and its stock quote into a swipeable row for a sortable holdings
 * list. The constructor caches the swipe layout and the StockInformationView and hides its
 * recommendation view. The adapter then passes itself in through setRecyclerViewAdapter, and bind
 * must run after that because bind reads the lateinit adapter reference. Each bind stores the
 * holding, quote and sort type, fills tablet-only values from the session's selected portfolio,
 * and hands everything to the StockInformationView. It then sets the drag lock and installs click
 * listeners that report the adapter position to the shared listener as PositionSelected or
 * PositionClose.
 */
package com.fenmeza.mango.ui.widgets

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmeza.mango.ApplicationContextProvider
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.models.Holding
import com.fenmeza.mango.models.PortfolioHolding
import com.fenmeza.mango.models.SortType
import com.fenmeza.mango.models.StockQuote
import com.fenmeza.mango.ui.widgets.swipereveal.SortSwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder
import com.fenmeza.mango.utils.ColorFormatters
import com.fenmeza.mango.utils.NumberFormatters
import com.fenmeza.mango.utils.SessionDataManager
import java.lang.ref.WeakReference
import java.util.Locale

class HoldingInformationRow(itemView: View, listener: SwipeRevealAdapter.RecyclerViewClickListener) :
    SwipeRevealViewHolder(itemView, listener) {

    companion object {
        private val TAG = HoldingInformationRow::class.java.simpleName
    }

    private val stockInformationView: StockInformationView
    private lateinit var optionClosePositionSymbol: TextView
    /**
     * A weak reference does not keep the adapter reachable, so get() can return null later.
     * Accessing this before setRecyclerViewAdapter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerViewAdapter: WeakReference<SortSwipeRevealAdapter<PortfolioHolding, HoldingInformationRow>>

    private lateinit var rowHoldingData: Holding
    private var rowStockQuote: StockQuote? = null
    /**
     * Starts as VST. bind compares the incoming sort type against this to decide whether to snap
     * an open swipe shut.
     */
    private var rowSortType = SortType.VST
    private var itemListener: SwipeRevealAdapter.RecyclerViewClickListener

    init {
        setSwipeLayout(itemView.findViewById(R.id.swipe_layout))
        stockInformationView = itemView.findViewById(R.id.stockInfoView)
        itemListener = listener

        // Hidden once at construction. bind does not touch it again.
        stockInformationView.findViewById<StockRecommendationView>(R.id.tvStockRec)
            .visibility = View.GONE
    }

    override fun setRecyclerViewAdapter(adapter: Any) {
        // The class is checked at runtime but the type arguments are not. Passing an adapter that
        // is not a SortSwipeRevealAdapter throws ClassCastException.
        mRecyclerViewAdapter = WeakReference(adapter as SortSwipeRevealAdapter<PortfolioHolding, HoldingInformationRow>)
    }

    /**
     * dataPrimary must be a PortfolioHolding, dataSecondary a SortType and valueControl a Boolean.
     * Any other type throws ClassCastException during the casts below.
     */
    override fun bind(
        dataPrimary: Any,
        dataSecondary: Any,
        valueControl: Any
    ) {

        // This check must run before rowSortType is overwritten. If a recycled holder last showed
        // a different sort type, its swipe is closed without animation.
        if (rowSortType != dataSecondary) {
            resetView()
        }

        rowHoldingData = (dataPrimary as PortfolioHolding).holding
        rowStockQuote = dataPrimary.stockQuote
        rowSortType = dataSecondary as SortType
        // Looked up again on every bind, and its label is reset to close_position each time.
        optionClosePositionSymbol = itemView.findViewById<LinearLayout>(R.id.optionsLayout).findViewById<TextView>(R.id.optionDeleteSymbol).also { it.setText(R.string.close_position) }

        setHoldingData()

        stockInformationView.setData(rowStockQuote, rowHoldingData, rowSortType,
                                     valueControl as Boolean, isSelected);
        // Dragging is locked while swipeLockState is set or the adapter is in selection mode. If
        // the adapter has already been collected, the row is treated as not selecting.
        swipeLayout.setLockDrag(swipeLockState || mRecyclerViewAdapter.get()?.isInSelectionMode()==true)

        // The listener reads the row fields at tap time, so it always acts on the latest bind's
        // data. An untracked holding shows a toast; a tracked holding with no quote ignores the
        // tap.
        stockInformationView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View) {
                Log.d(TAG, "onClick")
                if (!rowHoldingData.tracked) {
                    ToasterView.displayOk(itemView.getContext(), itemView.getContext().getString(R.string.symbol_unavailable_title), rowHoldingData.symbol + itemView.getContext().getString(R.string.symbol_unavailable_message));
                } else if(rowStockQuote != null) {
                    AnalyticsManager.getInstance().logContentView(itemView.getContext(), ContentViewType.StockDetail, rowStockQuote?.symbol);
                    itemListener.onClick(getAdapterPosition(), SwipeRevealAdapter.RecyclerViewListenerActionTypes.PositionSelected)
                }
            }
        })
        optionClosePositionSymbol.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The swipe closes with animation before PositionClose is reported for this
                // position.
                swipeLayout.close(true)
                itemListener.onClick(
                    getAdapterPosition(),
                    SwipeRevealAdapter.RecyclerViewListenerActionTypes.PositionClose
                )
            }
        })
    }

    private fun setHoldingData(){
        // Runs on tablets only. It writes the values of the first session holding whose holdingId
        // equals the quote's stockId; if none matches, the views keep their current text.
        if (ApplicationContextProvider.getInstance().isTablet) {
            val selectedPortfolioDetail =
                SessionDataManager.getInstance().selectedPortfolioDetail
            val holdings: List<Holding>? = selectedPortfolioDetail.holdings
            if (holdings != null && holdings.isNotEmpty()) {
                var selectedHolding: Holding? = null
                for (holding in holdings) {
                    if (holding.holdingId == rowStockQuote?.stockId) {
                        selectedHolding = holding
                        break
                    }
                }

                if (selectedHolding != null) {
                    // The view IDs cross the variable names: roiTextView is bound to
                    // totalValueText and receives totalValue, while totalValueTextView is bound to
                    // roiText and receives percentGainLoss.
                    val roiTextView: TextView =
                        stockInformationView.findViewById<TextView>(R.id.totalValueText)
                    val avgPriceTextView: TextView =
                        stockInformationView.findViewById<TextView>(R.id.avgPriceText)
                    val positionTextView: TextView =
                        stockInformationView.findViewById<TextView>(R.id.positionText)
                    val totalValueTextView: TextView =
                        stockInformationView.findViewById<TextView>(R.id.roiText)
                    roiTextView.setText(
                        NumberFormatters.getPriceStringToTwoDecimals(
                            selectedHolding.totalValue,
                            true,
                            true
                        )
                    )
                    avgPriceTextView.setText(
                        NumberFormatters.getPriceStringToTwoDecimals(
                            selectedHolding.costPerShare,
                            false,
                            false
                        )
                    )
                    totalValueTextView.setText(
                        NumberFormatters.getFormattedPercent(
                            selectedHolding.percentGainLoss,
                            2
                        )
                    )
                    // type is asserted non-null, so a matched holding without a type throws
                    // NullPointerException here.
                    positionTextView.setText(selectedHolding.type!!.uppercase(Locale.getDefault()))
                    ColorFormatters.setPerformanceTextColor(
                        totalValueTextView,
                        selectedHolding.percentGainLoss
                    )
                }
            }
        }
    }

    private fun resetView() {
        // Closes without animation so the rebound row appears already shut.
        swipeLayout.close(false);
    }
}
