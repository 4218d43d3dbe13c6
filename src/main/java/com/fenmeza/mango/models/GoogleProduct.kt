/*
 * Describes a store product, deriving tier, subscription type and trial flag from the SKU at
 * construction, and fills placeholders in display text.
 */
package com.fenmeza.mango.models

import com.fenmeza.mango.analytics.ProductNameConverter
import com.fenmeza.mango.utils.ProductTierHelper

import java.io.Serializable
import java.math.BigDecimal

class GoogleProduct(
    val sku: String,
    val title: String,
    val formattedPrice: String,
    val currencyCode: String,
    val price: BigDecimal,
    var introductoryPeriodDescription: String,
) : Serializable {

    /**
     * Splits the converted name on dots and keeps the first segment containing "tier" in any case,
     * or null when no segment does.
     */
    val tier = ProductNameConverter.getIosProductNameAndRegion(sku).first.split(".").firstOrNull { it.contains("tier", ignoreCase = true) }
    /**
     * A SKU with no tier segment maps to ProductTier.Free.
     */
    val userSubscriptionType = if (tier == null) ProductTier.Free else ProductTierHelper.getBaseProductTierFromProductName(tier)
    val isTrial = sku.contains("withtrial", ignoreCase = true)

    fun replaceKeywords(text: String, marketingName: String? = null): String {
        // A given marketingName overrides title for the {productName} token.
        val productName = marketingName ?: title
        return text.replace("{price}", formattedPrice)
            .replace("{introPeriod}", introductoryPeriodDescription)
            .replace("{introPeriods}", introductoryPeriodDescription)
            .replace("{productName}", productName)
    }
}
