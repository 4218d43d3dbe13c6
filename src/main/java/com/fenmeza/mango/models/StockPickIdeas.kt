/*
 * Serializable record for one stock-pick idea: display text, image links, a default sort setting
 * and a redirect link.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class StockPickIdeas(
    val iconUrl: String,
    val title: String,
    val subTitle: String,
    val sourceId: String,
    val badgeUrl: String,
    val mobileDefaultDisplaySort: String,
    val isMobileDefaultDisplaySortAscending: Boolean,
    val redirectUrl: String
) : Serializable
