/*
 * Chooses which product offers to show from remote config: eligibility picks the trial or direct
 * key, and a JSON array stored under that key is used as it is. When that array is missing or
 * empty, the matching generic product list is filtered down to the base tiers named in a second
 * config list. Each call reads config and parses JSON afresh and keeps no state.
 */
package com.fenmeza.mango.utils

import com.google.gson.Gson
import com.fenmeza.mango.models.ChooseYourProductOfferInfo
import com.fenmeza.mango.utils.extensions.nullIfEmpty

object ProductOfferHelper {

    fun getOffers(
        isAutoTrialEligible: Boolean,
        trialKey: RemoteConfigData,
        directKey: RemoteConfigData): List<ChooseYourProductOfferInfo> {

        return if (isAutoTrialEligible) {
            getProducts(trialKey, RemoteConfigData.trialProducts)
        } else {
            getProducts(directKey, RemoteConfigData.directProducts)
        }
    }

    private fun getProducts(specificKey: RemoteConfigData, fallbackKey: RemoteConfigData): List<ChooseYourProductOfferInfo> {
        val products: Array<ChooseYourProductOfferInfo>? = Gson().fromJson(RemoteConfigDataManager.getString(specificKey), Array<ChooseYourProductOfferInfo>::class.java)
        // A null parse result and an empty array both fall through to the fallback key.
        return if (products.isNullOrEmpty()) {
            filterToAvailableOffers(fallbackKey)
        } else {
            products.asList()
        }
    }

    fun getPreselectedOffer(
        isAutoTrialEligible: Boolean,
        trialKey: RemoteConfigData,
        directKey: RemoteConfigData): String? {

        // This returns the raw config string for the chosen key, not a parsed offer.
        return if (isAutoTrialEligible) {
            RemoteConfigDataManager.getString(trialKey)
        } else {
            RemoteConfigDataManager.getString(directKey)
        }.nullIfEmpty()
    }

    private fun filterToAvailableOffers(productsKey: RemoteConfigData): List<ChooseYourProductOfferInfo> {
        // Get from remote config the types of products to offer
        val availableProducts = Gson().fromJson(RemoteConfigDataManager.getString(productsKey), Array<ChooseYourProductOfferInfo>::class.java)
        if (availableProducts.isNullOrEmpty()) {
            return listOf()
        }

        // Get from remote config the product types we want to offer
        val availableOffers = RemoteConfigDataManager.getList(RemoteConfigData.baseProductTierOffers)
        if (availableOffers.isNullOrEmpty()) {
            return listOf()
        }

        // The result follows the order of baseProductTierOffers. For each offer, the first product
        // whose base tier name matches it, ignoring case, is kept, and offers with no match are
        // dropped. A repeated offer yields the same product twice.
        return availableOffers.mapNotNull { offer ->
            availableProducts.forEach { product ->
                if (offer.equals(ProductTierHelper.getBaseProductTierFromProductName(product.tier).name, ignoreCase = true)) {
                    return@mapNotNull product
                }
            }
            return@mapNotNull null
        }
    }
}
