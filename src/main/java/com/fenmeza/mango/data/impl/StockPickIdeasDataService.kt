/*
 * Fetches stock pick idea sections through a StockPickIdeasService created from the caller's view
 * tag and passes the caller's listeners straight through.
 */
package com.fenmeza.mango.data.impl

import com.fenmeza.mango.data.listeners.IErrorListener
import com.fenmeza.mango.data.listeners.ISuccessListener
import com.fenmeza.mango.models.StockPickIdeasSection
import com.fenmeza.mango.services.impl.StockPickIdeasService

class StockPickIdeasDataService private constructor(private val stockPickIdeasService: StockPickIdeasService) : BaseDataService(listOf(stockPickIdeasService)) {

    constructor(viewTag: Any) : this(StockPickIdeasService(viewTag))

    /**
     * The sections arrive as a list through successListener, and failures go to errorListener.
     */
    fun getStockPicks(successListener: ISuccessListener<List<StockPickIdeasSection>>, errorListener: IErrorListener) {
        stockPickIdeasService.getStockPicks(successListener, errorListener)
    }
}
