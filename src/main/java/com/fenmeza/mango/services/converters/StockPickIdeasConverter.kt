/*
 * Turns stock pick idea responses into display sections in input order, each holding its own
 * converted item list. The public entry converts each section, and each section then converts its
 * nested items.
 */
package com.fenmeza.mango.services.converters

import com.fenmeza.mango.models.StockPickIdeas
import com.fenmeza.mango.models.StockPickIdeasSection
import com.fenmeza.mango.services.models.response.StockPickIdeasResponse

object StockPickIdeasConverter {

    fun convertStockPickIdeasSections(response: Array<StockPickIdeasResponse>): List<StockPickIdeasSection> {
        return response.map { convertStockPickIdeasSection(it) }
    }

    private fun convertStockPickIdeasSection(response: StockPickIdeasResponse): StockPickIdeasSection {

        // sectionTitle passes through unchanged, while the other nullable section fields fall back
        // to empty text or an empty list.
        return StockPickIdeasSection(
            sectionTitle = response.sectionTitle,
            sectionDescription = response.sectionDescription ?: "",
            badgeUrl = response.badgeUrl ?: "",
            userSubscriptionTypes = response.userSubscriptionTypes ?: emptyList(),
            items = convertStockPickIdeas(response.items)
        )
    }

    private fun convertStockPickIdeas(stockPickIdeasResponse: List<StockPickIdeasResponse.StockPickIdeas>?): List<StockPickIdeas> {

        // A null item list yields an empty list rather than null. Each item's nullable text fields
        // become empty text, and the ascending flag is copied as is.
        return stockPickIdeasResponse?.map {
            StockPickIdeas(
                iconUrl = it.iconUrl ?: "",
                title = it.title ?: "",
                subTitle = it.subTitle ?: "",
                sourceId = it.sourceId ?: "",
                badgeUrl = it.badgeUrl ?: "",
                mobileDefaultDisplaySort = it.mobileDefaultDisplaySort ?: "",
                isMobileDefaultDisplaySortAscending = it.isMobileDefaultDisplaySortAscending,
                redirectUrl = it.redirectUrl ?: ""
            )
        } ?: emptyList()
    }
}
