/*
 * Turns market-hours responses into MarketHour models by running each of five date strings through
 * DateParser.parseDate: pre-market open, market open, market close, post-market close and trading
 * date. The list conversion reuses the single conversion element by element.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.MarketHour
import com.fenmeza.mango.services.models.response.MarketHoursResponse
import com.fenmeza.mango.services.support.DateParser

class MarketHourConverter {

    companion object {

        @JvmStatic
        fun convertMarketHour(marketHoursResponse: MarketHoursResponse): MarketHour {
            val preMarketOpen = DateParser.parseDate(marketHoursResponse.preMarketOpen)
            val marketOpen = DateParser.parseDate(marketHoursResponse.marketOpen)
            val marketClose = DateParser.parseDate(marketHoursResponse.marketClose)
            val postMarketClose = DateParser.parseDate(marketHoursResponse.postMarketClose)
            val tradingDate = DateParser.parseDate(marketHoursResponse.tradingDate)

            return MarketHour(
                preMarketOpen,
                marketOpen,
                marketClose,
                postMarketClose,
                tradingDate
            )
        }

        /**
         * Keeps order and size: each array element maps to exactly one MarketHour, and an empty
         * array gives an empty list.
         */
        @JvmStatic
        fun convertMarketHours(marketHoursResponse: Array<MarketHoursResponse>): List<MarketHour> {
            return marketHoursResponse.map { marketHourResponse ->
                convertMarketHour(marketHourResponse)
            }
        }
    }
}
