/*
 * Serializable group of stock-pick ideas with a title, description, badge and subscription-type
 * strings.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class StockPickIdeasSection(
    val sectionTitle: String,
    val sectionDescription: String,
    val badgeUrl: String,
    val userSubscriptionTypes: List<String>,
    val items: List<StockPickIdeas>
) : Serializable
