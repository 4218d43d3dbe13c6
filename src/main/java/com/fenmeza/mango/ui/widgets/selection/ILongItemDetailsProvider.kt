package com.fenmeza.mango.ui.widgets.selection

import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * You can provide your own implementation of an [ItemDetailsLookup.ItemDetails] class that returns a [Long] Key
 * to the selection library by implementing this interface on the [RecyclerView.ViewHolder].
 * The [itemDetails] property will return an [ItemDetailsLookup.ItemDetails] with
 * your implementation of getSelectionKey for this item.
 */
interface ILongItemDetailsProvider {
    /**
     * Its selection key should be the holder's position, matching LongItemKeyProvider.
     */
    val itemDetails: ItemDetailsLookup.ItemDetails<Long>
}
