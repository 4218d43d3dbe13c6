/*
 * Private singleton factory: each invoke call constructs a new StockQuoteDataManager, passing null
 * to its constructor.
 */
package com.fenmeza.mango.ui.portfolios

import com.fenmeza.mango.data.managers.StockQuoteDataManager

private object StockQuoteDataManagerFactory : () -> StockQuoteDataManager {
    override fun invoke(): StockQuoteDataManager {
        return StockQuoteDataManager(null)
    }
}
