/*
 * Binds one swipeable portfolio row: it shows the Portfolio's name, locks dragging according to
 * the adapter and the portfolio, and reports taps to the shared listener as selection or delete
 * actions. setRecyclerViewAdapter must run before bind, because bind reads the adapter through the
 * lateinit weak reference and would otherwise throw.
 */
package com.fenmeza.mango.ui.portfolios

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenmeza.mango.R
import com.fenmeza.mango.models.Portfolio
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealAdapter
import com.fenmeza.mango.ui.widgets.swipereveal.SwipeRevealViewHolder
import java.lang.ref.WeakReference

class PortfolioRow(itemView: View, listener: SwipeRevealAdapter.RecyclerViewClickListener) :
    SwipeRevealViewHolder(itemView, listener) {

    private var itemListener: SwipeRevealAdapter.RecyclerViewClickListener
    private lateinit var portfolio: Portfolio
    private lateinit var rowPortfolio: RelativeLayout
    private lateinit var tvPortfolioName: TextView
    private lateinit var deleteLayout: TextView

    /**
     * Weak so the row does not keep the adapter alive; bind dereferences it with !!, so a
     * collected adapter throws NullPointerException.
     */
    private lateinit var mRecyclerViewAdapter: WeakReference<SwipeRevealAdapter<*, *>>

    companion object {
        private val TAG = PortfolioRow::class.java.simpleName
    }

    init {
        // swipeLayout is inherited from the base holder and is set here once, because bind's drag
        // lock and the delete handler both use it.
        swipeLayout = itemView.findViewById(R.id.swipe_layout)
        itemListener = listener
    }

    override fun setRecyclerViewAdapter(adapter: Any) {
        mRecyclerViewAdapter = WeakReference(adapter as SwipeRevealAdapter<*, *>)
    }

    override fun bind(data: Any) {
        portfolio = data as Portfolio
        rowPortfolio = itemView.findViewById(R.id.rlPortfolioRow)
        tvPortfolioName = itemView.findViewById(R.id.tvPortfolioName)
        deleteLayout = itemView.findViewById(R.id.deleteText)
        tvPortfolioName.text = portfolio.name
        // Swiping stays locked while the adapter locks it or the portfolio cannot be edited
        swipeLayout.setLockDrag((if (!mRecyclerViewAdapter.get()!!.isSwipeLocked) !portfolio.isEditable else true))

        rowPortfolio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Log.d(TAG, "onClick")
                // adapterPosition is read when the tap happens, so the listener gets the row's
                // current position, not the position at bind time.
                itemListener.onClick(
                    adapterPosition,
                    SwipeRevealAdapter.RecyclerViewListenerActionTypes.PortfolioSelected
                )
            }
        })

        deleteLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Closes the revealed layout with animation before the delete action is reported.
                swipeLayout.close(true)
                itemListener.onClick(
                    adapterPosition,
                    SwipeRevealAdapter.RecyclerViewListenerActionTypes.PortfolioDelete
                )
            }
        })
    }

}
