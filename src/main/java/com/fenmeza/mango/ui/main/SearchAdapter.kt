/*
 * Shows search results in a RecyclerView as a flat list of rows, where each row carries its own
 * view type and model object. setItems replaces the whole list, and getItemViewType reports each
 * row's type. onCreateViewHolder inflates a section header, a no-results row or a stock row for
 * that type, and onBindViewHolder casts the row's model to what that holder expects. Tapping a
 * stock row passes its SymbolInfo to the listener given to the constructor.
 */
package com.fenmeza.mango.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmeza.mango.R
import com.fenmeza.mango.models.RecyclerViewRow
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.ui.widgets.swipereveal.SectionHeaderView
import com.fenmeza.mango.ui.widgets.swipereveal.ViewHolderBase

class SearchAdapter(private val itemClickListener: (SymbolInfo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is null until setItems is called; getItemCount then reports 0 and the bounds checks
     * below skip any row.
     */
    private var mDataSet: List<RecyclerViewRow<Any>>? = null

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or a null list gives -1, which onCreateViewHolder handles like
        // any other unknown type by building a stock row.
        return if (mDataSet != null && position >= 0 && position < mDataSet!!.size) {
            mDataSet!![position].viewType
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than HEADER_ROW and EMPTY_ROW, including CONTENT_ROW, gets the stock
        // row layout.
        return when (viewType) {
            HEADER_ROW -> {
                val headerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_section_header, parent, false)
                SectionHeaderView(headerView)
            }
            EMPTY_ROW -> {
                val emptyView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_no_results_item, parent, false)
                EmptyViewHolder(emptyView)
            }
            else -> {
                val contentItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_stock_item, parent, false)
                SearchViewHolder(contentItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mDataSet != null && position >= 0 && position < mDataSet!!.size) {
            val data = mDataSet!![position].modelData

            // This dispatches on the holder's type, so each row's viewType must match its
            // modelData: empty rows need a String and all other non-header types a SymbolInfo, or
            // the casts throw ClassCastException.
            when (holder.itemViewType) {
                HEADER_ROW -> {
                    val sectionHeaderView = holder as SectionHeaderView
                    sectionHeaderView.bind(data)
                }
                EMPTY_ROW -> {
                    val emptyViewHolder = holder as EmptyViewHolder
                    emptyViewHolder.bind(data)
                }
                else -> {
                    val searchViewHolder = holder as SearchViewHolder
                    // The listener is set again on each bind and replaces the one from the
                    // holder's previous row, so a recycled view reports the SymbolInfo it
                    // currently shows.
                    holder.itemView.setOnClickListener {
                        itemClickListener(data as SymbolInfo)
                    }
                    searchViewHolder.bind(data)
                }
            }
        }
    }

    fun setItems(data: List<RecyclerViewRow<Any>>?) {
        mDataSet = data

        // The list swaps and the adapter is notified in the same call, so the item count always
        // matches the data.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataSet?.size ?: 0
    }

    class SearchViewHolder(itemView: View) : ViewHolderBase(itemView) {
        private val companyName: TextView = itemView.findViewById(R.id.tvStockCompany)
        private val symbol: TextView = itemView.findViewById(R.id.tvStockSymbol)

        override fun bind(data: Any?) {
            // The cast on this line smart-casts data, so the next line can use it as SymbolInfo.
            symbol.text = (data as SymbolInfo).symbol
            companyName.text = data.companyName
        }
    }

    class EmptyViewHolder(emptyView: View) : ViewHolderBase(emptyView) {
        private val emptyResults: TextView = emptyView.findViewById(R.id.tvEmptyResults)

        override fun bind(data: Any?) {
            // The row's model is shown directly as the no-results message.
            emptyResults.text = data as String
        }
    }

    companion object {
        private val TAG = SearchAdapter::class.java.simpleName
        /**
         * RecyclerViewRow.viewType is compared against these values.
         */
        const val HEADER_ROW = 0
        const val EMPTY_ROW = 1
        const val CONTENT_ROW = 2
    }
}
