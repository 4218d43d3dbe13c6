package com.fenmeza.mango.ui.widgets.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * You can use this class to return the specific [ItemDetailsLookup.ItemDetails] of the item under a motion event
 *
 * @param recyclerView the recyclerView that contains the items that you need [ItemDetailsLookup.ItemDetails] for
 */
class LongItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    /**
     * Returns the details of the item under the event, if its view holder implements [ILongItemDetailsProvider]
     */
    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
        // Null when no child is under the touch point; the selection library then treats the event
        // as touching no item.
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val viewHolder = recyclerView.getChildViewHolder(view)
            // Holders without this interface cannot be selected.
            if (viewHolder is ILongItemDetailsProvider) {
                return viewHolder.itemDetails
            }
        }
        return null
    }
}
