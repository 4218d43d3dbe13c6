/*
 * A RecyclerView view holder for an alert row that can be swiped to reveal a delete option. bind
 * closes any leftover swipe, passes the row to AlertInformationView and decides whether dragging
 * is locked. It then routes taps on the row and on the delete symbol to the shared listener, along
 * with the row's adapter position. setRecyclerViewAdapter must run before bind, because bind reads
 * the lateinit adapter reference.
 */
package com.fenmeza.mango.ui.widgets

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmeza.mango.R
import com.fenmeza.mango.models.AlertTrigger
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder
import java.lang.ref.WeakReference

class AlertInformationRow(
    itemView: View,
    listener: SwipeRevealAdapter.RecyclerViewClickListener
) : SwipeRevealViewHolder(itemView, listener) {

    private lateinit var optionDeleteAlertSymbol: TextView
    private lateinit var rowAlert: Any
    /**
     * Held weakly and read only to check selection mode.
     */
    private lateinit var mRecyclerViewAdapter: WeakReference<SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>>
    private val alertInformationView: AlertInformationView
    private var itemListener: SwipeRevealAdapter.RecyclerViewClickListener

    init {
        swipeLayout = itemView.findViewById(R.id.swipe_layout)
        alertInformationView = itemView.findViewById(R.id.alertInfoView)
        itemListener = listener
    }

    override fun setRecyclerViewAdapter(adapter: Any) {
        // Generic arguments are erased, so this cast checks only the raw adapter type.
        this.mRecyclerViewAdapter = WeakReference(adapter as SwipeRevealAdapter<AlertTypeRow, AlertInformationRow>)
    }

    override fun bind(data: Any?) {
        // The holder may be recycled while still swiped open from a previous row, so it is closed
        // without animation first.
        resetView()
        val alertTypeRow = data as AlertTypeRow
        rowAlert = alertTypeRow.alertItem
        val optionsLayout = itemView.findViewById<LinearLayout>(R.id.optionsLayout)
        this.optionDeleteAlertSymbol = optionsLayout.findViewById(R.id.optionDeleteSymbol)
        this.alertInformationView.setData(alertTypeRow)
        var lockSwipe = swipeLockState
        // Trigger rows take their lock state from whether the row is an empty placeholder
        if (rowAlert is AlertRow && (rowAlert as AlertRow).alert is AlertTrigger) {
            lockSwipe = (rowAlert as AlertRow).isEmptyState
        }
        // The row stays locked in selection mode. If the adapter has been collected, it counts as
        // not selecting.
        swipeLayout.setLockDrag(lockSwipe || mRecyclerViewAdapter.get()?.isInSelectionMode == true)
        alertInformationView.setOnClickListener {
            Log.d(TAG, "onClick")
            // The position is read at click time, so it follows later moves and can be
            // RecyclerView.NO_POSITION.
            itemListener.onClick(bindingAdapterPosition, SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertSelected)
        }
        this.optionDeleteAlertSymbol.setOnClickListener {
            // The swipe closes animated before the delete action is reported.
            swipeLayout.close(true)
            itemListener.onClick(bindingAdapterPosition, SwipeRevealAdapter.RecyclerViewListenerActionTypes.AlertTriggerDelete)
        }

    }

    private fun resetView() {
        swipeLayout.close(false)
    }

    companion object {
        private val TAG = AlertInformationRow::class.java.simpleName
    }
}
