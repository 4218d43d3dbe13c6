/*
 * Describes one offer. Only product is mutable: it stays null unless it is assigned after
 * construction.
 */
package com.fenmeza.mango.models

import java.io.Serializable

data class ChooseYourProductOfferInfo(
    val name: String,
    val userSubscriptionTypeOptionString: String,
    val tier: String,
    val description: String,
    val headline: String?,
    val imageName: String?,
    val priceDescription: String,
    var product: GoogleProduct? = null,
) : Serializable
